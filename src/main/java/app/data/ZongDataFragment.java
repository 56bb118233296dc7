/*
 * Shows nineteen fixed Zong data offers through an OffersAdapter of type "zongData", wrapped by an
 * AdLoader that takes its ad unit from the "nativeZongTelenor" key and places an ad after every
 * five offers. Pausing dismisses the static loading dialog of OffersAdapter, and destroying
 * cancels and releases it if it is still showing.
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

/**
 * Uses the platform android.app.Fragment, so getActivity returns the hosting Activity, which the
 * adapter uses as its Context.
 */
public class ZongDataFragment extends Fragment {
    OffersAdapter adapter;
    RecyclerView recyclerView;
    Activity activity;
    /**
     * The zong_datafrag layout must contain the all_internet_data RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zong_datafrag, container, false);
        activity=getActivity();
        recyclerView = view.findViewById(R.id.all_internet_data);
        // "zongData" selects the Zong icon and Zong_Datadetail as the tap target.
        adapter = new OffersAdapter(activity,buildOffers(),"zongData");
        recyclerView.setAdapter(adapter);
        // The ad-wrapping adapter replaces the plain offers adapter on the list
        AdLoader adLoader = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeZongTelenor"), adapter, "small").setInterval(5).build();
        recyclerView.setAdapter(adLoader);
        return view;
    }
    @Override
    public void onPause() {
        // The dialog is shared by every OffersAdapter, so this may dismiss one created for another
        // list.
        OffersAdapter.dialog.dismiss();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // The check avoids cancelling a dialog that onPause already closed.
        if(OffersAdapter.dialog!=null && OffersAdapter.dialog.isShowing()){
            OffersAdapter.dialog.cancel();
            OffersAdapter.dialog.release();
        }
        super.onDestroy();
    }

    /**
     * Adds nothing beyond the base lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Texts are shown exactly as given, and the price is wrapped as "Rs. " + price + "/-", so "0"
     * shows as "Rs. 0/-".
     */
    private ArrayList<DataOffer> buildOffers() {
        ArrayList<DataOffer> packages = new ArrayList<>();
        packages.add(new DataOffer("Zong 4G SIM Upgrade Offer", "Enjoy 4000 MB Internet and 400 Zong to Zong Minutes for a whole week by replacing your old SIM to ZONG 4G SIM. Visit any Zong outlet now.", "0", "400 on-net minuts, 4GB Internet", "1 day", "*44#"));
        packages.add(new DataOffer("Weekly Tiktok Offer ", "3 GB DATA for Tiktok", "70", "3 GB Tiktok", "7 days", "*606#"));
        // The code keeps its trailing space and is passed as typed into the CODE extra.
        packages.add(new DataOffer("Zong IMO Offer", "Now with Zong IMO Offer, you can get 2.5GB IMO data for a whole month in just Rs. 62 only.", "90", "2.5 GB", "30 days", "*466# "));
        packages.add(new DataOffer("Weekly Youtube Offer", "8 GB Youtube+Tiktok", "150", "8 GB Youtube+Tiktok", "7 days", "*570#"));
        packages.add(new DataOffer("Super Weekly Offer", "4GB internet for 7 days @ Rs. 195", "200", "4-GB Data", "7 days", "*6464#"));
        packages.add(new DataOffer("Super Weekly Plus", "Super Weekly Plus", "290", "8-GB Internet Data, 5000 On-net and 60 Off-net minutes", "7 days", "*20#"));
        packages.add(new DataOffer("Super Weekly Max", "25 GB Internet for 7 days", "385", "25-GB", "7 days", "*220#"));
        packages.add(new DataOffer("Super Weekly Premium", "30 GB Internet, 5000 zong mints & SMS , 180-offnet mints  for 7 days", "385", "30-GB", "7 days", "*225#"));
        // Several offers share the same code; rows stay independent because each carries its own
        // texts and position.
        packages.add(new DataOffer("Weekly Pro", "40-GB Internet, 5000 On-net And 250 Off-Net minutes And 5000 SMS.", "399", "40-GB Internet, 5000 On-net And 250 Off-Net minutes And 5000 SMS", "7 days", "*6464#"));
        packages.add(new DataOffer("Weekly HLO", "12-GB internet, 5000 On-net & 100 Off-net minutes & 5000 SMS", "340", "12-GB internet, 5000 On-net & 100 Off-net minutes & 5000 SMS", "7 days", "-6464#"));
        packages.add(new DataOffer("*Monthly WhatsApp*", "Monthly 5-GB only for WhatsApp", "90", "5-GB only whatsapp", "30 Days", "*247#"));
        packages.add(new DataOffer("WhatsApp Plus Offer", "Monthly 4GB WhatsApp and 200 zong mints + 30 offnet mints", "180", "5GB (WA+IMO) Whatsapp, 200 Zong Mins, 30 Off-net Mins", "30 Days", "*4000#"));
        packages.add(new DataOffer("Monthly 20-GB", "20-GB Internet (including 10 GB 1 AM to 9 AM)", "575", "20-GB Internet Data", "30 days", "*3#"));
        // The price "749 " keeps its space, showing as "Rs. 749 /-".
        packages.add(new DataOffer("Zong Super Card", "Zong Super Card bundle offer gives you Unlimited Free On-Net Minutes, 180 Off-Net Minutes Unlimited SMS, 10GB Internet + 3GB Whatsapp. Rs. 699 Recharge is required to subscribe this bundle offer OR Dial *6464# to subscribe and press 4", "749 ", " 10-GB Internet Data, Unlimited Zong Free Minutes, 180 Off-Net Minutes, 3000 SMS", "30 days", "*6464*4#"));
        packages.add(new DataOffer("Monthly Supreme", "*40 GB Data (including 20 GB 1 AM to 9 AM) + 500 zong mints", "999", "20 GB Internet", "30 Days", "*3030#"));
        packages.add(new DataOffer("Monthly 40-GB", "*40 GB Data (including 20 GB 1 AM to 9 AM)", "899", "40 GB Data (including 20 GB 1 AM to 9 AM)", "30 Days", "*6464#"));
        // Non-numeric prices pass straight through, giving "Rs. 1299 (load)/-".
        packages.add(new DataOffer("Monthly Super Offer", "Zong brings Monthly Super Offer which deliver the highest value & offer maximum convenience to our data savvy customers. You can subscribe by following the instructions below or by visiting your nearest Zong retailer. ", "1299 (load)", "30 GB DATA[20-GB Internet, 6-GB Youtube, 4-GB Whatsapp], 5000 zong-to-zong mints + 450 off-net + 5000 SMS", "3 months", "*4567#"));
        packages.add(new DataOffer("Monthly Pro", "40GB internet, 600 Other network minutes and Unlimited Zong minutes and SMS in load price of Rs. 1249.", "1249 (load)", "40-GB Internet, 600 Off-net Mins, Unlimited* Zong Mins, Unlimited* SMS", "1 Month", "*1500#"));
        // Has the same price and code as the row above; only the volume and description differ.
        packages.add(new DataOffer("Monthly Pro Plus", "60GB internet, 600 Other network minutes and Unlimited Zong minutes and SMS in load price of Rs. 1249.", "1249 (load)", "60-GB Internet, 600 Off-net Mins, Unlimited* Zong Mins, Unlimited* SMS", "1 Month", "*1500#"));
        return packages;
    }

}
