/*
 * Activity whose only work is showing the activity_scom_detail layout; it reads no intent extras
 * or saved state.
 */
package com.example.allnetworkpackages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.loreapps.all.network.packages.R;

public class Scom_detail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scom_detail);
    }
}
