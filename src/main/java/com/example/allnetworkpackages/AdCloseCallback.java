/*
 * Once the user closes the interstitial, starts the target activity with the same network and
 * title extras the no-ad path uses. It then clears the owner's shown ad and loads a fresh one, so
 * a later tap can show a new ad.
 */
package com.example.allnetworkpackages;

import android.content.Intent;

import utils.IntentExtras;

import com.google.android.gms.ads.FullScreenContentCallback;

class AdCloseCallback extends FullScreenContentCallback {
    final DelayedAdLaunch launcher;

    AdCloseCallback(DelayedAdLaunch launch) {
        launcher = launch;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        launcher.owner.startActivity(new Intent(launcher.activity, launcher.targetClass)
                .putExtra(IntentExtras.NETWORK, "zongCode")
                .putExtra(IntentExtras.TITLE, "Zong Important Code"));
        launcher.owner.interstitialAd = null;
        launcher.owner.loadInterstitialAd();
    }
}
