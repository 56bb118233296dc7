/*
 * Binds OfferInfo rows into a RecyclerView and opens a detail screen when a row is tapped. The
 * type string given at construction is compared in onBindViewHolder to pick the row icon. Inside
 * each row's click listener it picks which detail activity openDetail launches. openDetail passes
 * the offer's fields as intent extras. When the network is up and more than 10 seconds have passed
 * since the last ad, the request goes through LoadAdsActivity with the target class name attached;
 * otherwise the detail activity starts directly. The 10-second window lives in static AdTimer
 * fields, so every adapter instance shares it.
 */
package app.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.allnetworkpackages.Others_Offers.Offers_Detail;
import com.example.allnetworkpackages.Others_Offers.Ufone_OfferDetails;
import com.example.allnetworkpackages.Others_Offers.Warid_OfferDetail;
import com.example.allnetworkpackages.Others_Offers.Zong_offerDetail;
import com.example.allnetworkpackages.Others_Offers.Jazz_OfferDetail;
import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import ads.AdTimer;
import ads.LoadingDialog;
import ads.RemoteConfig;
import utils.IntentExtras;
import utils.NetworkUtils;

public class OffersAdapter extends RecyclerView.Adapter<OfferViewHolder>
{
  /**
   * Used both to inflate rows and to start activities. The constructor only accepts an Activity,
   * so startActivity needs no new-task flag.
   */
  private Context context;
  /**
   * The constructor replaces this empty list with the caller's list, keeping a reference rather
   * than a copy.
   */
  private ArrayList<OfferInfo> moffers = new ArrayList<>();
  /**
   * Compared with equals in onBindViewHolder and in the click listener, so a null type makes
   * binding throw.
   */
  String type;
  /**
   * Public and shared with the hosting fragment, which dismisses and releases it in its own
   * lifecycle callbacks.
   */
  public LoadingDialog dialog;

  public OffersAdapter(
      Activity context, ArrayList<OfferInfo> moffers, String type, LoadingDialog loadingDialog)
  {
    this.context = context;
    this.moffers = moffers;
    this.type = type;
    this.dialog = loadingDialog;
  }

  @Override
  public int getItemCount()
  {
    return moffers.size();
  }

