package com.example.allnetworkpackages;

import android.content.Intent;

import utils.IntentExtras;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Called when the interstitial closes. Only after the ad is dismissed does it open the target,
 * then clears the ad and loads a fresh one.
 */
class AdClosedHandler extends FullScreenContentCallback {
    final WaridDelayedLaunch delayedLaunch;

    AdClosedHandler(WaridDelayedLaunch delayedLaunch) {
        this.delayedLaunch = delayedLaunch;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Continue to the target screen and preload the next ad
        delayedLaunch.owner.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetActivity).putExtra(IntentExtras.NETWORK, "waridCode").putExtra(IntentExtras.TITLE, "Warid Important Code"));
        // Reset the ad to avoid showing it again
        delayedLaunch.owner.interstitialAd = null;
        delayedLaunch.owner.loadInterstitialAd(); // Load the new ad
    }
}
