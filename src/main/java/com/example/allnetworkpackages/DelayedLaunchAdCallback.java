/*
 * Completes a delayed launch once its interstitial is dismissed. It starts the target activity
 * with the same fixed extras, clears the owner's used ad, and loads a new one.
 */
package com.example.allnetworkpackages;

import android.content.Intent;

import utils.IntentExtras;

import com.google.android.gms.ads.FullScreenContentCallback;

class DelayedLaunchAdCallback extends FullScreenContentCallback {
        final DelayedLaunch launcher;

    DelayedLaunchAdCallback(DelayedLaunch launcher) {
            this.launcher = launcher;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            launcher.owner.startActivity(new Intent(launcher.activity, launcher.targetActivity).
                    putExtra(IntentExtras.NETWORK, "jazzCode").
                    putExtra(IntentExtras.TITLE, "Jazz Important Code"));
            // Clearing the ad first means a launch before the next load succeeds takes the no-ad
            // branch in DelayedLaunch.
            launcher.owner.interstitialAd = null;
            launcher.owner.loadInterstitialAd();
        }
    }
