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

/**
 * Shows the fixed Wingle (EVO device) plans in a RecyclerView, with native ads placed among them
 * by an AdLoader that wraps the plan adapter.
 */
public class WinglePlansFragment extends Fragment {
    Activity activity;
    RecyclerView recycler;
    PlanAdapter adapter;

    /**
     * Builds the plans in display order; the last argument is the note, empty here.
     */
    private ArrayList<Plan> buildPlans() {
        // These are the same plans as the EVO list without EVO 256 Kbps, so EVO Max Plan is
        // position 3 here.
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

        plans.add(new Plan("EVO Max Plan",
                "EVO 3.1 Mbps offers EVO Max plan with unlimited data you can enjoy high speed internet for 1 month both Prepaid/Postpaid. No time limit.",
                "2394", "Unlimited", "30 Days", ""));

        return plans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);
        // This Activity becomes the adapter's context for rows, the shared LoadingDialog and
        // detail launches.
        activity = getActivity();
        recycler = view.findViewById(R.id.ptcl_data);

        // "wingleFrg" must equal one of the values PlanAdapter compares against.
        adapter = new PlanAdapter(activity, buildPlans(), "wingleFrg");
        // This adapter is replaced below. The plan adapter then supplies rows through the
        // AdLoader.
        recycler.setAdapter(adapter);

        // wrap the plan adapter so native ads are placed between the plans
        AdLoader adLoader = AdLoader.AdLoaderBuilder
                .create(RemoteConfig.getInstance().getString("nativeUfonePTCL"),
                        adapter, "small")
                .setInterval(5)
                .build();
        recycler.setAdapter(adLoader);

        return view;
    }

    @Override
    public void onDestroy() {
        // loadingDialog is static and belongs to whichever PlanAdapter was built last, possibly
        // another fragment's. A hidden dialog is not cancelled or released.
        Dialog loadingDialog = PlanAdapter.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            PlanAdapter.loadingDialog.cancel();
            PlanAdapter.loadingDialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Dismisses the shared dialog on every pause, whether or not it is showing.
        PlanAdapter.loadingDialog.dismiss();
        super.onPause();
    }
}
