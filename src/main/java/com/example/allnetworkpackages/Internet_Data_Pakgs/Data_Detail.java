/*
 * Shows one mobile data package whose fields arrive as string extras on the launching Intent, and
 * lets the user share those details or dial the package's activation code. onCreate does
 * everything in sequence: it sets up the full-screen window, layout and toolbar, starts the banner
 * and native ads through AdManager with keys read from RemoteConfig, then reads six extras that
 * feed both the share text and the TextViews. The share and activate click handlers capture those
 * extras, so whatever is shared or dialed is fixed when the screen is created.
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

import utils.NetworkUtils;

import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loreapps.all.network.packages.R;

public class Data_Detail extends AppCompatActivity  {

    /**
     * Holds the escaped activation code from the latest activate tap; each tap overwrites it, and
     * only that handler reads it.
     */
    String dialNumber;
    /**
     * Works only after setSupportActionBar has installed the toolbar, because getSupportActionBar
     * is read directly; onCreate keeps that order.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * The on-screen back arrow calls this as well, so both the hardware back key and the arrow end
     * in finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the layout is inflated into a window without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_data__detail);
        Toolbar toolbar= findViewById(R.id.toolbar);
         setSupportActionBar(toolbar);
        setActionBarTitle("3G/4G");

        // Only the constructor call matters here; the instance is not kept.
        new NetworkUtils(Data_Detail.this);


        // Banner


        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmLayout = findViewById(R.id.load_banner);
        RelativeLayout lay_one = findViewById(R.id.layoutone);


        // The banner ad key comes from RemoteConfig under "bannerDetailScreen", the same key every
        // data detail screen uses. The container, its shimmer placeholder and the wrapping layout
        // are passed in together.
        AdManager.getInstance().loadBanner(this, RemoteConfig.getInstance().getString("bannerDetailScreen"), adContainerView, shimmLayout, lay_one);

        // Native

        TemplateView template  = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerLay = findViewById(R.id.load_native);
        RelativeLayout Laynative = findViewById(R.id.Laynative);

        // Uses the "nativeZongTelenor" native key, which the Zong detail screen also uses.
        AdManager.getInstance().loadNative(this, RemoteConfig.getInstance().getString("nativeZongTelenor"), template, shimmerLay,Laynative);


        ImageView back = findViewById(R.id.imgBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });


        // These extras are read with literal key strings. A missing extra comes back null, and the
        // concatenation below turns it into the text "null".
        String title = getIntent().getStringExtra("title");
         String det = getIntent().getStringExtra("detail");
        String val = getIntent().getStringExtra("validity");
        String vol= getIntent().getStringExtra("volume");
        String charges= getIntent().getStringExtra("charges");
       String code= getIntent().getStringExtra("code");
        // Example: title "Daily 1GB", charges "15" and code "*117*4#" give lines such as "Charges
        // Rs. 15" and "Activation Code: *117*4#", and the text ends with a blank line before the
        // app's own share text.
        String shareText = "Package Name: "+title+"\n"+"Package Detail: "+det+"\n"+"Validity: "+val+"\n"+"Volume: "+vol+"\n"+"Charges Rs. "+charges+"\n"+"Activation Code: "+code+"\n"+"\n";


        ImageView share_package = findViewById(R.id.share_package_id);
        share_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The message is built as the package lines, then the share_text string resource,
                // then a newline and a store link built from this app's package name.
                String shareMessage= shareText+getResources().getString(R.string.share_text); //is the app contents specific message,
                shareMessage = shareMessage + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser makes the user pick the receiving app on every share.
                Data_Detail.this.startActivity(Intent.createChooser(shareIntent, "Share App Via"));

            }
        });


            TextView gg_title=findViewById(R.id.gg_title);
        gg_title.setText(title);

        TextView gg_detail=findViewById(R.id.gg_detail);
        gg_detail.setText(det);

        TextView gg_validity=findViewById(R.id.gg_validity);
        gg_validity.setText(val);
        TextView gg_volume=findViewById(R.id.gg_volume);
        gg_volume.setText(vol);

        TextView gg_charges=findViewById(R.id.gg_charges);
        // Only this screen decorates the price on the page: charges "15" is shown as "Rs.15/-".
        gg_charges.setText("Rs."+charges+"/-");
        TextView gg_code=findViewById(R.id.gg_code);
        gg_code.setText(code);
        Button gg_bt=findViewById(R.id.bt_activate);
        gg_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             // The code extra must be non-null here, because replace is called on it directly.
             dialNumber=code;
                dialNumber=dialNumber.replace("*", Uri.encode("*"));
                // A bare '#' would start a URI fragment and be cut off the number. It is turned
                // into "%23", so "*117*4#" goes into the tel: URI as "*117*4%23" and the dialer
                // receives the whole code.
                dialNumber=dialNumber.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dialNumber));
                // Without CALL_PHONE granted, the permission is asked for and nothing is dialed;
                // once granted, the next tap places the call.
                if (ContextCompat.checkSelfPermission(Data_Detail.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Data_Detail.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                startActivity(intent);
            }
        });


    }
}
