/*
 * Shows one mobile package offer, passed in through intent extras, and lets the user share or
 * activate it. onCreate goes full screen, inflates the layout, and wires the toolbar and back
 * image. It then starts a banner ad and a native ad whose unit keys come from RemoteConfig. Six
 * string extras feed both the text views and a share message. The activate button turns the
 * activation code into a tel: URI and places the call with ACTION_CALL, first asking for
 * CALL_PHONE if it is not yet granted.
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

public class Jazz_OfferDetail extends AppCompatActivity {


    /**
     * Holds the activation code in dialable form; it is overwritten from code on every tap of the
     * activate button.
     */
    String dialNumber;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is finished explicitly after the default back handling; the back image in
        // the toolbar routes through here as well.
        finish();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        //for full screen

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_mobilink__offer_detail);

        final Toolbar toolbar = findViewById(R.id.toolbar);


        ImageView ivBackPress = findViewById(R.id.imgBack);
        ivBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        // The toolbar becomes the action bar before setTitle runs, so the title is shown on it.
        setSupportActionBar(toolbar);


        setTitle("Offers");


        // The new NetworkUtils instance is not kept in any field or variable.
        new NetworkUtils(this);



        FrameLayout adcontainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout frameShimmerLoad = findViewById(R.id.load_banner);
        RelativeLayout relativeLayout = findViewById(R.id.layoutone);
        // The banner ad unit is read from RemoteConfig under bannerDetailScreen and handed to
        // AdManager together with the ad container, its shimmer placeholder and the surrounding
        // layout.
        AdManager.getInstance().loadBanner(Jazz_OfferDetail.this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adcontainer, frameShimmerLoad, relativeLayout);

        //native ad
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout load_native = findViewById(R.id.load_native);
        RelativeLayout nativeLayout = findViewById(R.id.Laynative);
        // The native ad uses the nativeJazzWarid key, the same key Warid_OfferDetail reads.
        AdManager.getInstance().loadNative(Jazz_OfferDetail.this, RemoteConfig.getInstance().getString("nativeJazzWarid"), template, load_native, nativeLayout);


        //VARIABLE DECLARATION
        String packageName,packageDetail,validity,volume,charges,code;



        // getStringExtra returns null for any extra that the launching intent left out.
        packageName = getIntent().getStringExtra(IntentExtras.TITLE);
        packageDetail = getIntent().getStringExtra(IntentExtras.DETAIL);
        validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        code = getIntent().getStringExtra(IntentExtras.CODE);


        // Built once in onCreate and captured by the share listener. A missing extra shows up as
        // the text null, and charges of 100 read as Charges Rs. 100.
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
                // The shared text is the package summary, then the share_text string resource, a
                // newline, and a store link built from this app's own package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) + "\n" + message);
                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });

        ((TextView) findViewById(R.id.mobioffer_title)).setText(packageName);
        ((TextView) findViewById(R.id.mobioffer_detail)).setText(packageDetail);
        ((TextView) findViewById(R.id.mobioffer_validity)).setText(validity);
        ((TextView) findViewById(R.id.mobioffer_volume)).setText(volume);
        ((TextView) findViewById(R.id.mobioffer_charges)).setText(charges);
        ((TextView) findViewById(R.id.mobioffer_code)).setText(code);

        //Activate Button
        Button button = findViewById(R.id.mobiofferbt_activate);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // code must be non-null here, because replace is called on it.
                dialNumber = code;
                dialNumber = dialNumber.replace("*", Uri.encode("*"));
                // A raw # would begin the URI fragment and be dropped from the number, so it is
                // encoded as %23; for *123# the URI ends in 123%23.
                dialNumber = dialNumber.replace("#", Uri.encode("#"));

                // ACTION_CALL places the call straight away instead of opening the dialer, which
                // is why CALL_PHONE is checked below.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dialNumber));

                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Jazz_OfferDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Jazz_OfferDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);


                    return;
                }
                // Reached only when CALL_PHONE is already granted.
                startActivity(intent);

            }
        });





    }

}
