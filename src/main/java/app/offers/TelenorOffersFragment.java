/*
 * Shows a fixed list of international calling and bundle offers in a RecyclerView. The list is
 * built from Offer objects and bound through OfferAdapter from app.calls, under this fragment's
 * own type key. The adapter is wrapped in an AdLoader whose native ad unit id is read from
 * RemoteConfig. The LoadingDialog made in onCreateView is shared with the adapter and closed in
 * onPause and onDestroy.
 */
package app.offers;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.allnetworkpackages.Packages;
import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import app.calls.Offer;
import app.calls.OfferAdapter;
import ads.AdLoader;
import ads.LoadingDialog;
import ads.RemoteConfig;

public class TelenorOffersFragment extends Fragment
{

  RecyclerView recyclerView;
  OfferAdapter adapter;
  /**
   * Holds the host activity cast to Packages, so this fragment can only be attached to a Packages
   * activity.
   */
  Packages host;
  LoadingDialog loadingDialog;

  /**
   * Returns a new list on each call, in display order. Several entries carry dialing instructions
   * rather than a USSD code in the last argument. "Null" here is a literal string, not a null
   * value.
   */
  private ArrayList<Offer> createOffers()
  {
    ArrayList<Offer> offerInfo = new ArrayList<>();
    Offer afghanistanOffer =
        new Offer(
            "Afghanistan Offer",
            "Whether it’s an International business call or a leisure talk, no one can beat the affordability that Telenor offers. That too without any subscription or hidden charges.",
            "Rs.5.724 /20 Sec",
            "Null",
            " Unlimited",
            "Dial:111 before the number");
    offerInfo.add(afghanistanOffer);

    Offer usaOffer =
        new Offer(
            "USA, Canada and UK Offer",
            "Now call any landline or mobile number in USA / Canada, and landline number in UK for the most affordable rates ever. No subscription required.",
            "4.99/15 Min",
            "Null",
            "Unlimited",
            "Dial:999 before the number");
    offerInfo.add(usaOffer);

    Offer UAEOffer =
        new Offer(
            "UAE Offer",
            "Whether it’s an International business call or a leisure talk, no one can beat the affordability that Telenor offers. That too without any subscription or hidden charges. ",
            "4.18/20 Sec",
            "Null",
            " Unlimited",
            "Dial:111 before the number");
    offerInfo.add(UAEOffer);

    Offer kSAOffer =
        new Offer(
            "International Discount Offer-KSA",
            "Call your loved ones in Saudi Arabia and get 10 free Telenor Bonus minutes with every call ",
            "3.6 /20 Sec",
            "On net: 10 Telenor minutes on every call",
            "Unlimited",
            "*345*6#");
    offerInfo.add(kSAOffer);

    Offer sIMOffer =
        new Offer(
            "Talkshawk SIM Lagao Offer",
            "All Talkshawk & Dujuice customer sare can subscribe this offer.",
            "Rs.0",
            "Min:3000 Onnet, SMS:3000,3000MB",
            "60 Days",
            "*2222#");
    offerInfo.add(sIMOffer);

    Offer telenorSuperOffer =
        new Offer(
            "TELENOR SUPERLOAD OFFER",
            "All Talkshawk & Dujuice customer sare can subscribe this offer.",
            "Rs.50",
            "Min:20 All networks",
            "1 Day",
            "*5*100#");
    offerInfo.add(telenorSuperOffer);

    Offer internationalDiscountOffer =
        new Offer(
            "International Discount Offer-KSA",
            "All,TalkShawk & Postpaid customers are eligible for this offer. Dial 111 before the number",
            "2.50+Tax",
            "10 Telenor minutes on every call",
            "Unlimited",
            "*345*6##");
    offerInfo.add(internationalDiscountOffer);

    Offer dailyOffer =
        new Offer(
            "IDD Daily Voice Bundle",
            "Subscribe to the International bundle and get free minutes to call to 24 countries including Malaysia, China, Italy (L), Spain, Greece. ",
            "12",
            "10 International Minutes",
            "1 Day",
            "*345*7#");
    offerInfo.add(dailyOffer);

    Offer weeklyOffer =
        new Offer(
            "IDD Weekly Voice Bundle",
            "Subscribe to the International bundle and get free minutes to call to 24 countries including Malaysia, China, Italy (L), Spain, Greece.",
            "85",
            "70 International Minutes",
            "7 Days",
            "*345*8#");
    offerInfo.add(weeklyOffer);

    Offer monthlyOffer =
        new Offer(
            "IDD Monthly Voice Bundle",
            "Subscribe to the International bundle and get free minutes to call to 24 countries including Malaysia, China, Italy (L), Spain, Greece.",
            "350",
            "300 International Minutes",
            "30 Days",
            "*345*9#");
    offerInfo.add(monthlyOffer);

    return offerInfo;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view =
        inflater.inflate(R.layout.fragment_call_tel, container, /* attachToRoot= */ false);

    // The cast runs on every view creation and throws ClassCastException at once if the host is
    // any other activity.
    host = (Packages) getActivity();
    loadingDialog = new LoadingDialog(getActivity());

    recyclerView = view.findViewById(R.id.gridViewCall);
    // OfferAdapter gets the same dialog instance that onPause and onDestroy close.
    adapter = new OfferAdapter(host, createOffers(), "telenorCall",loadingDialog);
    recyclerView.setAdapter(adapter);

    // The native ad unit id is read from RemoteConfig each time the view is created. It is built
    // with the offers adapter, the "small" layout name and an interval of 5.
    AdLoader adLoader =
        AdLoader.AdLoaderBuilder.create(
                    RemoteConfig.getInstance().getString("nativeZongTelenor"), adapter, "small")
                .setInterval(5)
            .build();
    // This replaces the OfferAdapter set a few lines up, so rows reach the screen through the
    // AdLoader built around it.
    recyclerView.setAdapter(adLoader);

    return view;
  }

  @Override
  public void onDestroy()
  {
    // Cancelled and released only if the dialog is still showing when the fragment is destroyed.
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
    // Dismissed before pausing; this relies on onCreateView having set loadingDialog.
    loadingDialog.dismiss();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }
}
