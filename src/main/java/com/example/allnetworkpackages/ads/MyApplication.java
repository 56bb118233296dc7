/*
 * Keeps an app open ad ready and shows it whenever the app as a whole returns to the foreground.
 * The Application registers for activity callbacks to remember the last started screen. It also
 * observes the process lifecycle, whose onStart hands that screen to the inner AppOpenAdManager.
 * The manager holds at most one loaded ad, tracks whether a load is in flight or an ad is on
 * screen, and treats an ad as stale after four hours. It starts a new load whenever a show attempt
 * finds nothing usable or an ad closes, reading the ad unit id from RemoteConfig each time.
 */
package com.example.allnetworkpackages.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.RemoteConfig;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private static final String TAG = "AppOpenAdManager";

    private AppOpenAdManager appOpenAdManager;
    /**
     * The last activity started while no ad was showing; any ad is shown over this screen when the
     * app comes to the foreground.
     */
    private Activity currentActivity;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * ProcessLifecycleOwner calls this when the whole app enters the started state, not once per
     * activity, so moving between the app's own screens does not trigger an ad.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // Firebase is initialized before RemoteConfig is constructed. Both are set up in onCreate,
        // ahead of any ad load, since loadAd reads the ad unit id from RemoteConfig.
        FirebaseApp.initializeApp(this);

        // The constructed object is not kept here; other code reaches RemoteConfig through
        // getInstance() instead.
        new RemoteConfig(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Must be assigned before the first activity starts or the process reaches the started
        // state, since onActivityStarted and onStart both dereference it.
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Lets an activity request an ad directly and be told through the listener when it may
     * continue; the listener also fires at once when no ad is ready.
     */
    public void showAdIfAvailable(
            @NonNull final Activity activity,
            @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /**
     * Among these callbacks only onActivityStarted does any work; the others exist because
     * ActivityLifecycleCallbacks declares them.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is on screen are skipped, which can include the ad's own
        // full-screen page, so currentActivity keeps pointing at an app screen.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }


    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


    //-----------------------------------Get App Open Ad in Inner Class-------------------------------------------------

    /**
     * Inner class that loads and shows app open ads.
     */
    private class AppOpenAdManager {

        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        /**
         * Time in milliseconds from Date.getTime() when the current ad finished loading, compared
         * with the current time to expire the ad.
         */
        private long loadTime = 0;

        public AppOpenAdManager() {
        }


        /**
         * An ad counts as usable only while it is loaded and under four hours old, which is 4 ×
         * 3,600,000 = 14,400,000 ms.
         */
        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }


        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load starts so overlapping calls return at the guard.
            // Both callbacks clear it, so a failed load does not block the next attempt.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    RemoteConfig.getInstance().getString("AppOpen"),
                    request, new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            // Stamped on success only, so the four-hour window counts from when
                            // this ad arrived.
                            loadTime = (new Date()).getTime();

                            Log.d(TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            isLoadingAd = false;

                            Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /**
         * Used by the process onStart path, which has nothing to resume afterwards, so it passes a
         * listener that does nothing.
         */
        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {

                        }
                    });
        }

        private void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // Prevents a second show, or a load, from starting while an ad is already on screen.
            if (isShowingAd) {
                Log.d(TAG, "The app open ad is already showing.");
                return;
            }

            // With no usable ad, the caller is released immediately and a load begins. So the
            // first foregrounding only fetches an ad, and a later foregrounding shows it.
            if (!isAdAvailable()) {
                Log.d(TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d(TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // Clearing the flag and then loading again after dismissal leaves a
                            // fresh ad ready for the next foregrounding.
                            isShowingAd = false;
                            Log.d(TAG, "onAdDismissedFullScreenContent.");

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // A failed show is handled exactly like a dismissal, so the listener
                            // still fires and the caller is never left waiting.
                            isShowingAd = false;

                            Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.d(TAG, "onAdShowedFullScreenContent.");
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Set before show() so that a foregrounding arriving while the ad is opening returns
            // at the isShowingAd check.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        /**
         * Example: an ad loaded 3 hours ago gives a difference of 10,800,000 ms. That is below
         * 14,400,000 for numHours 4, so the ad is still usable; at 4 hours or more it is not.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }
}
