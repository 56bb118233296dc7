/*
 * Builds a fixed list of nine Zong location offers and shows it in a RecyclerView whose final
 * adapter is an AdLoader wrapped around the offers adapter. onCreateView inflates the layout,
 * creates one LoadingDialog, hands it and the list from createOffers to OffersAdapter, then binds
 * the AdLoader configured from the "nativeZongTelenor" remote key. The dialog field is shared with
 * onPause and onDestroy, which use it after onCreateView has set it.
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

import app.calls.Offer;
import ads.AdLoader;
import ads.LoadingDialog;
import ads.RemoteConfig;

import java.util.ArrayList;

/**
 * Each field is package-private and set in onCreateView; the LoadingDialog here is the same
 * instance the adapter receives.
 */
public class ZongLocationFragment extends Fragment {
    RecyclerView recyclerView;
    OffersAdapter adapter;
    Activity activity;
    LoadingDialog dialog;

    /**
     * Entries are built as app.calls.Offer but stored in a list of OfferInfo, which compiles only
     * because Offer is an OfferInfo subtype. The list is new on each call and keeps insertion
     * order. The sixth argument is either a dial code such as "*2345#" or a full SMS instruction
     * such as sending "AJK" to 522, so it is free text rather than one fixed format.
     */
    private ArrayList<OfferInfo> createOffers() {
        ArrayList<OfferInfo> offerInfos = new ArrayList<>();

        // The three Mehran entries share one description string and the same "*2345#" code,
        // differing in the third and fourth arguments.
        offerInfos.add(new Offer("Daily Mehran", "Zong introduces new location based offer with 3 variants " +
                "(Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "26",
                "Zong to Zongg Unlimited calls" +
                        "500  SMS \n" +
                        "25 MB Internet\"\n",
                "1 day (Till 12:00 night)", "*2345#"));

        offerInfos.add(new Offer("Weekly Mehran", "Zong introduces new location based offer with 3 variants " +
                "(Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "155",
                "Zong to Zong minutes Unlimited calls,On-net unlimited Calls" +
                        "1000 SMS / day \n" +
                        "1 GB Internet\"\n",
                "7 Days", "*2345#\n"));

        offerInfos.add(new Offer("Monthly Mehran", "Zong introduces new location based offer with 3 variants " +
                "(Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "520",
                "Zong to Zong minutes Unlimited calls,On-net unlimited Calls" +
                        "1000 SMS / day \n" +
                        "2 GB Internet",
                "30 Days", "*2345#"));


        // Here the sixth argument names both an SMS keyword and a dial code in one string.
        offerInfos.add(new Offer("Daily Offer Karachi", " Unlimited Zong to Zong minutes, 125 MBs Data ", "13",
                "Unlimited Zong to Zong minutes , 125 MBs Data ",
                "Valid till midnight same day",
                "Subscribe now by sending ‘KHI7’ to 522 or Dial *544#"));


        offerInfos.add(new Offer("Weekly Karachi LBC", "Unlimited Zong-to-Zong, 75 offnet, 1000 SMS", "76",
                " Unlimited Zong-to-Zong, 75 offnet,", "Valid for 7 days",
                "*54#"));

        offerInfos.add(new Offer("Monthly Karachi LBC", "Unlimited Zong to Zong minutes ", "238",
                "Unlimited Zong to Zong minutes",
                "Valid for 30 days",
                "Subscribe now by sending \"KHI\" to 522"));


        offerInfos.add(new Offer("Azad Jammu and Kashmir Daily", "Unlimited Zong to Zong minutes", "10",
                "Unlimited Zong to Zong minutes",
                "Valid till midnight same day",
                "Subscribe now by sending \"AJK\" to 522 "));


        offerInfos.add(new Offer("Azad Jammu and Kashmir weekly", "Unlimited Zong to Zong minutes", "175",
                "Unlimited Zong to Zong minutes",
                "Valid for 7 days",
                "Subscribe now by sending \"AJK7\" to 522"));

        offerInfos.add(new Offer("Azad Jammu and Kashmir Monthly", "Unlimited Zong to Zong minutes", "200",
                "Unlimited Zong to Zong minutes",
                "Valid for 30 days",
                "Subscribe now by sending \"AJK30\" to 522"));

        return offerInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zong_fragment, container, false);
        activity = getActivity();
        dialog = new LoadingDialog(getActivity());
        recyclerView = view.findViewById(R.id.zong_Call);
        // The tag "zongOffer" is the same one ZongOfferFragment passes to its adapter.
        adapter = new OffersAdapter(activity, createOffers(), "zongOffer", dialog);
        recyclerView.setAdapter(adapter);

        // Wrap the offers adapter so native ads are mixed into the list
        AdLoader.AdLoaderBuilder adLoaderBuilder = AdLoader.AdLoaderBuilder.create(
                RemoteConfig.getInstance().getString("nativeZongTelenor"), adapter, "small").setInterval(5);
        AdLoader adLoader = adLoaderBuilder.build();
        // Replaces the adapter set above, so the list is finally bound to the AdLoader that wraps
        // adapter.
        recyclerView.setAdapter(adLoader);
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancels and releases the dialog only when it exists and is showing; otherwise nothing is
        // freed here.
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

        // Called on every pause and depends on onCreateView having already assigned dialog.
        dialog.dismiss();
        super.onPause();
    }

}
