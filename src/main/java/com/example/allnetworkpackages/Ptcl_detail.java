/*
 * Shows one package's details, passed in as extras of the launching Intent, and lets the user
 * share them as text or dial their activation code. All of the work happens in onCreate. It sets
 * up a full-screen layout and requests a banner ad and a native ad, using unit ids read from
 * RemoteConfig. It then copies six extras both into one share string and into six TextViews, and
 * wires the back, share and activate buttons. The dialCode field is written only by the activate
 * button's listener.
 */
package com.example.allnetworkpackages;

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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdManager;
import ads.RemoteConfig;

import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loreapps.all.network.packages.R;

import utils.IntentExtras;
import utils.NetworkUtils;

public class Ptcl_detail extends AppCompatActivity {

    /**
     * Overwritten on every activate tap with the activation code after '#' is escaped; nothing
     * outside that listener reads it.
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ptcl_detail);

        // The back arrow calls onBackPressed, so the arrow and the system back key close the
        // screen the same way.
        ImageView zongBack = findViewById(R.id.imgBack);
        zongBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });




        new NetworkUtils(this);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.load_banner);
        RelativeLayout referenceLayout = findViewById(R.id.layoutone);
        // The banner unit id comes from the bannerDetailScreen key, which Splash writes into the
        // store after a successful config fetch; the shimmer and reference layout go to AdManager
        // along with the container.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, shimmerLayout, referenceLayout);

        TemplateView templateViewDetail = findViewById(R.id.my_template);
        ShimmerFrameLayout nativeShimmer = findViewById(R.id.load_native);
        RelativeLayout nativeAdLayout = findViewById(R.id.Laynative);
        // The native unit id comes from the nativeUfonePTCL key, which Splash fills in the same
        // store.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeUfonePTCL"), templateViewDetail, nativeShimmer, nativeAdLayout);




        // Each value is read under its IntentExtras key; an extra that is absent comes back as
        // null, and the string concatenation below then renders it as the text "null".
        String zongdata_call_title = getIntent().getStringExtra(IntentExtras.TITLE);
        String zongdata_call_detail = getIntent().getStringExtra(IntentExtras.DETAIL);
        String zongdata_call_validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        String zongdata_call_volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        String zongdata_call_charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        String activationCode = getIntent().getStringExtra(IntentExtras.CODE);

        // Built once in onCreate and captured by the share listener, so every share sends these
        // values; for example, title "Daily Bundle" and charges "15" give lines such as "Package
        // Name: Daily Bundle" and "Charges Rs. 15", and the text ends with a blank line.
        final String detailText =
                "Package Name: "+zongdata_call_title+
                        "\nPackage Detail: "+zongdata_call_detail+
                        "\nValidity: "+zongdata_call_validity+
                        "\nVolume: "+zongdata_call_volume+
                        "\nCharges Rs. "+zongdata_call_charges+
                        "\nActivation Code: "+activationCode+"\n\n";


        ImageView shareBtn = findViewById(R.id.share_package_id);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text is the package details, then the share_text string resource,
                // then a store link built from this app's package name, offered through a chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        detailText+
                                getResources().getString(R.string.share_text)+
                                "\nhttp://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share App Via"));
            }
        });



        // Each of the six views shows its extra unchanged, in the same order as the share string.
        final TextView title_ptcl = findViewById(R.id.zongdata_call_title);
        final TextView detail_ptcl = findViewById(R.id.zongdata_call_detail);
        final TextView validity_ptcl = findViewById(R.id.zongdata_call_validity);
        final TextView volume_ptcl = findViewById(R.id.zongdata_call_volume);
        final TextView charges_ptcl = findViewById(R.id.zongdata_call_charges);
        final TextView activationCode_ptcl = findViewById(R.id.zongdata_call_code);

        title_ptcl.setText(zongdata_call_title);
        detail_ptcl.setText(zongdata_call_detail);
        validity_ptcl.setText(zongdata_call_validity);
        volume_ptcl.setText(zongdata_call_volume);
        charges_ptcl.setText(zongdata_call_charges);
        activationCode_ptcl.setText(activationCode);




        Button bt_activate_ptcl_data = findViewById(R.id.zongdata_bt_activate);

        bt_activate_ptcl_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // function for calling activation code

                dialCode = activationCode;

                // '#' becomes %23 so the tel: URI keeps it as part of the dialed number rather
                // than treating it as the start of a fragment; for example, "100#" becomes
                // tel:100%23.
                dialCode = dialCode.replace("*", Uri.encode("*"));
                dialCode = dialCode.replace("#", Uri.encode("#"));
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // CALL_PHONE must be granted first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dialCode));

                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Ptcl_detail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Ptcl_detail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                startActivity(intent);
            }
        });
    }


}
