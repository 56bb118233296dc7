/*
 * Shows one offers or plans list inside a single container, chosen entirely by intent extras.
 * onCreate reads "title" and "for_bg_color", colors the toolbar from the color key and puts the
 * title in the header. It then compares the title against fixed strings in six if/else blocks and
 * passes the matching fragment to showFragment. The strings must match exactly what the caller
 * sends, as Ptcl_Packages does for its five titles; a title that matches nothing leaves the
 * container empty. The back arrow delegates to onBackPressed.
 */
package com.example.allnetworkpackages;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.loreapps.all.network.packages.R;

import utils.NetworkUtils;

import app.calls.JazzCallFragment;
import app.calls.TelenorCallFragment;
import app.calls.UfoneCallFragment;
import app.calls.WaridCallFragment;
import app.calls.ZongCallFragment;

import app.data.ZongDataFragment;
import app.data.JazzDataFragment;
import app.data.TelenorDataFragment;
import app.data.UfoneDataFragment;
import app.data.WaridDataFragment;

import app.offers.JazzOffersFragment;
import app.offers.TelenorOffersFragment;
import app.offers.UfoneOffersFragment;
import app.offers.WaridOfferFragment;
import app.offers.ZongLocationFragment;
import app.offers.ZongOfferFragment;

import app.plans.BroadbandPlansFragment;
import app.plans.CharjiPlansFragment;
import app.plans.EvoPlansFragment;
import app.plans.FreedomPlansFragment;
import app.plans.WinglePlansFragment;

import app.sms.JazzSmsFragment;
import app.sms.TelenorSmsFragment;
import app.sms.UfoneSmsFragment;
import app.sms.WaridSmsFragment;
import app.sms.ZongSmsFragment;

/**
 * Uses the platform android.app fragment API rather than androidx, so every fragment class chosen
 * here must extend android.app.Fragment.
 */
public class Packages extends AppCompatActivity {

