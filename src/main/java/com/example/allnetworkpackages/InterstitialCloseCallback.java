/*
 * Continues the navigation that an interstitial interrupted: once the ad is dismissed, it opens
 * the launcher's target activity with the code-list extras. It then clears the owner's used ad and
 * starts loading the next one.
 */
package com.example.allnetworkpackages;

import android.content.Intent;

import utils.IntentExtras;

import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialCloseCallback extends FullScreenContentCallback {


    final InterstitialLauncher launcher;

    InterstitialCloseCallback(InterstitialLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        launcher.owner.startActivity(new Intent(launcher.activity, launcher.activityClass).putExtra(IntentExtras.NETWORK, "telenorCode").putExtra(IntentExtras.TITLE, "Telenor Important Code"));
        // Code to be executed when fullscreen content is dismissed.
        launcher.owner.mInterstitialAd = null;
        // Reloading after every dismissal lets the next tap find a fresh ad if the load succeeds.
        launcher.owner.loadInterstitialAd();
    }
}
