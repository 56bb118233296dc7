/*
 * Presents one call package from Intent extras and lets the user share its details or dial its
 * activation code. In onCreate the window goes fullscreen, the toolbar is set and titled, the back
 * icon is wired, and banner and native ads are requested. Six extras are then read into locals
 * shared by the text views and the share and activate listeners. Activating escapes the code into
 * a tel: URI and calls with ACTION_CALL only when CALL_PHONE is already granted.
 */
package com.example.allnetworkpackages.Call_Pakgs;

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

public class Warid_CallDetail extends AppCompatActivity {
    /**
     * Both back paths, the key and the toolbar icon, come here, and finish() after super closes
     * the screen on either.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Works only after setSupportActionBar, because getSupportActionBar returns the action bar
     * that call installs.
     */
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_warid__call_detail);

        Toolbar toolbar=findViewById(R.id.waridcall_toolbar);
        setSupportActionBar(toolbar);
        setToolbarTitle("Call");

        ImageView imgback = findViewById(R.id.imgBack);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created purely for its constructor's effect; the reference is dropped at once.
        new NetworkUtils(this);

        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerBanner = findViewById(R.id.load_banner);

        RelativeLayout Laybanner = findViewById(R.id.layoutone);
        // The banner id comes from remote config key bannerDetailScreen, common to every detail
        // screen here, and is given its container, shimmer and outer layout.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), frameLayout, shimmerBanner, Laybanner);

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerNative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // This native key is the same one read by one other detail screen in the package. The
        // template is passed with its placeholder and wrapper.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeJazzWarid"), template, shimmerNative, laynative);

        // Extras are read a single time. Absent keys give null, which blanks the view but prints
        // as null in the share text. The locals stay effectively final for the anonymous
        // listeners.
        String packagename=getIntent().getStringExtra(IntentExtras.TITLE);
        String packagedetail=getIntent().getStringExtra(IntentExtras.DETAIL);
        String validity=getIntent().getStringExtra(IntentExtras.VALIDITY);
        String volume=getIntent().getStringExtra(IntentExtras.VOLUME);
        String charges=getIntent().getStringExtra(IntentExtras.CHARGES);
        String activationcode = getIntent().getStringExtra(IntentExtras.CODE);

        // Composed once into a six-line summary ending in a blank line, which every share tap
        // reuses.
        String shareText="Package Name: "+packagename
                +"\nPackage Detail: "+packagedetail
                +"\nValidity: "+validity
                +"\nVolume: "+volume
                +"\nCharges Rs. "+charges
                +"\nActivation Code: "+activationcode
                +"\n\n";

        ImageView share = findViewById(R.id.share_package_id);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                String sharesub = "Share App Via";
                // Summary first, then the share_text resource, then a store link keyed by this
                // app's package name.
                myIntent.putExtra(Intent.EXTRA_TEXT, shareText+getResources().getString(R.string.share_text)+"\nhttp://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(Intent.createChooser(myIntent, sharesub));
            }
        });

        TextView tPckname=findViewById(R.id.warid_call_title);
        TextView tPckdetail=findViewById(R.id.warid_call_detail);
        TextView tvalidity=findViewById(R.id.warid_call_validity);
        TextView tvolume=findViewById(R.id.warid_call_volume);
        TextView tcharges=findViewById(R.id.warid_call_charges);
        TextView tactivate=findViewById(R.id.warid_call_code);

        tPckname.setText(packagename);
        tPckdetail.setText(packagedetail);
        tvalidity.setText(validity);
        tvolume.setText(volume);
        // The charges value is displayed as-is, without currency text.
        tcharges.setText(charges);
        tactivate.setText(activationcode);

        Button activate = findViewById(R.id.warid_bt_activate);

        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String code =  activationcode;
                // escape * and # so the code survives inside the tel: URI
                code = code.replace("*", Uri.encode("*"));
                code = code.replace("#", Uri.encode("#"));

                Intent intent = new Intent(Intent.ACTION_CALL);
                // Tracing *123#: Uri.encode keeps *, and # becomes %23, so the URI is tel:*123%23.
                // An unescaped # would be parsed as the fragment start and lost from the number.
                intent.setData(Uri.parse("tel:"+code));
                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Warid_CallDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Warid_CallDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // ACTION_CALL starts the call at once with no dialer step, so it sits after the
                // permission guard.
                startActivity(intent);

            }
        });
    }
}
