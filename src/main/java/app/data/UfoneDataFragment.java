/*
 * Lists another operator's data offers in a RecyclerView with native ads mixed in, using the same
 * flow as the other offer fragments. onCreateView takes the list from createPackages, wraps it in
 * an OffersAdapter, and then wraps that adapter in an AdLoader keyed by the remote config value
 * "nativeUfonePTCL". The static dialog held by OffersAdapter is dismissed in onPause and, if it is
 * still showing, cancelled and released in onDestroy.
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

public class UfoneDataFragment extends Fragment {
    Activity activity;

    /**
     * Returns a newly built list each time it is called. Entries keep the exact text given here,
     * including trailing spaces in names such as "Daily Free Fire Offer ".
     */
    private ArrayList<DataOffer> createPackages() {
        ArrayList<DataOffer> allInternetPacks = new ArrayList<>();
        // These first two offers share the dial string "*8080#", and later entries repeat "*7777#"
        // and "*987#". The list keeps every duplicate as a separate row.
        allInternetPacks.add(new DataOffer("Daily Free Fire Offer ", "750 MB (250MB Data + 500MB (FreeFire))", "12", "750 MB", "24 hours", "*8080#"));
        allInternetPacks.add(new DataOffer("Daily PUBGM Offer  ", ": 750 MB (250MB Data + 500MB (PUBG))", "12", "750 MB ", "24 hours", "*8080#"));
        allInternetPacks.add(new DataOffer("Daily Light", "Social Networks: 1 GB", "16.52", "1 GB", "1 Day", "*2256#"));
        allInternetPacks.add(new DataOffer("Daily Whatsapp Offer ", "Social Networks: 100 MB Dial: *987#", "5", "100 MB", "1 day", "*987#"));
        allInternetPacks.add(new DataOffer("Unlimited Instagram And Threads Offer", "500 MBs of Instagram And Threads", "5", "500 MB", "24 hours", "*9898#"));
        allInternetPacks.add(new DataOffer("Best Morning Offer ", "Data 2GB (9AM – 12PM)", "8", "2GB Data (9AM – 12PM)", "1 Day", "*4200#"));
        allInternetPacks.add(new DataOffer("Daily Off Peak Plus ", "Data: 1.5 GB (6AM-6PM), Dial: *10#", "20", "1.5 GB Data (6AM – 6PM)", "1 Day", "*10#"));
        allInternetPacks.add(new DataOffer("Mega Internet Offer", "Data: 2 GB Validity: 12 AM - 12 PM Dial: *550#", "22", "2 GB Data (12AM – 12PM)", "1 Day", "*550#"));
        // The price field can hold words: "Free" here, "430 (load)" and " 350" with a leading
        // space further down. Because the value is text, it passes through to the adapter
        // unparsed.
        allInternetPacks.add(new DataOffer("SnapChat", "Data: 100-MB Dial: *7627#", "Free", "100-MB", "1 Day", "*7627#"));
        allInternetPacks.add(new DataOffer("UFONE TIKTOK OFFER", "1.5-GB Internet for TikTok", "70", "1.5-GB", "7 days", "*2345#"));
        allInternetPacks.add(new DataOffer("WEEKLY SNACK VIDEO OFFER", "2.5-GB Internet for Snack Video", "70", "2.5-GB", "7 days", "*265#"));
        allInternetPacks.add(new DataOffer("INTERNET MAX OFFER", "Weekly Internet MAX Offer 25 GB (1 AM till 9 AM ) ", "90", "25 GB", "7 days (1 AM till 9 AM )", "*2570#"));
        allInternetPacks.add(new DataOffer("Ufone Super Internet", "Ufone Super Internet 1.5-GB Data", "160", "1.5 GB Internet", "7 days", "*220#"));
        allInternetPacks.add(new DataOffer("Weekly Internet Plus", "10-GB (includes 5GB from 1am to 9am) for 7 days", "220", "10-GB (includes 5GB from 1am to 9am)", "7 days", "*260#"));
        allInternetPacks.add(new DataOffer("WEEKLY Digital offer", "Data: 60GB Ufone & Ptcl mins: 7000 Off-net mins: 600 sms: 7000", "430 (load)", "60-GB Data", "7 days", "*7777#"));
        allInternetPacks.add(new DataOffer("SAB SE BARI OFFER", "Internet: 40 GB Ufone & PTCL mins: 5000", " 350", "40-GB +  & PTCL & Ufone mins: 5000", "7 days", "*7777#"));
        allInternetPacks.add(new DataOffer("Social Hero Offer ", "Social DATA: 12 GB Ufone & PTCL mins: 300 Off Net Minutes: 50 SMS: 300", "200", "12 GB", "30 days", "*4440#"));
        allInternetPacks.add(new DataOffer("MONTHLY WHATSAPP OFFER", "6 GB (Whatsapp only)", "60", "6 GB", "30 days", "*987#"));
        allInternetPacks.add(new DataOffer("MONTHLY FACEBOOK OFFER", "Social Data: 6-GB", "100", "6 GB (Facebook Only)", "30 days", "*987#"));
        allInternetPacks.add(new DataOffer("Super Card Grand", "20-GB Data, 6000 On-net Mins & Sms & 450 Off-net Mins", "949", "20-GB Data, 6000 On-net Mins & Sms & 450 Off-net Mins", "30 days", "*899#"));
        allInternetPacks.add(new DataOffer("Super Internet Plus", "Data 18-GB (includes 9GB from 1am to 9am)", "549", "18-GB Internet (includes 9GB from 1am to 9am)", "30 days", "*290#"));
        allInternetPacks.add(new DataOffer("Ufone Monthly Heavy", "30-GB Data (includes 15GB from 1am to 9am)", "730", "30-GB Data (includes 15GB from 1am to 9am)", "30 days", "*310#"));
        allInternetPacks.add(new DataOffer("Digital Grand Offer", "Digital Grand Offer", "1500", "10000 on-net,ptcl,ufone, 1000 off-net, 10000 SMS to all networks, 100-GB Data", "30 days", "*900#"));
        allInternetPacks.add(new DataOffer("Super Card Max", "Ufone Super Max Plus is an all-star, offering amazing convenience for a whole month with just Rs. 899!.","899", "Unlimited Ufone-to-Ufone,ptcl,ufone, 350 off-net, 4500 SMS to all networks, 10-GB Data", "30 days", "*629#"));
        allInternetPacks.add(new DataOffer("Super Card Gold", "Super Card Gold Monthly get Unlimited on-net,ptcl,ufone + 600 off-net Minutes + Unlimited sms to all networks + 30-GB Data ", "1299",  "Unlimited U-2-U,ptcl,ufone, 600 off-net, Unlimited SMS all networks,30-GB Data", "30 days", "*900#"));

        // The list is handed straight to the caller, and nothing else in this fragment keeps a
        // reference to it.
        return allInternetPacks;

    }

    RecyclerView recyclerView;

    OffersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates this operator's own layout, which must also provide the all_internet_data list
        // id looked up below.
        View root= inflater.inflate(R.layout.ufone_datafrag, container, false);
        activity=getActivity();

        recyclerView=root.findViewById(R.id.all_internet_data);

        // The tag string "unfoneData" is passed exactly as written, so anything in OffersAdapter
        // that matches on tags must use this exact spelling.
        adapter=new OffersAdapter(activity, createPackages(),"unfoneData");

        // Installs the plain adapter first. The next setAdapter call swaps it for the ad wrapper
        // built around this same instance.
        recyclerView.setAdapter(adapter);

        // Replace the plain list with one that mixes native ads into the offers
        AdLoader listAdapter = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeUfonePTCL"),
                adapter, "small")
                .setInterval(5)
                .build();
        // The wrapper receives the ad unit from remote config key "nativeUfonePTCL", the size
        // label "small" and an interval of 5. Only the wrapper stays attached to the list.
        recyclerView.setAdapter(listAdapter);
        return root;




    }

    @Override
    public void onResume() {

        super.onResume();


    }


    @Override
    public void onPause() {
        // Dismisses the dialog held in the static OffersAdapter.dialog field. Because the field is
        // static, this affects whichever dialog was opened last through any OffersAdapter.
        OffersAdapter.dialog.dismiss();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Cancel and release run only when the dialog exists and is still showing. Otherwise
        // onDestroy just calls through to the superclass.
        if(OffersAdapter.dialog != null && OffersAdapter.dialog.isShowing()){
            OffersAdapter.dialog.cancel();
            OffersAdapter.dialog.release();
        }
        super.onDestroy();
    }

}
