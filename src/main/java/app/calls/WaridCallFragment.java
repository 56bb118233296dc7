/*
 * Lists a fixed set of Jazz and Warid call bundles in a RecyclerView, with ad slots mixed in.
 * onCreateView turns getWaridCallPackages into an OfferAdapter that shares a new LoadingDialog
 * with this fragment, then binds the RecyclerView to an AdLoader built around that adapter.
 * onPause dismisses the shared dialog, and onDestroy cancels and releases it only if it is still
 * showing.
 */
package app.calls;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdLoader;
import ads.LoadingDialog;
import ads.RemoteConfig;

import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

public class WaridCallFragment extends Fragment {


    RecyclerView recyclerView;
    OfferAdapter adapter;
    /**
     * Host activity taken in onCreateView and passed on to the adapter.
     */
    Activity activity;
    /**
     * The dialog instance given to the adapter, held so the pause and destroy callbacks can close
     * it.
     */
    LoadingDialog dialog;




    /**
     * Returns a new list of 10 entries on each call, in insertion order, built only from string
     * literals. Two entries carry the same price "350" with different dial codes, and the list
     * holds both.
     */
    private ArrayList<Offer> getWaridCallPackages() {
        ArrayList<Offer> offerArrayList = new ArrayList<>();

        offerArrayList.add(new Offer("Sim Lagao Offer Jazz",
                "Sim Lagao Offer 6 GB DATA (Including 3 GB for WhatsApp) 3000 Jazz Mins, 3000 SMS", "0.01",
                "6 GB DATA (Including 3 GB for WhatsApp), 3000 Jazz Mins, 3000 SMS", "60 Days", "*551#"));

        offerArrayList.add(new Offer("VOICE INFINITY OFFER", "120 Jazz Mins & 20 Other Network Mins", "73",
                "120 Jazz Mins & 20 Other Network Mins", "90 Days", "*710#"));

        offerArrayList.add(new Offer("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "60",
                "1 GB Internet", "3 Days", "*631#"));

        offerArrayList.add(new Offer("Haftawaar All Rounder Offer",
                "Haftawaar All Rounder Offer get 1000 Jazz Mins, 50 Other Network Mins,  1 GB DATA, 1000 SMS", "150",
                "1000 Jazz Mins 50 Other Network Mins, 1000 SMS, 1 GB DATA ", "7 days", "*747#"));

        offerArrayList.add(new Offer("Weekly Super Plus", "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "350",
                "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "7 days", "*505#"));

        offerArrayList.add(new Offer("Weekly Mega", "10 GB DATA, 5000 On-net Mins & 100 Off-net Mins", "350",
                "10 GB DATA, 5000 On-net Mins & 100 Off-net Mins", "7 days", "*159#"));

        offerArrayList.add(new Offer("Weekly Mega Plus", "Weekly Mega Plus 30-GB, 6000 On-net Mins & Sms, 150 Off-net Mins", "425",
                "30-GB Internet, 6000 On-net Mins & Sms, 150 Off-net Mins", "7 days", "*453#"));

        offerArrayList.add(new Offer("Jazz Monthly Hybrid Bundle",
                "Jazz brings an exciting Monthly Hybrid Bundle! Now you can enjoy 6 GB DATA 3000 Jazz Mins (333 Daily on Weekdays) + Unlimited On-net on Sundays 100 Other Network Mins 3000 SMS",
                "695",
                "On-Net: 3000 Jazz+Warid Minutes/Daily Limit: 333 Minutes + 150 other network mints + 6-GB Internet Data + 3000 SMS",
                "30 days", "*430#"));

        offerArrayList.add(new Offer("MONTHLY SUPER DUPER",
                "Jazz Monthly Super Duper that comes with 12 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS",
                "897", "3000 Jazz/Warid On-Net Minutes, 300 off net mint, 3000 SMS and 12 GB Internet", "30 days",
                "*706#"));

        offerArrayList.add(new Offer("MONTHLY SUPER DUPER Plus",
                "With Jazz Monthly Super Duper Plus get 30 GB Data, 10000 Jazz Mins, 500 Other Network Mins, 10000 SMS",
                "1200", "10000 Jazz/Warid On-Net Minutes , 500 off-net minutes + 5000 SMS + 30-GB internet data",
                "30 days", "*707#"));

        return offerArrayList;
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root is returned for the framework to attach, so attachToRoot stays false.
        View view = inflater.inflate(R.layout.warid_fragment, container, false);
        activity = getActivity();
        dialog = new LoadingDialog(getActivity());
        recyclerView = view.findViewById(R.id.warid_Call);
        // Passes the activity, the list, the string "warid" and the shared dialog.
        adapter = new OfferAdapter(activity,getWaridCallPackages(),"warid",dialog);
        recyclerView.setAdapter(adapter);
        // Wrap the offer adapter so native ads are shown between the offers
        AdLoader adLoader = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeJazzWarid"), adapter, "small").setInterval(5).build();
        // Replaces the adapter set above, leaving the AdLoader attached; it wraps the offer
        // adapter and uses the "nativeJazzWarid" remote config value, "small" and an interval of
        // 5.
        recyclerView.setAdapter(adLoader);
        return view;
    }


    @Override
    public void onDestroy() {
        // The dialog is cancelled and released only while still showing, which skips the case
        // where onPause has already dismissed it.
        if (dialog!=null && dialog.isShowing()){
            dialog.cancel();
            dialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Dismisses the dialog created in onCreateView whenever the fragment pauses.
        dialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
