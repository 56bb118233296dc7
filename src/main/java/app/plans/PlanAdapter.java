/*
 * Binds a list of Plan objects to RecyclerView rows and, on a tap, opens a detail activity with
 * that plan's fields as intent extras. The category string given to the constructor sets the row
 * icon and gates the tap handler, so only the keys it compares against open anything. openDetail
 * chooses between starting the detail activity directly and going through LoadAdsActivity, using
 * AdTimer's static timestamps, which all adapters share. Each constructor call also replaces the
 * static loadingDialog that the plan fragments dismiss and cancel in their lifecycle callbacks.
 */
package app.plans;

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

import com.example.allnetworkpackages.Ptcl_detail;
import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import ads.AdTimer;
import ads.LoadingDialog;
import ads.RemoteConfig;
import utils.IntentExtras;
import utils.NetworkUtils;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    /**
     * The empty list is overwritten at once by the constructor, which keeps the caller's list by
     * reference and does not copy it.
     */
    private ArrayList<Plan> plans = new ArrayList<>();
    private Context context;
    String category;
    /**
     * Static, so it holds only the dialog made by the most recent constructor call, whichever
     * fragment that adapter belongs to.
     */
    public static LoadingDialog loadingDialog;
    public PlanAdapter(Activity context, ArrayList<Plan> plans, String category) {
        this.context = context;
        this.plans = plans;
        this.category=category;
        // Made as soon as an adapter exists, which lets the fragments' onPause call dismiss on it
        // without a null check.
        loadingDialog=new LoadingDialog(this.context);

    }
    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        Plan plan = plans.get(position);
        holder.title.setText(plan.getTitle());
        holder.price.setText(plan.getPrice());
        holder.volume.setText(plan.getVolume()); // show volume in place of validity
        // Overwrites the text set two calls earlier, so a price of "1799" is shown as "Rs.
        // 1799/-".
        holder.price.setText("Rs. " + plan.getPrice() + "/-");

        // Every branch sets the same drawable. A category that matches none of them leaves the
        // icon as the inflated or recycled row already had it.
        if (category.equals("landline")) {
            holder.icon.setImageResource(R.drawable.btn_ptcl); // show landline icon
        }
        else if (category.equals("charjiFrg")) {
            holder.icon.setImageResource(R.drawable.btn_ptcl); // show charji icon
        } else if (category.equals("broadBrand")) {
            holder.icon.setImageResource(R.drawable.btn_ptcl); // show broadbrand icon
        } else if (category.equals("wingleFrg")) {
            holder.icon.setImageResource(R.drawable.btn_ptcl); // show wingle icon
        } else if (category.equals("evoFrg")) {
            holder.icon.setImageResource(R.drawable.btn_ptcl); // show EVO icon
        }
        // A new listener is set on each bind and replaces the one on a recycled row. It captures
        // this bind's plan and position, so the tap opens the plan the row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A category that matches no branch falls through, so the tap does nothing. Every
                // branch passes the same detail class name and the same plan fields.
                if (category.equals("landline")) {
                    holder.icon.setImageResource(R.drawable.btn_ptcl); // show landline icon
                    // The detail activity is passed as a class name string; openDetail resolves it
                    // with Class.forName on the direct path, and on the ad path it sends the
                    // string to LoadAdsActivity.
                    openDetail(Ptcl_detail.class.getCanonicalName(), position, plan.getDescription(), plan.getValidity(), plan.getVolume(), plan.getPrice(), plan.getNote(),plan.getTitle() );

                }
                else if (category.equals("charjiFrg")) {
                    holder.icon.setImageResource(R.drawable.btn_ptcl);
                    openDetail(Ptcl_detail.class.getCanonicalName(), position, plan.getDescription(), plan.getValidity(), plan.getVolume(), plan.getPrice(), plan.getNote(),plan.getTitle() );

                } else if (category.equals("broadBrand")) {
                    holder.icon.setImageResource(R.drawable.btn_ptcl);
                    openDetail(Ptcl_detail.class.getCanonicalName(), position, plan.getDescription(), plan.getValidity(), plan.getVolume(), plan.getPrice(), plan.getNote(),plan.getTitle() );

                } else if (category.equals("wingleFrg")) {
                    holder.icon.setImageResource(R.drawable.btn_ptcl);
                    openDetail(Ptcl_detail.class.getCanonicalName(), position, plan.getDescription(), plan.getValidity(), plan.getVolume(), plan.getPrice(), plan.getNote(),plan.getTitle() );

                } else if (category.equals("evoFrg")) {
                    holder.icon.setImageResource(R.drawable.btn_ptcl);
                    openDetail(Ptcl_detail.class.getCanonicalName(), position, plan.getDescription(), plan.getValidity(), plan.getVolume(), plan.getPrice(), plan.getNote(),plan.getTitle() );

                }
            }
        });
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context and attachToRoot false, because RecyclerView attaches
        // row views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ufone_adapter, parent, false);
        return new PlanViewHolder(view);
    }

    /**
     * Holds the row's views so that each bind reuses them and does not call findViewById again.
     */
    static class PlanViewHolder extends RecyclerView.ViewHolder {
        TextView title, price, volume, activateButton;
        ImageView icon;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.pkg_title);
            price = itemView.findViewById(R.id.price);
            volume = itemView.findViewById(R.id.volume); // volume instead of validity
            activateButton = itemView.findViewById(R.id.activate);
            icon = itemView.findViewById(R.id.imgIcon);
        }
    }

    // Shows an interstitial first when online and at least 10 seconds have passed since the last one,
    // otherwise opens the detail screen directly.
    public void openDetail(String detail, int position, String description, String validity, String volume, String price, String note,  String title){

        // Offline taps skip the ad timing completely and leave both AdTimer fields unchanged.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // currentTime is a shared static, so it is refreshed on every online tap, including taps
            // that end up opening the detail screen directly.
            AdTimer.currentTime = System.currentTimeMillis();

            // The gap must be strictly greater than 10000 ms. With lastAdTime at 100000 ms, a tap
            // at 105000 ms or at 110000 ms opens the detail screen directly, and a tap at 110001
            // ms shows the ad.
            if (AdTimer.currentTime - AdTimer.lastAdTime > 10 * 1000) {
                // lastAdTime is updated before the activity starts, so another tap within 10 s
                // opens the detail screen directly instead of showing a second ad.
                AdTimer.lastAdTime = AdTimer.currentTime;

                // This intent does not start the detail activity itself. It carries that
                // activity's class name under EXTRA_TARGET_CLASS together with the same plan
                // extras, and the interstitial unit id is read from RemoteConfig on each such tap.
                Intent mIntent = new Intent(context, LoadAdsActivity.class);
                mIntent.putExtra(AdTimer.EXTRA_TARGET_CLASS, detail);
                mIntent.putExtra(AdTimer.EXTRA_AD_UNIT_ID, RemoteConfig.getInstance().getString("InterstitialPTCL"));
                mIntent.putExtra(IntentExtras.POSITION, position);
                mIntent.putExtra(IntentExtras.DETAIL, description);
                mIntent.putExtra(IntentExtras.VALIDITY, validity);
                mIntent.putExtra(IntentExtras.VOLUME, volume);
                mIntent.putExtra(IntentExtras.CHARGES, price);
                mIntent.putExtra(IntentExtras.CODE, note);
                mIntent.putExtra(IntentExtras.TITLE, title);

                this.context.startActivity(mIntent);

            } else {
                // Class.forName may throw ClassNotFoundException and startActivity may throw
                // ActivityNotFoundException. Both are caught and ignored, so the tap then shows
                // nothing.
                try {
                    Intent intent = new Intent(this.context, Class.forName(detail));
                    intent.putExtra(IntentExtras.POSITION, position);
                    intent.putExtra(IntentExtras.DETAIL, description);
                    intent.putExtra(IntentExtras.VALIDITY, validity);
                    intent.putExtra(IntentExtras.VOLUME, volume);
                    intent.putExtra(IntentExtras.CHARGES, price);
                    intent.putExtra(IntentExtras.CODE, note);
                    intent.putExtra(IntentExtras.TITLE, title);

                    this.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else {
            // The same direct start and extras as the branch used when an ad was shown recently,
            // with the same silent catch.
            try {
                Intent intent = new Intent(this.context, Class.forName(detail));
                intent.putExtra(IntentExtras.POSITION, position);
                intent.putExtra(IntentExtras.DETAIL, description);
                intent.putExtra(IntentExtras.VALIDITY, validity);
                intent.putExtra(IntentExtras.VOLUME, volume);
                intent.putExtra(IntentExtras.CHARGES, price);
                intent.putExtra(IntentExtras.CODE, note);
                intent.putExtra(IntentExtras.TITLE, title);

                this.context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
