/*
 * Shows the details of one SMS package, passed in through Intent extras, and loads a banner ad and
 * a native ad into their placeholders. The screen offers two actions. The share icon sends the
 * details plus a store link as plain text through a chooser. The activate button dials the
 * activation code through a tel: URI once the call permission is granted. All six extras are read
 * once in onCreate and captured by the click listeners, so both actions use the values from the
 * Intent that started the screen.
 */
package com.example.allnetworkpackages.Sms_Pakgs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

public class Zong_SmsDetail extends AppCompatActivity {

    NetworkUtils networkUtils;
    /**
     * Holds the escaped form of the activation code for the current activate tap only.
     */
    String phoneNumber;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zong__sms_detail);

        Toolbar toolbar = findViewById(R.id.zongsms_toolbar);
        setSupportActionBar(toolbar);
        setTitle("Pacakge Detail");
        final ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        networkUtils = new NetworkUtils(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerLoader = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // The banner ad unit id is looked up in RemoteConfig under the key bannerDetailScreen when
        // the screen is created. AdManager receives the container, the shimmer placeholder and the
        // enclosing layout for that banner.
        AdManager.getInstance().loadBanner(this, remoteConfig.getString("bannerDetailScreen"),adContainerView,shimmerLoader,layoutone);

        TemplateView templateView = findViewById(R.id.my_template);
        ShimmerFrameLayout nativeShimmer = findViewById(R.id.load_native);
        RelativeLayout Laynative = findViewById(R.id.Laynative);
        // The native ad follows the same pattern with its own RemoteConfig key, template view,
        // shimmer placeholder and enclosing layout.
        AdManager.getInstance().loadNative(this,remoteConfig.getString("nativeZongTelenor"),templateView,nativeShimmer,Laynative);


        // Each extra is read by the same IntentExtras key the sender used, and each is later
        // written into one matching TextView.
        final String packageName = getIntent().getStringExtra(IntentExtras.TITLE);
        final String packageDetail = getIntent().getStringExtra(IntentExtras.DETAIL);
        final String packageValidity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        final String packageVolume = getIntent().getStringExtra(IntentExtras.VOLUME);
        final String packageCharges = getIntent().getStringExtra(IntentExtras.CHARGES);
        final String activationCode = getIntent().getStringExtra(IntentExtras.CODE);


            // Built once from the extras, before any tap; Java string concatenation turns a
            // missing extra into the text "null". Example: volume "100 SMS" and charges "5" give
            // the lines "Volume: 100 SMS" and "Charges Rs. 5".
            final String shareText = "Package Name: " + packageName
                    + "\n"
                    + "Package Detail: " + packageDetail
                    + "\nValidity: " + packageValidity
                    + "\nVolume: " + packageVolume
                    + "\nCharges Rs. " + packageCharges
                    + "\nActivation Code: " + activationCode
                    + "\n\n";


            //ON CLICK LISTENER ON SHARE BUTTON

            ImageView imgShare = findViewById(R.id.share_package_id);
            imgShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // calling the action send , which will allow user to share text

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The store link ends with getPackageName(), so the shared link follows
                    // whatever application id the app is installed under.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());

                    // starting activity , this will display all sharable app's

                    startActivity(Intent.createChooser(sendIntent, "Share App Via"));

                }

            });




        final TextView txtPackageName = findViewById(R.id.zongsms_title);
        txtPackageName.setText(packageName);
        final TextView txtPackageDetail = findViewById(R.id.zongsms_detail);
        txtPackageDetail.setText(packageDetail);
        final TextView txtPackageValidity = findViewById(R.id.zongsms_validity);
        txtPackageValidity.setText(packageValidity);
        final TextView txtPackageVolume = findViewById(R.id.zongsms_volume);
        txtPackageVolume.setText(packageVolume);
        final TextView txtPackageCharges = findViewById(R.id.zongsms_charges);
        txtPackageCharges.setText(packageCharges);
        final TextView txtActivationCode = findViewById(R.id.zongsms_code);
        txtActivationCode.setText(activationCode);

        Button btnActivate = findViewById(R.id.zongbt_activate);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phoneNumber is reassigned from the untouched activationCode on every tap rather
                // than escaped in place, so repeated taps never escape an already escaped code.
                phoneNumber = activationCode;
                // In a tel: URI a raw '#' and everything after it would be read as the URI
                // fragment rather than as part of the number, so '#' is percent-escaped. '*' also
                // goes through Uri.encode, which leaves it unchanged. Example: "*123#" becomes
                // "*123%23".
                phoneNumber = phoneNumber.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call directly without a dialer confirmation step, which
                // is why the CALL_PHONE check below guards it.
                phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Zong_SmsDetail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Zong_SmsDetail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // Reached only when CALL_PHONE is already granted.
                startActivity(phoneIntent);
            }
        });
    }
}
