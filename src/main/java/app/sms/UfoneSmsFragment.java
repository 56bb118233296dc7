/*
 * Shows a fixed list of eight Ufone SMS offers in a RecyclerView. onCreateView wraps the list in a
 * PackageAdapter keyed "unfoneSms", then in an AdLoader fed from the "nativeUfonePTCL" remote
 * config key, which becomes the list's adapter. onPause and onDestroy act on the static
 * PackageAdapter.dialog shared by all SMS fragments.
 */
package app.sms;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdLoader;
import com.loreapps.all.network.packages.R;
import ads.RemoteConfig;

import java.util.ArrayList;

public class UfoneSmsFragment extends Fragment {
    RecyclerView recyclerView;
    PackageAdapter adapter;
    Activity activity;


    /**
     * Returns a new list on each call, in display order.
     */
    private  ArrayList<SmsPackage> buildUfonePackages() {
        ArrayList<SmsPackage> packages = new ArrayList<>();
        packages.add(new SmsPackage("Ufone Daily", "You Get 1,600 SMS for any network in just Rs. 4.99 + Tax.", "5", "1600 Sms", " 24 hours", "*605#"));
        // Prices here are free text like "1+tax". The adapter wraps them unchanged, so this one
        // shows as "Rs. 1+tax/-".
        packages.add(new SmsPackage("Night sms package", "You get 300 text messages for any network between 12AM to 8AM", "1+tax", "300 sms", "12AM - 8AM", "*609#"));
        packages.add(new SmsPackage("Daily on-net sms package",
                "Only Ufone to Ufone text messages, then opt for this Ufone Daily On-Net SMS Package that offers 500 SMS a day, at a charge of just Rs. 2 plus taxes, ", "2+tax", "500 sms", "24 hours", "*611#"));
        packages.add(new SmsPackage("Weekly Sms Package", "Weekly All Network Sms Package, Write Sub in Message and send to the given code", "11.95 + tax", "1250 Sms", " 7 Days", "*608#"));
        packages.add(new SmsPackage("Fortnightly Package", "Fortnightly All Network Sms Package, Write Sub in Message and send to the given code", "39.33+ tax", "10,500 Sms", "14 Days", "*603#"));
        packages.add(new SmsPackage("Monthly Unlimited", "Monthly Unlimited All Network Sms Package, Write Sub in Message and send to the given code", "96 + tax", "21000 Sms", " 30 Days", "*607#"));
        packages.add(new SmsPackage("45 days SMS package", "45 days All Network SMS package, Write Sub in Message and send to the given code", "118 + tax", "31000 Sms", "45 days", "*614#"));
        packages.add(new SmsPackage("Yearly Ufone SMS Package", "Yearly Ufone 110000 SMS All Network Package, Write Sub in Message and send to the given code", "795 + tax", "110000 Sms", "1 year", "*601#"));

        return packages;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ufone_sms_fragment, container, false);
        activity = getActivity();
        recyclerView = view.findViewById(R.id.recyclerListsms);
        // The key is spelled "unfoneSms" and must stay that way, since PackageAdapter compares
        // against that exact string to pick the Ufone icon and Ufone_SmsDetail.
        adapter = new PackageAdapter(getActivity(), buildUfonePackages(), "unfoneSms");
        recyclerView.setAdapter(adapter);


        // Wraps the package adapter with the "small" style and an interval of 4. Since setAdapter
        // accepts the result, it is a RecyclerView adapter, and it replaces the one set just
        // above.
        AdLoader an = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeUfonePTCL"),
                adapter,
                "small")
                .setInterval(4)
                .build();


        recyclerView.setAdapter(an);

        return view;
    }

    @Override
    public void onDestroy() {
        // Cancels and releases the shared dialog only while it is showing, and only whichever
        // dialog the latest adapter created.
        if (PackageAdapter.dialog != null && PackageAdapter.dialog.isShowing()) {
            PackageAdapter.dialog.cancel();
            PackageAdapter.dialog.release();

        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // This assumes onCreateView has already run, so the static dialog is set.
        PackageAdapter.dialog.dismiss();

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
