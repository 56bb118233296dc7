/*
 * Runs when the interstitial shown by LaunchAfterAdTask closes. It opens the task's target
 * activity with the same extras as the no-ad path, then drops the used ad and starts loading the
 * next one.
 */
package com.example.allnetworkpackages;

import android.content.Intent;

import utils.IntentExtras;

import com.google.android.gms.ads.FullScreenContentCallback;

class AdDismissCallback extends FullScreenContentCallback {

    final LaunchAfterAdTask task;

    AdDismissCallback(LaunchAfterAdTask task) {
        this.task = task;
    }

    // Opens the target screen and loads the next interstitial
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        task.ufonePackages.startActivity(new Intent(task.activity, task.targetClass)
                .putExtra(IntentExtras.NETWORK, "unfoneCode")
                .putExtra(IntentExtras.TITLE, "Unfone Important Code")
        );
        // Clearing the field before reloading means a click made before the new ad arrives opens
        // the target without an ad.
        task.ufonePackages.interstitialAd = null;
        task.ufonePackages.loadInterstitialAd();
    }
}
