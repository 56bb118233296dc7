package com.example.allnetworkpackages;

import android.content.Intent;

import utils.IntentExtras;

import x2.k_2;

/**
 * Runs when the interstitial is closed; it opens the target activity, then clears the ad and
 * starts loading a new one.
 */
class InterstitialCloseCallback extends k_2 {


    final InterstitialLauncher launcher;

    InterstitialCloseCallback(InterstitialLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void b() {
        super.b();
        launcher.owner.startActivity(new Intent(launcher.activity, launcher.activityClass).putExtra(IntentExtras.EXTRA_CODE_TYPE, "telenorCode").putExtra(IntentExtras.EXTRA_TITLE, "Telenor Important Code"));
        // Code to be executed when fullscreen content is dismissed.
        launcher.owner.mInterstitialAd = null;
        // A finished ad cannot be shown twice, so the next launch needs a fresh load.
        launcher.owner.loadInterstitialAd();
    }
}
