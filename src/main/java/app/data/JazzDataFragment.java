/*
 * Shows five fixed Jazz data offers through an OffersAdapter of type "jazzData", wrapped by an
 * AdLoader with interval 5. Pausing dismisses the loading dialog that OffersAdapter holds
 * statically, and destroying cancels and releases it if it is still showing.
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
 * Shows a fixed list of Jazz data offers; the offers adapter gets the tag "jazzData" and is
 * wrapped by an ad loader.
 */
public class JazzDataFragment extends Fragment {
    OffersAdapter adapter;
    RecyclerView recyclerView;
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warid_datafrag, container, false);
        activity = getActivity();
        recyclerView = view.findViewById(R.id.all_internet_data);
        // "jazzData" selects the Jazz icon and Jazz_DataDetail; any other string leaves the icon
        // unset and makes taps do nothing.
        adapter = new OffersAdapter(activity, buildOffers(), "jazzData");
        recyclerView.setAdapter(adapter);
        // The ad-wrapping adapter replaces the plain offers adapter on the list
        AdLoader adLoader = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeJazzWarid"), adapter, "small").setInterval(5).build();
        recyclerView.setAdapter(adLoader);
        return view;
    }

    @Override
    public void onPause() {
        // The adapter's constructor has just replaced the static dialog, so it is non-null once
        // onCreateView has run.
        OffersAdapter.dialog.dismiss();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // onPause has already dismissed the dialog, so this branch acts only if it was shown again
        // in between.
        if (OffersAdapter.dialog != null && OffersAdapter.dialog.isShowing()) {
            OffersAdapter.dialog.cancel();
            OffersAdapter.dialog.release();
        }
        super.onDestroy();
    }

    /**
     * Arguments run: name, description, price, volume, validity, dial code.
     */
    private ArrayList<DataOffer> buildOffers() {
        // Insertion order is display order, and each offer's zero-based index is what openDetail
        // sends as POSITION.
        ArrayList<DataOffer> offers = new ArrayList<>();
        offers.add(new DataOffer("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "60", "1 GB Internet", "3 Days", "*631#"));
        offers.add(new DataOffer("Weekly Super Plus", "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "350", "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "7 days", "*505#"));
        offers.add(new DataOffer("Weekly Mega", "10 GB DATA, 5000 On-net Mins & 100 Off-net Mins", "350", "10 GB DATA, 5000 On-net Mins & 100 Off-net Mins", "7 days", "*159#"));
        offers.add(new DataOffer("Weekly Mega Plus", "Weekly Mega Plus 30-GB, 6000 On-net Mins & Sms, 150 Off-net Mins", "425", "30-GB Internet, 6000 On-net Mins & Sms, 150 Off-net Mins", "7 days", "*453#"));
        offers.add(new DataOffer("MONTHLY SUPER DUPER", "Jazz Monthly Super Duper that comes with 12 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "897", "3000 Jazz/Warid On-Net Minutes, 300 off net mint, 3000 SMS and 12 GB Internet", "30 days", "*706#"));
        return offers;
    }
}
