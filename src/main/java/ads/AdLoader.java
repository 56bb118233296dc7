/*
 * Interleaves native ad rows into another adapter's list, one after every interval items. The
 * position math in isAd and itemPosition maps each wrapper row to an ad or to a wrapped position.
 * View types, holder creation and binding go to the wrapped adapter for item rows; ad rows inflate
 * the native ad layout and ask AdManager to load an ad into it. setInterval must be given a
 * positive value before build, because getItemCount divides by it and the builder's interval
 * starts at 0.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.loreapps.all.network.packages.R;

/**
 * Wraps a list's adapter and puts a native ad row after every interval items. The list's own rows
 * keep the wrapped adapter's holders, binding and taps, at their own positions.
 */
public class AdLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The layout id also serves as the ad view type, so it must differ from every view type the
     * wrapped adapter returns.
     */
    private static final int AD_VIEW_TYPE = R.layout.native_ad;

    private final RecyclerView.Adapter adapter;
    private final String adUnitId;
    private final int interval;

    private AdLoader(AdLoaderBuilder builder) {
        adapter = builder.adapter;
        adUnitId = builder.adUnitId;
        interval = builder.interval;
        // Each change event becomes a full refresh, so ranged positions never have to be shifted
        // past the inserted ad rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * With interval 5, rows 5, 11, 17 and so on are ads, because (5+1) % 6 == 0.
     */
    boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    /**
     * Subtracts the ad rows at or before this row. With interval 5, row 7 gives 7 - 8/6 = 6, and
     * row 4 gives 4 - 5/6 = 4.
     */
    int itemPosition(int position) {
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int items = adapter.getItemCount();
        // There is one ad per full interval of items, so 5 items with interval 5 give 6 rows with
        // the ad last, and 9 items give 10 rows.
        return items + items / interval;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows are tested first, so itemPosition is only used for item rows.
        return isAd(position) ? AD_VIEW_TYPE : adapter.getItemViewType(itemPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad, parent, false);
            return new AdHolder(view);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind of an ad row, including a recycled one, starts a new native load. The
        // layout's root must be a RelativeLayout holding my_template and load_native.
        if (holder instanceof AdHolder) {
            View view = holder.itemView;
            AdManager.getInstance().loadNative(view.getContext(), adUnitId, view.findViewById(R.id.my_template),
                    view.findViewById(R.id.load_native), (RelativeLayout) view);
        } else {
            // Item rows get the wrapped adapter's own position, with the ad rows removed.
            adapter.onBindViewHolder(holder, itemPosition(position));
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        AdHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AdLoaderBuilder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        /**
         * Stays 0 unless setInterval is called.
         */
        private int interval;

        private AdLoaderBuilder(String adUnitId, RecyclerView.Adapter adapter) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
        }

        /** Only the "small" native style is used. */
        public static AdLoaderBuilder create(String adUnitId, RecyclerView.Adapter adapter, String style) {
            return new AdLoaderBuilder(adUnitId, adapter);
        }

        public AdLoaderBuilder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
