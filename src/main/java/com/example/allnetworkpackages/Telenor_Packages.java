/*
 * Home screen for one network's offers. Offer buttons open Packages with a title and a background
 * tag, and the code button opens the code list behind an interstitial ad. A navigation drawer
 * dials USSD codes, collects a card code, or opens store and share links. The interstitial is
 * loaded in onCreate into mInterstitialAd; InterstitialLauncher reads it one second after a tap,
 * and InterstitialCloseCallback clears and reloads it after each dismissal. progressDialog covers
 * that wait and is dismissed by either load callback or by onPause.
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

import utils.IntentExtras;
import utils.NetworkUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class Telenor_Packages extends AppCompatActivity
 implements NavigationView.OnNavigationItemSelectedListener {

    Button codeButton,callButton,smsButton,internetButton,locationButton,othersButton;
    Button myNumberButton;

    /**
     * The interstitial ready to show, or null when none has loaded, loading failed or the last one
     * was dismissed. It is package-private because InterstitialLauncher and
     * InterstitialCloseCallback read and clear it directly.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Created in onCreate. startActivityAfterAd shows it, and both ad load callbacks and onPause
     * dismiss it.
     */
    LoadingDialog progressDialog;

    /**
     * Rebuilds the title as a SpannableString and sets it back; no spans are added, so the visible
     * text stays the same.
     */
    private void wrapTitleInSpannable(MenuItem item) {
        SpannableString title = new SpannableString(item.getTitle());
        item.setTitle(title);
    }

    // Requests a runtime permission if it is not granted yet
    private void requestPermission(String permission, Integer code) {
        // The outcome arrives in onRequestPermissionsResult under the given request code; when the
        // permission is already granted, nothing is asked and no result comes back.
        if (ContextCompat.checkSelfPermission(Telenor_Packages.this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(Telenor_Packages.this,
                    permission)) {
                ActivityCompat.requestPermissions(Telenor_Packages.this, new String[]{permission},
                        code);
            } else {
                ActivityCompat.requestPermissions(Telenor_Packages.this,
                        new String[]{permission}, code);
            }
        }
    }
    private void requestCallPermission() {
        // Runs only above LOLLIPOP, so API 22 and later ask for CALL_PHONE with request code 0 and
        // older versions ask nothing.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > Build.VERSION_CODES.LOLLIPOP) {
            requestPermission(android.Manifest.permission.CALL_PHONE, 0);
        }
    }
    /**
     * Starts an asynchronous load with the ad unit id read from RemoteConfig under
     * InterstitialImpCode. It is called from onCreate and again from InterstitialCloseCallback
     * after every dismissal.
     */
    public void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Telenor_Packages.this,   RemoteConfig.getInstance().getString("InterstitialImpCode"), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                        progressDialog.dismiss();
                        // Leaving null makes InterstitialLauncher skip the ad and open the target
                        // activity directly.
                        mInterstitialAd = null;

                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Either outcome ends the wait that startActivityAfterAd shows; a
                        // successful load leaves the ad for InterstitialLauncher to show.
                        progressDialog.dismiss();
                        mInterstitialAd = interstitialAd;
                    }
                });
    }
    /**
     * Online, it shows progressDialog and posts an InterstitialLauncher to run after 1000 ms on a
     * Handler bound to the calling thread's looper, so a load still in flight gets a second to
     * finish. Offline, it skips the ad and opens activityClass at once. The extras are fixed to
     * the code-list values whatever class is passed.
     */
    public void startActivityAfterAd(final Activity activity, final Class<? extends Activity> activityClass) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressDialog.show();
            new Handler().postDelayed(new InterstitialLauncher(this, activity, activityClass), 1000);
        } else {
            startActivity(new Intent(activity, activityClass).putExtra(IntentExtras.NETWORK, "telenorCode").putExtra(IntentExtras.TITLE, "Telenor Important Code"));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public boolean onNavigationItemSelected(MenuItem itm) {
        // Item ids are distinct, so at most one branch below runs: the first five are separate
        // ifs, and the rest form one else-if chain.
        int id = itm.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (id == R.id.nav_balance) {

            String ussd = "*444#";
            // Uri.encode turns # into %23 so that Uri.parse keeps it inside the tel: number
            // instead of starting a fragment; for example, *444# reaches the dialler as *444%23.
            ussd = ussd.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            // ACTION_DIAL opens the dialler with the code filled in, and the user places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            ContextCompat.checkSelfPermission(Telenor_Packages.this, Manifest.permission.CALL_PHONE);
            startActivity(intent);

        }


        // This branch and the three after it build their tel: URI the same way as the one above
        // and differ only in the code.
        if (id == R.id.nav_getadvance) {

            String ussd = "*0#";
            ussd = ussd.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);
        }

        if (id == R.id.nav_sms) {
            String ussd = "*111#";
            ussd = ussd.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);
        }

        if (id == R.id.nav_mintues) {

            String ussd = "*222#";
            ussd = ussd.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);
        }
        if (id == R.id.nav_internet) {

            String ussd = "*999#";
            ussd = ussd.replace("*", Uri.encode("*"));
            ussd = ussd.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussd));
            startActivity(intent);
        }
        if (id == R.id.nav_card) {
            // Asks for a card code in a dialog inflated from dialogue_xml_tel; the entered text is
            // read only when Ok is pressed.
            AlertDialog.Builder alert = new AlertDialog.Builder(Telenor_Packages.this);
            LayoutInflater inflater = getLayoutInflater();

            final View Viewlayout = inflater.inflate(R.layout.dialogue_xml_tel,
                    null);

            alert.setView(Viewlayout);

            final EditText editText = Viewlayout
                    .findViewById(R.id.edittext);

            alert.setTitle("Card Recharge");

            alert.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {

                            String checkcode = editText.getText().toString();
                            // The entered text sits between *555* and #, so 1234 gives *555*1234#,
                            // and after encoding the URI is tel:*555*1234%23; apart from the empty
                            // check below, the input is not validated.
                            String ussd = "*555*" + checkcode + "#";
                            ussd = ussd.replace("*", Uri.encode("*"));
                            ussd = ussd.replace("#", Uri.encode("#"));
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + ussd));
                            // An empty entry only asks for the code; ACTION_DIAL needs no CALL_PHONE.
                            if (checkcode.isEmpty()) {
                                Toast.makeText(Telenor_Packages.this, "Enter 14-digit code", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            startActivity(intent);

                        }
                    });


            alert.setNegativeButton("CANCEL",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();


                        }
                    });


            final AlertDialog alertDialog = alert.create();
            alertDialog.show();

            // getButton returns the buttons only after show() has built the dialog, so the colours
            // are set here and not on the builder.
            Button cbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            cbutton.setTextColor(getResources().getColor(R.color.colorPrimary));

            Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            pbutton.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        } else if (id == R.id.nav_rate) {
            // Opens the store page for this app's own package name in whatever app handles the
            // http link.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);

        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The shared text is the share_text resource, a newline, then the same store link,
            // offered through a chooser.
            String shareBody = getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share App Via"));

        } else if (id == R.id.nav_more_apps) {
            // startActivity throws ActivityNotFoundException when nothing handles the market:
            // scheme, and the catch below turns that into a browser search.
            Uri uri = Uri.parse("market://search?q=pub:ExamplePublisher");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // No store app: the web store lists the same apps.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExamplePublisher")));
            }

        }

        // The drawer closes after any item, including ids matched by no branch, and returning true
        // marks the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is already shut does it leave the
        // activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_telenor__packages);

        // Asks for CALL_PHONE on every creation unless it is already granted; the answer appears
        // as a toast from onRequestPermissionsResult.
        requestCallPermission();
        new NetworkUtils(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.load_native);
        RelativeLayout relativeLayout = findViewById(R.id.Laynative);
        // The native ad unit id comes from RemoteConfig under nativeMainScreen and is passed to
        // AdManager together with the template, shimmer and container views.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeMainScreen"),templateView,shimmerLayout,relativeLayout);

        Toolbar toolbar = findViewById(R.id.telenor_toolbar);
        setSupportActionBar(toolbar);
        // The toolbar shows neither a title nor an up arrow; the drawer toggle set up below
        // supplies its navigation icon.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        callButton =findViewById(R.id.btn_Landline_id);
        smsButton =findViewById(R.id.btn_Broadband_id);
        internetButton =findViewById(R.id.btn_EVO_id);
        locationButton =findViewById(R.id.btn_Wingle_id);
        othersButton =findViewById(R.id.btn_Charji_id);
        myNumberButton =findViewById(R.id.btn_myNumber_id);
        codeButton=findViewById(R.id.btn_Code);
        // Must exist before loadInterstitialAd below, whose callbacks dismiss it, and before any
        // tap can reach startActivityAfterAd or onPause can run.
        progressDialog = new LoadingDialog(this);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each offer button opens Packages with its own title and the same for_bg_color
                // value.
                Intent intent = new Intent(Telenor_Packages.this, Packages.class);
                intent.putExtra("title", "Telenor Call Offers");
                intent.putExtra("for_bg_color","Telenor");
                startActivity(intent);
            }
        });

        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Telenor_Packages.this, Packages.class);
                intent.putExtra("title", "Telenor Sms Offers");
                intent.putExtra("for_bg_color","Telenor");
                startActivity(intent);
            }
        });
        internetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Telenor_Packages.this, Packages.class);
                intent.putExtra("title", "Telenor Internet Offers");
                intent.putExtra("for_bg_color","Telenor");
                startActivity(intent);

            }
        });

        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other buttons, this one may pass through an interstitial before the
                // code list opens.
                startActivityAfterAd(Telenor_Packages.this, CodeListActivity.class);
            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Telenor_Packages.this, Packages.class);
                intent.putExtra("title", "Telenor Location Based Offers");
                intent.putExtra("for_bg_color","Telenor");
                startActivity(intent);
            }
        });

        othersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Telenor_Packages.this, Packages.class);
                intent.putExtra("title", "Telenor Others Offers");
                intent.putExtra("for_bg_color","Telenor");
                startActivity(intent);

            }
        });

        myNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the messaging app addressed to 7421 with a one-space body, leaving the
                // user to press send.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.parse("smsto:" + 7421);
                smsIntent.setData(uri);
                smsIntent.putExtra("sms_body", " ");
                startActivity(smsIntent);
                // The three identical long toasts are queued and shown one after another, so the
                // hint stays up for three long durations.
                Toast.makeText(Telenor_Packages.this, "Press Send Button", Toast.LENGTH_LONG).show();
                Toast.makeText(Telenor_Packages.this, "Press Send Button", Toast.LENGTH_LONG).show();
                Toast.makeText(Telenor_Packages.this, "Press Send Button", Toast.LENGTH_LONG).show();


            }
        });

//loading ad
        loadInterstitialAd();

        //for navigation drawer

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Binds the drawer to the toolbar's navigation icon; syncState then draws that icon for
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));

        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours instead of one shared tint.
        navigationView.setItemIconTintList(null);
        Menu m = navigationView.getMenu();
        // Only items inside submenus reach wrapTitleInSpannable; top-level item titles are left as
        // they are.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //wrap every submenu title in a SpannableString
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    wrapTitleInSpannable(subMenuItem);
                }
            }
        }


    }
    @Override
    protected void onDestroy() {
        // Only a dialog that is still showing is cancelled and released before the activity is
        // destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Clears the wait dialog whenever the activity leaves the foreground, such as when the ad
        // or the next activity covers it; this relies on onCreate having set progressDialog.
        progressDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request can return empty arrays; with nothing to report, no toast is
        // shown.
        if (permissions.length == 0) {
            return;
        }
        // Only the first permission is reported, and its state is read again instead of taken from
        // grantResults.
        Toast.makeText(this, (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) ? "Permission granted" : "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
