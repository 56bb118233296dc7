/*
 * Shows a fixed list of data and bundle offers in a RecyclerView. onCreateView builds the list
 * with createOffers, hands it to an OffersAdapter under a type key, then wraps that adapter in an
 * AdLoader whose native ad unit id comes from RemoteConfig. One LoadingDialog is made per created
 * view and shared with the adapter, and onPause and onDestroy close it. The list is rebuilt each
 * time the view is created, since nothing is cached.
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

public class JazzOffersFragment extends Fragment
{
  RecyclerView recyclerView;
  OffersAdapter adapter;
  Activity activity;
  LoadingDialog loadingDialog;

  /**
   * Returns a new list on each call, with entries in the order they are added. The price strings
   * hold bare numbers such as "26", because OffersAdapter adds the "Rs. " prefix and "/-" suffix
   * when it binds a row.
   */
  private ArrayList<OfferInfo> createOffers()
  {
    ArrayList<OfferInfo> offerInfo = new ArrayList<>();

    OfferInfo sindhSuperDataOffer =
        new OfferInfo(
            "Sindh Super Data Offer",
            "With Sindh Super Data Offer get 5 GB Data (11 PM - 9 AM)",
            "26",
            "5 GB Data (11 PM - 9 AM)",
            "Daily",
            "*773#");
    offerInfo.add(sindhSuperDataOffer);

    OfferInfo janoobiPunjabSuperDataOffer =
        new OfferInfo(
            "Janoobi Punjab Super Data Offer",
            "5 GB DATA",
            "26",
            "5 GB DATA",
            "11 PM – 9 AM (for one day)",
            "*742#");
    offerInfo.add(janoobiPunjabSuperDataOffer);

    OfferInfo sindhDailyOffer =
        new OfferInfo(
            "Sindh Daily Offer",
            "250 MB DATA Unlimited Jazz Mins 1500 SMS",
            "26",
            "250 MB DATA + Unlimited Jazz/Warid on-net Mins, 1500 SMS",
            "Till mid-night",
            "*522#");
    offerInfo.add(sindhDailyOffer);

    OfferInfo punjabDailyOffer =
        new OfferInfo(
            "Punjab Daily Offer",
            "250 MB Data Unlimited Jazz Mins 1000 SMS Rs.26 (Incl. Tax)",
            "26",
            "250 MB Data Unlimited Jazz/Warid Mins 1000 SMS",
            "Till mid-night",
            "*6000#");
    offerInfo.add(punjabDailyOffer);


    OfferInfo kpDailyOffer =
        new OfferInfo(
            "KP Daily Offer",
            "250 MB DATA Unlimited Jazz Mins 1500 SMS Rs.26 (Incl. Tax)",
            "26",
            "250 MB DATA Unlimited Jazz/Warid Mins 1500 SMS",
            "Till mid-night",
            "*291#");
    offerInfo.add(kpDailyOffer);


    OfferInfo superChenabOffer =
        new OfferInfo(
            "Super Chenab Offer",
            "Super Chenab Offer 10 GB DATA, 1000 Jazz Mins & SMS, 100 Other Network Mins",
            "174",
            "10 GB DATA, 1000 Jazz/Warid Minutes & SMS, 100 All Network Minutes",
            "7 Days",
            "*664#");
    offerInfo.add(superChenabOffer);


    OfferInfo attockHarripurOffer =
        new OfferInfo(
            "Attock Harripur & Nowshera Offer",
            "Attock Harripur & Nowshera Offer 10-GB Data, 500 Jazz Mins & 50 Off-net Mins",
            "217",
            "10 GB Data, 500 Jazz/Warid Mins & 50 Off-net Mins",
            "7 Days",
            "*598#");
    offerInfo.add(attockHarripurOffer);


    OfferInfo peshawarChakwalOffer =
        new OfferInfo(
            "Peshawar & Chakwal Haftawar Offer",
            "12 GB Data, 120 All Network Mins, Free Tamasha App",
            "260",
            "12 GB Data 120 All Network Mins",
            "7 days",
            "*109#");
    offerInfo.add(peshawarChakwalOffer);


    return offerInfo;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment framework attaches the returned view to the
    // container itself; attaching it here as well would add it twice.
    View view = inflater.inflate(R.layout.mobi_offerfrag, container, /* attachToRoot= */ false);

    activity = getActivity();
    // This same instance is passed to the adapter below, so the adapter and this fragment's
    // lifecycle callbacks act on one dialog.
    loadingDialog = new LoadingDialog(getActivity());

    recyclerView = view.findViewById(R.id.mobi_offer);
    // The type key picks both the row icon and the detail screen that OffersAdapter opens on a
    // tap. If it matches none of the keys compared there, rows get no icon and taps do nothing.
    adapter = new OffersAdapter(activity, createOffers(), "jazzOffer",loadingDialog);
    recyclerView.setAdapter(adapter);

    // The native ad unit id is read from RemoteConfig on every view creation. The builder gets the
    // offers adapter, the "small" layout name and an interval of 5.
    AdLoader adLoader =
        AdLoader.AdLoaderBuilder.create(
                    RemoteConfig.getInstance().getString("nativeJazzWarid"), adapter, "small")
                .setInterval(5)
            .build();
    // This replaces the offers adapter set a few lines up, so rows reach the screen through the
    // AdLoader that was built around it.
    recyclerView.setAdapter(adLoader);

    return view;
  }

  @Override
  public void onDestroy()
  {
    // The dialog is cancelled and released only if it is still showing when the fragment is
    // destroyed.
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
    // Dismissed before pausing so the dialog does not stay on screen over the next screen. It
    // relies on loadingDialog having been set in onCreateView.
    loadingDialog.dismiss();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }
}
