/*
 * Shows a fixed list of DSL broadband plans in a RecyclerView. buildPlans makes the Plan objects,
 * and onCreateView hands them to a PlanAdapter under a category key, then sets an AdLoader built
 * around that adapter as the list's adapter. The lifecycle callbacks act on PlanAdapter's static
 * loadingDialog, which every PlanAdapter constructor replaces, so the other plan fragments share
 * it.
 */
package app.plans;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import ads.AdLoader;
import ads.RemoteConfig;

public class BroadbandPlansFragment extends Fragment {
    /**
     * Set from getActivity in onCreateView and given to PlanAdapter, which uses it to inflate rows
     * and start activities.
     */
    Activity activity;
    RecyclerView recycler;
    PlanAdapter adapter;

    /**
     * Builds a new list of six plans on every call. The adapter binds rows by position, so this
     * order is the order on screen.
     */
    private ArrayList<Plan> buildPlans() {
        ArrayList<Plan> plans = new ArrayList<>();

        plans.add(new Plan("DSL 6 MBpd Plan",
                "High -speed DSL broadband provides you unlimited data at a high level of performance with upto 6 Mbps speed.",
                "1799", "Unlimited", "30 Days", ""));


        plans.add(new Plan("DSL 10 MBpd Plan",
                "High -speed DSL broadband provides you unlimited data at a high level of performance with upto 10 Mbps speed.",
                "2199", "Unlimited", "30 Days", ""));


        plans.add(new Plan("DSL 20 MBpd Plan",
                "High -speed DSL broadband provides you unlimited data at a high level of performance with upto 20 Mbps speed.",
                "2399", "Unlimited", "30 Days", ""));

        plans.add(new Plan("DSL 30 MBpd Plan",
                "High -speed DSL broadband provides you unlimited data at a high level of performance with upto 30 Mbps speed.",
                "2899", "Unlimited", "30 Days", ""));
        plans.add(new Plan("DSL 50 MBpd Plan",
                "High -speed DSL broadband provides you unlimited data at a high level of performance with upto 50 Mbps speed.",
                "4599", "Unlimited", "30 Days", ""));
        plans.add(new Plan("DSL 100 MBpd Plan",
                "High -speed DSL broadband provides you unlimited data at a high level of performance with upto 100 Mbps speed.",
                "7999", "Unlimited", "30 Days", ""));

        return plans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);
        activity = getActivity();
        recycler = view.findViewById(R.id.ptcl_data);

// add a label to show which category this is
        adapter = new PlanAdapter(activity,buildPlans(), "broadBrand");
        // The key passed above must equal a string that PlanAdapter compares against, or rows get
        // no icon and taps do nothing.
        recycler.setAdapter(adapter);

// wrap the plan adapter so native ads are placed between the plans
        AdLoader adLoader = AdLoader.AdLoaderBuilder
                .create(RemoteConfig.getInstance().getString("nativeUfonePTCL"),
                        adapter, "small")
                .setInterval(5)
                .build();

        // Replaces the adapter set just above, so the plans reach the list only through the
        // AdLoader.
        recycler.setAdapter(adLoader);

        return view;
    }

    @Override
    public void onDestroy() {
        Dialog loadingDialog = PlanAdapter.loadingDialog;
        // The dialog here is whichever one the most recently constructed PlanAdapter made, which
        // is not necessarily this fragment's.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            PlanAdapter.loadingDialog.cancel();
            PlanAdapter.loadingDialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Needs a PlanAdapter to have been constructed already so the static dialog is non-null;
        // onCreateView does that.
        PlanAdapter.loadingDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
