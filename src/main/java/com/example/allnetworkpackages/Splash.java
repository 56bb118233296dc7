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

import adhelpers.AdManager;
import adhelpers.AdSdkInitializer;
import adhelpers.RemoteConfig;

import com.example.allnetworkpackages.ads.MyApplication;
import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.loreapps.all.network.packages.R;
import com.mmdev.loadingviewlib.LoadingView;

import h7.b_2;
import h7.c_2;
import h7.k_2;
import h7.n_2;

import java.lang.ref.WeakReference;

import helpers.NetworkUtils;

import v4.e_2;
import v4.j_2;

public class Splash extends AppCompatActivity implements Animation.AnimationListener{
    ImageView logoImage, secondLogoImage;
    LoadingView loadingView;
    Button letsGoButton;

    Animation slideOutAnimation, fadeInAnimation;

    private void openMainActivity() {
        startActivity(new Intent(Splash.this, MainActivity.class));
    }



    NetworkUtils adHelper;

    FirebaseRemoteConfig remoteConfig;
    n_2 configSettings;

    RemoteConfig adConfigStore;

    WeakReference<Activity> activityRef;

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

        adHelper = new NetworkUtils(this);

        loadingView = findViewById(R.id.loadingView);

        letsGoButton = findViewById(R.id.letsGo_id);

        logoImage = findViewById(R.id.text_logo_id);
        secondLogoImage = findViewById(R.id.text_logo_id2);

        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abcd_slide_out_bottom);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // Overrides whatever duration the animation resource declares; 1500 ms for the slide-out.
        slideOutAnimation.setDuration(1500);

        //FireBase Code
        remoteConfig = FirebaseRemoteConfig.j();

        // 3600 seconds is the minimum interval between remote config fetches, so a value fetched
        // within the last hour is served from cache.
        configSettings = new n_2.b_2()
                .d(3600)
                .c();

        remoteConfig.s(configSettings);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ads and the remote config fetch only run when AdManager allows loading; otherwise the
        // splash skips straight to the main screen after 2 seconds.
        if (AdManager.canLoadAds(Splash.this)) {
            fetchRemoteConfig();

            logoImage.setVisibility(View.VISIBLE);
            secondLogoImage.setVisibility(View.GONE);

            // The 12000 ms delay gives the config fetch and the app-open ad time to load before
            // MainActivity starts. onResume posts a new delayed task each time, so returning to
            // this screen schedules another launch.
            new Handler().postDelayed(new Runnable() {
                private void proceed() {
                    openMainActivity();
                }

                @Override
                public void run() {
                    Application app = getApplication();
                    // Falls back to opening the main screen directly when the application object
                    // is not MyApplication, so the splash never stalls waiting for an ad.
                    if (!(app instanceof MyApplication)) {
                        openMainActivity();
                        return;
                    }
                    ((MyApplication) app).showAdIfAvailable(Splash.this, () -> proceed());
                }
            }, 12000);
        } else {
            nativeAdLayout.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                    logoImage.setVisibility(View.VISIBLE);
                    secondLogoImage.setVisibility(View.GONE);
                    openMainActivity();
                }
            }, 2000);
        }
    }

    /**
     * Empty on purpose: back is ignored while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Listener callback a does nothing; only callback b triggers the activate step, which stores
     * every ad unit id locally so later screens read them through RemoteConfig.getInstance().
     */
    private void fetchRemoteConfig(){
        remoteConfig.g(new c_2() {
            @Override
            public void a(k_2 configUpdate) {
            }

            @Override
            public void b(b_2 error) {
                // The task result is reported through p() and l(); only when p() is true are the
                // values copied and the splash native ad shown.
                remoteConfig.i().b(Splash.this, new e_2<Boolean>() {
                    @Override
                    public void a(@NonNull j_2<Boolean> task) {
                        if (task.p()) {
                            Log.d("check", "Config params updated: " + task.l());

                            try{
                                // The metaData bundle returned here is a copy, so putting AppId
                                // into it does not change the ads SDK's application id.
                                // NullPointerException is caught because metaData is null when the
                                // manifest declares no meta-data.
                                ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                Bundle bundle = ai.metaData;
                                bundle.putString("com.google.android.gms.ads.APPLICATION_ID",remoteConfig.l("AppId"));

                                String myAppId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();

                            }catch (NullPointerException npe){
                                npe.printStackTrace();
                            }

                            // Each key is written under the same name it has in remote config;
                            // screens look ads up by these names, so renaming one here requires
                            // renaming its reader too.
                            adConfigStore.putString("AppId",remoteConfig.l("AppId") );
                            adConfigStore.putString("AppOpen",remoteConfig.l("AppOpen") );
                            adConfigStore.putString("bannerMainScreen",remoteConfig.l("bannerMainScreen") );
                            adConfigStore.putString("bannerDetailScreen",remoteConfig.l("bannerDetailScreen") );
                            adConfigStore.putString("InterstitialImpCode",remoteConfig.l("InterstitialImpCode") );
                            adConfigStore.putString("InterstitialJazz",remoteConfig.l("InterstitialJazz") );
                            adConfigStore.putString("InterstitialPTCL",remoteConfig.l("InterstitialPTCL") );
                            adConfigStore.putString("InterstitialMainList",remoteConfig.l("InterstitialMainList") );
                            adConfigStore.putString("InterstitialTelenor",remoteConfig.l("InterstitialTelenor") );
                            adConfigStore.putString("InterstitialUfone",remoteConfig.l("InterstitialUfone") );
                            adConfigStore.putString("InterstitialWarid",remoteConfig.l("InterstitialWarid") );
                            adConfigStore.putString("InterstitialZong",remoteConfig.l("InterstitialZong") );
                            adConfigStore.putString("nativeCodeScreen",remoteConfig.l("nativeCodeScreen") );
                            adConfigStore.putString("nativeExit",remoteConfig.l("nativeExit") );
                            adConfigStore.putString("nativeJazzWarid",remoteConfig.l("nativeJazzWarid") );
                            adConfigStore.putString("nativeMainScreen",remoteConfig.l("nativeMainScreen") );
                            adConfigStore.putString("nativeSplash",remoteConfig.l("nativeSplash") );
                            adConfigStore.putString("nativeUfonePTCL",remoteConfig.l("nativeUfonePTCL") );
                            adConfigStore.putString("nativeZongTelenor",remoteConfig.l("nativeZongTelenor") );

                            // The native ad is requested only after the ids are stored, because
                            // showNative reads the nativeSplash id from the store just filled.
                            AdManager.getInstance().showNative(Splash.this, RemoteConfig.getInstance().getString("nativeSplash"), nativeTemplate, nativeShimmer, nativeAdLayout);

                            Log.d("ShowNativeAds", "onComplete nativwe: " + remoteConfig.l("nativeSplash"));
                            Log.d("ShowNativeAds", "onComplete open: " + remoteConfig.l("AppOpen"));

                        } else {
                            // On failure nothing is stored, so screens keep whatever ids were
                            // saved by an earlier successful fetch.
                            Toast.makeText(Splash.this,
                                    "Fetch failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }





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
