/*
 * Shows a loading screen while an interstitial ad loads for the ad unit named in the starting
 * intent, shows the ad once it arrives, and then opens the activity whose class name came in the
 * same intent. Ad dismissed, ad failed to show and ad failed to load each call
 * launchActivityByName, which forwards the offer extras, and then close this screen. onPause
 * finishes the activity, so the isFinishing checks in the load callbacks stop a load that ends
 * after the user left from showing an ad or opening the target.
 */
package com.example.allnetworkpackages.nativetemplates;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.loreapps.all.network.packages.R;

import utils.IntentExtras;
import ads.AdTimer;

public class LoadAdsActivity extends AppCompatActivity {

    public static final String TAG = "com.example.allnetworkpackages.nativetemplates.LoadAdsActivity";

    /**
     * Holds the loaded ad between onAdLoaded and show; it is set back to null after dismissal or a
     * show failure.
     */
    InterstitialAd interstitialAd;
    /**
     * targetClassName must be a fully qualified class name, because it is resolved with
     * Class.forName.
     */
    String adFormat, targetClassName, adUnitId;
    void showInterstitialAd() {
        if (interstitialAd != null) {
            // The callback is attached before show so that dismissal and show failure both reach
            // the hand-off to the target activity.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Clear the ad reference so the ad is not shown a second time.
                    Log.d(TAG, "Ad dismissed fullscreen content.");
                    interstitialAd = null;
                    try {
                        launchActivityByName(targetClassName);
                        finish();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // These two calls run even when the class lookup failed, so the screen closes
                    // either way; the zero resources turn off the transition animation.
                    overridePendingTransition(0, 0);
                    finishAffinity();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.");
                    // Clear the ad reference so the ad is not shown a second time.
                    interstitialAd = null;
                    // Unlike the dismissal path, finish is outside the try here, so this screen
                    // closes even if the target class is not found.
                    try {
                        launchActivityByName(targetClassName);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    finish();
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.");
                }

            });
            interstitialAd.show(LoadAdsActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepair_loading_ads);
        // Each getStringExtra returns null when the starting intent lacks that key.
        targetClassName = getIntent().getStringExtra(AdTimer.EXTRA_TARGET_CLASS);
        adUnitId = getIntent().getStringExtra(AdTimer.EXTRA_AD_UNIT_ID);
        adFormat = getIntent().getStringExtra(AdTimer.EXTRA_AD_FORMAT);
        // Create the InterstitialAd and set it up.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: exactly one of the two callbacks below reports the result,
        // after onCreate has returned.
        InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // The user left while the ad was loading: nothing is opened.
                        if (isFinishing()) {
                            return;
                        }
                        interstitialAd = null;
                        try {
                            launchActivityByName(targetClassName);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        // The user left while the ad was loading: it is neither shown nor followed.
                        if (isFinishing()) {
                            return;
                        }
                        // interstitialAd was assigned just above, so showInterstitialAd takes its
                        // non-null branch here.
                        showInterstitialAd();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        adUnitId = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means leaving this screen abandons it, and a load still running then
        // opens nothing; the ad covering it also pauses it.
        finish();
    }

    private void launchActivityByName(String className) throws ClassNotFoundException {
        // An unknown name throws ClassNotFoundException, which each caller catches and logs
        // without opening anything.
        Class< ?> clazz = Class.forName(className);
        Intent targetIntent = new Intent(LoadAdsActivity.this, clazz);
        // Seven offer extras are copied by key from the incoming intent; a missing one is
        // forwarded as null.
        targetIntent.putExtra(IntentExtras.VOLUME,getIntent().getStringExtra(IntentExtras.VOLUME));
        targetIntent.putExtra(IntentExtras.TITLE,getIntent().getStringExtra(IntentExtras.TITLE));
        targetIntent.putExtra(IntentExtras.CHARGES,getIntent().getStringExtra(IntentExtras.CHARGES));
        targetIntent.putExtra(IntentExtras.VALIDITY,getIntent().getStringExtra(IntentExtras.VALIDITY));
        targetIntent.putExtra(IntentExtras.DETAIL,getIntent().getStringExtra(IntentExtras.DETAIL));
        targetIntent.putExtra(IntentExtras.CODE,getIntent().getStringExtra(IntentExtras.CODE));
        targetIntent.putExtra(IntentExtras.NETWORK,getIntent().getStringExtra(IntentExtras.NETWORK));

        // setFlags replaces any earlier flags, leaving only NEW_TASK on the intent.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(targetIntent);
    }
}
