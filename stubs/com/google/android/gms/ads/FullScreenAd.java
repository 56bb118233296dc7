// Stand-in for the Google Mobile Ads SDK (not served here): what its full-screen ads (InterstitialAd,
// AppOpenAd) share. With no ad server every load reports no fill; a test that switches fill on
// (MobileAds.setFillForTests) gets an ad whose show() reports shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;

    /** Reports the ad, or no fill, to the callback after this call returns. */
    protected static <AdT> void deliver(final AdLoadCallback<AdT> callback, final AdT ad) {
        final boolean fill = MobileAds.isFillForTests();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Reports shown, then dismissed, each after this call returns and each to the callback set at that
     * moment (callers may set it right after calling show()).
     */
    public void show(Activity activity) {
        // The activity is ignored, and no impression or click is ever reported, unlike the SDK.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
                // Dismissed follows on the next main-loop turn without any user action, whereas
                // the SDK waits for the user to close the ad.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fullScreenContentCallback != null) {
                            fullScreenContentCallback.onAdDismissedFullScreenContent();
                        }
                    }
                });
            }
        });
    }
}
