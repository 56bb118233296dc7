/*
 * Binds Offer items to rows inflated from one layout, picking an icon from the callType string,
 * and on tap opens that type's detail activity with the offer's fields as extras. openDetail
 * either routes through LoadAdsActivity, which receives the target class name and the same extras,
 * or starts the detail activity directly through Class.forName. The ad route is throttled by
 * static timestamps on AdTimer, so the ten-second window is shared by every adapter instance.
 * Offline taps always go direct. A callType outside the five recognised strings gets no icon and
 * ignores taps.
 */
package app.calls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.allnetworkpackages.Call_Pakgs.Detail_Activity;
import com.example.allnetworkpackages.Call_Pakgs.Ufone_CallDetail;
import com.example.allnetworkpackages.Call_Pakgs.Warid_CallDetail;
import com.example.allnetworkpackages.Call_Pakgs.Zong_detail;
import com.example.allnetworkpackages.Call_Pakgs.Jazz_CallDetail;
import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.loreapps.all.network.packages.R;

import ads.AdTimer;
import ads.LoadingDialog;
import ads.RemoteConfig;
import utils.IntentExtras;
import utils.NetworkUtils;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferHolder> {

    /**
     * Holds the Activity passed to the constructor. It is used both to inflate rows and to start
     * the detail or ad activity.
     */
    private Context context;
    /**
     * The empty initial list is replaced in the constructor by the caller's list, kept by
     * reference.
     */
    private ArrayList<Offer> offers = new ArrayList<>();
    /**
     * Expected to be one of "unfoneCall", "telenorCall", "zongCall", "jazzCall" or "warid".
     * Because it is compared with equals, a null value throws during binding.
     */
    String callType;
    LoadingDialog loadingDialog;


    public OfferAdapter(Activity activity, ArrayList<Offer> offerArrayList,String  typeofcall, LoadingDialog loadingDialog) {
        context = activity;
        offers = offerArrayList;
        callType=typeofcall;
        this.loadingDialog= loadingDialog;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(final OfferHolder holder, final int position) {
        // position and offer are final so the click listener below can capture the values from
        // this bind.
        final Offer offer = offers.get(position);
        holder.titleView.setText(offer.getTitle());
        holder.priceView.setText(offer.getPrice());
        holder.volumeView.setText(offer.getVolume());
        // This is the price text the row ends up showing, for example "350" becomes "Rs. 350/-".
        holder.priceView.setText("Rs. "+offer.getPrice()+"/-");
        // The branches test callType in a fixed order and stop at the first match. With no match
        // the icon keeps whatever a recycled row last showed.
        if(callType.equals("unfoneCall")){
            holder.iconView.setImageResource(R.drawable.btn_ufone);
        }
        else if(callType.equals("telenorCall")){
            holder.iconView.setImageResource(R.drawable.btn_telenor);
        }
        else if(callType.equals("zongCall")){
            holder.iconView.setImageResource(R.drawable.btn_zong);
        }
        else if(callType.equals("jazzCall")){
            holder.iconView.setImageResource(R.drawable.btn_jazz);
        }
        else if(callType.equals("warid")){
            holder.iconView.setImageResource(R.drawable.btn_warid);
        }

        // A new listener replaces the previous one on every bind, so a recycled row opens the
        // offer it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sets the same icon chosen at bind time and passes openDetail the
                // canonical class name of its detail activity together with all the offer fields.
                if(callType.equals("unfoneCall")){
                    holder.iconView.setImageResource(R.drawable.btn_ufone);
                    openDetail(Ufone_CallDetail.class.getCanonicalName(),position,offer.getDescription(),offer.getValidity(),offer.getVolume(),offer.getPrice(),offer.getUssdCode(), offer.getTitle());
                }
                else if(callType.equals("telenorCall")){
                    holder.iconView.setImageResource(R.drawable.btn_telenor);
                    openDetail(Detail_Activity.class.getCanonicalName(),position,offer.getDescription(),offer.getValidity(),offer.getVolume(),offer.getPrice(),offer.getUssdCode(), offer.getTitle());
                }
                else if(callType.equals("zongCall")){
                    holder.iconView.setImageResource(R.drawable.btn_zong);
                    openDetail(Zong_detail.class.getCanonicalName(),position,offer.getDescription(),offer.getValidity(),offer.getVolume(),offer.getPrice(),offer.getUssdCode(), offer.getTitle());
                }
                else if(callType.equals("jazzCall")){
                    holder.iconView.setImageResource(R.drawable.btn_jazz);
                    openDetail(Jazz_CallDetail.class.getCanonicalName(),position,offer.getDescription(),offer.getValidity(),offer.getVolume(),offer.getPrice(),offer.getUssdCode(), offer.getTitle());
                }
                else if(callType.equals("warid")){
                    holder.iconView.setImageResource(R.drawable.btn_warid);
                    openDetail(Warid_CallDetail.class.getCanonicalName(),position,offer.getDescription(),offer.getValidity(),offer.getVolume(),offer.getPrice(),offer.getUssdCode(), offer.getTitle());
                }
            }
        });
    }

    @Override
    public OfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row comes from the same layout, and viewType is not used.
        View view =LayoutInflater.from(context).inflate(R.layout.ufone_adapter,parent,false);
        return new OfferHolder(view);
    }
    /**
     * className must be a fully qualified name that Class.forName can resolve. The remaining
     * arguments are put under IntentExtras keys on every route, with prce stored as CHARGES and
     * ussd as CODE.
     */
    public void openDetail(String className ,int position,String desc,String valid,String volu,String prce,String ussd, String title) {
        Intent intent;
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The ad route is taken only when more than 10000 ms have passed since the last one.
            // For example, with the last ad at 1000 a tap at 9000 gives 8000 and goes direct,
            // while a tap at 12000 gives 11000, takes the ad route and sets lastAdTime to 12000.
            AdTimer.currentTime = System.currentTimeMillis();
            // show the interstitial at most once every 10 seconds
            if (AdTimer.currentTime - AdTimer.lastAdTime > 10000L) {
                    // Ad display logic
                    AdTimer.lastAdTime = AdTimer.currentTime;

                // LoadAdsActivity gets the target as a class name string and the interstitial id
                // from the remote config key "InterstitialUfone", which is the same for every call
                // type.
                intent = new Intent(context, LoadAdsActivity.class);
                intent.putExtra(AdTimer.EXTRA_TARGET_CLASS,className);
                intent.putExtra(AdTimer.EXTRA_AD_UNIT_ID,RemoteConfig.getInstance().getString("InterstitialUfone"));
                intent.putExtra(IntentExtras.POSITION,position);
                intent.putExtra(IntentExtras.DETAIL,desc);
                intent.putExtra(IntentExtras.VALIDITY,valid);
                intent.putExtra(IntentExtras.VOLUME,volu);
                intent.putExtra(IntentExtras.CHARGES,prce);
                intent.putExtra(IntentExtras.CODE,ussd);
                intent.putExtra(IntentExtras.TITLE,title);
                context.startActivity(intent);
            }else{
                try {
                    // If the class name cannot be resolved, the catch returns and the tap has no
                    // visible effect.
                    intent = new Intent(context, Class.forName(className));
                    intent.putExtra(IntentExtras.POSITION,position);
                    intent.putExtra(IntentExtras.DETAIL,desc);
                    intent.putExtra(IntentExtras.VALIDITY,valid);
                    intent.putExtra(IntentExtras.VOLUME,volu);
                    intent.putExtra(IntentExtras.CHARGES,prce);
                    intent.putExtra(IntentExtras.CODE,ussd);
                    intent.putExtra(IntentExtras.TITLE,title);
                } catch (Exception w) {
                    return;
                }

                // A failure to start the activity is caught and ignored, so the user stays on the
                // list.
                try{
                    context.startActivity(intent);
                }catch (Exception e){

                }

            }


        }else{
            // Without network the timer is neither read nor updated, so an offline tap does not
            // shorten the wait before the next ad.
            try {
                intent = new Intent(context,Class.forName(className));
                intent.putExtra(IntentExtras.POSITION,position);
                intent.putExtra(IntentExtras.DETAIL,desc);
                intent.putExtra(IntentExtras.VALIDITY,valid);
                intent.putExtra(IntentExtras.VOLUME,volu);
                intent.putExtra(IntentExtras.CHARGES,prce);
                intent.putExtra(IntentExtras.CODE,ussd);
                intent.putExtra(IntentExtras.TITLE,title);
            } catch (Exception w) {
                return;
            }

            try{
                context.startActivity(intent);
            }catch (Exception e){

            }

        }

    }
    /**
     * Looks up each row's views once when the row is inflated, so onBindViewHolder only sets text,
     * images and listeners on them.
     */
    static  class OfferHolder extends RecyclerView.ViewHolder{
        TextView titleView,priceView,volumeView,activateView;
        ImageView iconView;
        public OfferHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.pkg_title);
            priceView=itemView.findViewById(R.id.price);
            volumeView=itemView.findViewById(R.id.volume);
            activateView=itemView.findViewById(R.id.activate);
            iconView=itemView.findViewById(R.id.imgIcon);
        }
    }
}
