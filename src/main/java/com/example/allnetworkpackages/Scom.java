/*
 * Activity whose only work is showing the activity_scom layout as its screen.
 */
package com.example.allnetworkpackages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.loreapps.all.network.packages.R;

public class Scom extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView so AppCompat sets up its window first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scom);
    }
}
