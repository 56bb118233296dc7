/*
 * Builds a fixed list of eight Warid offers and shows it in a RecyclerView whose final adapter is
 * an AdLoader wrapped around the offers adapter. onCreateView inflates the layout, creates one
 * LoadingDialog, hands it and the list from createOffers to OffersAdapter, then binds the AdLoader
 * built around that adapter. The dialog field is set only in onCreateView and is used again by
 * onPause and onDestroy, so those callbacks depend on the view having been created first.
 */
package app.offers;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.loreapps.all.network.packages.R;

import ads.AdLoader;
import ads.LoadingDialog;
import ads.RemoteConfig;

import java.util.ArrayList;

/**
 * Its fields are package-private and all are assigned in onCreateView; the dialog passed to
 * OffersAdapter is the same object held here, so dismissing or cancelling it here acts on the
 * adapter's dialog too.
 */
public class WaridOfferFragment extends Fragment {
    RecyclerView recyclerView;
    OffersAdapter adapter;
    Activity activity;
    LoadingDialog dialog;

    /**
     * Returns a new list on each call, in display order. Each entry takes six strings, and the
     * last is the code shown for that offer, e.g. "*773#" for the first. The third argument holds
     * a figure such as "26" as text.
     */
    private ArrayList<OfferInfo> createOffers() {
        ArrayList<OfferInfo> offerInfos = new ArrayList<>();
        offerInfos.add(new OfferInfo("Sindh Super Data Offer", "With Sindh Super Data Offer get 5 GB Data (11 PM - 9 AM)", "26",
                "5 GB Data (11 PM - 9 AM)",
                "Daily", "*773#"));

        offerInfos.add(new OfferInfo("Janoobi Punjab Super Data Offer", "5 GB DATA", "26",
                "5 GB DATA",
                "11 PM – 9 AM (for one day)", "*742#"));

        offerInfos.add(new OfferInfo("Sindh Daily Offer", "250 MB DATA Unlimited Jazz Mins 1500 SMS", "26",
                "250 MB DATA + Unlimited Jazz/Warid on-net Mins, 1500 SMS",
                "Till mid-night", "*522#"));

        offerInfos.add(new OfferInfo("Punjab Daily Offer", "250 MB Data Unlimited Jazz Mins 1000 SMS Rs.26 (Incl. Tax)", "26",
                "250 MB Data Unlimited Jazz/Warid Mins 1000 SMS",
                "Till mid-night", "*6000#"));

        offerInfos.add(new OfferInfo("KP Daily Offer", "250 MB DATA Unlimited Jazz Mins 1500 SMS Rs.26 (Incl. Tax)", "26",
                "250 MB DATA Unlimited Jazz/Warid Mins 1500 SMS",
                "Till mid-night", "*291#"));

        offerInfos.add(new OfferInfo("Super Chenab Offer", "Super Chenab Offer 10 GB DATA, 1000 Jazz Mins & SMS, 100 Other Network Mins", "174",
                "10 GB DATA, 1000 Jazz/Warid Minutes & SMS, 100 All Network Minutes",
                "7 Days", "*664#"));

        offerInfos.add(new OfferInfo("Attock Harripur & Nowshera Offer",
                "Attock Harripur & Nowshera Offer 10-GB Data, 500 Jazz Mins & 50 Off-net Mins",
                "217",
                "10 GB Data, 500 Jazz/Warid Mins & 50 Off-net Mins",
                "7 Days", "*598#"));

        offerInfos.add(new OfferInfo("Peshawar & Chakwal Haftawar Offer",
                "12 GB Data, 120 All Network Mins, Free Tamasha App",
                "260",
                "12 GB Data 120 All Network Mins",
                "7 days", "*109#"));

        return offerInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warid_offerfrag, container, false);
        activity = getActivity();
        dialog = new LoadingDialog(getActivity());
        recyclerView = view.findViewById(R.id.warid_offer);
        // The list is built fresh here and passed with the tag "waridoffer" and the shared dialog.
        adapter = new OffersAdapter(activity, createOffers(), "waridoffer", dialog);
        recyclerView.setAdapter(adapter);

        // Wrap the offers adapter so native ads are mixed into the list
        AdLoader.AdLoaderBuilder adLoaderBuilder = AdLoader.AdLoaderBuilder.create(
                RemoteConfig.getInstance().getString("nativeJazzWarid"), adapter, "small").setInterval(5);
        AdLoader adLoader = adLoaderBuilder.build();
        // This second setAdapter replaces the plain adapter set above, so the RecyclerView ends up
        // bound to the AdLoader, which wraps adapter.
        recyclerView.setAdapter(adLoader);


        return view;
    }

    @Override
    public void onDestroy() {
        // The dialog is cancelled and released only when it exists and is showing; a hidden dialog
        // is left untouched.
        if (dialog != null){
            if (dialog.isShowing()) {
                dialog.cancel();
                dialog.release();

            }
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {

        // Runs on every pause; dialog is assigned only in onCreateView, so this depends on the
        // view having been created before the fragment pauses.
        dialog.dismiss();
        super.onPause();
    }
}
