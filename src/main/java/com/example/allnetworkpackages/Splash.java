/*
 * Runs the launch screen, which prepares the ad SDK and a local store of ad ids, then hands off to
 * MainActivity after a delay, optionally showing an app-open ad first. onCreate looks up the
 * views, loads the animations and applies the Firebase Remote Config settings. onResume picks one
 * of two paths using AdManager.canLoadAds. On the ad path it registers a config-update listener,
 * whose fetch copies the ad unit ids into the store and loads the splash native ad, and it
 * launches after 12 s. On the plain path it hides the native slot and launches after 2 s. onPause
 * cancels the pending launch and the listener, so each resume starts the sequence again.
 */
package com.example.allnetworkpackages;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import ads.AdSdkInitializer;
import ads.RemoteConfig;

import com.example.allnetworkpackages.ads.MyApplication;
import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.loreapps.all.network.packages.R;
import com.mmdev.loadingviewlib.LoadingView;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.lang.ref.WeakReference;

import utils.NetworkUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class Splash extends AppCompatActivity implements Animation.AnimationListener{
    /**
     * On both onResume paths logoImage is made visible and secondLogoImage is hidden.
     */
    ImageView logoImage, secondLogoImage;
    LoadingView loadingView;
    Button letsGoButton;

    Animation slideOutAnimation, fadeInAnimation;

    /**
     * Finishing the splash right after starting MainActivity means back from MainActivity does not
     * return here; both launch paths end in this method.
     */
    private void openMainActivity() {
        startActivity(new Intent(Splash.this, MainActivity.class));
        finish();
    }



    NetworkUtils networkUtils;

    /**
     * The Firebase singleton; onCreate gives it its fetch settings, and the callbacks in
     * fetchRemoteConfig read every ad id from it.
     */
    FirebaseRemoteConfig remoteConfig;
    FirebaseRemoteConfigSettings configSettings;
    /**
     * Null until the first resume on the ad path, which is why onPause checks it before removing.
     */
    ConfigUpdateListenerRegistration configUpdateRegistration;

    // Holds the pending launch, so that leaving the splash cancels it.
    final Handler launchHandler = new Handler();

    /**
     * The callbacks in fetchRemoteConfig write into this local store; onCreate creates it before
     * any onResume, so the store exists before those callbacks can run.
     */
    RemoteConfig adConfigStore;

    WeakReference<Activity> activityRef;

    /**
     * The native ad slot: the ad path fills it after a successful fetch, and the plain path hides
     * its container.
     */
    TemplateView nativeTemplate;
    ShimmerFrameLayout nativeShimmer;
    RelativeLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        adConfigStore = new RemoteConfig(Splash.this);
        AdSdkInitializer.initialize(Splash.this);

        activityRef = new WeakReference<>(this);

        nativeTemplate = findViewById(R.id.my_template);
        nativeShimmer = findViewById(R.id.load_native);
        nativeAdLayout = findViewById(R.id.Laynative);

        networkUtils = new NetworkUtils(this);

        loadingView = findViewById(R.id.loadingView);

        letsGoButton = findViewById(R.id.letsGo_id);

        logoImage = findViewById(R.id.text_logo_id);
        secondLogoImage = findViewById(R.id.text_logo_id2);

        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abcd_slide_out_bottom);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // Sets the slide-out to 1500 ms, overriding the duration the animation resource declares.
        slideOutAnimation.setDuration(1500);

        //FireBase Code
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // With a 3600-second minimum fetch interval, a fetch made within an hour of the last
        // successful one is served from the cached values instead of the network.
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AdManager.canLoadAds(Splash.this)) {
            // The listener is registered before the launch is scheduled, so a fetch can finish and
            // store the ids during the 12 s wait.
            fetchRemoteConfig();

            logoImage.setVisibility(View.VISIBLE);
            secondLogoImage.setVisibility(View.GONE);

            // The 12000 ms delay gives the config fetch and the app-open ad time to load before
            // MainActivity starts. onPause cancels it, so returning here schedules the only launch.
            launchHandler.postDelayed(new Runnable() {
                // A named helper, so the callback given to showAdIfAvailable can start
                // MainActivity once the ad step is done.
                private void proceed() {
                    openMainActivity();
                }

                @Override
                public void run() {
                    // If the Application is not a MyApplication, the app-open ad step is skipped
                    // and MainActivity starts at once.
                    Application app = getApplication();
                    if (!(app instanceof MyApplication)) {
                        openMainActivity();
                        return;
                    }
                    ((MyApplication) app).showAdIfAvailable(Splash.this, () -> proceed());
                }
            }, 12000);
        } else {
            // No native ad is requested on this path, so its container is hidden.
            nativeAdLayout.setVisibility(View.GONE);

            launchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The loading indicator is hidden and the logos are set just before leaving.
                    loadingView.setVisibility(View.GONE);
                    logoImage.setVisibility(View.VISIBLE);
                    secondLogoImage.setVisibility(View.GONE);
                    openMainActivity();
                }
            }, 2000);
        }
    }

    @Override
    protected void onPause() {
        // A null token removes every pending callback and message on this handler, which covers
        // whichever of the two launch runnables is waiting.
        launchHandler.removeCallbacksAndMessages(null);
        if (configUpdateRegistration != null) {
            configUpdateRegistration.remove();
        }
        super.onPause();
    }

    /**
     * The empty body swallows back presses, so the splash cannot be left with back; only
     * openMainActivity ends it.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Both listener callbacks, onUpdate and onError, trigger the activate step, which stores every
     * ad unit id locally so later screens read them through RemoteConfig.getInstance(). The
     * listener is removed in onPause and added again here on resume.
     */
    private void fetchRemoteConfig(){
        // Each time either callback fires while the listener is registered, it runs another
        // fetchAndActivate and rewrites all the stored ids.
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                // An update is fetched, activated and stored just as after an error.
                onError(null);
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                // The task result is reported through isSuccessful() and getResult(); only when
                // isSuccessful() is true are the values copied and the splash native ad shown.
                remoteConfig.fetchAndActivate().addOnCompleteListener(Splash.this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // The result is true when newly fetched values were activated and
                            // false when the active config was already current; both count as
                            // success here.
                            Log.d("check", "Config params updated: " + task.getResult());

                            try{
                                // ai.metaData is null when the manifest declares no meta-data,
                                // which lands in the NullPointerException catch; either failure is
                                // only logged, and the id copying below still runs.
                                ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                Bundle bundle = ai.metaData;
                                bundle.putString("com.google.android.gms.ads.APPLICATION_ID",remoteConfig.getString("AppId"));

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();

                            }catch (NullPointerException npe){
                                npe.printStackTrace();
                            }

                            // Each id is stored under the same key name it has in Remote Config,
                            // so readers of the store look them up by those names; only the keys
                            // listed here are copied.
                            adConfigStore.putString("AppId",remoteConfig.getString("AppId") );
                            adConfigStore.putString("AppOpen",remoteConfig.getString("AppOpen") );
                            adConfigStore.putString("bannerMainScreen",remoteConfig.getString("bannerMainScreen") );
                            adConfigStore.putString("bannerDetailScreen",remoteConfig.getString("bannerDetailScreen") );
                            adConfigStore.putString("InterstitialImpCode",remoteConfig.getString("InterstitialImpCode") );
                            adConfigStore.putString("InterstitialJazz",remoteConfig.getString("InterstitialJazz") );
                            adConfigStore.putString("InterstitialPTCL",remoteConfig.getString("InterstitialPTCL") );
                            adConfigStore.putString("InterstitialMainList",remoteConfig.getString("InterstitialMainList") );
                            adConfigStore.putString("InterstitialTelenor",remoteConfig.getString("InterstitialTelenor") );
                            adConfigStore.putString("InterstitialUfone",remoteConfig.getString("InterstitialUfone") );
                            adConfigStore.putString("InterstitialWarid",remoteConfig.getString("InterstitialWarid") );
                            adConfigStore.putString("InterstitialZong",remoteConfig.getString("InterstitialZong") );
                            adConfigStore.putString("nativeCodeScreen",remoteConfig.getString("nativeCodeScreen") );
                            adConfigStore.putString("nativeExit",remoteConfig.getString("nativeExit") );
                            adConfigStore.putString("nativeJazzWarid",remoteConfig.getString("nativeJazzWarid") );
                            adConfigStore.putString("nativeMainScreen",remoteConfig.getString("nativeMainScreen") );
                            adConfigStore.putString("nativeSplash",remoteConfig.getString("nativeSplash") );
                            adConfigStore.putString("nativeUfonePTCL",remoteConfig.getString("nativeUfonePTCL") );
                            adConfigStore.putString("nativeZongTelenor",remoteConfig.getString("nativeZongTelenor") );

                            // The native ad is requested only after the ids are stored, because
                            // loadNative reads the nativeSplash id from the store just filled.
                            AdManager.getInstance().loadNative(Splash.this, RemoteConfig.getInstance().getString("nativeSplash"), nativeTemplate, nativeShimmer, nativeAdLayout);

                            // These debug logs show the splash native and app-open ids as Remote
                            // Config reports them.
                            Log.d("ShowNativeAds", "onComplete nativwe: " + remoteConfig.getString("nativeSplash"));
                            Log.d("ShowNativeAds", "onComplete open: " + remoteConfig.getString("AppOpen"));

                        } else {
                            // On failure the store keeps whatever it held before, no native ad is
                            // requested, and the pending launch still fires on schedule.
                            Toast.makeText(Splash.this,
                                    "Fetch failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }





    /**
     * All three AnimationListener callbacks have empty bodies, so animation events trigger
     * nothing.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
