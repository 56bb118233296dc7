/*
 * Shows a single data package passed in as string extras and offers two actions: share the
 * details, or dial the package's activation code. onCreate runs in a fixed order. It sets the
 * full-screen window, layout, toolbar and back arrow, then asks AdManager for a banner and a
 * native ad using RemoteConfig keys. Last, it reads the six IntentExtras values into the share
 * text and the TextViews. The share and activate handlers close over those values. Placing the
 * call also depends on the CALL_PHONE permission.
 */
package com.example.allnetworkpackages.Internet_Data_Pakgs;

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

import utils.IntentExtras;
import utils.NetworkUtils;

import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loreapps.all.network.packages.R;

public class Zong_Datadetail extends AppCompatActivity {
    /**
     * Overwritten with the escaped code on each activate tap and used only within that handler.
     */
    String dialNumber;

    /**
     * The toolbar's back image calls this as well, so both routes finish the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the window is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_zong__datadetail);
        Toolbar toolbar = findViewById(R.id.zongdata_toolbar);
        setSupportActionBar(toolbar);
        // Reaches the toolbar because it was installed as the support action bar just above.
        setTitle("3G/4G");
        ImageView back = findViewById(R.id.imgBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only the constructor call is needed; the instance is not retained.
        new NetworkUtils(Zong_Datadetail.this);
        // Banner

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmLayout = findViewById(R.id.load_banner);
        RelativeLayout lay_one = findViewById(R.id.layoutone);


        // The banner key "bannerDetailScreen" is the same on every detail screen. The container,
        // shimmer placeholder and enclosing layout go to AdManager together.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, shimmLayout, lay_one);

        // Native

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerLay = findViewById(R.id.load_native);
        RelativeLayout Laynative = findViewById(R.id.Laynative);

        // The "nativeZongTelenor" native key is shared with Data_Detail.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeZongTelenor"), template, shimmerLay, Laynative);


        // Keys must match what the launching screen used from IntentExtras. Absent extras are
        // null, and they print as "null" in the share text.
        String title = getIntent().getStringExtra(IntentExtras.TITLE);
        String det = getIntent().getStringExtra(IntentExtras.DETAIL);
        String val = getIntent().getStringExtra(IntentExtras.VALIDITY);
        String vol = getIntent().getStringExtra(IntentExtras.VOLUME);
        String charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        String code = getIntent().getStringExtra(IntentExtras.CODE);
        // Example: det "Social bundle" and charges "25" give "Package Detail: Social bundle" and
        // "Charges Rs. 25", followed by an empty line.
        String shareText = "Package Name: " + title + "\n" + "Package Detail: " + det + "\n" + "Validity: " + val + "\n" + "Volume: " + vol + "\n" + "Charges Rs. " + charges + "\n" + "Activation Code: " + code + "\n" + "\n";

        ImageView share_package = findViewById(R.id.share_package_id);
        share_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The package lines come first, then the share_text resource, then a newline and
                // the store link built from getPackageName().
                String shareMessage = shareText + getResources().getString(R.string.share_text); //is the app contents specific message,
                shareMessage = shareMessage + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // A chooser wraps the intent so the user picks the target app every time.
                Zong_Datadetail.this.startActivity(Intent.createChooser(shareIntent, "Share App Via"));

            }
        });


        TextView gg_title = findViewById(R.id.zongdata_call_title);
        gg_title.setText(title);

        TextView gg_detail = findViewById(R.id.zongdata_call_detail);
        gg_detail.setText(det);

        TextView gg_validity = findViewById(R.id.zongdata_call_validity);
        gg_validity.setText(val);
        TextView gg_volume = findViewById(R.id.zongdata_call_volume);
        gg_volume.setText(vol);

        TextView gg_charges = findViewById(R.id.zongdata_call_charges);
        // The charges text is displayed as received. Only the shared message adds "Rs. ".
        gg_charges.setText(charges);
        TextView gg_code = findViewById(R.id.zongdata_call_code);
        gg_code.setText(code);

        Button gg_bt = findViewById(R.id.zongdata_bt_activate);
        gg_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code extra is required here: replace is applied to it with no null check.
                dialNumber = code;
                dialNumber = dialNumber.replace("*", Uri.encode("*"));
                // A bare '#' would begin a URI fragment and be dropped from the number. Escaped as
                // "%23", "*6#" reaches the dialer as "*6%23".
                dialNumber = dialNumber.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dialNumber));
                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Zong_Datadetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Zong_Datadetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                startActivity(intent);
            }
        });


    }
}
