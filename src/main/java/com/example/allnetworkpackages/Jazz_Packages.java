/*
 * Main screen activity that sends taps to other screens and to the phone dialer. Four offer
 * buttons open the packages screen with a title extra. The code button goes through
 * openActivityWithAd: when online, it shows the loading dialog and, one second later, lets
 * DelayedLaunch either show the loaded interstitial or open the code list. The interstitialAd
 * field and the loading dialog are shared with DelayedLaunch and its ad callback, which clears a
 * used ad and calls loadInterstitialAd again. Drawer items and one button open the dialer with
 * prefilled codes, and other items prompt for a recharge number, open the store or share the app.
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

/**
 * Also serves as the navigation view's item listener, registered in onCreate, so drawer taps
 * arrive in onNavigationItemSelected.
 */
public class Jazz_Packages extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Bound in onCreate by layout id, which can differ from the field name: callButton, for
     * example, comes from btn_Landline_id.
     */
    Button codeButton , callButton,smsButton,internetButton, locationButton,myNumberButton;

    /**
     * Created in onCreate before any ad load. It is shown while an ad launch waits and dismissed
     * by both load callbacks and by onPause.
     */
    LoadingDialog progressDialog;
    /**
     * Null means no ad is ready. A successful load sets it, and both a failed load and a dismissed
     * ad clear it. DelayedLaunch reads it to choose between showing the ad and opening the target
     * directly.
     */
    InterstitialAd interstitialAd;

    /**
     * Copies the title into a SpannableString and sets it back; no spans are added here, so the
     * visible text stays the same.
     */
    private void applySpannableTitle(MenuItem item) {
        SpannableString s = new SpannableString(item.getTitle());
        item.setTitle(s);
    }

    /**
     * Requests only when the permission is not yet granted. Both branches send the same request,
     * so the rationale check does not change the outcome. The answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission( String request,Integer code) {
        int i = ContextCompat.checkSelfPermission(this, request);
        if (i != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, request)) {
                ActivityCompat.requestPermissions(this, new
                        String[]{request}, code);

            } else {
                ActivityCompat.requestPermissions(this, new
                        String[]{request}, code);
            }
        }
    }

    private void requestCallPermission() {
        // Runs only above API level 21, so nothing is requested on older devices; the result
        // handler does not check request code 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            requestPermission(Manifest.permission.CALL_PHONE,0);
        }

    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request can deliver empty arrays; returning here keeps permissions[0]
        // from throwing.
        if (permissions.length == 0) {
            return;
        }
        // Reads the current permission state rather than grantResults.
        Toast.makeText(Jazz_Packages.this,
                ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                        ? "Permission granted" : "Permission denied",
                Toast.LENGTH_SHORT).show();
    }


    /**
     * Asynchronous: the result arrives in one of the callbacks below. Both callbacks dismiss
     * progressDialog, so the dialog must exist before this is called; onCreate creates it first,
     * and the ad callback calls this again after each dismissal.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from the remote config key InterstitialImpCode.
        InterstitialAd.load(Jazz_Packages.this, RemoteConfig.getInstance().getString("InterstitialImpCode"),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        progressDialog.dismiss();
                        // With no ad stored, a later delayed launch opens the target activity
                        // directly.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progressDialog.dismiss();
                        // The callback parameter shadows the field, so the qualified this is
                        // needed to store the ad.
                        Jazz_Packages.this.interstitialAd = interstitialAd;
                    }
                });

    }
    /**
     * Offline, the target opens at once with no dialog and no ad. Online, the dialog shows and
     * DelayedLaunch runs 1000 ms later on this thread's looper, so a load still in progress has up
     * to a second more to set interstitialAd.
     */
    public void openActivityWithAd(final Activity activity,
                             final Class<? extends Activity> targetActivity)
    {

        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressDialog.show();
            // The dialog is not dismissed here: it closes when a load callback fires, or when
            // onPause runs as the ad or the next screen covers this one.
            new Handler().postDelayed(new DelayedLaunch(this, activity, targetActivity), 1000);
        }

        else {
            Intent intent = new Intent(activity, targetActivity);
            // The extras are always the fixed "jazzCode" type and label, whatever the target
            // activity.
            startActivity(intent.putExtra(IntentExtras.NETWORK, "jazzCode").
                    putExtra(IntentExtras.TITLE, "Jazz Important Code"));
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public boolean onNavigationItemSelected(MenuItem item) {

        // The first five ids are tested in separate if blocks and the last four in one else-if
        // chain. The ids are distinct, so at most one branch runs.
        int id = item.getItemId();
        Uri uri;
        Intent viewIntent;
        if (id == R.id.nav_balance) {

            String ussd = "*111#";
            // Uri.encode keeps '*' but turns '#' into %23, so "*111#" becomes "*111%23"; an
            // unencoded '#' would start a URI fragment and be cut from the number.
            String encodedUssd = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + encodedUssd));
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            startActivity(callIntent);

        }

        if (id == R.id.nav_getadvance) {
            String ussd = "*112#";
            String encodedUssd = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + encodedUssd));

            startActivity(callIntent);

        }

        if (id == R.id.nav_sms) {
            // Same encoding as above: "*101*2#" becomes "*101*2%23".
            String ussd = "*101*2#";
            String encodedUssd = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + encodedUssd));

            startActivity(callIntent);
        }

        if (id == R.id.nav_mintues) {

            String ussd = "*222#";
            String encodedUssd = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + encodedUssd));

            startActivity(callIntent);
        }
        if (id == R.id.nav_internet) {

            // Likewise "*114*1*2#" becomes "*114*1*2%23".
            String ussd = "*114*1*2#";
            String encodedUssd = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + encodedUssd));
            startActivity(callIntent);

        }
        // Shows a prompt for a card number and builds the dial code from it only when Ok is
        // pressed.
        if (id == R.id.nav_card) {
            AlertDialog.Builder cardDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent because the dialog supplies the container through setView.
            View dialogView = inflater.inflate(R.layout.dialogue_xml_tel, null);
            cardDialog.setView(dialogView);
            // Final so the Ok listener can read the text when it is pressed.
            final EditText edt = dialogView.findViewById(R.id.edittext);
            cardDialog.setTitle("Card Recharge");
            cardDialog.setPositiveButton(("Ok"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String cardNumber = edt.getText().toString();
                    // Input 1234 gives "*123*1234#", which is encoded to "*123*1234%23". Only
                    // emptiness is checked below, not length or digits.
                    String ussd = "*123*" + cardNumber + "#";
                    String encodedUssd = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + encodedUssd));

                    // An empty number only asks for the code; ACTION_DIAL needs no CALL_PHONE.
                    if (cardNumber.isEmpty()) {
                        Toast.makeText(Jazz_Packages.this, "Enter 14-digit code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(callIntent);
                }
            });

            cardDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = cardDialog.create();
            alertDialog.show();
            // Button colors can only be changed after show(), because the buttons exist only once
            // the dialog is shown.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        else if (id == R.id.nav_rate) {
            // Builds this app's store page from its own package name, so the link follows the
            // installed package.
            uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(viewIntent);
        }
        else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The share text resource and the store link are joined with a newline.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share App Via"));
        }
        else if (id == R.id.nav_more_apps) {
            // Only an installed store app handles the market scheme; without one, startActivity
            // throws ActivityNotFoundException.
            uri = Uri.parse("market://search?q=pub:ExampleStudio");
            viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                // No store app: the web store lists the same apps.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExampleStudio")));
            }
        }
        // Runs for every id, matched or not, so the drawer closes after any tap.
        DrawerLayout drawer = findViewById(R.id.mobi_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobilink__packages);
        // Asks for CALL_PHONE as soon as the screen opens; the answer is reported by a toast.
        requestCallPermission();
        new NetworkUtils(this);

        // Ads
        TemplateView template = findViewById( R.id.my_template);
        ShimmerFrameLayout loadNative = findViewById(R.id.load_native);
        RelativeLayout laynativead = findViewById(R.id.Laynative);
        // The template, the shimmer placeholder and the container go to AdManager, together with
        // the ad unit id read from the remote config key nativeMainScreen.
        AdManager.getInstance().loadNative( this, RemoteConfig.getInstance().getString("nativeMainScreen") , template, loadNative, laynativead);


        Toolbar toolbar = findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        callButton = findViewById(R.id.btn_Landline_id);
        smsButton=findViewById(R.id.btn_Broadband_id);
        internetButton = findViewById(R.id.btn_EVO_id);
        locationButton = findViewById(R.id.btn_Wingle_id);
        myNumberButton = findViewById(R.id.btn_Charji_id);
        codeButton = findViewById(R.id.btn_Code);


        // Must come before loadInterstitialAd below and before any tap, since the load callbacks
        // and openActivityWithAd use it.
        progressDialog = new LoadingDialog(this);


        // Four offer buttons start the packages screen the same way and differ only in the title.
        // They use the literal keys title and for_bg_color rather than IntentExtras constants.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Jazz_Packages.this, Packages.class);
                intent.putExtra("title", "Jazz Call Offers");
                intent.putExtra("for_bg_color","Jazz");
                startActivity(intent);
            }
        });
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Jazz_Packages.this, Packages.class);
                intent.putExtra("title", "Jazz Sms Offers");
                intent.putExtra("for_bg_color","Jazz");
                startActivity(intent);
            }
        });

        internetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Jazz_Packages.this, Packages.class);
                intent.putExtra("title", "Jazz Internet Offers");
                intent.putExtra("for_bg_color","Jazz");
                startActivity(intent);
            }
        });
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithAd(Jazz_Packages.this,
                        CodeListActivity.class);
            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Jazz_Packages.this, Packages.class);
                intent.putExtra("title", "Jazz Location Based Offers");
                intent.putExtra("for_bg_color","Jazz");
                startActivity(intent);
            }
        });
        myNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ussd = "*99#";
                // "*99#" encodes to "*99%23".
                String encodedUssd = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + encodedUssd));
                // ACTION_DIAL only opens the dialer, so it needs no CALL_PHONE.
                startActivity(callIntent);
            }
        });

        // Call Ads
        loadInterstitialAd();

        //Navigation Drawer
        DrawerLayout drawer = findViewById(R.id.mobi_drawer_layout);
        // The toggle is bound to the toolbar, so its icon opens the drawer; the two strings are
        // the open and close accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        // Registering the toggle lets its icon follow drawer slides and open and close events.
        drawer.setDrawerListener(toggle);
        // Matches the icon to the drawer's current state, which can already be open when the
        // activity is restored.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.mobi_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Null turns off icon tinting, so the menu icons keep their own colors.
        navigationView.setItemIconTintList(null);
        Menu m = navigationView.getMenu();
        // Only submenu items are retitled; top-level titles stay as the menu resource sets them.
        for ( int i = 0; i < m.size(); i++ ) {
            MenuItem mi = m.getItem(i);

            // re-sets each submenu item's title as a SpannableString
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for ( int j = 0; j < subMenu.size(); j++ ) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applySpannableTitle(subMenuItem);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only a dialog still on screen is cancelled and released.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
            progressDialog.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Runs before super so no loading dialog stays over the paused screen; progressDialog is
        // non-null here because onCreate sets it.
        progressDialog.dismiss();
         super.onPause();
    }

}
