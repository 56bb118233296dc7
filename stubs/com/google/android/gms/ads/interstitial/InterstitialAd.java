// Stand-in for the Google Mobile Ads SDK (not served here): InterstitialAd. Loading and showing are
// FullScreenAd's: no fill, unless a test switches fill on.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Context, ad unit ID and request are ignored here.
        deliver(callback, new InterstitialAd());
    }
}
