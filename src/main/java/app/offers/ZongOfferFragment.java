/*
 * Builds a fixed list of ten Zong offers and shows it in a RecyclerView whose final adapter is an
 * AdLoader wrapped around the offers adapter. onCreateView inflates the layout, creates one
 * LoadingDialog, gives it with the list from createOffers to OffersAdapter, then binds the
 * AdLoader configured from the "nativeMainScreen" remote key. onPause and onDestroy reuse the
 * dialog field, so they depend on onCreateView having run.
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
 * Its fields are package-private and assigned in onCreateView; the dialog held here is the same
 * object given to the adapter.
 */
public class ZongOfferFragment extends Fragment {
    RecyclerView recyclerView;
    OffersAdapter adapter;
    Activity activity;
    LoadingDialog dialog;

    /**
     * Entries are app.calls.Offer objects stored as OfferInfo, so Offer must extend or implement
     * OfferInfo. The third argument is kept as display text, not a number: besides plain figures
     * like "26" it holds "37 (Load)", "250 (load)" and "199+tax", so nothing in this file parses
     * it. The sixth argument mixes dial codes such as "*376#" with SMS instructions such as
     * sending "KHI6" to 522.
     */
    private ArrayList<OfferInfo> createOffers() {
        ArrayList<OfferInfo> offerInfos = new ArrayList<>();
        offerInfos.add(new Offer("Daily Mehran", "Zong introduces new location based offer with 3 variants " +
                "(Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "26",
                "Zong to Zong minutes Unlimited calls,On-net unlimited Calls " +
                        "500 SMS, 100 MB Internet",
                "1 day (Till 12:00 Night)", "*2345#"));

        offerInfos.add(new Offer("Weekly Karachi LBC", "Zong customers can also enjoy UNLIMITED calls to all Zong numbers with our special location-based offers.", "76",
                "Unlimited\n" +
                        "Zong Mins, 1000 SMS",
                "7 Days", "Subscribe now by sending \"KHI6\" to 522"));

        offerInfos.add(new Offer("Daily Punjab Offer", "Get 150 MB Data, 75 All-Net Mins, 500 SMS (Load Price: Rs 35)", "37 (Load)",
                "150-MB Internet, 75 All Neteork Mins, 500-SMS",
                "1 Day", "*376#"));

        // The description repeats the subscription instruction that also appears as the sixth
        // argument.
        offerInfos.add(new Offer("Daily Kashmir Offer", "Unlimited Zong to Zong minutes @ " +
                "Rs. 12+Tax /day. Valid till midnight same day Subscribe now by sending \"AJK\" to 522", "13",
                "Unlimited Zong Mins",
                "1 Day", "Subscribe now by sending \"AJK\" to 522"));

        offerInfos.add(new Offer("Bol Lahore Offer", "This offer is available in Lahore only", "26",
                "300 Zong Mins, 50 Off-net Mins, 500 SMS ,150 MB Internet",
                "1 Day", "*2233#"));

        offerInfos.add(new Offer("Apna Shehr Punjab Offer", "Customers residing in Punjab region can also visit their nearest retailer and request for Apna Shehr Punjab Offer subscription", "250 (load)",
                "8-GB Internet, 150 All Net Mins",
                "7 days", "*2222#"));

        offerInfos.add(new Offer("Karachi Offer", "Customers residing in Karachi can also visit their nearest retailer and request for Karachi Offer subscription", "280",
                "10-GB Data(5GB 1AM - 9 AM), 5000 Zong Mins, 100 Off-net Mins, 5000 SMS)",
                "7 Days", "*54#"));

        // This entry uses the same "AJK" SMS instruction as the daily Kashmir entry above.
        offerInfos.add(new Offer("Monthly Kashmir Offer", "Monthly Kashmir Offer", "199+tax",
                "Unlimited Zong Mins",
                "30 Days", "Subscribe now by sending \"AJK\" to 522"));

        offerInfos.add(new Offer("Weekly Mehran", "Zong introduces new location based offer with 3 variants " +
                "(Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "155",
                "Zong to Zong minutes Unlimited calls," +
                        " 1000 SMS/day, 700 MB Internet",
                "7 Days", "*2345#"));

        offerInfos.add(new Offer("Monthly Mehran", "Zong introduces new location based offer with 3 variants " +
                "(Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "520",
                "Zong to Zong minutes Unlimited calls, 1000 SMS/day, 2-GB Internet",
                "30 Days", "*2345#"));

        return offerInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zong_offerfrag, container, false);
        activity = getActivity();
        dialog = new LoadingDialog(getActivity());
        recyclerView = view.findViewById(R.id.zong_offer);
        // Uses the tag "zongOffer", the same one ZongLocationFragment passes, together with the
        // shared dialog.
        adapter = new OffersAdapter(activity, createOffers(), "zongOffer", dialog);
        recyclerView.setAdapter(adapter);
        // Wrap the offers adapter so native ads are mixed into the list
        AdLoader.AdLoaderBuilder adLoaderBuilder = AdLoader.AdLoaderBuilder.create(
                RemoteConfig.getInstance().getString("nativeMainScreen"), adapter, "small").setInterval(5);
        AdLoader adLoader = adLoaderBuilder.build();
        // Replaces the plain adapter set above, leaving the RecyclerView bound to the AdLoader
        // built around adapter.
        recyclerView.setAdapter(adLoader);

        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the dialog only when it exists and is showing at destroy time; a dialog that is
        // not showing is not released here.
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

        // Dismisses the dialog on every pause; dialog is set only in onCreateView, so the view
        // must have been created before this runs.
        dialog.dismiss();
        super.onPause();
    }
}
