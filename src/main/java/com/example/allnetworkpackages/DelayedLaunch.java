/*
 * Runs after a delay to finish a launch started by the owner activity. If the owner holds a loaded
 * interstitial it shows the ad and hands the launch to DelayedLaunchAdCallback. Otherwise it
 * starts the target activity at once with the fixed network and title extras.
 */
package com.example.allnetworkpackages;

import android.app.Activity;
import android.content.Intent;

import utils.IntentExtras;

class DelayedLaunch implements Runnable {
    final Jazz_Packages owner;
    final Activity activity;
    final Class targetActivity;

    DelayedLaunch(Jazz_Packages owner, Activity activity, Class targetActivity) {
        this.owner = owner;

        this.activity = activity;
        this.targetActivity = targetActivity;
    }

    @Override
    public void run() {
        if (owner.interstitialAd != null) {
            owner.interstitialAd.show(activity);
            // Set right after show(), while this task still runs on the main thread, so the
            // callback is in place before a dismissal can be reported.
            owner.interstitialAd.setFullScreenContentCallback(new DelayedLaunchAdCallback(this));
        }
        else {
            owner.startActivity(new Intent(activity, targetActivity).
                    putExtra(IntentExtras.NETWORK, "jazzCode").
                    putExtra(IntentExtras.TITLE, "Jazz Important Code"));
        }
    }
}
