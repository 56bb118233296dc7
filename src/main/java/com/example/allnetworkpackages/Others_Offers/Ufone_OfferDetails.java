/*
 * Shows one mobile package offer from intent extras and lets the user share or activate it.
 * onCreate goes full screen, sets up the toolbar and back image, and loads banner and native ads
 * keyed from RemoteConfig. It fills the text views and the share text from six string extras.
 * Activation differs from the other offer screens: the code is dialed through ACTION_CALL only
 * when it matches a star, digits, hash pattern, and a code that does not match does nothing at
 * all.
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

public class Ufone_OfferDetails extends AppCompatActivity {


    /**
     * Holds the dialable activation code; it is rewritten on each matching tap.
     */
    String dialNumber;

    public void setActionBarTitle(String title) {

        // Needs the toolbar already installed by setSupportActionBar, otherwise
        // getSupportActionBar has no bar to title.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the activity after the default back handling; the back image triggers this as
        // well.
        finish();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //for full screen

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // All later findViewById calls rely on this layout.
        setContentView(R.layout.activity_ufone__offer_details);


        final Toolbar toolbar = findViewById(R.id.ufoneofferstoolbar);

        ImageView ivBackPress = findViewById(R.id.imgBack);
        ivBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


        setSupportActionBar(toolbar);


        setActionBarTitle("Offers");


        // The NetworkUtils instance is created with this activity and not kept.
        new NetworkUtils(this);


        //Banner Ad

        FrameLayout adcontainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout frameShimmerLoad = findViewById(R.id.load_banner);
        RelativeLayout relativeLayout = findViewById(R.id.layoutone);
        // Banner unit key bannerDetailScreen, shared with the other detail screens.
        AdManager.getInstance().loadBanner(Ufone_OfferDetails.this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adcontainer, frameShimmerLoad, relativeLayout);


        //native ad
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout load_native = findViewById(R.id.load_native);
        RelativeLayout nativeLayout = findViewById(R.id.Laynative);
        // The native ad reads the nativeUfonePTCL key.
        AdManager.getInstance().loadNative(Ufone_OfferDetails.this, RemoteConfig.getInstance().getString("nativeUfonePTCL"), template, load_native, nativeLayout);


        //VARIABLE DECLARATION
        String packageName, packageDetail, validity, volume, charges, code;

        // Each extra is null if the launching intent did not supply it.
        packageName = getIntent().getStringExtra(IntentExtras.TITLE);
        packageDetail = getIntent().getStringExtra(IntentExtras.DETAIL);
        validity = getIntent().getStringExtra(IntentExtras.VALIDITY);
        volume = getIntent().getStringExtra(IntentExtras.VOLUME);
        charges = getIntent().getStringExtra(IntentExtras.CHARGES);
        code = getIntent().getStringExtra(IntentExtras.CODE);


        // Captured by the share listener; a missing extra appears as the text null.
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
                // Body is the summary, the share_text resource, a newline, then this app's store
                // link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + getResources().getString(R.string.share_text) + "\n" + message);
                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });

        ((TextView) findViewById(R.id.ufoneoffer_title)).setText(packageName);
        ((TextView) findViewById(R.id.ufoneoffer_detail)).setText(packageDetail);
        ((TextView) findViewById(R.id.ufoneoffer_validity)).setText(validity);
        ((TextView) findViewById(R.id.ufoneoffer_volume)).setText(volume);
        ((TextView) findViewById(R.id.ufoneoffer_charges)).setText(charges);
        ((TextView) findViewById(R.id.ufoneoffer_code)).setText(code);

        //Activate Button
        Button button = findViewById(R.id.ufoneofferbt_activate);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Activation Code is digits begins with '*' and ends with '#'
                String patternStr = "[*]+[0-9]+[#]";

                dialNumber = code;
                // matches needs the whole code to fit: one or more *, then one or more digits,
                // then a single #. *706# passes, *5*1# fails because of the inner star, and *123
                // fails because it has no #. A null code would throw here.
                if (dialNumber.matches(patternStr)) {

                    // This toast appears for every matching code before the permission check, so
                    // it shows even when the tap only asks for CALL_PHONE.
                    Toast.makeText(getApplicationContext(), "Wait", Toast.LENGTH_SHORT).show();
                    dialNumber = dialNumber.replace("*", Uri.encode("*"));
                    // The trailing # becomes %23, so it is kept as part of the number and does not
                    // start a URI fragment.
                    dialNumber = dialNumber.replace("#", Uri.encode("#"));

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL places the call directly, which is why CALL_PHONE must be held.
                    intent.setData(Uri.parse("tel:" + dialNumber));

                    // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                    // once granted, the next tap places the call.
                    if (ContextCompat.checkSelfPermission(Ufone_OfferDetails.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Ufone_OfferDetails.this, new String[]{Manifest.permission.CALL_PHONE}, 0);

                        return;
                    }
                    // Reached only for a matching code with CALL_PHONE granted.
                    startActivity(intent);
                }

            }
        });


    }

}
