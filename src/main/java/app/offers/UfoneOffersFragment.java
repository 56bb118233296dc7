/*
 * Shows two SIM activation offers in a RecyclerView through OffersAdapter under its own type key.
 * An AdLoader is wrapped around the adapter, and the LoadingDialog is handled on pause and destroy
 * in the same way as in the other offer fragments.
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

import java.util.ArrayList;

import ads.AdLoader;
import ads.LoadingDialog;
import ads.RemoteConfig;

public class UfoneOffersFragment extends Fragment
{
  RecyclerView recyclerView;
  OffersAdapter adapter;
  Activity activity;
  LoadingDialog loadingDialog;

  /**
   * Returns a new two-entry list on each call, in display order. The long description texts are
   * joined with + at compile time.
   */
  private ArrayList<OfferInfo> createOffers()
  {

    ArrayList<OfferInfo> offerInfo = new ArrayList<>();

    OfferInfo newSimOffer =
        new OfferInfo(
            "New SIM Offer",
            "All U have to do is dial *1000# once after purchasing the SIM "
                + "to activate the offer and recharge Rs.50 or more."
                + "",
            "Free",
            "Off-Net Minutes: 25+U-U minutes : 500+Internet (2G & 3G): 1000 MBs+SMS : 500",
            "60 days",
            "*1000#");
    offerInfo.add(newSimOffer);

    OfferInfo simLagaoOffer =
        new OfferInfo(
            "Sim Lagao Offer",
            "Ufone customers who have not used their SIM for over 60 days will now get the below "
                + "mentioned incentives. Dial *5000# after reviving the Ufone SIM to activate the "
                + "offer, and for the next 30 days",
            "Free",
            "U2U & Scom Minutes: 3000+SMS : 3000+Internet (2G & 3G): 3000 MBs",
            " 30 days",
            "*5000#");
    offerInfo.add(simLagaoOffer);

    return offerInfo;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {

    // attachToRoot is false because the fragment framework attaches the returned view itself.
    View view = inflater.inflate(R.layout.ufone_offerfrag, container, /* attachToRoot= */ false);

    activity = getActivity();
    loadingDialog = new LoadingDialog(getActivity());

    recyclerView = view.findViewById(R.id.ufone_offer);
    // The type key must match one compared in OffersAdapter, or rows get no icon and taps do
    // nothing.
    adapter = new OffersAdapter(activity, createOffers(), "ufoneOffer",loadingDialog);

    recyclerView.setAdapter(adapter);

    // The native ad unit id is read from RemoteConfig. The AdLoader then replaces the plain
    // adapter on the RecyclerView.
    AdLoader adLoader =
        AdLoader.AdLoaderBuilder.create(
                    RemoteConfig.getInstance().getString("nativeUfonePTCL"), adapter, "small")
                .setInterval(5)
            .build();
    recyclerView.setAdapter(adLoader);

    return view;
  }

  @Override
  public void onDestroy()
  {
    // The dialog is cancelled and released only if it is still showing at destroy time.
    if (loadingDialog != null && loadingDialog.isShowing())
    {
      loadingDialog.cancel();
      loadingDialog.release();
    }
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    // Dismissed before pausing; this relies on loadingDialog having been set in onCreateView.
    loadingDialog.dismiss();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }
}
