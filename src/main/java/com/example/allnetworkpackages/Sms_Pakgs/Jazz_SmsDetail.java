/*
 * Shows a Jazz SMS package's details from the launching Intent's extras, with share and activate
 * actions. onCreate sets the layout, window flags, toolbar, back icon and ads. It then reads six
 * extras (title, detail, validity, volume, charges, code) that feed both the text views and a
 * share message. The activate button turns the code into a tel: URI and calls it directly once
 * CALL_PHONE has been granted.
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

public class Jazz_SmsDetail extends AppCompatActivity {
    /**
     * Rewritten from the code extra on each activate tap; nothing outside that handler reads it.
     */
    String dialCode;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobilink__sms_detail);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar=findViewById(R.id.mobisms_toolbar);

        setSupportActionBar(toolbar);
        // AppCompat passes the activity title to the support action bar, so this text appears on
        // the toolbar installed just above.
        setTitle("Pacakge Detail");

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar's back icon through the same path as the system back key.
                onBackPressed();
            }
        });
        // The instance is not kept; it is created only for its constructor's effect on this
        // activity.
        new NetworkUtils(this);

        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout loadViewBanner = findViewById(R.id.load_banner);
        RelativeLayout Layoutone = findViewById(R.id.layoutone);
        // The banner unit comes from remote config under "bannerDetailScreen". The shimmer view is
        // the loading placeholder passed along with the container and layout.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, loadViewBanner, Layoutone);

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout loadViewNative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // The native ad uses the "nativeJazzWarid" remote config key and renders into the
        // TemplateView.
        AdManager.getInstance().loadNative(this,  RemoteConfig.getInstance().getString("nativeJazzWarid"),template,loadViewNative,laynative);



        //get values from the intent
        String title = getIntent().getStringExtra(IntentExtras.TITLE);
        String detail = getIntent().getStringExtra(IntentExtras.DETAIL);
        String validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        String volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        String charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        String code = getIntent().getStringExtra(IntentExtras.CODE);

        // final so the share listener can capture it. A missing extra shows up as the text null.
        // Example: validity "30 Days" gives the line "Validity: 30 Days".
        final String shareText="Package Name: "+title+"\nPackage Detail: "+detail+"\nValidity: "+validity+"\nVolume: "+volume+"\nCharges Rs. "+charges+"\nActivation Code: "+code+"\n"+"\n";

        //share
        ImageView shareicon = findViewById(R.id.share_package_id);
        shareicon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The package block is followed by the share_text resource and a store page
                // address made from getPackageName().
                share.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser forces an app picker, rather than a remembered default, on every
                // share.
                startActivity(Intent.createChooser(share, "Share App Via"));

            }
        });

        TextView msgtitle = findViewById(R.id.mobisms_title);
        TextView msgdetail = findViewById(R.id.mobisms_detail);

        TextView msgvalidity = findViewById(R.id.mobisms_validity);
        TextView msgvolume = findViewById(R.id.mobisms_volume);
        TextView msgCharges = findViewById(R.id.mobisms_charges);
        TextView msgcode = findViewById(R.id.mobisms_code);

        Button mobibt_activate=findViewById(R.id.mobibt_activate);

        // The text views show the extras exactly as received.
        msgtitle.setText(title);
        msgdetail.setText(detail);

        msgvalidity.setText(validity);

        msgvolume.setText(volume);

        msgCharges.setText(charges);

        msgcode.setText(code);

        mobibt_activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialCode = code;
                // '#' would otherwise be taken as a URI fragment and cut off, so it becomes %23;
                // Uri.encode returns '*' unchanged. Example: "*456#" turns into "*456%23".
                dialCode=dialCode.replace("*",Uri.encode("*")).replace("#",Uri.encode("#"));

                Intent i = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials without the user confirming in the dialer, hence the
                // CALL_PHONE check that follows.
                i.setData(Uri.parse("tel:" + dialCode));
                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Jazz_SmsDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Jazz_SmsDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    // nothing is dialed without the CALL_PHONE permission

                }
                else{
                    startActivity(i);

                }
            }
        });


    }

}
