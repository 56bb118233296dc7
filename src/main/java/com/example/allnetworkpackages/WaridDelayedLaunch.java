/*
 * Runs one second after launchWithAd posts it. If the owning Warid_Packages holds a loaded
 * interstitial, it shows that ad over the given activity and hands dismissal to AdClosedHandler.
 * Otherwise it starts the target activity at once with the same network and title extras.
 */
package com.example.allnetworkpackages;

import android.app.Activity;
import android.content.Intent;

import utils.IntentExtras;

class WaridDelayedLaunch implements Runnable {
    @Override
    public void run() {
        // Show the ad if one is loaded
        if (owner.interstitialAd != null) {
            owner.interstitialAd.show(activity);
            owner.interstitialAd.setFullScreenContentCallback(new AdClosedHandler(this));
        } else {
            // If the ad is not loaded, directly launch the target activity
            owner.startActivity(new Intent(activity, targetActivity).putExtra(IntentExtras.NETWORK, "waridCode").putExtra(IntentExtras.TITLE, "Warid Important Code"));
        }
    }

    /**
     * AdClosedHandler reads all three fields again when the ad closes.
     */
    final Warid_Packages owner;
    final Activity activity;
    final Class targetActivity;

    WaridDelayedLaunch(Warid_Packages warid_Packages, Activity activity, Class cls) {
        this.owner = warid_Packages;
        this.activity = activity;
        this.targetActivity = cls;
    }
}
