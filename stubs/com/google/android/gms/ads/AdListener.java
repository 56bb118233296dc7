// Stand-in for the Google Mobile Ads SDK (not served here): AdListener, the result of a banner or native ad load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
