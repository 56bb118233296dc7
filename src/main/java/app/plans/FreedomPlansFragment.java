/*
 * Shows fixed landline calling packages in a RecyclerView. buildPlans supplies the plans;
 * onCreateView gives them to a PlanAdapter with the "landline" key, which selects this category's
 * icon and tap branch, and then installs an AdLoader around that adapter. onPause and onDestroy
 * close the loading dialog that PlanAdapter shares through a static field.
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

public class FreedomPlansFragment extends Fragment {
    /**
     * Taken from getActivity when the view is created; PlanAdapter inflates rows and starts
     * activities with it.
     */
    Activity activity;
    RecyclerView recycler;
    PlanAdapter adapter;

    /**
     * Four plans, rebuilt on every call and bound in this order. Each one carries the same note
     * string.
     */
    private ArrayList<Plan> buildPlans() {
        ArrayList<Plan> plans = new ArrayList<>();

        plans.add(new Plan("Freedom Plus",
                "The Freedom Unlimited package gives you Unlimited On-net Mins 700 mobile Mins, International dialing minutes (Zone 1 destination) 100 Mins.",
                "1000", "Unlimited On-Net calls (PTCL to PTCL) and 700 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));


        plans.add(new Plan("Freedom Max",
                "The Freedom Unlimited package gives you Unlimited On-net Mins 2000 mobile Mins, International dialing minutes (Zone 1 destination) 100 Mins.",
                "3000", "Unlimited On-Net calls (PTCL to PTCL) and 1000 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));


        plans.add(new Plan("Freedom Ultra",
                "The Freedom Unlimited package gives you Unlimited On-net Mins 4000 mobile Mins, International dialing minutes (Zone 1 destination) 400 Mins.",
                "5000", "Unlimited On-Net calls (PTCL to PTCL) and 4000 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));


        plans.add(new Plan("Freedom Supreme",
                "The Freedom Unlimited package gives you Unlimited On-net Mins 8000 mobile Mins, International dialing minutes (Zone 1 destination) 800 Mins.",
                "8000", "Unlimited On-Net calls (PTCL to PTCL) and 8000 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));


        return plans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same list layout and RecyclerView id are used by every plan fragment.
        View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);
        activity = getActivity();
        recycler = view.findViewById(R.id.ptcl_data);

// add a label to show which category this is
        adapter = new PlanAdapter(activity, buildPlans(), "landline");
        // Building the adapter replaced PlanAdapter.loadingDialog, so the lifecycle methods below
        // act on the dialog it made, unless another adapter is constructed later.
        recycler.setAdapter(adapter);

// wrap the plan adapter so native ads are placed between the plans
        AdLoader adLoader = AdLoader.AdLoaderBuilder
                .create(RemoteConfig.getInstance().getString("nativeUfonePTCL"),
                        adapter, "small")
                .setInterval(5)
                .build();

        // From here on, the RecyclerView talks to the AdLoader, and the AdLoader wraps the
        // PlanAdapter.
        recycler.setAdapter(adLoader);

        return view;
    }

    @Override
    public void onDestroy() {
        // The local copy is only used for the checks; the calls inside go through the static field
        // again.
        Dialog loadingDialog = PlanAdapter.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Cancel dismisses the dialog and fires any cancel listener; release is then called on
            // the same object.
            PlanAdapter.loadingDialog.cancel();
            PlanAdapter.loadingDialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unlike onDestroy, this has no null check, so it needs a PlanAdapter to have been created
        // before the first pause.
        PlanAdapter.loadingDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
