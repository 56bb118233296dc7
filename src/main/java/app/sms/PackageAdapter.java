/*
 * Binds SmsPackage rows into a RecyclerView, picking the operator icon and the detail screen from
 * a single packageType key. A tap calls openDetail with the row's position and package fields.
 * When the network is up and more than 10 seconds have passed since the last routed tap,
 * openDetail sends the user to LoadAdsActivity with the target class name and an interstitial ad
 * unit id. Otherwise it starts the detail activity directly by class name. The static AdTimer
 * times and the static dialog are shared with every other adapter and fragment that uses them.
 */
package app.sms;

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

import ads.AdTimer;
import ads.LoadingDialog;
import com.example.allnetworkpackages.Sms_Pakgs.Sms_Detail_Activity;
import com.example.allnetworkpackages.Sms_Pakgs.Jazz_SmsDetail;
import com.example.allnetworkpackages.Sms_Pakgs.Ufone_SmsDetail;
import com.example.allnetworkpackages.Sms_Pakgs.Warid_SmsDetail;
import com.example.allnetworkpackages.Sms_Pakgs.Zong_SmsDetail;
import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.loreapps.all.network.packages.R;
import ads.RemoteConfig;
import utils.NetworkUtils;
import utils.IntentExtras;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
    /**
     * This field is static, so each new adapter replaces the dialog that fragments later dismiss
     * or release through PackageAdapter.dialog.
     */
    public static LoadingDialog dialog;
    private Context context;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up in getItemCount
     * and binding.
     */
    private ArrayList<SmsPackage> packages;
    /**
     * Expected to be one of "unfoneSms", "telenorSMS", "zongSMS", "jazzSMS" or "waridSMS".
     * Matching is exact and case-sensitive, and any other value sets no icon and makes taps do
     * nothing.
     */
    String packageType;

    /**
     * Looks up the five row views once when the holder is created, so binding reuses them instead
     * of searching the view tree each time.
     */
    static class PackageViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView priceView;
        TextView titleView;
        TextView volumeView, activateView;

        public PackageViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.pkg_title);
            priceView = itemView.findViewById(R.id.price);
            volumeView = itemView.findViewById(R.id.volume);
            activateView = itemView.findViewById(R.id.activate);
            iconView = itemView.findViewById(R.id.imgIcon);
        }

    }

    /**
     * Takes an Activity rather than any Context, and openDetail starts its activities from it.
     */
    public PackageAdapter(Activity ctx, ArrayList<SmsPackage> pkgs, String packageType) {
        this.context = ctx;
        this.packages = pkgs;
        this.packageType = packageType;
        dialog = new LoadingDialog(context);
    }


    @Override
    public int getItemCount() {
        return packages.size();
    }



    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, final int position) {
        final SmsPackage pkg = packages.get(position);
        holder.titleView.setText(pkg.getTitle());
        holder.priceView.setText(pkg.getPrice());
        holder.volumeView.setText(pkg.getVolume());

        // Replaces the raw price set above with the formatted one: price "8" shows as "Rs. 8/-",
        // and "11.95 + tax" as "Rs. 11.95 + tax/-".
        holder.priceView.setText("Rs. " + pkg.getPrice() + "/-");

        // Same key chain as in the click handler below; "unfoneSms" is spelled as UfoneSmsFragment
        // passes it.
        if (packageType.equals("unfoneSms")) {
            holder.iconView.setImageResource(R.drawable.btn_ufone);
        } else if (packageType.equals("telenorSMS")) {
            holder.iconView.setImageResource(R.drawable.btn_telenor);

        } else if (packageType.equals("zongSMS")) {
            holder.iconView.setImageResource(R.drawable.btn_zong);
        } else if (packageType.equals("jazzSMS")) {
            holder.iconView.setImageResource(R.drawable.btn_jazz);
        } else if (packageType.equals("waridSMS")) {
            holder.iconView.setImageResource(R.drawable.btn_warid);

        }

        // A fresh listener is set on each bind, replacing the one a recycled row view had, and it
        // captures this bind's pkg and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch resets the icon and opens a different detail class, passing the
                // fields in openDetail's parameter order; telenorSMS goes to Sms_Detail_Activity.
                // The class name travels as a string and is resolved later with Class.forName.
                if (packageType.equals("unfoneSms")) {
                    holder.iconView.setImageResource(R.drawable.btn_ufone);
                    openDetail(Ufone_SmsDetail.class.getCanonicalName(),
                            position,
                            pkg.getCode(),
                            pkg.getDescription(),
                            pkg.getVolume(),
                            pkg.getPrice(),
                            pkg.getValidity(),
                            pkg.getTitle());
                } else if (packageType.equals("telenorSMS")) {
                    holder.iconView.setImageResource(R.drawable.btn_telenor);
                    openDetail(
                            Sms_Detail_Activity.class.getCanonicalName(),
                            position,
                            pkg.getCode(),
                            pkg.getDescription(),
                            pkg.getVolume(),
                            pkg.getPrice(),
                            pkg.getValidity(),
                            pkg.getTitle());
                } else if (packageType.equals("zongSMS")) {
                    holder.iconView.setImageResource(R.drawable.btn_zong);
                    openDetail(Zong_SmsDetail.class.getCanonicalName(),
                            position,
                            pkg.getCode(),
                            pkg.getDescription(),
                            pkg.getVolume(),
                            pkg.getPrice(),
                            pkg.getValidity(),
                            pkg.getTitle());
                } else if (packageType.equals("jazzSMS")) {
                    holder.iconView.setImageResource(R.drawable.btn_jazz);
                    openDetail(Jazz_SmsDetail.class.getCanonicalName(),
                            position,
                            pkg.getCode(),
                            pkg.getDescription(),
                            pkg.getVolume(),
                            pkg.getPrice(),
                            pkg.getValidity(),
                            pkg.getTitle());
                } else if (packageType.equals("waridSMS")) {
                    holder.iconView.setImageResource(R.drawable.btn_warid);
                    openDetail(Warid_SmsDetail.class.getCanonicalName(),
                            position,
                            pkg.getCode(),
                            pkg.getDescription(),
                            pkg.getVolume(),
                            pkg.getPrice(),
                            pkg.getValidity(),
                            pkg.getTitle());
                }


            }
        });


    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every package type shares the ufone_adapter row layout. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ufone_adapter, parent, false);
        return new PackageViewHolder(view);
    }

    public void openDetail(String destinationActivityName, int position, String code, String description, String volume, String price, String validity, String title) {

        if (NetworkUtils.isNetworkAvailable(context)) {
            // The shared current time is written on every online tap, whether or not it leads to
            // an ad.
            AdTimer.currentTime = System.currentTimeMillis();
            // Route through the interstitial screen at most once every 10 seconds
            if ((AdTimer.currentTime - AdTimer.lastAdTime > 10 * 1000)) {
                // Stamping lastAdTime before launching makes the next 10 seconds of taps go
                // straight to the detail screen. Example: with the last ad at 100000 ms, a tap at
                // 105000 gives 5000, which is not over 10000, so it goes direct. A tap at 111000
                // gives 11000 and is routed here, while exactly 10000 is not enough.
                AdTimer.lastAdTime = AdTimer.currentTime;

                Intent intent = new Intent(context, LoadAdsActivity.class);
                // LoadAdsActivity gets the destination class name and ad unit id on top of the
                // same seven detail extras the direct paths send.
                intent.putExtra(AdTimer.EXTRA_TARGET_CLASS,
                        destinationActivityName);
                // The interstitial id always comes from the "InterstitialJazz" remote key,
                // whatever the package type.
                intent.putExtra(AdTimer.EXTRA_AD_UNIT_ID, RemoteConfig.getInstance().getString("InterstitialJazz"));
                intent.putExtra(IntentExtras.POSITION, position);
                intent.putExtra(IntentExtras.CODE, code);
                intent.putExtra(IntentExtras.DETAIL, description);
                intent.putExtra(IntentExtras.VOLUME, volume);
                intent.putExtra(IntentExtras.CHARGES, price);
                intent.putExtra(IntentExtras.VALIDITY, validity);
                intent.putExtra(IntentExtras.TITLE, title);


                context.startActivity(intent);
            } else {
                // Class.forName throws if the name cannot be resolved. That and any failure in
                // startActivity are caught and ignored, so the tap then has no visible effect.
                try {
                    Intent intent = new Intent(context,
                            Class.forName(destinationActivityName));
                    intent.putExtra(IntentExtras.POSITION, position);
                    intent.putExtra(IntentExtras.CODE, code);
                    intent.putExtra(IntentExtras.DETAIL, description);
                    intent.putExtra(IntentExtras.VOLUME, volume);
                    intent.putExtra(IntentExtras.CHARGES, price);
                    intent.putExtra(IntentExtras.VALIDITY, validity);
                    intent.putExtra(IntentExtras.TITLE, title);


                    context.startActivity(intent);

                } catch (Exception e) {

                }
            }

        } else {

            // Offline, the detail screen is opened directly with the same extras and the same
            // silent catch, and neither AdTimer field is updated.
            try {
                Intent intent = new Intent(context,
                        Class.forName(destinationActivityName));
                intent.putExtra(IntentExtras.POSITION, position);
                intent.putExtra(IntentExtras.CODE, code);
                intent.putExtra(IntentExtras.DETAIL, description);
                intent.putExtra(IntentExtras.VOLUME, volume);
                intent.putExtra(IntentExtras.CHARGES, price);
                intent.putExtra(IntentExtras.VALIDITY, validity);
                intent.putExtra(IntentExtras.TITLE, title);


                context.startActivity(intent);

            } catch (Exception e) {

            }
        }

    }
}
