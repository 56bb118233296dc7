/*
 * Lists a fixed set of mobile data plans in a RecyclerView. onCreateView wraps the plans from
 * buildPlans in a PlanAdapter tagged with this fragment's category, and then places an AdLoader
 * around that adapter as the list's adapter. The pause and destroy callbacks close the static
 * loading dialog on PlanAdapter, which every new PlanAdapter replaces.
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

public class EvoPlansFragment extends Fragment {
    /**
     * Assigned in onCreateView and used only as the Context for PlanAdapter.
     */
    Activity activity;
    RecyclerView recycler;
    PlanAdapter adapter;

    /**
     * Five plans, created fresh on each call; the order here is the display order.
     */
    private ArrayList<Plan> buildPlans() {
        ArrayList<Plan> plans = new ArrayList<>();

        plans.add(new Plan("EVO DayPass",
                "EVO offers 3.1 Mbps 3GB of data you can enjoy high speed internet for 2 days, both Prepaid/Postpaid. No time limit.",
                "342", "3-GB", "2 Days", ""));


        plans.add(new Plan("EVO GO 5-GB Plan",
                "EVO offers 3.1 Mbps 5GB of data you can enjoy high speed internet for 30 days both Prepaid/Postpaid. No time limit.",
                "1140", "5-GB", "30 Days", ""));


        plans.add(new Plan("EVO GO Lite 20-GB",
                "EVO offers 3.1 Mbps 20 GB of data you can enjoy high speed internet for 30 days both Prepaid/Postpaid. No time limit.",
                "1368", "20-GB", "30 Days", ""));

        plans.add(new Plan("EVO 256 Kbps",
                "EVO 3.1 offers 256 kbps plan with unlimited data you can enjoy high speed internet for 1 month both Prepaid/Postpaid. No time limit.",
                "1482", "Unlimited", "30 Days", ""));

        plans.add(new Plan("EVO Max Plan",
                "EVO 3.1 Mbps offers EVO Max plan with unlimited data you can enjoy high speed internet for 1 month both Prepaid/Postpaid. No time limit.",
                "2394", "Unlimited", "30 Days", ""));


        return plans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);
        activity = getActivity();
        recycler = view.findViewById(R.id.ptcl_data);

// add a label to show which category this is
        adapter = new PlanAdapter(activity, buildPlans(),  "evoFrg");
        // The category string above has to match one of the keys in PlanAdapter; any other key
        // leaves rows without an icon and with no tap action.
        recycler.setAdapter(adapter);

// wrap the plan adapter so native ads are placed between the plans
        AdLoader adLoader = AdLoader.AdLoaderBuilder
                .create(RemoteConfig.getInstance().getString("nativeUfonePTCL"),
                        adapter, "small")
                .setInterval(5)
                .build();

        // Overrides the previous setAdapter call, so the plain PlanAdapter is shown only through
        // this wrapper.
        recycler.setAdapter(adLoader);

        return view;
    }

    @Override
    public void onDestroy() {
        // Because the field is static, this may be a dialog created by another fragment's adapter.
        Dialog loadingDialog = PlanAdapter.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            PlanAdapter.loadingDialog.cancel();
            PlanAdapter.loadingDialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Dismisses the shared dialog on pause; a PlanAdapter must have been constructed first or
        // the field is null.
        PlanAdapter.loadingDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
