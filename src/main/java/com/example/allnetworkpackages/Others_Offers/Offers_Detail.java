/*
 * Shows one mobile package offer built from six intent extras, with share and activate actions.
 * onCreate sets full screen, the layout and the toolbar, then loads a banner ad and a native ad
 * whose unit keys come from RemoteConfig. It fills the text views and builds the share text from
 * the same extras. The activate button dials the activation code as a tel: URI through ACTION_CALL
 * once CALL_PHONE is granted, and asks for that permission otherwise.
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

public class Offers_Detail extends AppCompatActivity {


    /**
     * Holds the dialable form of the activation code; it is refilled on each activate tap.
     */
    String dialNumber;

    /**
     * getSupportActionBar only returns the toolbar's bar after setSupportActionBar, so this must
     * be called after it, as onCreate does.
     */
    public void setActionBarTitle(String title) {

        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the activity after the default back handling; the back image calls this too.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        //for full screen

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come before every findViewById in this method.
        setContentView(R.layout.activity_offers__detail);


        final Toolbar toolbar = findViewById(R.id.mobioffers_toolbar);

        ImageView ivBackPress = findViewById(R.id.imgBack);
        ivBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


        setSupportActionBar(toolbar);


        // Runs after setSupportActionBar, so the title lands on this screen's toolbar.
        setActionBarTitle("Offers");


        // Constructed with this activity; the instance itself is not stored.
        new NetworkUtils(this);


        //Banner Ad

        FrameLayout adcontainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout frameShimmerLoad = findViewById(R.id.load_banner);
        RelativeLayout relativeLayout = findViewById(R.id.layoutone);
        // The banner unit key bannerDetailScreen is the same one the other offer detail screens
        // use.
        AdManager.getInstance().loadBanner(Offers_Detail.this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adcontainer, frameShimmerLoad, relativeLayout);


        //native ad
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout load_native = findViewById(R.id.load_native);
        RelativeLayout nativeLayout = findViewById(R.id.Laynative);
        // The native ad unit key here is nativeZongTelenor.
        AdManager.getInstance().loadNative(Offers_Detail.this, RemoteConfig.getInstance().getString("nativeZongTelenor"), template, load_native, nativeLayout);


        //VARIABLE DECLARATION
        String packageName, packageDetail, validity, volume, charges, code;


        // Any extra missing from the intent comes back as null.
        packageName = getIntent().getStringExtra(IntentExtras.TITLE);
        packageDetail = getIntent().getStringExtra(IntentExtras.DETAIL);
        validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        code = getIntent().getStringExtra(IntentExtras.CODE);


        // Captured by the share listener; charges appear as Charges Rs. followed by the raw value,
        // without the /- suffix used on screen.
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
                // The message body is the package summary, the share_text resource, a newline, and
                // then the store link for this app's package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) + "\n" + message);
                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });

        TextView offer_title = findViewById(R.id.offer_title);
        offer_title.setText(packageName);

        TextView offer_detail = findViewById(R.id.offer_detail);
        offer_detail.setText(packageDetail);

        TextView offer_validity = findViewById(R.id.offer_validity);
        offer_validity.setText(validity);

        TextView offer_volume = findViewById(R.id.offer_volume);
        offer_volume.setText(volume);

        TextView offer_charges = findViewById(R.id.offer_charges);
        // The displayed charges are wrapped as Rs.<value>/-, so an extra of 50 shows as Rs.50/-.
        offer_charges.setText("Rs." + charges + "/-");

        TextView offer_code = findViewById(R.id.offer_code);
        offer_code.setText(code);

        //Activate Button
        Button button = findViewById(R.id.bt_activate);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Requires a non-null code, since replace is called on it.
                dialNumber = code;
                dialNumber = dialNumber.replace("*", Uri.encode("*"));
                // # is percent-encoded to %23 so it stays in the tel: number instead of starting a
                // URI fragment.
                dialNumber = dialNumber.replace("#", Uri.encode("#"));

                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials without any user confirmation, so it needs CALL_PHONE.
                intent.setData(Uri.parse("tel:" + dialNumber));

                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Offers_Detail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Offers_Detail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);

                    return;
                }
                // Runs only when CALL_PHONE is granted.
                startActivity(intent);

            }
        });


    }


}
