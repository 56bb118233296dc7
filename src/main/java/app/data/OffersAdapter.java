package app.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.allnetworkpackages.Internet_Data_Pakgs.Data_Detail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Jazz_DataDetail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Ufone_DataDetail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Warid_DataDetail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Zong_Datadetail;
import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import ads.AdTimer;
import ads.LoadingDialog;
import ads.RemoteConfig;
import utils.IntentExtras;
import utils.NetworkUtils;

/**
 * Binds a list of DataOffer rows and opens the network's data detail screen on tap. The type
 * ("zongData", "telenorData", "unfoneData", "waridData" or "jazzData") decides the icon and the
 * destination; any other value leaves the icon unset and makes taps do nothing.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferHolder> {
    /**
     * Static, so each new adapter replaces the dialog that the fragments dismiss or release.
     */
    public static LoadingDialog dialog;
    private Context context;
    private ArrayList<DataOffer> offers;
    String type;

    public OffersAdapter(Activity activity, ArrayList<DataOffer> offers, String type) {
        this.context = activity;
        this.offers = offers;
        this.type = type;
        // Each new adapter replaces the shared dialog, so earlier adapters' dialogs are no longer
        // reachable through this field.
        dialog = new LoadingDialog(context);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OfferHolder holder, final int position) {
        final DataOffer offer = offers.get(position);
        holder.titleView.setText(offer.getTitle());
        // A price of "350" is shown as "Rs. 350/-".
        holder.priceView.setText("Rs. " + offer.getPrice() + "/-");
        holder.volumeView.setText(offer.getVolume());

        final Class<?> detail;
        if (type.equals("zongData")) {
            holder.iconView.setImageResource(R.drawable.btn_zong);
            detail = Zong_Datadetail.class;
        } else if (type.equals("telenorData")) {
            holder.iconView.setImageResource(R.drawable.btn_telenor);
            detail = Data_Detail.class;
        } else if (type.equals("unfoneData")) {
            holder.iconView.setImageResource(R.drawable.btn_ufone);
            detail = Ufone_DataDetail.class;
        } else if (type.equals("waridData")) {
            holder.iconView.setImageResource(R.drawable.btn_warid);
            detail = Warid_DataDetail.class;
        } else if (type.equals("jazzData")) {
            holder.iconView.setImageResource(R.drawable.btn_jazz);
            detail = Jazz_DataDetail.class;
        } else {
            detail = null;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    openDetail(detail, position, offer);
                }
            }
        });
    }

    @NonNull
    @Override
    public OfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ufone_adapter, parent, false);
        return new OfferHolder(view);
    }

    /**
     * Opens the detail screen with the offer's texts. When online, it goes through the
     * interstitial screen at most once per 10 seconds (a throttle shared by every list).
     */
    public void openDetail(Class<?> detail, int position, DataOffer offer) {
        Intent intent = new Intent(context, detail);
        intent.putExtra(IntentExtras.POSITION, position);
        intent.putExtra(IntentExtras.TITLE, offer.getTitle());
        intent.putExtra(IntentExtras.DETAIL, offer.getDescription());
        intent.putExtra(IntentExtras.VALIDITY, offer.getValidity());
        intent.putExtra(IntentExtras.VOLUME, offer.getVolume());
        intent.putExtra(IntentExtras.CHARGES, offer.getPrice());
        intent.putExtra(IntentExtras.CODE, offer.getUssdCode());

        // Offline, the detail screen opens directly with no ad attempt, and the throttle is left
        // untouched.
        if (NetworkUtils.isNetworkAvailable(context)) {
            AdTimer.currentTime = System.currentTimeMillis();
            // Route through the interstitial screen at most once every 10 seconds
            if (AdTimer.currentTime - AdTimer.lastAdTime > 10 * 1000) {
                // Stamped before the ad is shown, so the 10 seconds run even if the ad never
                // loads.
                AdTimer.lastAdTime = AdTimer.currentTime;
                // LoadAdsActivity opens the detail screen by name after the ad, with these extras.
                intent.setClass(context, LoadAdsActivity.class);
                intent.putExtra(AdTimer.EXTRA_TARGET_CLASS, detail.getCanonicalName());
                // The "InterstitialZong" unit serves every network's list, and a missing key gives
                // an empty id. RemoteConfig must be constructed before the first online tap, or
                // getInstance returns null.
                intent.putExtra(AdTimer.EXTRA_AD_UNIT_ID, RemoteConfig.getInstance().getString("InterstitialZong"));
            }
        }
        context.startActivity(intent);
    }

    static class OfferHolder extends RecyclerView.ViewHolder {
        TextView titleView, priceView, volumeView;
        ImageView iconView;

        public OfferHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in ufone_adapter, the layout inflated for every row.
            titleView = itemView.findViewById(R.id.pkg_title);
            priceView = itemView.findViewById(R.id.price);
            volumeView = itemView.findViewById(R.id.volume);
            iconView = itemView.findViewById(R.id.imgIcon);
        }
    }
}
