/*
 * Shows a fixed list of Zong call bundles in a RecyclerView, with ad slots mixed in. onCreateView
 * builds the offers from getZongCallPackages and wraps them in an OfferAdapter that shares a
 * LoadingDialog with this fragment. It then binds the RecyclerView to an AdLoader around that
 * adapter, read with the "nativeZongTelenor" key. The dialog field ties the callbacks together:
 * onPause dismisses it, and onDestroy cancels and releases it if it is still showing.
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

public class ZongCallFragment extends Fragment {


    /**
     * Ends up bound to the AdLoader, not directly to the offer adapter.
     */
    RecyclerView recyclerView;
    OfferAdapter adapter;
    /**
     * Host activity read in onCreateView, where the fragment is attached, and given to the
     * adapter.
     */
    Activity activity;
    /**
     * Shared with the adapter; the lifecycle callbacks below close it through this field.
     */
    LoadingDialog dialog;

    /**
     * Creates a fresh list of 13 entries in insertion order on every call. Prices are plain text
     * such as "5+tax" or "1299 (load)", so nothing here parses or sorts them, and the order
     * written is the order passed to the adapter.
     */
    private ArrayList<Offer> getZongCallPackages() {
        ArrayList<Offer> offerArrayList = new ArrayList<>();

        offerArrayList.add(new Offer("Zong Super Student Bundle",
                "Unlimited Zong Free Minutes Valid For: For Next Two Hours and 1-GB Internet", "5",
                "Unlimited On-Net Minutes, 30 MB data", "Next one hour", "*5555#"));

        offerArrayList.add(new Offer("2 Hour Non Stop Offer",
                "Unlimited Zong Free Minutes Valid For: For Next Two Hours and 1-GB Internet", "12",
                "Unlimited On minutes + 1 GB Data", "2 Hours", "*3000#"));

        offerArrayList.add(new Offer("Zong Full Gup Package", "75 Free On-Net Minutes 30MB Whatsapp + 100 SMS", "5+tax",
                "75 On net mint and 30 MB and 100 SMS", "1 day", "*118*1#"));

        offerArrayList.add(new Offer("Daily Voice Offer", "20 Free Zong to Zong Minutes", "5", "20 Minutes", "1 day", "*45#"));

        offerArrayList.add(new Offer("Zong Shandaar Daily Package", "Unlimited On-Net Minutes 50 MB Internet + 800 SMS", "17+tax",
                "unlimited On net mint and 50 MB and 800 SMS", "1 day", "*999#"));

        offerArrayList.add(new Offer("Shandaar Haftawaar Offer Package",
                "Zong Shandaar Weekly Package provides 500 Free On-Net Minutes 40 Off-Net Minutes 500 SMS 500MB Internet",
                "120+tax", "500 Free Off-Net Minutes 40 Off-Net Minutes 500 SMS 500MB Internet", "7 days", "*7#"));

        offerArrayList.add(new Offer("Haftawar Punjab Offer",
                "Enjoy 1000 zong free Minutes, 100 Off-Net Minutes, 1000 SMS and 3 GB Internet", "160",
                "1000 zong free Minutes, 100 Off-Net Minutes, 1000 SMS + 3 GB Internet", "7 days", "*476#"));

        offerArrayList.add(new Offer("Weekly HLO",
                "Unlimited Free U-2-U Minutes, 100 Off-Net Minutes 5000 SMS + 6 GB + 6 GB (1AM-9AM) Internet", "340",
                "Unlimited Free U-2-U Minutes, 100 Off-Net Minutes 5000 SMS + 12 GB Internet", "7 days", "*70#"));

        offerArrayList.add(new Offer("Shandaar Mahana Offer",
                "Zong Shandaar Package (Monthly) provides 1000 Free On-Net Minutes 100 Off-Net Minutes 1000 SMS 1-GB Internet",
                "305+tax", "1000 Free On-Net Minutes 100 Off-Net Minutes 1000 SMS, 1-GB Internet", "30 days", " *1000#"));

        offerArrayList.add(new Offer("Zong Monthly Power Pack 500",
                "Zong Monthly Power Pack 500 provides 1000 Free On-Net Minutes 50 Off-Net Minutes 1000 SMS 2.5GB Internet",
                "500+tax", "1000 Free On-Net Minutes 50 Off-Net Minutes 1000 SMS 2.5GB Internet", "30 days", "*1313#"));

        offerArrayList.add(new Offer("Zong Super Card",
                "Zong Super Card bundle offer gives you 5000 Free On-Net Minutes, 250 Off-Net Minutes 3000 SMS, 10-GB Internet. Rs. 699 Recharge is required to subscribe this bundle offer OR Dial *6464# to subscribe and press 4",
                "699", "Unlimited Zong Free Minutes, 250 Off-Net Minutes, 5000 SMS, 10-GB Internet", "30 days",
                "*6464*4#"));

        offerArrayList.add(new Offer("Monthly Super Offer",
                "Zong Monthly Super Offer provides 5000 Free On-Net Minutes 300 Off-Net Minutes 5000 SMS 20GB Internet + 6 GB youtube + 4GB Whatsapp for 30 days",
                "1299 (load)",
                "5000 Free On-Net Minutes 300 Off-Net Minutes 5000 SMS 30-GB Internet(6-GB youtube , 4-GB Whatsapp)",
                "30 days", "*4567#"));

        offerArrayList.add(new Offer("Monthly Pro",
                "Zong Supreme Plus Package provides 10000 Free On-Net Minutes, 600 Off-Net Minutes 10000 SMS, 10GB Internet",
                "1249 (load)", "Unlimited Free On-Net Minutes, 600 Off-Net Minutes, Unlimited SMS, 40-GB Internet",
                "30 days", "*1500#"));

        return offerArrayList;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the framework; container
        // only supplies layout params.
        View view = inflater.inflate(R.layout.zong_fragment, container, false);
        activity = getActivity();
        dialog = new LoadingDialog(getActivity());
        // The field keeps the instance created on this line, and that instance is the one passed
        // to the adapter below, so the fragment and the adapter hold the same dialog.
        dialog = new LoadingDialog(getActivity());
        recyclerView = view.findViewById(R.id.zong_Call);
        // Passes the activity, the list, the string "zongCall" and the shared dialog to the
        // adapter.
        adapter = new OfferAdapter(activity,getZongCallPackages(),"zongCall",dialog);
        recyclerView.setAdapter(adapter);
        // Wrap the offer adapter so native ads are shown between the offers
        AdLoader adLoader = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeZongTelenor"), adapter, "small").setInterval(5).build();
        // Replaces the adapter set just above; the AdLoader built with the offer adapter, "small"
        // and an interval of 5 becomes the RecyclerView's adapter.
        recyclerView.setAdapter(adLoader);
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancel and release happen only while the dialog is showing; after onPause has dismissed
        // it, this branch is skipped.
        if (dialog!=null && dialog.isShowing()){
            dialog.cancel();
            dialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Dismisses the shared dialog on every pause; it relies on onCreateView having assigned
        // the field.
        dialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only defers to the default; nothing is restored on resume.
        super.onResume();
    }
}
