/*
 * Shows one offer's details, taken from the launching Intent's extras, and lets the user share it
 * or act on it. onCreate does all the work: it goes fullscreen, sets up the toolbar and back icon,
 * starts the banner and native ad loads, reads the extras, builds a share message, fills the text
 * views and wires three click handlers. The activate handler chooses its action from offerType,
 * which is set once here and afterwards only read by that handler. "KarachiOffers" shows a
 * message, "else" dials the code, and any other value, null included, does nothing.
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
import android.widget.Toast;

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

public class Zong_offerDetail extends AppCompatActivity {
    /**
     * offerType holds the value of the "KarachiOffers" extra and stays null when that extra is
     * absent. dialCode is rebuilt from the code extra on every activate tap.
     */
    String offerType, dialCode;

    /**
     * Works only after setSupportActionBar has run, because getSupportActionBar returns null until
     * an action bar or toolbar is installed. onCreate keeps that order.
     */
    public void setActionBarTitle(String title){
        getSupportActionBar().setTitle(title);
    }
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
        setContentView(R.layout.activity_zong_offer_detail);


        Toolbar toolbar=findViewById(R.id.zongoffer_toolbar);

        ImageView imgBack = findViewById(R.id.imgBack);
        // The toolbar's own back icon is routed to onBackPressed, so it closes the screen the same
        // way the system back key does.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setSupportActionBar(toolbar);
        setActionBarTitle("Offers");


        // The instance is not stored; it is built only for whatever its constructor does with this
        // activity.
        new NetworkUtils(this);

        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout loadViewBanner = findViewById(R.id.load_banner);
        RelativeLayout Layoutone = findViewById(R.id.layoutone);
        // The banner ad unit is looked up in remote config under "bannerDetailScreen". AdManager
        // gets the ad container, the shimmer placeholder shown while loading, and the enclosing
        // layout.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, loadViewBanner, Layoutone);

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout loadViewNative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // Same pattern for the native ad: its unit comes from the "nativeZongTelenor" key and is
        // shown in the TemplateView, with its own shimmer placeholder.
        AdManager.getInstance().loadNative(this,  RemoteConfig.getInstance().getString("nativeZongTelenor"),template,loadViewNative,laynative);


        // Only a non-null extra sets offerType. When the extra is missing, a short "null" toast
        // appears and the activate button later matches neither branch.
        if (getIntent().getStringExtra("KarachiOffers") != null) {
            offerType = getIntent().getStringExtra("KarachiOffers");
        }
        else{
            Toast.makeText(this, "null", Toast.LENGTH_SHORT).show();
        }
        String    title = getIntent().getStringExtra(IntentExtras.TITLE);
        String    detail = getIntent().getStringExtra(IntentExtras.DETAIL);
        String   validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        String volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        String  charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        String  code = getIntent().getStringExtra(IntentExtras.CODE);

        // Built once, at creation, from the extras; a missing extra is concatenated as the text
        // null. Example: title "Daily" and charges "10" give the lines "Package Name: Daily" and
        // "Charges Rs. 10". The trailing blank line separates the package block from the app text
        // the share handler appends.
        String shareText="Package Name: "+title+"\nPackage Detail: "+detail+"\nValidity: "+validity+"\nVolume: "+volume+"\nCharges Rs. "+charges+"\nActivation Code: "+code+"\n"+"\n";

        //share
        ImageView shareicon = findViewById(R.id.share_package_id);
        shareicon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                // The package block is followed by the share_text string resource and a store page
                // address built from this app's package name.
                share.putExtra(android.content.Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) +"\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser makes the system show an app picker each time, instead of going
                // straight to a default share target.
                startActivity(Intent.createChooser(share, "Share App Via"));

            }
        });

        TextView zongoffertitle = findViewById(R.id.zongoffer_title);
        TextView zongofferdetail = findViewById(R.id.zongoffer_detail);

        TextView zongoffervalidity = findViewById(R.id.zongoffer_validity);
        TextView zongoffervolume = findViewById(R.id.zongoffer_volume);
        TextView zongofferCharges = findViewById(R.id.zongoffer_charges);
        TextView zongoffercode = findViewById(R.id.zongoffer_code);

        Button zongofferbt_activate=findViewById(R.id.zongofferbt_activate);

        // The views show the raw extra strings, with no formatting; a null extra leaves its view
        // empty.
        zongoffertitle.setText(title);
        zongofferdetail.setText(detail);
        zongoffervalidity.setText(validity);
        zongoffervolume.setText(volume);
        zongofferCharges.setText(charges);
        zongoffercode.setText(code);

        zongofferbt_activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The comparison starts from the literal, so a null offerType cannot throw; it
                // just falls through both branches.
                if ("KarachiOffers".equals(offerType)) {
                    // Karachi offers are not dialed. The user is told to send the code shown on
                    // screen to 522.
                    Toast.makeText(Zong_offerDetail.this, "For Activation Send Above String Code to 522", Toast.LENGTH_SHORT).show();
                    Toast.makeText(Zong_offerDetail.this, "For Activation Send Above String Code to 522", Toast.LENGTH_SHORT).show();
                } else if ("else".equals(offerType)) {
                    dialCode = code;
                    // Uri.parse would read '#' as the start of a fragment and drop it from the
                    // number, so '#' is percent-encoded; Uri.encode leaves '*' as it is. Example:
                    // "*123#" becomes "*123%23", which reaches the phone app as *123#.
                    dialCode = dialCode.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                    // ACTION_CALL places the call at once, without showing the dialer first, which
                    // is why CALL_PHONE is checked below.
                    Intent i = new Intent(Intent.ACTION_CALL);
                    i.setData(Uri.parse("tel:" + dialCode));
                    // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                    // once granted, the next tap places the call.
                    if (ContextCompat.checkSelfPermission(Zong_offerDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Zong_offerDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                        // nothing is dialed without the CALL_PHONE permission

                    } else {
                        startActivity(i);

                    }
                }
            }
        });

    }
    }
}
