/*
 * Runs one second after a tap, posted by Telenor_Packages.startActivityAfterAd. If the owner's
 * interstitial has loaded by then, it shows the ad and leaves navigation to
 * InterstitialCloseCallback. Otherwise it opens the target activity at once with the same
 * code-list extras.
 */
package com.example.allnetworkpackages;

import android.app.Activity;
import android.content.Intent;

import utils.IntentExtras;

class InterstitialLauncher implements Runnable {
    final Activity activity;
    final Class activityClass;
    final Telenor_Packages owner;

    InterstitialLauncher(final Telenor_Packages owner, final Activity activity, final Class activityClass) {
        this.owner = owner;
        this.activity = activity;
        this.activityClass = activityClass;
    }

    @Override
    public void run() {
        if (owner.mInterstitialAd != null) {
            owner.mInterstitialAd.show(activity);
            owner.mInterstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(this));
        } else {
            owner.startActivity(new Intent(activity, activityClass).putExtra(IntentExtras.NETWORK, "telenorCode").putExtra(IntentExtras.TITLE, "Telenor Important Code"));
        }
    }
}
