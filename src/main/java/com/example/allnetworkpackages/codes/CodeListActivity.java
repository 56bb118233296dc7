/*
 * Lists the short codes of one mobile network, chosen by an Intent extra. The screen tints the
 * toolbar in that network's color and takes its title from another extra. The matching list is
 * copied from CodeData into a CodeAdapter. That adapter is then passed to an AdLoader, built with
 * a native ad unit id from RemoteConfig, and the AdLoader becomes the RecyclerView's final
 * adapter.
 */
package com.example.allnetworkpackages.codes;

import codedata.CodeAdapter;
import codedata.CodeData;
import codedata.CodeItem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdLoader;
import ads.RemoteConfig;

import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import utils.IntentExtras;

public class CodeListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private CodeAdapter codeAdapter;
    /**
     * A copy of the network's list from CodeData, so changes to it leave the list CodeData
     * returned untouched.
     */
    ArrayList<CodeItem> codeList;
    private Toolbar toolbar;
    private TextView titleView;

    private String networkName;
    private String codeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_list);
        recyclerView = findViewById(R.id.recyclerListCode);
        toolbar = findViewById(R.id.code_toolbar);
        titleView = findViewById(R.id.topTitle);

        networkName = getIntent().getStringExtra(IntentExtras.NETWORK);
        codeTitle = getIntent().getStringExtra(IntentExtras.TITLE);

        titleView.setText(codeTitle);
        final ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The network extra is compared with the IntentExtras constants using equals, so the
        // sender must pass one of those exact strings. Each branch sets the toolbar color, the
        // list and the adapter's network tag together. When no branch matches, all three are left
        // unset.
        if (networkName.equals(IntentExtras.UFONE)) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Ufone));
            codeList = new ArrayList<>(CodeData.getUfoneCodes());
            codeAdapter = new CodeAdapter(this, codeList, IntentExtras.UFONE);
        } else if (networkName.equals(IntentExtras.JAZZ)) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_jazz));
            codeList = new ArrayList<>(CodeData.getJazzCodes());
            codeAdapter = new CodeAdapter(this, codeList, IntentExtras.JAZZ);
        } else if (networkName.equals(IntentExtras.ZONG)) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Zong));
            codeList = new ArrayList<>(CodeData.getZongCodes());
            codeAdapter = new CodeAdapter(this, codeList, IntentExtras.ZONG);
        } else if (networkName.equals(IntentExtras.TELENOR)) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Telenor));
            codeList = new ArrayList<>(CodeData.getTelenorCodes());
            codeAdapter = new CodeAdapter(this, codeList, IntentExtras.TELENOR);
        } else if (networkName.equals(IntentExtras.WARID)) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Warid));
            codeList = new ArrayList<>(CodeData.getJazzCodes());
            codeAdapter = new CodeAdapter(this, codeList, IntentExtras.WARID);
        }

        // This adapter is replaced a few lines below; the RecyclerView ends up with the AdLoader,
        // which is built over codeAdapter.
        recyclerView.setAdapter(codeAdapter);

        // The AdLoader receives codeAdapter along with the ad unit id read under nativeMainScreen,
        // the "small" style argument and an interval of 4.
        AdLoader adLoader = AdLoader.AdLoaderBuilder
                .create(RemoteConfig.getInstance().getString("nativeMainScreen"), codeAdapter, "small")
                .setInterval(4).build();
        recyclerView.setAdapter(adLoader);
    }

}
