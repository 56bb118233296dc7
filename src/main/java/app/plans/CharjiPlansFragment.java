/*
 * Shows a fixed list of LTE data plans in a RecyclerView, using the same steps as the other plan
 * fragments. buildPlans makes the Plan objects, and onCreateView passes them to a PlanAdapter
 * under this fragment's category key, then lets an AdLoader built around that adapter drive the
 * list. onDestroy and onPause close the loading dialog that PlanAdapter keeps in a static field,
 * which is replaced each time any PlanAdapter is constructed.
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

public class CharjiPlansFragment extends Fragment {
    /**
     * Holds the hosting activity from onCreateView; PlanAdapter needs it as the Context for
     * inflation and for starting detail screens.
     */
    Activity activity;
    RecyclerView recycler;
    PlanAdapter adapter;

    /**
     * Returns eight plans, newly created on each call. Rows follow this list's order, and entries
     * with matching titles still appear as separate rows.
     */
    private ArrayList<Plan> buildPlans() {
        ArrayList<Plan> plans = new ArrayList<>();

        plans.add(new Plan("CharJi Unlimited Karachi Package",
                "Charji EVO Ulimited Karachi Package high speed LTE internet service you can enjoy 150-GB Charji plan for 1 month, both Prepaid/Postpaid.",
                "1699", "150-GB", "30 Days", "For Karachi Users only"));


        plans.add(new Plan("CharJi Unlimited Lahore Package",
                "Charji EVO Ulimited Lahore Package high speed LTE internet service you can enjoy 150-GB Charji plan for 1 month, both Prepaid/Postpaid.",
                "1699", "150-GB", "30 Days", "For Lahore Users only"));


        plans.add(new Plan("Charji Reconnect Offer",
                "If you have not charged the Charji device for the last 2 months then you will eligible for this offer and you can enjoy unlimited internet for 1 month, both Prepaid/Postpaid.",
                "Free/No Balance", "20-GB", "30 Days", "Offer is currrently not valid for AJK region"));

        plans.add(new Plan("Charji EVO 20-GB",
                "Charji EVO Offering high speed LTE internet service you can enjoy 20 GB plan for 1 month, both Prepaid/Postpaid.",
                "1000", "20-GB", "30 Days", ""));

        plans.add(new Plan("Charji EVO 20-GB",
                "Charji EVO Offering high speed LTE internet service you can enjoy 20 GB plan for 1 month, both Prepaid/Postpaid.",
                " 999", "60-GB", "30 Days", ""));


        plans.add(new Plan("Charji EVO 30-GB",
                "Charji EVO Offering high speed LTE internet service you can enjoy 30 GB plan for 1 month, both Prepaid/Postpaid.",
                "1249", "30-GB", "30 Days", ""));

        plans.add(new Plan("Charji EVO 50-GB",
                "Charji EVO Offering high speed LTE internet service you can enjoy 50 GB plan for 1 month, both Prepaid/Postpaid.",
                "1500", "50-GB", "30 Days", ""));

        plans.add(new Plan("Charji EVO 150-GB",
                "Charji EVO Offering high speed LTE internet service you can enjoy 150 GB plan for 1 month, both Prepaid/Postpaid.",
                "2500", "Unlimited", "30 Days", ""));


        return plans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);
        activity = getActivity();
        // Looked up in the view just inflated, so the list must have this id in the layout.
        recycler = view.findViewById(R.id.ptcl_data);

// add a label to show which category this is
        adapter = new PlanAdapter(activity, buildPlans(),  "charjiFrg");
        // Creating the adapter also swaps in a new PlanAdapter.loadingDialog for every fragment
        // that reads it.
        recycler.setAdapter(adapter);

// wrap the plan adapter so native ads are placed between the plans
        AdLoader adLoader = AdLoader.AdLoaderBuilder
                .create(RemoteConfig.getInstance().getString("nativeUfonePTCL"),
                        adapter, "small")
                .setInterval(5)
                .build();

        // After this call the list is driven by the AdLoader; the ad unit id is read from
        // RemoteConfig each time the view is created.
        recycler.setAdapter(adLoader);

        return view;
    }

    @Override
    public void onDestroy() {
        Dialog loadingDialog = PlanAdapter.loadingDialog;
        // Skips the cleanup when no adapter has been made yet or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Dialog.cancel notifies any cancel listener and dismisses the dialog before release
            // is called on it.
            PlanAdapter.loadingDialog.cancel();
            PlanAdapter.loadingDialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Reads the static field directly, so a PlanAdapter must already exist when the fragment
        // pauses.
        PlanAdapter.loadingDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
