// Stand-in for the Google Mobile Ads SDK (not served here): LoadAdError, the error a failed load reports
// (here always code 3, "No fill.", as there is no ad server).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
