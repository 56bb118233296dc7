/*
 * Home screen with six network buttons, a banner ad, a navigation drawer and an exit bottom sheet.
 * Each button calls launchPackageActivity with a screen's class name. When offline, that method
 * starts the screen directly. When online and more than ten seconds have passed since the last
 * interstitial, it starts LoadAdsActivity instead and passes the target class name under
 * AdTimer.EXTRA_TARGET_CLASS; otherwise it starts the screen directly. The ten-second window is
 * kept in static AdTimer fields, so any other code that reads or writes them shares the same
 * pacing. Back presses and the drawer's exit item both open ActionBottomDialog, whose exit
 * callback arrives in finishAllActivities.
 */
package com.example.allnetworkpackages;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdTimer;
import ads.LoadingDialog;

import ads.AdManager;
import ads.RemoteConfig;

import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.loreapps.all.network.packages.R;

import utils.IntentExtras;
import utils.NetworkUtils;


/**
 * Listens to the drawer itself so menu taps land here, and implements
 * ActionBottomDialog.OnExitListener so the exit sheet can call back into this activity.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,ActionBottomDialog.OnExitListener {
    NetworkUtils networkUtils;
    /**
     * Built in onCreate from bottom_sheet_dialog_layout; the two view fields below are looked up
     * inside this dialog, not in the activity layout.
     */
    private BottomSheetDialog bottomSheetDialog;
    LinearLayout adContainerLayout;
    View loadingShimmerView;
    boolean hasShownAd = false;
    LoadingDialog loadingDialog;
    String selectedPackage;


    /**
     * The six network buttons; onCreate starts one shared fadeInAnimation instance on all of them.
     */
    Button ufoneButton,mobilinkButton,zongButton,telenorButton,waridButton,ptclButton;


    Animation fadeInAnimation;


    /**
     * Called from both the drawer's exit item and onBackPressed; the tag identifies the sheet in
     * the fragment manager.
     */
    public void showActionBottomDialog() {
        ActionBottomDialog actionBottomDialog = ActionBottomDialog.newInstance();
        actionBottomDialog.show(getSupportFragmentManager(), "ActionBottomDialog");
    }

    /**
     * Opens the screen named by a fully qualified class name, passing packageTitle under
     * IntentExtras.TITLE. The buttons always pass null as the title.
     */
    public void launchPackageActivity(String packageActivityClass,String packageTitle){

        // The offline path never touches AdTimer, so an offline visit neither shows an ad nor
        // restarts the ten-second window.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // No network connection, open the desired packageActivityClass
            // without displaying interstitial ads
            try {
                // Class.forName needs the binary name; callers pass getCanonicalName() of
                // top-level classes, where both names are the same, whereas a nested class's
                // canonical name would not resolve here.
                Class cls = Class.forName(packageActivityClass);
                Intent i = new Intent(this, cls);
                i.putExtra(IntentExtras.TITLE, packageTitle);
                startActivity(i);
            } catch (Exception e) {
                // Any failure, whether from an unknown class name or from startActivity, is
                // swallowed and the tap does nothing.
                return;
            }
            return;
        }
        AdTimer.currentTime = System.currentTimeMillis();
        // Strict comparison in milliseconds: with lastAdTime at 5000, a tap at 15000 gives 10000
        // and skips the ad, while a tap at 15001 gives 10001, shows it and moves lastAdTime to
        // 15001.
        if ((AdTimer.currentTime - AdTimer.lastAdTime) > 10000L) {
            // Enough time has elapsed, show interstitial ads
            AdTimer.lastAdTime = AdTimer.currentTime;
            // The real destination travels as a class-name string, and the interstitial unit id is
            // read from the remote config key "InterstitialMainList" at tap time.
            Intent intent = new Intent(MainActivity.this, LoadAdsActivity.class);
            intent.putExtra(AdTimer.EXTRA_TARGET_CLASS, packageActivityClass);
            intent.putExtra(AdTimer.EXTRA_AD_UNIT_ID, RemoteConfig.getInstance().getString("InterstitialMainList"));
            intent.putExtra(IntentExtras.TITLE, packageTitle);
            startActivity(intent);
        } else {
            // Not enough time has elapsed, launch the intended activity
            try {
                // Same direct launch as the offline branch; lastAdTime stays unchanged, so the
                // window keeps counting from the last ad shown.
                Class cls = Class.forName(packageActivityClass);
                Intent i = new Intent(MainActivity.this, cls);
                i.putExtra(IntentExtras.TITLE, packageTitle);
                startActivity(i);
            } catch (Exception e) {
                return;
            }

        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Branches on the tapped item's id; an id not listed below only closes the drawer.
        int id = item.getItemId();

        if (id == R.id.nav_rate) {
            // The store link is built from this app's own package name, so it follows any change
            // of application id.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName());
            Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(rateAppIntent);
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String appLink = "http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName();
            // The shared text is the share_text string resource, a newline, then the same store
            // link used for rating.
            sendIntent.putExtra(Intent.EXTRA_TEXT, MainActivity.this.getResources().getString(R.string.share_text) + "\n" + appLink);
            startActivity(Intent.createChooser(sendIntent, "Share App Via"));
        } else if (id == R.id.nav_more_apps) {
            Uri uri = Uri.parse("market://search?q=pub:ExampleDev");
            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Tries the store app's market scheme first; the catch handles only the case where no
            // activity can open it.
            try {
                startActivity(moreAppsIntent);
            } catch (ActivityNotFoundException e) {
                // No store app: the web store lists the same apps.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExampleDev")));
            }
        } else if (id == R.id.nav_exit) {
            showActionBottomDialog();
        }

        // Runs after every item, including exit, so the drawer is not left open behind the bottom
        // sheet.
        DrawerLayout drawer = findViewById(R.id.main_drawer_layout);
        drawer.closeDrawer(Gravity.START);

        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    /**
     * Called by ActionBottomDialog when the user confirms exit; finishAffinity finishes this
     * activity and those below it in the task that share its affinity. The context argument is not
     * used.
     */
    @Override
    public void finishAllActivities(Context context) {
        finishAffinity();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise it shows the exit sheet instead of
        // finishing, so back alone never leaves this screen.
        DrawerLayout drawer = findViewById(R.id.main_drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            showActionBottomDialog();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        networkUtils = new NetworkUtils(this);

        // banner ads code
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_banner);
        RelativeLayout mainLayone = findViewById(R.id.layoutone);

        AdManager adManager = AdManager.getInstance();
        // The banner unit id comes from the remote config key "bannerMainScreen"; the shimmer view
        // and layoutone are handed to AdManager together with the container.
        adManager.loadBanner(this,
                RemoteConfig.getInstance().getString("bannerMainScreen"),
                adContainer, shimmerFrameLayout, mainLayone);

        // native and bottom dialog codes
        bottomSheetDialog = new BottomSheetDialog(this);
        // setContentView must run before the dialog's findViewById calls, which search the content
        // it installs.
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        adContainerLayout = bottomSheetDialog.findViewById(R.id.ad_container_layout_id);
        loadingShimmerView = bottomSheetDialog.findViewById(R.id.loadingShemmerNative_lay_id);

        loadingDialog = new LoadingDialog(this);

        // One Animation object drives all six buttons, so they fade in together over the 2000 ms
        // set here, which overrides the duration in the resource.
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeInAnimation.setDuration(2000);

        ufoneButton = findViewById(R.id.ufone);
        mobilinkButton = findViewById(R.id.mobilink);
        zongButton = findViewById(R.id.zong);
        telenorButton = findViewById(R.id.telenor);
        waridButton = findViewById(R.id.warid);
        ptclButton = findViewById(R.id.ptcl);

        ufoneButton.startAnimation(fadeInAnimation);
        mobilinkButton.startAnimation(fadeInAnimation);
        zongButton.startAnimation(fadeInAnimation);
        telenorButton.startAnimation(fadeInAnimation);
        waridButton.startAnimation(fadeInAnimation);
        ptclButton.startAnimation(fadeInAnimation);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect when translucent status is cleared and the window
        // draws system bar backgrounds, so these two flag changes come before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists from Lollipop on; older devices keep the default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorBarDark));
        }


        // Click listeners that open the packages screen of each network.
        ufoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPackage = "Ufone_Packages";
                // launchPackageActivity gets the class name and a null title, so the network
                // screen receives a null TITLE extra; the other five listeners follow the same
                // pattern.
                launchPackageActivity(Ufone_Packages.class.getCanonicalName(), null);
            }
        });
        mobilinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPackage = "Jazz_Packages";
                launchPackageActivity(Jazz_Packages.class.getCanonicalName(), null);
            }
        });

        zongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPackage = "Zong_Packages";
                launchPackageActivity(Zong_Packages.class.getCanonicalName(), null);
            }
        });
        telenorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPackage = "Telenor_Packages";
                launchPackageActivity(Telenor_Packages.class.getCanonicalName(), null);
            }
        });
        waridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPackage = "Warid_Packages";
                launchPackageActivity(Warid_Packages.class.getCanonicalName(), null);
            }
        });
        ptclButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPackage = "Ptcl_Packages";
                launchPackageActivity(Ptcl_Packages.class.getCanonicalName(), null);
            }
        });

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        DrawerLayout drawer = findViewById(R.id.main_drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Recolors the drawer toggle's arrow icon white.
        toggle.getDrawerArrowDrawable().setColor(MainActivity.this.getResources().getColor(R.color.white));
        drawer.setDrawerListener(toggle);
        // Matches the toggle icon to whether the drawer is currently open.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.main_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list lets menu icons keep their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    subMenu.getItem(j);
                }
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs each time the screen returns to the foreground, including on return from a package
        // screen or from the ad flow.
        networkUtils.checkConnection();
    }
}
