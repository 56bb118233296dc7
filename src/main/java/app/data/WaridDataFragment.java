/*
 * Shows a third operator's data offers in a RecyclerView with native ads mixed in. createPackages
 * supplies a new list to an OffersAdapter, and that adapter is then wrapped in an AdLoader whose
 * ad unit comes from the remote config key "nativeJazzWarid". onPause dismisses the dialog shared
 * through the static OffersAdapter.dialog field.
 */
package app.data;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import ads.AdLoader;
import ads.RemoteConfig;

public class WaridDataFragment extends Fragment {
    Activity activity;

    /**
     * Builds a fresh list on each call, keeping the order and exact text below. For example, "
     * *117*32#" keeps its leading space in the activation field.
     */
    private ArrayList<DataOffer> createPackages() {
        ArrayList<DataOffer> allInternetPacks = new ArrayList<>();
        // Each entry passes name, description, price, allowance, validity and activation text, in
        // the same six-string order as the other offer fragments.
        allInternetPacks.add(new DataOffer("Daily Mega", "1 GB DATA (24 Hours) ", "35", "1 GB DATA", "24 Hrs", "*117*4#"));
        allInternetPacks.add(new DataOffer("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "60", "1 GB Internet", "3 Days", "*631#"));
        allInternetPacks.add(new DataOffer("Weekly Extreme", "50 GB DATA (12AM-12PM) Rs.150 (Incl. Tax)", "150", "50 GB DATA (12AM-9AM)", "7 days", "*117*1#"));
        allInternetPacks.add(new DataOffer("Weekly YouTube & Social", "5 GB DATA for IMO, WhatsApp, YouTube & Facebook & BiP", "185", "5 GB DATA for IMO, WhatsApp, YouTube & Facebook & BiP", "7 days", "*660#"));
        allInternetPacks.add(new DataOffer("Weekly Super Plus", "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "350", "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "7 days", "*505#"));
        allInternetPacks.add(new DataOffer("Weekly Mega", "10 GB DATA, 5000 On-net Mins & 100 Off-net Mins", "350", "10 GB DATA, 5000 On-net Mins & 100 Off-net Mins", "7 days", "*159#"));
        allInternetPacks.add(new DataOffer("Weekly Mega Plus", "Weekly Mega Plus 30-GB, 6000 On-net Mins & Sms, 150 Off-net Mins", "425", "30-GB Internet, 6000 On-net Mins & Sms, 150 Off-net Mins", "7 days", "*453#"));
        allInternetPacks.add(new DataOffer("15 Days AIO", "5-GB, 2500 On-net Mins & Sms, 250 Off-net Mins", "459", "5-GB Internet, 2500 On-net Mins & Sms, 250 Off-net Mins", "15 days", "*515#"));
        allInternetPacks.add(new DataOffer("Infinity Browser", "2 GB Data (For 30 Days)", "175", "2 GB Data", "30 days", "*709#"));
        allInternetPacks.add(new DataOffer("Monthly Social", "10 GB Data (WhatsApp, IMO & Facebook), 300 On-net Mins & 50 Off-net Mins", "250", "10 GB, 300 On-net Mins & 50 Off-net Mins", "30 days", "*617#"));
        allInternetPacks.add(new DataOffer("Monthly Mega Plus", "Monthly Mega Plus 12 GB DATA (6 GB 2 AM – 2 PM))", "600", " 12 GB Data (6 GB 2 AM – 2 PM)", "30 days", "*117*30#"));
        allInternetPacks.add(new DataOffer("Monthly Supreme Package", "With Monthly Supreme get 25 GB DATA (12 GB 2 AM – 2 PM), 400 All network Mins", "900", "25 GB internet (12 GB 2 AM – 2 PM)", "30 days", " *117*32#"));
        allInternetPacks.add(new DataOffer("MONTHLY SUPER DUPER", "Jazz Monthly Super Duper that comes with 12 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "897", "3000 Jazz/Warid On-Net Minutes, 300 off net mint, 3000 SMS and 12 GB Internet", "30 days", "*706#"));
        allInternetPacks.add(new DataOffer("MONTHLY SUPER DUPER Plus", "With Jazz Monthly Super Duper Plus get 30 GB Data, 10000 Jazz Mins, 500 Other Network Mins, 10000 SMS", "1200", "10000 Jazz/Warid On-Net Minutes , 500 off-net minutes + 5000 SMS + 30-GB internet data", "30 days", "*707#"));

        return allInternetPacks;

    }

    RecyclerView recyclerView;


    OffersAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses this fragment's own layout, which must contain the all_internet_data RecyclerView
        // id.
        View root= inflater.inflate(R.layout.warid_datafrag, container, false);
        activity=getActivity();

        recyclerView=root.findViewById(R.id.all_internet_data);

        // activity is assigned on the line above, so the adapter receives the host activity rather
        // than null.
        adapter=new OffersAdapter(activity, createPackages(),"waridData");

                recyclerView.setAdapter(adapter);

        // Replace the plain list with one that mixes native ads into the offers
        AdLoader listAdapter = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeJazzWarid"),
                adapter, "small")
                .setInterval(5)
                .build();
        // Swaps in the AdLoader wrapper, which holds the plain adapter created above. The wrapper,
        // not the plain adapter, is what the list displays from here on.
        recyclerView.setAdapter(listAdapter);
        return root;

    }
    @Override
    public void onResume() {

        super.onResume();


    }


    @Override
    public void onPause() {
        // The dialog is dismissed through the static field shared by every OffersAdapter user. No
        // null check is made before the call.
        OffersAdapter.dialog.dismiss();
        super.onPause();

    }






}