    Toolbar toolbar;
    TextView titleText;
    ImageView backButton;
    NetworkUtils networkUtils;
    /**
     * replace removes whatever fragment currently sits in frame_layout_id before adding the new
     * one; commit only schedules the transaction on the main thread, so the fragment appears after
     * onCreate returns.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_id, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is not consulted, so after recreation a fresh fragment is built from
        // the title and replaces the one the framework restores.
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_packages);

        networkUtils = new NetworkUtils(this);

        backButton = findViewById(R.id.back_id);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.topTitle);


        // Both extras are read without defaults, and equals is then called on each, so callers
        // must always supply both keys.
        final String title = getIntent().getStringExtra("title");
        String for_color = getIntent().getStringExtra("for_bg_color");

        // Color keys are matched exactly and case-sensitively; each check runs on its own, and an
        // unknown key leaves the toolbar with its layout color.
        if(for_color.equals("Jazz")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_jazz_dark));
        }
        if(for_color.equals("Ufone")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Ufone_dark));
        }
        if(for_color.equals("Telenor")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Telenor_dark));
        }
        if(for_color.equals("Warid")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Warid_dark));
        }
        if(for_color.equals("Zong")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Zong_dark));
        }
        if(for_color.equals("Ptcl")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Ptcl_dark));
        }

        // The header shows the raw title extra, the same string that selects the fragment below.
        titleText.setText(title);



// ================================= For Jazz Fragments =======================================
        Fragment jazzCallFragment,jazzSmsFragment,jazzDataFragment,jazzOffersFragment,jazzOtherFragment;

        // The titles are all distinct, so at most one branch in the whole method calls
        // showFragment, even though the six blocks are separate if chains that each still test the
        // title.
        if (title.equals("Jazz Call Offers")) {
            jazzCallFragment = new JazzCallFragment();
            showFragment(jazzCallFragment);
        }
        else if (title.equals("Jazz Sms Offers")) {
            jazzSmsFragment = new JazzSmsFragment();
            showFragment(jazzSmsFragment);
        }
        else if (title.equals("Jazz Internet Offers")) {
            jazzDataFragment = new JazzDataFragment();
            showFragment(jazzDataFragment);
        }
        else if (title.equals("Jazz Location Based Offers")) {
            jazzOffersFragment = new JazzOffersFragment();
            showFragment(jazzOffersFragment);
        }
        else if (title.equals("Jazz Others Offers")) {
            jazzOtherFragment = new JazzCallFragment();
            showFragment(jazzOtherFragment);
        }
// ================================= For Ufone Fragments =======================================

        Fragment ufoneCallFragment,ufoneSmsFragment,ufoneDataFragment,ufoneOffersFragment;

        // Same pattern as the block above: each exact title selects one fragment class, but this
        // block has four titles and no location-based entry.
        if (title.equals("Ufone Call Offers")) {
            ufoneCallFragment = new UfoneCallFragment();
            showFragment(ufoneCallFragment);
        }
        else if (title.equals("Ufone Sms Offers")) {
            ufoneSmsFragment = new UfoneSmsFragment();
            showFragment(ufoneSmsFragment);
        }
        else if (title.equals("Ufone Internet Offers")) {
            ufoneDataFragment = new UfoneDataFragment();
            showFragment(ufoneDataFragment);
        }
        else if (title.equals("Ufone Others Offers")) {
            ufoneOffersFragment = new UfoneOffersFragment();
            showFragment(ufoneOffersFragment);
        }

        // ================================= For Telenor Fragments =======================================
        Fragment telenorCallFragment,telenorSmsFragment,telenorDataFragment,telenorOffersFragment;

        if (title.equals("Telenor Call Offers")) {
            telenorCallFragment = new TelenorCallFragment();
            showFragment(telenorCallFragment);
        }
        else if (title.equals("Telenor Sms Offers")) {
            telenorSmsFragment = new TelenorSmsFragment();
            showFragment(telenorSmsFragment);
        }
        else if (title.equals("Telenor Internet Offers")) {
            telenorDataFragment = new TelenorDataFragment();
            showFragment(telenorDataFragment);
        }
        else if (title.equals("Telenor Others Offers")) {
            telenorOffersFragment = new TelenorOffersFragment();
            showFragment(telenorOffersFragment);
        }

        // ================================= For Warid Fragments =======================================
        Fragment waridCallFragment,waridSmsFragment,waridDataFragment,waridOffersFragment,waridOtherFragment;

        if (title.equals("Warid Call Offers")) {
            waridCallFragment = new WaridCallFragment();
            showFragment(waridCallFragment);
        }
        else if (title.equals("Warid Sms Offers")) {
            waridSmsFragment = new WaridSmsFragment();
            showFragment(waridSmsFragment);
        }
        else if (title.equals("Warid Internet Offers")) {
            waridDataFragment = new WaridDataFragment();
            showFragment(waridDataFragment);
        }
        else if (title.equals("Warid Location Based Offers")) {
            waridOffersFragment = new WaridOfferFragment();
            showFragment(waridOffersFragment);
        }
        else if (title.equals("Warid Others Offers")) {
            waridOtherFragment = new WaridOfferFragment();
            showFragment(waridOtherFragment);
        }

        // ================================= For Zong Fragments =======================================

        Fragment zongCallFragment,zongSmsFragment,zongDataFragment,zongLocationFragment,zongOtherFragment;

        if (title.equals("Zong Call Offers")) {
            zongCallFragment = new ZongCallFragment();
            showFragment(zongCallFragment);
        }
        else if (title.equals("Zong Sms Offers")) {
            zongSmsFragment = new ZongSmsFragment();
            showFragment(zongSmsFragment);
        }
        else if (title.equals("Zong Internet Offers")) {
            zongDataFragment = new ZongDataFragment();
            showFragment(zongDataFragment);
        }
        else if (title.equals("Zong Location Based Offers")) {
            // Here the location-based title has its own fragment class, separate from the one used
            // for the others title.
            zongLocationFragment = new ZongLocationFragment();
            showFragment(zongLocationFragment);
        }
        else if (title.equals("Zong Others Offers")){
            zongOtherFragment = new ZongOfferFragment();
            showFragment(zongOtherFragment);
        }


        // ================================= For PTCL Fragments =======================================

        Fragment freedomPackageFragment,broadbandPackageFragment, evoPackageFragment, winglePackageFragment, CharjiPackageFragment;

        // These five titles are exactly the strings Ptcl_Packages puts in the "title" extra;
        // renaming one on either side leaves the container empty.
        if (title.equals("Ptcl LandLine")) {
            freedomPackageFragment = new FreedomPlansFragment();
            showFragment(freedomPackageFragment);
        }
        else if (title.equals("Ptcl Broadband")) {
            broadbandPackageFragment = new BroadbandPlansFragment();
            showFragment(broadbandPackageFragment);
        }
        else if (title.equals("Ptcl EVO")) {
            evoPackageFragment = new EvoPlansFragment();
            showFragment(evoPackageFragment);
        }
        else if (title.equals("Ptcl Wingle")) {
            winglePackageFragment = new WinglePlansFragment();
            showFragment(winglePackageFragment);
        }
        else if (title.equals("Ptcl Charji")) {
            CharjiPackageFragment = new CharjiPlansFragment();
            showFragment(CharjiPackageFragment);
        }


        // showFragment never adds to the back stack, so routing through onBackPressed pops nothing
        // and finishes this screen like the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
