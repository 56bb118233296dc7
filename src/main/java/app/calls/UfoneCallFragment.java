/*
 * Shows a fixed list of Ufone call bundles in a RecyclerView, with ad slots mixed in. onCreateView
 * builds the Offer list from getUfoneCallPackages and passes it, with a new LoadingDialog, to an
 * OfferAdapter. It then binds the RecyclerView to an AdLoader built around that adapter. The
 * adapter and the lifecycle callbacks share the dialog field: onPause dismisses it, and onDestroy
 * cancels and releases it if it is still showing. Both therefore depend on onCreateView having run
 * first.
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

public class UfoneCallFragment extends Fragment {


    /**
     * Bound first to the offer adapter and then to the AdLoader; the AdLoader is the adapter that
     * stays attached.
     */
    RecyclerView recyclerView;
    OfferAdapter adapter;
    /**
     * Host activity captured in onCreateView, where the fragment is already attached, and handed
     * to the adapter.
     */
    Activity activity;
    /**
     * The same LoadingDialog instance the adapter receives, kept here so the fragment can close it
     * when it pauses or is destroyed.
     */
    LoadingDialog dialog;




    /**
     * Builds a new list of 17 entries in insertion order on every call; nothing is cached or
     * loaded from elsewhere, so changing an offer means editing these literals. Every value is a
     * string, which is why prices such as "3 + Tax" or "190 (load)" sit beside plain numbers like
     * "50".
     */
    private ArrayList<Offer> getUfoneCallPackages() {
        ArrayList<Offer> offerArrayList = new ArrayList<>();

        offerArrayList.add(new Offer("UPower Rs50 AllNetworks Calls", "UPower All networks Mins: 25", "50",
                "25 minutes All network", "24 Hour", "Dial *123*3*CardNumber#"));

        offerArrayList.add(new Offer("Special Call Offer", "Special Call Offer", "3 + Tax",
                "Unlimited mins of Ufone & PTCL", "1 Calendar Dayr", "*062#"));

        offerArrayList.add(new Offer("Nayi Sim Offer",
                "Buy a new Ufone SIM or switch to Ufone network, dial *1000# and get free 1-GB WhatsApp And Facebook And 1000 On-net minutes for 7 Days.",
                "0", "1-GB WhatsApp And Facebook And 1000 On-net minutes for 7 Days", "7 days", "*1000#"));

        offerArrayList.add(new Offer("Best Day Offer",
                "Offer is valid from time of subscription to 11.59 pm of the same day, 500 Mins (U-U & PTCL) , 500 MBs for Facebook",
                "19", "500 Mins (U-U & PTCL) , 500 MBs for Facebook", "1 Day", "*6060#"));

        offerArrayList.add(new Offer("Beyhisaab Offer",
                "With Ufone Beyhisaab Offer Enjoy unlimited calls to Ufone, PTCL & Vfone numbers for a whole day", "17",
                "Unlimited On-net Minutes", "1 Day ", "*5700#"));

        offerArrayList.add(new Offer("Daily Pakistan Offer",
                "Surf the internet for free and talk as much as U want every day, for  price as low as Rs. 18 including taxes.",
                "21", "100 on Net Mints and 10 MB", "1 days", "*888#"));

        offerArrayList.add(new Offer("Ufone Super Recharge Package",
                "Get two days of befiqri with Ufone Super Recharge offer.", "70",
                "300 On Net Mints, 20 Off net Mints, 700 SMS and 100 MB", "2 days", "*300#"));

        offerArrayList.add(new Offer("UPower Rs180 AllNetworks Calls", "UPower All networks Mins: 180", "180",
                "180 minutes All network", "7 days", "Dial *1234*5*CardNumber#"));

        offerArrayList.add(new Offer("Ufone Weekly Pakistan ",
                "With this exciting offer the entire Pakistan will stay connected through Pakistan\u2019s favorite cellular company \u2013 Ufone as well as PTCL & Vfone numbers, anywhere in Pakistan.",
                "122", "700 on Net Mints and 100 MB", "7 days", "*8888#"));

        offerArrayList.add(new Offer("Best Weekly Offer", "Best Weekly Offer get 1000 on-net mins + 2 GB Data(Facebook)",
                "130", "1000 Ufone to Ufone mins + 2 GB Data (Facebook)", "7 days", "*7070#"));

        offerArrayList.add(new Offer("Asli Chappar Phaar Offer",
                "Asli Chappar Phaar Offer get 100 on-net mins +100 SMS +1000 MBs", "140",
                "100 Ufone to Ufone mins +100 SMS +1000 MBs", "7 days", "*5050#"));

        offerArrayList.add(new Offer("Ufone Super Minutes Package",
                "Load Rs. 190 and make 170 minutes of calls to any network throughout the week.", "190 (load)",
                "170 All Network Minutes", "7 days", "*210#"));

        offerArrayList.add(new Offer("Mini Super Card",
                "Ufone Super Card Mini comes with 1000  U-U & PTCL Vfone Minutes, 100 off-net minutues, 3500 SMS and 3-GB Data for 15 days.",
                "420", "1000  U-U & PTCL Vfone Minutes, 100 Off Net Minutes, 3500 SMS to All network and 3-GB Data",
                "15 days", "*230#"));

        offerArrayList.add(new Offer("Ufone Monthly Pakistan Package",
                "With Ufone\u2019s massive \u2018Monthly Pakistan Offer\u2019. With this exciting offer the entire Pakistan will stay connected through Pakistan\u2019s favorite cellular company \u2013 Ufone as well as PTCL & Vfone numbers, anywhere in Pakistan",
                "475", "4000 Unlimited U-U & PTCL Vfone mints and 400 MB's", "30 days", "*8888#"));

        offerArrayList.add(new Offer("Super Card plus", "Super card plus", "720",
                "2000 Unlimited U-U & PTCL Vfone, 225 off-net, 4200 SMS to all networks, 10-GB Data", "30 days",
                "*250#"));

        offerArrayList.add(new Offer("Super Card Max",
                "Ufone Super Max Plus is an all-star, offering amazing convenience for a whole month with just Rs. 749!.",
                "899",
                "Unlimited U-U & PTCL Vfone , 350 off-net, 4500 SMS to all networks, 14-GB Data (7GB internet + 5 GB Facebook & 2GB WhatsApp)",
                "30 days", "*629#"));

        offerArrayList.add(new Offer("Super Card Gold",
                "Super Card Gold Monthly get Unlimited on-net,ptcl,vfone + 600 off-net Minuts + Unlimited sms to all networks + 24-GB Data ",
                "1299",
                "Unlimited U-U & PTCL Vfone, 600 off-net, Unlimited SMS all networks,24-GB Data (10GB Internet + 7GB Facebook & 3GB WhatsApp)",
                "30 days", "*900#"));

        return offerArrayList;
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to the container; container is still passed so the root gets its layout params.
        View view = inflater.inflate(R.layout.all_network_call_list, container, false);
        activity = getActivity();
        dialog = new LoadingDialog(getActivity());
        recyclerView = view.findViewById(R.id.ufone_Call);
        // The adapter gets the activity, the freshly built list, the string "unfoneCall" and the
        // shared dialog, so recreating the view also rebuilds the list.
        adapter = new OfferAdapter(activity,getUfoneCallPackages(),"unfoneCall",dialog);
        recyclerView.setAdapter(adapter);
        // Wrap the offer adapter so native ads are shown between the offers
        AdLoader adLoader = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeUfonePTCL"), adapter, "small").setInterval(4).build();
        // This call replaces the adapter set just above, so the RecyclerView now talks to the
        // AdLoader, which holds the offer adapter given to create together with the remote config
        // value for "nativeUfonePTCL", "small" and an interval of 4.
        recyclerView.setAdapter(adLoader);
        return view;
    }


    @Override
    public void onDestroy() {
        // Cancel and release run only while the dialog is still showing; a dialog already
        // dismissed, as onPause does, is left alone here.
        if (dialog!=null && dialog.isShowing()){
            dialog.cancel();
            dialog.release();
        }
        super.onDestroy();
    }



    @Override
    public void onPause() {
        // Closes the loading dialog each time the fragment leaves the foreground; it reads the
        // field set in onCreateView.
        dialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Adds nothing to the default behaviour; the dialog closed in onPause is not reopened when
        // the fragment returns.
        super.onResume();
    }
}
