/*
 * Runs when the delay posted by startWithInterstitial ends. It shows the owner's loaded
 * interstitial and hands its closing to AdCloseCallback, or, when no ad has loaded, starts the
 * target at once.
 */
package com.example.allnetworkpackages;

import android.app.Activity;
import android.content.Intent;

import utils.IntentExtras;

class DelayedAdLaunch implements Runnable {
    final Activity activity;
    final Class targetClass;
    final Zong_Packages owner;

    DelayedAdLaunch(Zong_Packages packages, Activity activity, Class targetClass) {
        owner = packages;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        if (owner.interstitialAd != null) {
            owner.interstitialAd.show(activity);
            owner.interstitialAd.setFullScreenContentCallback(new AdCloseCallback(this));
        } else {
            // These extras must match AdCloseCallback's, so the target gets the same input whether
            // or not an ad was shown.
            owner.startActivity(new Intent(activity, targetClass).putExtra(IntentExtras.NETWORK, "zongCode").putExtra(IntentExtras.TITLE, "Zong Important Code"));
        }
    }
}
