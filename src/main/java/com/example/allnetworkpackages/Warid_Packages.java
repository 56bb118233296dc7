/*
 * Shows a screen of buttons and a navigation drawer. Four buttons open Packages with a title
 * extra, one opens the dialer with a code, and one goes through launchWithAd to CodeListActivity.
 * Drawer items put fixed codes into the dialer through ACTION_DIAL, ask for a card number in a
 * dialog, or open store and share intents. onCreate starts loading an interstitial into the
 * interstitialAd field, and either load result dismisses the loading dialog. launchWithAd shows
 * that dialog and posts WaridDelayedLaunch one second later, which shows the ad or opens the
 * target directly. When the ad closes, AdClosedHandler clears the field and loads a fresh ad.
 */
package com.example.allnetworkpackages;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.LoadingDialog;

import ads.AdManager;
import ads.RemoteConfig;

import com.example.allnetworkpackages.codes.CodeListActivity;
import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.loreapps.all.network.packages.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import utils.IntentExtras;
import utils.NetworkUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class Warid_Packages extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Button callButton, smsButton, internetButton, locationButton, myNumberButton, codeButton;
    /**
     * Created in onCreate before loadInterstitialAd runs, because both load callbacks dismiss it;
     * onPause also dismisses it.
     */
    LoadingDialog loadingDialog;
    /**
     * Package-private so WaridDelayedLaunch and AdClosedHandler can read and clear it. It is null
     * until a load succeeds, after a failed load, and after an ad is dismissed.
     */
    InterstitialAd interstitialAd;

    /**
     * Replaces the item's title with a SpannableString of the same text. No span is attached here,
     * so the visible title stays the same.
     */
    private void spanMenuTitle(MenuItem item) {
        SpannableString spanString = new SpannableString(item.getTitle());
        item.setTitle(spanString);
    }

    /**
     * Does nothing when the permission is already granted. Otherwise it asks for the permission
     * with the given request code, and the answer arrives in onRequestPermissionsResult.
     */
    private void requestPermission(String permission, Integer PERMISSIONS_REQUEST_CODE) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            ) {

                ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSIONS_REQUEST_CODE);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSIONS_REQUEST_CODE);
            }
        }
    }

    /**
     * Asks for CALL_PHONE with request code 0 only on API levels above LOLLIPOP (21); on 21 and
     * below no request is made.
     */
    private void requestCallPermission() {
        /*
         * Checking Phone Runtime Permission,if
         *  sdk> 21 version
         * */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            requestPermission(Manifest.permission.CALL_PHONE, 0);
        }
    }

    /**
     * Starts an asynchronous load using the ad unit id read from RemoteConfig under
     * "InterstitialImpCode". Both outcomes dismiss the loading dialog, so a launch that is waiting
     * stops showing it whether or not an ad arrived.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, RemoteConfig.getInstance().getString("InterstitialImpCode"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Ad loaded successfully, dismiss loading dialog
                loadingDialog.dismiss();
                // WaridDelayedLaunch checks this field when it runs; an ad that arrives after that
                // check is kept for the next launch.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle ad loading failure
                loadingDialog.dismiss();
                // With the field cleared, the next WaridDelayedLaunch opens the target directly.
                interstitialAd = null;
            }
        });
    }

    /**
     * With a network, shows the loading dialog and waits 1000 ms before WaridDelayedLaunch runs,
     * which gives the ad time to load. Offline, it opens the target at once with the same extras.
     */
    public void launchWithAd(Activity activity, Class<? extends Activity> activityClass) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadingDialog.show();
            // This is called from click listeners on the main thread, so the new Handler posts to
            // the main looper. The Runnable therefore runs on the UI thread, where showing the ad
            // and starting activities is allowed.
            new Handler().postDelayed(new WaridDelayedLaunch(this, activity, activityClass), 1000);
        } else {
            Intent intent = new Intent(activity, activityClass).putExtra(IntentExtras.NETWORK, "waridCode").putExtra(IntentExtras.TITLE, "Warid Important Code");
            startActivity(intent);
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch matches one menu id. The dial branches build a tel: URI and only open the
        // dialer; nothing places a call.
        int id = item.getItemId();
        if (id == R.id.nav_balance) {
            // Here is code to call balance code
            String ussd = "*100#";
            // Uri.encode turns '#' into "%23". A bare '#' would begin the URI fragment and be cut
            // off the number, so this step is needed for "*100#" to reach the dialer whole.
            String ussdToCallableUri = ussd.replace(
                    "*", Uri.encode("*")).replace("#", Uri.encode("#"));
            // ACTION_DIAL only fills in the number and the user still places the call, so this
            // works without CALL_PHONE being granted.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + ussdToCallableUri));
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            startActivity(callIntent);
        }
        // Same encode-and-dial steps as the balance branch; only the code differs.
        if (id == R.id.nav_getadvance) {
            // Here is code to get advance code
            String ussd = "*112#";
            String ussdToCallableUri = ussd.replace(
                    "*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + ussdToCallableUri));
            startActivity(callIntent);
        }
        if (id == R.id.nav_sms) {
            // Here is code to dial the SMS code
            String ussd = "*200*2#";
            String ussdToCallableUri = ussd.replace(
                    "*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + ussdToCallableUri));
            startActivity(callIntent);
        }
        if (id == R.id.nav_mintues) {
            // Here is code to dial the minutes code
            String ussd = "*200#";
            String ussdToCallableUri = ussd.replace(
                    "*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + ussdToCallableUri));
            startActivity(callIntent);
        }
        // This if starts the else-if chain for the remaining items. The dial branches above it are
        // separate ifs, but an id can equal only one constant, so at most one branch runs.
        if (id == R.id.nav_internet) {
            // Here is code to dial the internet code
            String ussd = "*117*77*2#";
            String ussdToCallableUri = ussd.replace(
                    "*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + ussdToCallableUri));
            startActivity(callIntent);
        } else if (id == R.id.nav_card) {
            // Builds a dialog around the dialogue_xml_tel layout. The OK listener captures its
            // EditText and reads it only when OK is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.dialogue_xml_tel, null);

            builder.setView(dialogLayout);
            EditText editText = dialogLayout.findViewById(R.id.edittext);
            builder.setTitle("Card Recharge");

            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Read at click time, so the last typed text is used; for input 123
                            // the code becomes "*161*123#".
                            String cardNumber = editText.getText().toString();
                            // An empty field only asks for the code; ACTION_DIAL needs no
                            // CALL_PHONE.
                            String ussd = "*161*" + cardNumber + "#";
                            String ussdToCallableUri = ussd.replace(
                                    "*", Uri.encode("*")).replace("#", Uri.encode("#"));
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + ussdToCallableUri));
                            // The intent is already built but is dropped here when the field is
                            // empty. The dialog closes either way, because builder buttons dismiss
                            // it after the listener returns.
                            if (cardNumber.isEmpty()) {
                                Toast.makeText(Warid_Packages.this, "Enter 14-digit code", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            startActivity(callIntent);
                        }
                    }
            );

            builder.setNegativeButton("CANCEL",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }
            );
            // The buttons are fetched only after show(), when the dialog has created them, so the
            // colours are set afterwards.
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (id == R.id.nav_rate) {
            // The link is built from getPackageName(), so it points at this app's own store page.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is the share_text string, followed on a new line by the same store
            // link as the rate item.
            String shareBody = getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "Share App Via"));
        } else if (id == R.id.nav_more_apps) {
            Uri uri = Uri.parse("market://search?q=pub:Sample Studio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app: the web store lists the same apps.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")));
            }
        }

        // The drawer is closed after any item. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.warid_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Order matters here: setContentView must come before any findViewById, and loadingDialog must
     * exist before loadInterstitialAd, whose callbacks dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_warid__packages);
        requestCallPermission();
        new NetworkUtils(this);


        //----------Native Ads Code----------------
        TemplateView templateView = this.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_native);
        RelativeLayout nativeView = findViewById(R.id.Laynative);
        // The native ad unit id comes from RemoteConfig under "nativeMainScreen"; the shimmer and
        // container views are passed to AdManager along with the template.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeMainScreen"), templateView, shimmerFrameLayout, nativeView);


        Toolbar toolbar = findViewById(R.id.warid_toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if the toolbar did not become the action bar. The title and
        // the up arrow are both hidden.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        loadingDialog = new LoadingDialog(this);

        callButton = findViewById(R.id.btn_Landline_id);
        smsButton = findViewById(R.id.btn_Broadband_id);
        internetButton = findViewById(R.id.btn_EVO_id);
        locationButton = findViewById(R.id.btn_Wingle_id);
        myNumberButton = findViewById(R.id.btn_Charji_id);
        codeButton = findViewById(R.id.btn_Code);

        // The four offer buttons open Packages using the literal keys "title" and "for_bg_color"
        // rather than IntentExtras constants. They share the value "Warid" and differ only in the
        // title.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Warid_Packages.this, Packages.class);
                intent.putExtra("title", "Warid Call Offers");
                intent.putExtra("for_bg_color", "Warid");
                startActivity(intent);
            }
        });
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Warid_Packages.this, Packages.class);
                intent.putExtra("title", "Warid Sms Offers");
                intent.putExtra("for_bg_color", "Warid");
                startActivity(intent);
            }
        });
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button goes through launchWithAd, so only opening CodeListActivity can
                // show the interstitial.
                launchWithAd(Warid_Packages.this, CodeListActivity.class);

            }
        });
        internetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Warid_Packages.this, Packages.class);
                intent.putExtra("title", "Warid Internet Offers");
                intent.putExtra("for_bg_color", "Warid");
                startActivity(intent);
            }
        });
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Warid_Packages.this, Packages.class);
                intent.putExtra("title", "Warid Location Based Offers");
                intent.putExtra("for_bg_color", "Warid");
                startActivity(intent);
            }
        });
        myNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ussd = "*321*8*1*3#";
                String ussdToCallableUri = ussd.replace(
                        "*", Uri.encode("*")).replace("#", Uri.encode("#"));
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // Like the drawer codes, this one needs no CALL_PHONE to open the dialer.
                callIntent.setData(Uri.parse("tel:" + ussdToCallableUri));
                startActivity(callIntent);
            }
        });
        // Loading starts here so an ad can be ready before the code button is pressed, since
        // launchWithAd waits only one second.
        loadInterstitialAd();


        DrawerLayout drawer_layout = findViewById(R.id.warid_drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer_layout.setDrawerListener(toggle);
        // Run after the toggle is attached, so the toolbar icon matches the drawer's current open
        // or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.warid_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null); // for icons to appear in original colors

        Menu m = navigationView.getMenu();
        // Walks only the submenus of top-level items. The top-level titles themselves are left
        // unchanged.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a span to subMenu items
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    spanMenuTitle(subMenuItem);
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty array means the request was interrupted, so there is nothing to report.
        if (permissions.length == 0) {
            return;
        }
        // Reports the current state of the first permission rather than reading grantResults.
        // CALL_PHONE is the only permission requested here, so it is the one checked.
        Toast.makeText(this, (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED ?
                "Permission granted" : "Permission denied"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // A loading dialog that is still showing is cancelled and released before
        // super.onDestroy().
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Dismissing here keeps the loading dialog from staying up once the ad or the target
        // activity covers this screen.
        loadingDialog.dismiss();
        super.onPause();
    }

    /**
     * Left empty; this screen does nothing when pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
