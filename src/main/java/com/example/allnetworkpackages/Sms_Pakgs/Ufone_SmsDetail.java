/*
 * Shows a Ufone SMS package's details from the launching Intent's extras and offers share and
 * activate actions. onCreate wires the layout, toolbar, back icon and ads, then fills the text
 * views and builds the share text from the same six extras. Activation does not place a call: it
 * opens a messaging app addressed to the package code, with a short message already filled in.
 * Because of that, no phone permission is checked on this screen.
 */
package com.example.allnetworkpackages.Sms_Pakgs;

import android.content.Intent;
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

import ads.AdManager;

import ads.RemoteConfig;

import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loreapps.all.network.packages.R;

import utils.IntentExtras;
import utils.NetworkUtils;

public class Ufone_SmsDetail extends AppCompatActivity {
    /**
     * Set to the code extra on each activate tap and used only as the message recipient.
     */
    String smsRecipient;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ufone__sms_detail);

        Toolbar toolbar=findViewById(R.id.ufonesmstoolbar);
        setSupportActionBar(toolbar);
        // The activity title is shown on the support toolbar installed just above.
        setTitle("Pacakge Detail");
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The instance is not kept; only its constructor's effect matters here.
        new NetworkUtils(this);

        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout loadViewBanner = findViewById(R.id.load_banner);
        RelativeLayout Layoutone = findViewById(R.id.layoutone);
        // The banner unit comes from remote config key "bannerDetailScreen", and the shimmer view
        // covers the space while it loads.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, loadViewBanner, Layoutone);

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout loadViewNative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // The native ad uses the "nativeUfonePTCL" key and fills the TemplateView.
        AdManager.getInstance().loadNative(this,  RemoteConfig.getInstance().getString("nativeUfonePTCL"),template,loadViewNative,laynative);


        //get values from the intent
        String title = getIntent().getStringExtra(IntentExtras.TITLE);
        String detail = getIntent().getStringExtra(IntentExtras.DETAIL);
        String validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        String volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        String charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        String code = getIntent().getStringExtra(IntentExtras.CODE);

        // final for capture by the share listener. Example: code "711" gives the line "Activation
        // Code: 711"; an absent extra prints as null.
        final String shareText="Package Name: "+title+"\nPackage Detail: "+detail+"\nValidity: "+validity+"\nVolume: "+volume+"\nCharges Rs. "+charges+"\nActivation Code: "+code+"\n"+"\n";

        //share
        ImageView shareicon = findViewById(R.id.share_package_id);
        shareicon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share_text resource and a store page address built from the package name are
                // appended to the package block.
                share.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share App Via"));

            }
        });

        TextView ufonemsgtitle = findViewById(R.id.ufonesms_title);
        TextView ufonemsgdetail = findViewById(R.id.ufonesms_detail);

        TextView ufonemsgvalidity = findViewById(R.id.ufonesms_validity);
        TextView ufonemsgvolume = findViewById(R.id.ufonesms_volume);
        TextView ufonemsgCharges = findViewById(R.id.ufonesms_charges);
        TextView ufonemsgcode = findViewById(R.id.ufonesms_code);

        Button ufonebt_activate=findViewById(R.id.ufonesmsbt_activate);

        ufonemsgtitle.setText(title);
        ufonemsgdetail.setText(detail);

        ufonemsgvalidity.setText(validity);

        ufonemsgvolume.setText(volume);

        ufonemsgCharges.setText(charges);

        ufonemsgcode.setText(code);

        ufonebt_activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The code is used as the SMS recipient number, not as the message text.
                smsRecipient=code;
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                // setFlags replaces every flag on this new Intent, leaving only NEW_TASK, so the
                // messaging app opens in its own task.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // ACTION_SENDTO with an smsto: URI is answered only by messaging apps. Example:
                // code "711" gives smsto:711.
                sendIntent.setData(Uri.parse("smsto:" + smsRecipient));
                // The "sms_body" extra fills the message with "Sub". The user still has to press
                // send in the messaging app.
                sendIntent.putExtra("sms_body", "Sub");
                startActivity(sendIntent);

            }
        });



    }
}
