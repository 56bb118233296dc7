/*
 * Screen whose buttons open an offers list or the phone dialer, with a navigation drawer for dial
 * codes, prefilled SMS, a card recharge dialog, rating, sharing and more apps. On creation it asks
 * for the call permission, loads a native ad and starts loading an interstitial. Only the code
 * button goes through the interstitial path: startWithInterstitial shows the loading dialog and
 * posts DelayedAdLaunch one second later. DelayedAdLaunch reads the interstitialAd field, which
 * loadInterstitialAd fills or clears. The loading dialog is shared by these steps and is dismissed
 * by either load callback or by onPause.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdManager;
import ads.RemoteConfig;

import ads.LoadingDialog;

import com.example.allnetworkpackages.codes.CodeListActivity;
import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.loreapps.all.network.packages.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import utils.IntentExtras;
import utils.NetworkUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Handles drawer item taps itself. The interstitialAd and progressDialog fields are
 * package-visible so DelayedAdLaunch and AdCloseCallback can read and reset them.
 */
public class Zong_Packages extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Button callButton, smsButton, internetButton, locationButton, myNumberButton,codeButton;

    /**
     * Holds the one loaded ad. It is null while no ad has loaded, after a load fails and after a
     * shown ad is closed; DelayedAdLaunch checks it to choose between showing the ad and starting
     * the target directly.
     */
    InterstitialAd interstitialAd;
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = this.getWindow();

        // Hides the status bar; the flag is set on the window before the content view is attached.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zong__packages);
        // Asks for the call permission as soon as the screen is created, before any button can be
        // tapped.
        requestCallPermission();
        new NetworkUtils(this);
        // These three views are the native ad's template, its loading shimmer and its holder
        // layout, found by id in the layout just set.
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout container = findViewById(R.id.load_native);
        RelativeLayout adView = findViewById(R.id.Laynative);
        // The native ad unit id is read from remote config under the key nativeMainScreen, and the
        // three views are handed to AdManager to fill.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeMainScreen"), template, container, adView);

        Toolbar toolbar = findViewById(R.id.zong_toolbar);
        setSupportActionBar(toolbar);
        // The title is hidden and no up arrow is shown, because the drawer toggle set up below
        // supplies the toolbar's navigation icon.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //Button's
        callButton = findViewById(R.id.btn_Landline_id);
        smsButton = findViewById(R.id.btn_Broadband_id);
        internetButton = findViewById(R.id.btn_EVO_id);
        locationButton = findViewById(R.id.btn_Wingle_id);
        myNumberButton = findViewById(R.id.btn_Charji_id);
        codeButton = findViewById(R.id.btn_Code);


        // Must exist before loadInterstitialAd runs later in onCreate, because both load callbacks
        // call dismiss on it.
        progressDialog = new LoadingDialog(Zong_Packages.this);

        // The call, SMS, internet and location buttons all open Packages the same way. They differ
        // only in the title extra and pass the same for_bg_color value.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zong_Packages.this, Packages.class);
                intent.putExtra("title", "Zong Call Offers");
                intent.putExtra("for_bg_color", "Zong");
                startActivity(intent);

            }
        });
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentSMS = new Intent(Zong_Packages.this, Packages.class);
                intentSMS.putExtra("title", "Zong Sms Offers");
                intentSMS.putExtra("for_bg_color", "Zong");
                startActivity(intentSMS);

            }
        });
        internetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentEvo = new Intent(Zong_Packages.this, Packages.class);
                intentEvo.putExtra("title", "Zong Internet Offers");
                intentEvo.putExtra("for_bg_color", "Zong");
                startActivity(intentEvo);
            }
        });
        // Only this button goes through startWithInterstitial, so it is the only one that may show
        // an interstitial before the next screen.
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWithInterstitial(Zong_Packages.this, CodeListActivity.class);
            }
        });
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zong_Packages.this, Packages.class);
                intent.putExtra("title", "Zong Location Based Offers");
                intent.putExtra("for_bg_color", "Zong");
                startActivity(intent);

            }
        });
        myNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String rechargeNumber = "*8#";
                // Uri.encode leaves * unchanged, so only the # is replaced: *8# becomes *8%23. An
                // unencoded # would start the URI fragment and be cut from the number the dialer
                // gets.
                String ussd = rechargeNumber.replace("*", Uri.encode("*"));
                ussd = ussd.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + ussd));
                // ACTION_DIAL only fills in the dialer, so it needs no CALL_PHONE.
                startActivity(intent);
            }
        });

        //start to load a new ad
        loadInterstitialAd();
        //Drawer
        DrawerLayout drawer = findViewById(R.id.zong_drawer_layout);
        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer when it
        // is tapped.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        // Registering the toggle as the listener lets its icon follow drawer slides. syncState
        // then matches the icon to the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView zong_navigationview = findViewById(R.id.zong_nav_view);
        zong_navigationview.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours instead of the view's tint.
        zong_navigationview.setItemIconTintList(null);
        Menu nav_Menu = zong_navigationview.getMenu();
        // Only items inside submenus are passed on; top-level titles are left as they are.
        for (int i = 0; i < nav_Menu.size(); i++) {
            MenuItem menuItem = nav_Menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applySpannableTitle(subMenuItem);
                }
            }
        }
    }

    /**
     * Replaces the item's title with a SpannableString copy of it. No span is added here, so the
     * text shown stays the same.
     */
    private void applySpannableTitle(MenuItem menuItem) {
        SpannableString s = new SpannableString(menuItem.getTitle());
        menuItem.setTitle(s);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The first four checks are separate ifs and the rest form an else-if chain. Since each
        // item has one id, at most one branch runs per tap.
        int id = item.getItemId();

        if (id == R.id.nav_balance) {
            // Uses the same encoding as the dialer button: *222# reaches the dialer as *222%23,
            // and the user still has to press call.
            String rechargeNumber = "*222#";
            String ussd = rechargeNumber.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            startActivity(intent);
        }
        if (id == R.id.nav_getadvance) {
            // The toast tells the user what to do, because the messaging app opens with an empty
            // body and nothing is sent until the user sends it.
            Toast.makeText(this, "Send a blank message to 911", Toast.LENGTH_SHORT).show();
            Intent send = new Intent(Intent.ACTION_SENDTO);

            // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to that number, and
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            send.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String uriText = "smsto:" + "911";
            Uri uri = Uri.parse(uriText);
            send.setData(uri);
            send.putExtra("sms_body", "");
            startActivity(send);
        }
        if (id == R.id.nav_sms) {
            String rechargeNumber = "*102*3#";
            String ussd = rechargeNumber.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);

        }
        if (id == R.id.nav_mintues) {
            Intent send = new Intent(Intent.ACTION_SENDTO);

            send.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String uriText = "smsto:" + "102";

            Uri uri = Uri.parse(uriText);
            send.setData(uri);
            // Prefills the body with P; the message still goes out only when the user sends it.
            send.putExtra("sms_body", "P");
            startActivity(send);
        }

        if (id == R.id.nav_internet) {
            String rechargeNumber = "*102#";
            String ussd = rechargeNumber.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);
        } else if (id == R.id.nav_card) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            // Inflated with a null parent because the dialog supplies its own container. The
            // EditText is looked up in this inflated view, not in the activity.
            View cardView = getLayoutInflater().inflate(R.layout.dialogue_xml_tel, null);
            builder.setView(cardView);
            final EditText cardEditText = cardView.findViewById(R.id.edittext);
            builder.setTitle("Card Recharge");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String cardNumber = cardEditText.getText().toString();
                    // The entered text goes between the prefix and "#".
                    String rechargeNumber = "*101*" + cardNumber + "#";
                    // For an entry of 123 the code is *101*123#, which reaches the dialer as
                    // *101*123%23. The text is inserted exactly as typed.
                    String ussd = rechargeNumber.replace("*", Uri.encode("*"));
                    ussd = ussd.replace("#", Uri.encode("#"));
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + ussd));

                    // An empty field only asks for the code; ACTION_DIAL needs no CALL_PHONE.
                    if (cardNumber.isEmpty()) {
                        // An AlertDialog button closes the dialog after its listener returns, so
                        // on an empty entry the toast shows and the dialog still closes.
                        Toast.makeText(Zong_Packages.this, "Enter 14-digit code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton returns the buttons only after show(), so their colours are set after the
            // dialog is shown.
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));

            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (id == R.id.nav_rate) {
            // Opens this app's store page, built from its own package name.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(in);
        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = getResources().getString(R.string.share_text);
            String sharAppLink = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "\n" + sharAppLink);
            // The chooser lets the user pick the target app. The text is the share string with the
            // store link on the next line.
            startActivity(Intent.createChooser(sharingIntent, "Share App Via"));
        } else if (id == R.id.nav_more_apps) {
            // The market: scheme resolves only when a store app is installed.
            Uri uri = Uri.parse("market://search?q=pub:SamplePublisher");
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(in);
            } catch (ActivityNotFoundException e) {
                // No store app: the web store lists the same apps.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:SamplePublisher")));
            }
        }
        // Closes the drawer after any item. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.zong_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Asks only when the permission is not yet granted, passing the permission alone in the array
     * with the given request code. The answer arrives in onRequestPermissionsResult.
     */
    private void requestPermission(
            String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(
                this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat
                    .shouldShowRequestPermissionRationale(
                            this, permission)) {
                ActivityCompat
                        .requestPermissions(
                                this,
                                new String[]{permission},
                                requestCode);
            } else {
                ActivityCompat
                        .requestPermissions(
                                this,
                                new String[]{permission},
                                requestCode);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        // The base call runs first, so fragments hosted by this activity also get the result.
        super.onRequestPermissionsResult(
                requestCode, permissions, grantResults);

        // An interrupted request delivers empty arrays; indexing permissions[0] would throw.
        if (permissions.length == 0) {
            return;
        }
        // The state is read again with checkSelfPermission rather than taken from grantResults,
        // and only the first permission is checked. requestCode is not looked at, which fits the
        // single request this screen sends.
        if (ContextCompat.checkSelfPermission(
                this, permissions[0])
                == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this,
                    "Permission granted",
                    Toast.LENGTH_SHORT)
                 .show();
        }
        else {
            Toast.makeText(this,
                    "Permission denied",
                    Toast.LENGTH_SHORT)
                 .show();
        }
    }
    private void requestCallPermission() {
        // Holds on API 22 and up. Below API 23 the permission is granted at install time, so
        // checkSelfPermission reports it as granted and no prompt appears.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            requestPermission(Manifest.permission.CALL_PHONE, 0);
        }
    }

                    /************************************************************* INTERSTITIAL ADS **************************************** */

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial unit id comes from remote config under InterstitialImpCode. The load is
        // asynchronous, so the field keeps its old value until a callback runs.
        InterstitialAd.load(
                this, RemoteConfig.getInstance().getString("InterstitialImpCode"), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Both callbacks dismiss the loading dialog. On failure the field becomes
                        // null, so a later DelayedAdLaunch starts the target without an ad.
                        progressDialog.dismiss();
                        // Handle the error
                        Zong_Packages.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter shadows the field, which is why the field is
                        // written through Zong_Packages.this.
                        progressDialog.dismiss();
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        Zong_Packages.this.interstitialAd = interstitialAd;
                    }
                });
    }

    public void startWithInterstitial(Activity activity, Class<? extends Activity> targetClass) {
        // Offline, no ad can be shown, so the target starts at once with the same extras the ad
        // path adds. Online, the dialog is shown and the launch is posted 1000 ms later on the
        // calling thread's looper, giving a pending load time to finish.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressDialog.show();
            new Handler().postDelayed(new DelayedAdLaunch(this, activity, targetClass), 1000);
        } else {
            this.startActivity(
                new Intent(activity, targetClass)
                .putExtra(IntentExtras.NETWORK, "zongCode")
                .putExtra(IntentExtras.TITLE, "Zong Important Code")
        );
        }
    }

    @Override
    protected void onPause() {
        // Dismissed here because the ad or the next screen covers this one; DelayedAdLaunch does
        // not dismiss the dialog itself.
        progressDialog.dismiss();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialog is cancelled and released only while it is still showing, so the activity is
        // not destroyed with the dialog on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.release();
        }
        super.onDestroy();
    }
}
