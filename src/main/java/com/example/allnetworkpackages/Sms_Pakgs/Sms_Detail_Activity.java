/*
 * Generic SMS package detail screen: it displays one package passed in the launching Intent's
 * extras, shares it as text, and dials its code. Unlike the other detail screens here, it reads
 * the extras under the literal keys "title", "detail", "validity", "volume", "charges" and "code",
 * so callers must use exactly these names. onCreate must run setSupportActionBar before
 * setActionBarTitle. The activate handler calls the code through a tel: URI and asks for
 * CALL_PHONE first when it is missing.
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

import utils.NetworkUtils;

public class Sms_Detail_Activity extends AppCompatActivity {
    /**
     * getSupportActionBar is null until setSupportActionBar has run, so this may only be called
     * after the toolbar is installed.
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
        setContentView(R.layout.activity_sms__detail_);

        Toolbar toolbar=findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // This is safe here only because setSupportActionBar ran on the line above.
        setActionBarTitle("Pacakge Detail");

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar back icon through the normal back handling.
                onBackPressed();
            }
        });

        // The instance is discarded; it is built only for its constructor's effect.
        new NetworkUtils(this);

        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout loadViewBanner = findViewById(R.id.load_banner);
        RelativeLayout Layoutone = findViewById(R.id.layoutone);
        // The banner unit is read from remote config key "bannerDetailScreen" and loaded into the
        // container, with the shimmer view as the placeholder while loading.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, loadViewBanner, Layoutone);

        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout loadViewNative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // The native ad unit is taken from the "nativeZongTelenor" key and shown in the
        // TemplateView.
        AdManager.getInstance().loadNative(this,  RemoteConfig.getInstance().getString("nativeZongTelenor"),template,loadViewNative,laynative);


        // Literal keys, not IntentExtras constants. A launcher that stores a value under another
        // name leaves the matching field null.
        String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        String code = getIntent().getStringExtra("code");

        // final so the anonymous share listener can capture it. Null extras appear as the text
        // null, e.g. "Volume: null" when volume was not passed.
        final String shareText="Package Name: "+title+"\nPackage Detail: "+detail+"\nValidity: "+validity+"\nVolume: "+volume+"\nCharges Rs. "+charges+"\nActivation Code: "+code+"\n"+"\n";

        //share
        ImageView shareicon = findViewById(R.id.share_package_id);
        shareicon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share_text resource and a store page address built from the package name
                // follow the package block.
                share.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share App Via"));

            }
        });

        TextView smstitle = findViewById(R.id.sms_title);
        TextView smsdetail = findViewById(R.id.sms_detail);

        TextView smsvalidity = findViewById(R.id.sms_validity);
        TextView smsvolume = findViewById(R.id.sms_volume);
        TextView smsCharges = findViewById(R.id.sms_charges);
        TextView smscode = findViewById(R.id.sms_code);

        Button bt_activate=findViewById(R.id.bt_activate);

        smstitle.setText(title);
        smsdetail.setText(detail);

        smsvalidity.setText(validity);

        smsvolume.setText(volume);

        smsCharges.setText(charges);

        smscode.setText(code);

        bt_activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A local copy is made for each tap. '#' is encoded because Uri.parse would treat
                // it as a fragment marker; '*' stays as it is. Example: "*110#" becomes "*110%23".
                String dialCode = code;
                dialCode=dialCode.replace("*",Uri.encode("*")).replace("#",Uri.encode("#"));

                // ACTION_CALL dials directly with no dialer confirmation, which is why the
                // permission check below is needed.
                Intent i = new Intent(Intent.ACTION_CALL);
                i.setData(Uri.parse("tel:" + dialCode));
                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Sms_Detail_Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Sms_Detail_Activity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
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
