package com.example.allnetworkpackages;

import android.content.Intent;

import utils.IntentExtras;

import x2.k_2;

class AdCloseCallback extends k_2 {
    final DelayedAdLaunch launcher;

    AdCloseCallback(DelayedAdLaunch launch) {
        launcher = launch;
    }

    @Override
    public void b() {
        super.b();
        launcher.owner.startActivity(new Intent(launcher.activity, launcher.targetClass)
                .putExtra(IntentExtras.EXTRA_TARGET, "zongCode")
                .putExtra(IntentExtras.EXTRA_HEADING, "Zong Important Code"));
        launcher.owner.interstitialAd = null;
        launcher.owner.loadInterstitialAd();
    }
}