  @Override
  public void onBindViewHolder(OfferViewHolder holder, int position)
  {
    // The listener below captures offer and position. A tap therefore reports the position the row
    // had when it was last bound.
    final OfferInfo offer = moffers.get(position);
    holder.titleView.setText(offer.getTitle());
    holder.priceView.setText(offer.getPrice());
    holder.volumeView.setText(offer.getVolume());
    // The displayed price is formatted here, so a price of "26" shows as "Rs. 26/-".
    holder.priceView.setText("Rs. " + offer.getPrice() + "/-");

    // Keys are matched exactly and case-sensitively. A type that matches none of them leaves
    // whatever icon the recycled view last showed.
    if (this.type.equals("ufoneOffer"))
    {
      holder.iconView.setImageResource(R.drawable.btn_ufone);
    }
    else if (this.type.equals("telenorCall"))
    {
      holder.iconView.setImageResource(R.drawable.btn_telenor);
    }
    else if (this.type.equals("zongOffer"))
    {
      holder.iconView.setImageResource(R.drawable.btn_zong);
    }
    else if (this.type.equals("jazzOffer"))
    {
      holder.iconView.setImageResource(R.drawable.btn_jazz);
    }
    else if (this.type.equals("waridoffer"))
    {
      holder.iconView.setImageResource(R.drawable.btn_warid);
    }

    // A new listener is set on every bind, replacing the one left from the view's previous row.
    holder.itemView.setOnClickListener(
        new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            // Each branch sets its icon again and then opens the detail activity for its type. The
            // class is passed by canonical name so openDetail can either resolve it with
            // Class.forName or hand it to LoadAdsActivity as a string.
            if (type.equals("ufoneOffer"))
            {
              holder.iconView.setImageResource(R.drawable.btn_ufone);
              openDetail(
                  Ufone_OfferDetails.class.getCanonicalName(),
                  position,
                  offer.getDescription(),
                  offer.getValidity(),
                  offer.getVolume(),
                  offer.getPrice(),
                  offer.getUssdCode(),
                  offer.getTitle());
            }
            else if (type.equals("telenorCall"))
            {
              holder.iconView.setImageResource(R.drawable.btn_telenor);
              openDetail(
                  Offers_Detail.class.getCanonicalName(),
                  position,
                  offer.getDescription(),
                  offer.getValidity(),
                  offer.getVolume(),
                  offer.getPrice(),
                  offer.getUssdCode(),
                  offer.getTitle());
            }
            else if (type.equals("zongOffer"))
            {
              holder.iconView.setImageResource(R.drawable.btn_zong);
              openDetail(
                  Zong_offerDetail.class.getCanonicalName(),
                  position,
                  offer.getDescription(),
                  offer.getValidity(),
                  offer.getVolume(),
                  offer.getPrice(),
                  offer.getUssdCode(),
                  offer.getTitle());
            }
            else if (type.equals("jazzOffer"))
            {
              holder.iconView.setImageResource(R.drawable.btn_jazz);
              openDetail(
                  Jazz_OfferDetail.class.getCanonicalName(),
                  position,
                  offer.getDescription(),
                  offer.getValidity(),
                  offer.getVolume(),
                  offer.getPrice(),
                  offer.getUssdCode(),
                  offer.getTitle());
            }
            else if (type.equals("waridoffer"))
            {
              holder.iconView.setImageResource(R.drawable.btn_warid);
              openDetail(
                  Warid_OfferDetail.class.getCanonicalName(),
                  position,
                  offer.getDescription(),
                  offer.getValidity(),
                  offer.getVolume(),
                  offer.getPrice(),
                  offer.getUssdCode(),
                  offer.getTitle());
            }
          }
        });
  }

  /**
   * Every row uses the same layout, whatever the view type; i is not read.
   */
  @Override
  public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
  {

    // The parent is given so layout params resolve, but attachToRoot is false because RecyclerView
    // attaches item views itself.
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    View view = layoutInflater.inflate(R.layout.ufone_adapter, viewGroup, false);
    return new OfferViewHolder(view);
  }

  /**
   * Starts the detail screen for one offer. All three paths send position, description, validity,
   * volume, price, ussdCode and title under IntentExtras keys, with the description under DETAIL
   * and the price under CHARGES.
   */
  public void openDetail(
      String activity,
      int position,
      String description,
      String validity,
      String volume,
      String price,
      String ussdCode,
      String title)
  {

    // An ad is only attempted when a network is available; offline, the detail screen always opens
    // directly.
    if (NetworkUtils.isNetworkAvailable(context))
    {
      // Both timestamps are static, so the gap is measured across all adapters and taps. Example:
      // with the last ad at 100000 ms, a tap at 108000 gives 8000, which is not over 10000, so the
      // detail opens directly. A tap at 110001 gives 10001 and goes through the ad screen.
      AdTimer.currentTime = System.currentTimeMillis();

      if ((AdTimer.currentTime - AdTimer.lastAdTime) > 10000)
      {
        // lastAdTime is updated before the ad screen starts. Taps within the next 10 seconds skip
        // the ad even if this one never shows.
        AdTimer.lastAdTime = AdTimer.currentTime;
        Intent intent = new Intent(context, LoadAdsActivity.class);
        // LoadAdsActivity gets the target class name and an interstitial ad unit id from
        // RemoteConfig, along with the same offer extras the direct path sends.
        intent.putExtra(AdTimer.EXTRA_TARGET_CLASS, activity);
        intent.putExtra(
            AdTimer.EXTRA_AD_UNIT_ID, RemoteConfig.getInstance().getString("InterstitialZong"));
        intent.putExtra(IntentExtras.POSITION, position);
        intent.putExtra(IntentExtras.DETAIL, description);
        intent.putExtra(IntentExtras.VALIDITY, validity);
        intent.putExtra(IntentExtras.VOLUME, volume);
        intent.putExtra(IntentExtras.CHARGES, price);
        intent.putExtra(IntentExtras.CODE, ussdCode);
        intent.putExtra(IntentExtras.TITLE, title);
        context.startActivity(intent);
      }
      else
      {
        try
        {
          // Class.forName throws if the name does not resolve. That failure, and any failure from
          // startActivity, is swallowed, so the tap then does nothing.
          Intent intent = new Intent(context, Class.forName(activity));
          intent.putExtra(IntentExtras.POSITION, position);
          intent.putExtra(IntentExtras.DETAIL, description);
          intent.putExtra(IntentExtras.VALIDITY, validity);
          intent.putExtra(IntentExtras.VOLUME, volume);
          intent.putExtra(IntentExtras.CHARGES, price);
          intent.putExtra(IntentExtras.CODE, ussdCode);
          intent.putExtra(IntentExtras.TITLE, title);
          context.startActivity(intent);
        }
        catch (Exception ignored)
        {
        }
      }
    }
    else
    {
      // Same direct start as the branch above, used when no network is available.
      try
      {
        Intent intent = new Intent(context, Class.forName(activity));
        intent.putExtra(IntentExtras.POSITION, position);
        intent.putExtra(IntentExtras.DETAIL, description);
        intent.putExtra(IntentExtras.VALIDITY, validity);
        intent.putExtra(IntentExtras.VOLUME, volume);
        intent.putExtra(IntentExtras.CHARGES, price);
        intent.putExtra(IntentExtras.CODE, ussdCode);
        intent.putExtra(IntentExtras.TITLE, title);
        context.startActivity(intent);
      }
      catch (Exception ignored)
      {
      }
    }
  }
}

/**
 * Looks up the row's views once, when the view is created, so onBindViewHolder does not search the
 * layout on every bind.
 */
class OfferViewHolder extends RecyclerView.ViewHolder
{
  TextView titleView;
  TextView priceView;
  TextView volumeView;
  TextView activateView;
  ImageView iconView;

  public OfferViewHolder(View itemView)
  {
    super(itemView);
    this.titleView = itemView.findViewById(R.id.pkg_title);
    this.priceView = itemView.findViewById(R.id.price);
    this.volumeView = itemView.findViewById(R.id.volume);
    this.activateView = itemView.findViewById(R.id.activate);
    this.iconView = itemView.findViewById(R.id.imgIcon);
  }
}
