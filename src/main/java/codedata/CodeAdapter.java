/*
 * Shows a list of CodeItem entries as rows of the shared ufone_adapter layout, each with the
 * network's button icon, the entry's name and its code. The constructor picks the icon once from
 * the network key. Each bind fills a recycled CodeHolder and attaches one click listener, shared
 * by the row and its activate view, which hands the code to the dialer through the Activity given
 * at construction.
 */
package codedata;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import utils.IntentExtras;

/**
 * Binds a network's codes to rows; a tap on a row or on its button opens the dialer with the code.
 */
public class CodeAdapter extends RecyclerView.Adapter<CodeAdapter.CodeHolder> {
    private Activity activity;
    /**
     * Held as passed; getItemCount and binding read it directly, so the row count follows this
     * list.
     */
    private ArrayList<CodeItem> codes;
    private int icon;

    /** network is one of IntentExtras.UFONE, JAZZ, ZONG, TELENOR or WARID. */
    public CodeAdapter(Activity activity, ArrayList<CodeItem> codes, String network) {
        this.activity = activity;
        this.codes = codes;
        // Any key other than the four tested, including an unknown one, falls through to the Warid
        // icon; a null network throws here. Example: IntentExtras.JAZZ, "jazzCode", selects
        // btn_jazz.
        if (network.equals(IntentExtras.UFONE)) {
            icon = R.drawable.btn_ufone;
        } else if (network.equals(IntentExtras.JAZZ)) {
            icon = R.drawable.btn_jazz;
        } else if (network.equals(IntentExtras.ZONG)) {
            icon = R.drawable.btn_zong;
        } else if (network.equals(IntentExtras.TELENOR)) {
            icon = R.drawable.btn_telenor;
        } else {
            icon = R.drawable.btn_warid;
        }
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CodeHolder holder, int position) {
        final CodeItem item = codes.get(position);
        holder.titleView.setText(item.getName());
        holder.priceView.setText(item.getCode());
        // Cleared on every bind so the volume slot of the shared layout stays blank for codes.
        holder.volumeView.setText("");
        holder.iconView.setImageResource(icon);

        // Built on each bind so it captures this position's item; a recycled holder gets a new
        // listener that dials its new item.
        View.OnClickListener dial = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // '*' and '#' are encoded, since a raw '#' would end the tel: URI's number.
                String code = item.getCode().replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // For *124# the data becomes tel:*124%23. ACTION_DIAL only fills in the dialer, so
                // the user still confirms the call.
                intent.setData(Uri.parse("tel:" + code));
                activity.startActivity(intent);
            }
        };
        holder.itemView.setOnClickListener(dial);
        holder.activateView.setOnClickListener(dial);
    }

    @NonNull
    @Override
    public CodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.ufone_adapter, parent, false);
        return new CodeHolder(view);
    }

    static class CodeHolder extends RecyclerView.ViewHolder {
        TextView titleView, priceView, volumeView;
        View activateView;
        ImageView iconView;

        public CodeHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.pkg_title);
            priceView = itemView.findViewById(R.id.price);
            volumeView = itemView.findViewById(R.id.volume);
            activateView = itemView.findViewById(R.id.activate);
            iconView = itemView.findViewById(R.id.imgIcon);
        }
    }
}
