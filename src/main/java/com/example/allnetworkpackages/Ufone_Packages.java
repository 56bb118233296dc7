/*
 * Main screen for one network's offers. Four buttons open Packages with a title extra, one button
 * dials a USSD code, and the code button reaches CodeListActivity through an interstitial ad. The
 * navigation drawer dials USSD codes, opens a recharge dialog that places a call, or opens store,
 * share and more-apps links. The interstitialAd field is shared with LaunchAfterAdTask and
 * AdDismissCallback: they read it after a one-second delay and reload it after each dismissed ad.
 * The ad-load callbacks, onPause and onDestroy all use loadingDialog, so onCreate must create it
 * before loadInterstitialAd runs.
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

import ads.AdManager;
import ads.RemoteConfig;

import com.example.allnetworkpackages.codes.CodeListActivity;
import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.loreapps.all.network.packages.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.LoadingDialog;

import utils.IntentExtras;
import utils.NetworkUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class Ufone_Packages extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Shown while a click waits for the interstitial. It is dismissed by either ad-load callback
     * and by onPause, and cancelled in onDestroy if it is still showing.
     */
    LoadingDialog loadingDialog;
    Button callButton, smsButton, internetButton, othersButton, myNumberButton, codeButton;
    /**
     * Null until a load succeeds, and null again after a failed load or a dismissed ad.
     * LaunchAfterAdTask reads it to choose between showing the ad and opening the target directly.
     */
    InterstitialAd interstitialAd;

    // Re-sets the menu item's title as a SpannableString
    private void applySpannableTitle(MenuItem menuItem) {
        SpannableString title = new SpannableString(menuItem.getTitle());
        menuItem.setTitle(title);
    }

    // Requests the permission if it is not granted yet
    private void requestPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                //This is called if user has denied the permission before
                //In this case I am just asking the permission again
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

            } else {
                // Sends the same request as the branch above, so the rationale check does not
                // change the outcome. The answer arrives in onRequestPermissionsResult with the
                // given request code.
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        }
    }

    private void requestCallPermission() {
        // Runs only above API 21, that is on API 22 and up, and asks for CALL_PHONE with request
        // code 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            requestPermission(Manifest.permission.CALL_PHONE, 0);
        }
    }

    // Loads the interstitial shown before opening the code list
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from RemoteConfig under the key InterstitialImpCode. Both
        // callbacks dismiss loadingDialog, so a click waiting on the delay loses its dialog as
        // soon as the load finishes, whether it succeeds or fails.
        InterstitialAd.load(this, RemoteConfig.getInstance().getString("InterstitialImpCode"), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadingDialog.dismiss();
                        // A failed load leaves the field null, so the next launch opens the target
                        // without an ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        loadingDialog.dismiss();
                        // Qualified with Ufone_Packages.this because the callback parameter has
                        // the same name as the field.
                        Ufone_Packages.this.interstitialAd = interstitialAd;
                    }
                }
        );

    }

    // When online, waits a second with the loading dialog and shows the interstitial before opening the target
    public void launchWithInterstitial(Activity activity, Class<? extends Activity> targetClass) {

        // When offline, the target opens at once with the same two extras that the ad paths use.
        if (NetworkUtils.isNetworkAvailable(activity)) {

            loadingDialog.show();
            // new Handler() binds to the calling thread's looper, so the task runs there 1000 ms
            // later. The ad field is checked only at that point, which gives a pending load that
            // second to finish.
            Handler handler = new Handler();
            handler.postDelayed(new LaunchAfterAdTask(Ufone_Packages.this, activity, targetClass), 1000);

        } else
            startActivity(new Intent(activity, targetClass)
                    .putExtra(IntentExtras.NETWORK, "unfoneCode")
                    .putExtra(IntentExtras.TITLE, "Unfone Important Code")
            );
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Items are tested by separate if statements. Only nav_internet starts the else-if chain
        // that also covers card, rate, share and more apps. Every path ends by closing the drawer
        // and returning true.
        if (id == R.id.nav_balance) {
            String ussdCode = "*124#";
            // An unescaped '#' would start a URI fragment and be cut from the number. Uri.encode
            // leaves '*' unchanged and turns '#' into %23, so '*124#' becomes '*124%23'.
            // ACTION_DIAL only fills in the dialer and places no call.
            String encodedUssd = ussdCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callintent = new Intent(Intent.ACTION_DIAL);
            callintent.setData(Uri.parse("tel:" + encodedUssd));
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            startActivity(callintent);
        }
        if (id == R.id.nav_getadvance) {


            String ussdCode = "*456#";

            String encodedUssd = ussdCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callintent = new Intent(Intent.ACTION_DIAL);
            callintent.setData(Uri.parse("tel:" + encodedUssd));

            startActivity(callintent);
        }
        if (id == R.id.nav_sms) {
            String ussdCode = "*336*2*4#";
            String encodedUssd = ussdCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callintent = new Intent(Intent.ACTION_DIAL);
            callintent.setData(Uri.parse("tel:" + encodedUssd));
            startActivity(callintent);
        }

        // nav_mintues and nav_internet both dial *706#, using the same encoding as nav_balance.
        if (id == R.id.nav_mintues) {
            String ussdCode = "*706#";
            String encodedUssd = ussdCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callintent = new Intent(Intent.ACTION_DIAL);
            callintent.setData(Uri.parse("tel:" + encodedUssd));
            startActivity(callintent);
        }
        if (id == R.id.nav_internet) {
            String ussdCode = "*706#";
            String encodedUssd = ussdCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callintent = new Intent(Intent.ACTION_DIAL);
            callintent.setData(Uri.parse("tel:" + encodedUssd));
            startActivity(callintent);

        } else if (id == R.id.nav_card) {
            // The dialog is built around the dialogue_xml_tel layout, whose edittext holds the
            // recharge code typed by the user.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialogue_xml_tel, null);
            builder.setView(dialogView);
            final EditText editText = dialogView.findViewById(R.id.edittext);
            builder.setTitle("Card Recharge");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    String textCode = editText.getText().toString();
                    // A typed 1234 gives '*123*1234#', which is dialed as '*123*1234%23' after
                    // encoding.
                    String ussdCode = "*123*" + textCode + "#";

                    String encodedUssd = ussdCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                    // ACTION_CALL places the call directly and needs CALL_PHONE, unlike the
                    // ACTION_DIAL intents elsewhere in this class.
                    Intent callintent = new Intent(Intent.ACTION_CALL);
                    callintent.setData(Uri.parse("tel:" + encodedUssd));
                    // An empty entry only asks for the code; no call is placed.
                    if (textCode.isEmpty()) {
                        Toast.makeText(Ufone_Packages.this, "Enter 14-digit code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Without CALL_PHONE the click just returns and shows no message. In this
                    // class the permission is requested only from onCreate.
                    if (ContextCompat.checkSelfPermission(Ufone_Packages.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(callintent);
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // getButton returns the buttons only once the dialog is shown, so the colors are set
            // after show().
            Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton.setTextColor(getResources().getColor(R.color.colorPrimary));

            Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            pbutton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        } else if (id == R.id.nav_rate) {
            // Opens the store listing for this app's own package name through an http link.
            String packageName = getPackageName();
            Uri url = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
            Intent goMarket = new Intent(Intent.ACTION_VIEW, url);
            startActivity(goMarket);
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = getResources().getString(R.string.share_text);
            // The shared text is the share_text string, then a new line, then the same store link
            // that nav_rate opens.
            String shareBody = shareSub + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share App Via"));

        } else if (id == R.id.nav_more_apps) {
            // The market: scheme opens a store app directly; with none installed the web store is
            // opened instead, as the http links above are.
            Uri url = Uri.parse("market://search?q=pub:Sample Studio");
            Intent goMarket = new Intent(Intent.ACTION_VIEW, url);
            try {
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")));
            }
        }

        // Reached for every item, including ids that match none of the branches above.
        DrawerLayout drawer = findViewById(R.id.ufone_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.ufone_drawer_layout);
        // Back first closes an open drawer. Only when the drawer is closed does back leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //for making full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ufone__packages);
        // Asks for CALL_PHONE on each creation if it is not yet granted, and the answer is
        // reported by onRequestPermissionsResult.
        requestCallPermission();

        new NetworkUtils(this);


        // native ad code

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_native);
        RelativeLayout lay = findViewById(R.id.Laynative);
        // The native ad unit id is read from RemoteConfig under nativeMainScreen. The template,
        // shimmer view and layout are passed to AdManager together.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeMainScreen"),
                template, shimmerFrameLayout, lay);

        Toolbar mToolbar = findViewById(R.id.mytoolbar);

        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns this toolbar only after setSupportActionBar above, so
        // these two calls must stay in this order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Must be created before loadInterstitialAd at the end of onCreate, because its callbacks
        // dismiss this dialog.
        loadingDialog = new LoadingDialog(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        callButton = findViewById(R.id.btn_Landline_id);
        smsButton = findViewById(R.id.btn_Broadband_id);
        internetButton = findViewById(R.id.btn_EVO_id);
        othersButton = findViewById(R.id.btn_Wingle_id);
        myNumberButton = findViewById(R.id.btn_Charji_id);
        codeButton = findViewById(R.id.btn_Code);

        // The four offer buttons all open Packages with the same 'for_bg_color' value and differ
        // only in the 'title' extra.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent startintent = new Intent(Ufone_Packages.this, Packages.class);
                String title = "Ufone Call Offers";
                String simname = "Ufone";
                startintent.putExtra("title", title);
                startintent.putExtra("for_bg_color", simname);
                startActivity(startintent);
            }
        });
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent startintent = new Intent(Ufone_Packages.this, Packages.class);
                String title = "Ufone Sms Offers";
                String simname = "Ufone";
                startintent.putExtra("title", title);
                startintent.putExtra("for_bg_color", simname);
                startActivity(startintent);
            }

        });
        internetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent startintent = new Intent(Ufone_Packages.this, Packages.class);
                String title = "Ufone Internet Offers";
                String simname = "Ufone";
                startintent.putExtra("title", title);
                startintent.putExtra("for_bg_color", simname);
                startActivity(startintent);
            }
        });
        othersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent startintent = new Intent(Ufone_Packages.this, Packages.class);
                String title = "Ufone Others Offers";
                String simname = "Ufone";
                startintent.putExtra("title", title);
                startintent.putExtra("for_bg_color", simname);
                startActivity(startintent);
            }
        });
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only button routed through the interstitial flow, with CodeListActivity as
                // its target.
                launchWithInterstitial(Ufone_Packages.this, CodeListActivity.class);
            }
        });
        myNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ussdCode = "*780*3#";
                // Same encoding as the drawer codes: '*780*3#' becomes '*780*3%23'.
                String encodedUssd = ussdCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                Intent callintent = new Intent(Intent.ACTION_DIAL);
                callintent.setData(Uri.parse("tel:" + encodedUssd));
                // ACTION_DIAL does not need CALL_PHONE.
                startActivity(callintent);
            }
        });
        // Loads the first ad. After that, AdDismissCallback loads each later ad once the previous
        // one closes.
        loadInterstitialAd();


        DrawerLayout drawer = findViewById(R.id.ufone_drawer_layout);
        // The toggle places the drawer icon in the toolbar and opens and closes the drawer from
        // it.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);




        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.setDrawerListener(toggle);
        // syncState makes the icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.ufone_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colors.
        navigationView.setItemIconTintList(null);

        Menu menu = navigationView.getMenu();
        // Only items inside submenus are passed to applySpannableTitle. Top-level items and empty
        // submenus are left as they are.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applySpannableTitle(subMenuItem);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancel and release run only when the dialog is still showing at destroy time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog.release();
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        // Runs whenever another screen, such as the ad or the target activity, covers this one.
        // This hides a dialog left showing by a code-button click.
        loadingDialog.dismiss();
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message = "Permission denied";

        // Empty arrays end here with no toast.
        if (permissions.length == 0) {
            return;
        }
        // Reads only the first requested permission.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            // The live permission state is checked instead of grantResults, and the toast reports
            // either result.
            message = "Permission granted";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
