/*
 * Delayed step of Ufone_Packages.launchWithInterstitial. If an interstitial is loaded, it is shown
 * and an AdDismissCallback opens the target once the ad closes. Otherwise the target activity
 * opens at once with the same two extras.
 */
package com.example.allnetworkpackages;

import android.app.Activity;
import android.content.Intent;

import utils.IntentExtras;

class LaunchAfterAdTask implements Runnable {

    final Ufone_Packages ufonePackages;
    final Activity activity;
    final Class targetClass;

    LaunchAfterAdTask(Ufone_Packages ufonePackages, Activity activity, Class targetClass) {
        this.ufonePackages = ufonePackages;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        if (ufonePackages.interstitialAd != null) {
            ufonePackages.interstitialAd.show(activity);
            // The callback keeps this task to reach the owning screen, the activity and the target
            // class.
            ufonePackages.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
        } else {
            ufonePackages.startActivity(new Intent(activity, targetClass)
                    .putExtra(IntentExtras.NETWORK, "unfoneCode")
                    .putExtra(IntentExtras.TITLE, "Unfone Important Code")
            );
        }
    }
}
