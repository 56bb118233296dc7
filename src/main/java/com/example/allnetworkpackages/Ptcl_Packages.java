/*
 * Menu screen listing one network's plan types. On creation it asks for the phone-call permission,
 * loads a native ad into the template view with a shimmer placeholder, and wires five buttons.
 * Each button starts Packages with a "title" naming the plan type and the color key "Ptcl";
 * Packages uses that title to pick the fragment it shows. Permission results only produce a short
 * toast.
 */
package com.example.allnetworkpackages;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdManager;
import ads.RemoteConfig;

import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loreapps.all.network.packages.R;

import utils.NetworkUtils;

public class Ptcl_Packages extends AppCompatActivity {
    Button landlineButton,broadbandButton,evoButton,wingleButton,charjiButton;
    /**
     * Requests only while the permission is not yet granted, so reopening the screen after a grant
     * does nothing; the request code is passed through unchanged, and the result handler ignores
     * it.
     */
    private void requestPermission(final String permission, Integer RequestPermissionCode) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED)  //Permission not granted yet
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) //Both branches request the permission.
            {

                ActivityCompat.requestPermissions(this, new String[]{permission}, RequestPermissionCode);
            } else {

                ActivityCompat.requestPermissions(this, new String[]{permission}, RequestPermissionCode);
            }
        }

    }

    /**
     * LOLLIPOP is API 21, so the request is made only from API 22 upward.
     */
    private void requestCallPermission() {
        //Only requested on builds newer than Lollipop
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //Requesting permission
            requestPermission(Manifest.permission.CALL_PHONE, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { // shows whether the permission was granted
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Looks only at the first permission, since requestPermission always asks for one at a
        // time.
        if (permissions.length == 0) {
            // The request was cancelled
            return;
        }
        // Reports by re-reading the current permission state rather than grantResults, with the
        // same message whatever request code came back.
        Toast.makeText(this, (ContextCompat.checkSelfPermission(this, permissions[0])
                == PackageManager.PERMISSION_GRANTED) ? "Permission granted" : "Permission denied",
                Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ptcl);

        // Called on every creation of the screen; requestPermission makes it a no-op once the
        // permission is granted.
        requestCallPermission();
        new NetworkUtils(this);

        // native ads code
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_native);
        RelativeLayout nativeGone = findViewById(R.id.Laynative);
        AdManager nativeAd = AdManager.getInstance();
        // The native unit id comes from the remote config key "nativeMainScreen"; the template,
        // the shimmer view and the Laynative container are all passed to AdManager.
        nativeAd.loadNative(Ptcl_Packages.this,
                RemoteConfig.getInstance().getString("nativeMainScreen"),
                template, shimmerFrameLayout, nativeGone);

        landlineButton = findViewById(R.id.btn_Landline_id);
        broadbandButton = findViewById(R.id.btn_Broadband_id);
        evoButton = findViewById(R.id.btn_EVO_id);
        wingleButton = findViewById(R.id.btn_Wingle_id);
        charjiButton = findViewById(R.id.btn_Charji_id);

        landlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sends the same color key and a different title; the title must match
                // a branch in Packages, or the opened screen shows no list.
                Intent freedomIntent = new Intent(Ptcl_Packages.this, Packages.class);
                freedomIntent.putExtra("title", "Ptcl LandLine");
                freedomIntent.putExtra("for_bg_color", "Ptcl");
                startActivity(freedomIntent);
            }
        });

        broadbandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent freedomIntent = new Intent(Ptcl_Packages.this, Packages.class);
                freedomIntent.putExtra("title", "Ptcl Broadband");
                freedomIntent.putExtra("for_bg_color", "Ptcl");
                startActivity(freedomIntent);
            }
        });


        evoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent freedomIntent = new Intent(Ptcl_Packages.this, Packages.class);
                freedomIntent.putExtra("title", "Ptcl EVO");
                freedomIntent.putExtra("for_bg_color", "Ptcl");
                startActivity(freedomIntent);
            }
        });


        wingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent freedomIntent = new Intent(Ptcl_Packages.this, Packages.class);
                freedomIntent.putExtra("title", "Ptcl Wingle");
                freedomIntent.putExtra("for_bg_color", "Ptcl");
                startActivity(freedomIntent);
            }
        });

        charjiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent freedomIntent = new Intent(Ptcl_Packages.this, Packages.class);
                freedomIntent.putExtra("title", "Ptcl Charji");
                freedomIntent.putExtra("for_bg_color", "Ptcl");
                startActivity(freedomIntent);
            }
        });

    }
}
