/*
 * Shows a Warid SMS package's details from the launching Intent's extras, with share and activate
 * actions. onCreate sets fullscreen, the toolbar, the back icon and the banner and native ads. It
 * then reads six IntentExtras values, which drive both the share message and the text views. The
 * activate handler encodes the code into a tel: URI and calls it directly, or asks for CALL_PHONE
 * when that permission is not yet granted.
 */
package com.example.allnetworkpackages.Sms_Pakgs;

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

public class Warid_SmsDetail extends AppCompatActivity {


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_warid__sms_detail);

        Toolbar toolbar=findViewById(R.id.waridsms_toolbar);
        setSupportActionBar(toolbar);
        // AppCompat forwards the activity title to the toolbar set as the support action bar just
        // above.
        setTitle("Pacakge Detail");
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back icon follows the same path as the system back key.
                onBackPressed();
            }
        });
        // The instance is created only for its constructor's effect and is not stored.
        new NetworkUtils(this);

        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout loadViewBanner = findViewById(R.id.load_banner);
        RelativeLayout Layoutone = findViewById(R.id.layoutone);
        // The banner unit is read from the "bannerDetailScreen" remote config key; the shimmer
        // placeholder stands in until the ad loads.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, loadViewBanner, Layoutone);

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout loadViewNative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // This screen shares the "nativeJazzWarid" native ad key, rendered into the TemplateView.
        AdManager.getInstance().loadNative(this,  RemoteConfig.getInstance().getString("nativeJazzWarid"),template,loadViewNative,laynative);


        //get values from the intent
        String title = getIntent().getStringExtra(IntentExtras.TITLE);
        String detail = getIntent().getStringExtra(IntentExtras.DETAIL);
        String validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        String volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        String charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        String code = getIntent().getStringExtra(IntentExtras.CODE);

        // final so the share listener can use it. Each extra fills one labeled line, e.g. charges
        // "5" gives "Charges Rs. 5"; a missing extra appears as null.
        final String shareText="Package Name: "+title+"\nPackage Detail: "+detail+"\nValidity: "+validity+"\nVolume: "+volume+"\nCharges Rs. "+charges+"\nActivation Code: "+code+"\n"+"\n";


        //share
        ImageView shareicon = findViewById(R.id.share_package_id);
        shareicon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The package block is followed by the share_text resource and a store page
                // address derived from getPackageName().
                share.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser makes the system ask which app to share with every time.
                startActivity(Intent.createChooser(share, "Share App Via"));

            }
        });

        TextView waridmsgtitle = findViewById(R.id.waridsms_title);
        TextView waridmsgdetail = findViewById(R.id.waridsms_detail);

        TextView waridmsgvalidity = findViewById(R.id.waridsms_validity);
        TextView waridmsgvolume = findViewById(R.id.waridsms_volume);
        TextView waridmsgCharges = findViewById(R.id.waridsms_charges);
        TextView waridmsgcode = findViewById(R.id.waridsms_code);

        Button waridbt_activate=findViewById(R.id.waridbt_activate);

        // The text views show the extras as passed, with no formatting.
        waridmsgtitle.setText(title);
        waridmsgdetail.setText(detail);

        waridmsgvalidity.setText(validity);

        waridmsgvolume.setText(volume);

        waridmsgCharges.setText(charges);

        waridmsgcode.setText(code);

        waridbt_activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String dialCode = code;
                // Percent-encoding '#' keeps Uri.parse from treating the rest of the number as a
                // fragment; Uri.encode leaves '*' alone. Example: "*123*1#" becomes "*123*1%23".
                dialCode=dialCode.replace("*",Uri.encode("*")).replace("#",Uri.encode("#"));

                Intent i = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL starts the call without a dialer confirmation step, which is why
                // CALL_PHONE is checked next.
                i.setData(Uri.parse("tel:" + dialCode));
                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Warid_SmsDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Warid_SmsDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    // nothing is dialed without the CALL_PHONE permission

                }
                else{
                    startActivity(i);

                }
            }
        });



    }
    }
}
