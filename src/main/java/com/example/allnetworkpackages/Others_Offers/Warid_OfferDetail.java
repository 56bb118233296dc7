/*
 * Shows one mobile package offer from intent extras and lets the user share or activate it.
 * onCreate goes full screen and installs the toolbar first, then wires the back image. It loads a
 * banner ad and a native ad keyed from RemoteConfig, and fills the text views and share text from
 * six string extras. The activate button dials the activation code through ACTION_CALL once
 * CALL_PHONE is granted. Unlike the other offer screens, this class keeps no field for the dial
 * number; it lives only inside the click handler.
 */
package com.example.allnetworkpackages.Others_Offers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdManager;
import ads.RemoteConfig;

import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loreapps.all.network.packages.R;

import utils.IntentExtras;
import utils.NetworkUtils;

public class Warid_OfferDetail extends AppCompatActivity {

    public void setActionBarTitle(String title) {

        // Throws a NullPointerException if no action bar is present, so a toolbar or themed action
        // bar must already be in place.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity after the default back handling; the back image leads here too.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //for full screen

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Each findViewById in this method depends on this layout.
        setContentView(R.layout.activity_warid__offer_detail);

        // Find our toolbar
        final Toolbar toolbar = findViewById(R.id.waridtoolbar);

        // Set our toolbar as the app bar
        setSupportActionBar(toolbar);

        // Placed after setSupportActionBar so that getSupportActionBar() returns the toolbar's bar.
        setActionBarTitle("Offers");

        // The back image is wired after the toolbar setup and, like the system back key, ends in
        // onBackPressed.
        ImageView ivBackPress = findViewById(R.id.imgBack);
        ivBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


        // The new NetworkUtils instance is not stored anywhere.
        new NetworkUtils(this);


        //Banner Ad

        FrameLayout adcontainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout frameShimmerLoad = findViewById(R.id.load_banner);
        RelativeLayout relativeLayout = findViewById(R.id.layoutone);
        // Banner unit key bannerDetailScreen, as on the other detail screens.
        AdManager.getInstance().loadBanner(Warid_OfferDetail.this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adcontainer, frameShimmerLoad, relativeLayout);

        //native ad
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout load_native = findViewById(R.id.load_native);

        RelativeLayout nativeLayout = findViewById(R.id.Laynative);
        // Uses nativeJazzWarid, the same native ad key as Jazz_OfferDetail.
        AdManager.getInstance().loadNative(Warid_OfferDetail.this, RemoteConfig.getInstance().getString("nativeJazzWarid"), template, load_native, nativeLayout);



        //VARIABLE DECLARATION
        String packageName, packageDetail, validity, volume, charges, code;


        // Any extra absent from the intent is null.
        packageName = getIntent().getStringExtra(IntentExtras.TITLE);
        packageDetail = getIntent().getStringExtra(IntentExtras.DETAIL);
        validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        code = getIntent().getStringExtra(IntentExtras.CODE);


        // Captured by the share listener; charges of 100 read as Charges Rs. 100.
        String shareText = "Package Name: " + packageName
                + "\nPackage Detail: " + packageDetail
                + "\nValidity: " + validity
                + "\nVolume: " + volume
                + "\nCharges Rs. " + charges
                + "\nActivation Code: " + code
                + "\n\n";

        ImageView packageShare = findViewById(R.id.share_package_id);
        packageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "http://play.google.com/store/apps/details?id=" + getPackageName();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The summary is followed by the share_text resource, a newline, and the store
                // link for this package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) + "\n" + message);
                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });

        ((TextView) findViewById(R.id.waridoffer_title)).setText(packageName);
        ((TextView) findViewById(R.id.waridoffer_detail)).setText(packageDetail);
        ((TextView) findViewById(R.id.waridoffer_validity)).setText(validity);
        ((TextView) findViewById(R.id.waridoffer_volume)).setText(volume);
        ((TextView) findViewById(R.id.waridoffer_charges)).setText(charges);
        ((TextView) findViewById(R.id.waridoffer_code)).setText(code);

        //Activate Button
        Button button = findViewById(R.id.waridofferbt_activate);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A fresh local copy is made on each tap, so no state carries over between taps;
                // code must be non-null for replace.
                String dialNumber = code;
                dialNumber = dialNumber.replace("*", Uri.encode("*"));
                // # is encoded as %23 so it is kept in the dialed number instead of being read as
                // a URI fragment.
                dialNumber = dialNumber.replace("#", Uri.encode("#"));

                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call without the dialer, hence the CALL_PHONE check.
                intent.setData(Uri.parse("tel:" + dialNumber));

                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Warid_OfferDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Warid_OfferDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);

                    return;
                }
                // Runs only when CALL_PHONE is already granted.
                startActivity(intent);

            }
        });


    }

}
