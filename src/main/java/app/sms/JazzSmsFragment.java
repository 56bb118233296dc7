/*
 * Shows a fixed list of Jazz SMS and bundle offers in a RecyclerView. onCreateView builds the list
 * and wraps it in a PackageAdapter keyed "jazzSMS". It then wraps that adapter in an AdLoader,
 * which becomes the list's final adapter. The lifecycle callbacks act on the static
 * PackageAdapter.dialog, which belongs to the most recently constructed adapter in any SMS
 * fragment, so pausing or destroying this fragment affects that shared dialog.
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

public class JazzSmsFragment extends Fragment {
    RecyclerView recyclerView;
    PackageAdapter adapter;
    Activity activity;

    /**
     * Builds a new list on every call, so each view creation gets its own seven entries, shown in
     * insertion order.
     */
    private ArrayList<SmsPackage> buildJazzPackages() {
        ArrayList<SmsPackage> list = new ArrayList<>();
        list.add(new SmsPackage("Daily WhatsApp & SMS", "1800 Sms", "8", "1800 Sms", "1 day", "*334#"));
        list.add(new SmsPackage("Weekly WhatsApp & SMS",
                "With Jazz Weekly WhatsApp Bundle, get 25 MB’s of WhatsApp data and 1500 SMS for a whole month",
                "30", " SMS: 1500, WhatsApp 25 MBs",
                "7 Days", "*101*1*07#"));
        list.add(new SmsPackage("Jazz Haftawar All Rounder Package",
                "Haftawaar All Rounder Offer 1 GB DATA 1000 Jazz Mins 50 Other Network Mins 1000 SMS", "150",
                " 1000 SMS, 1 GB DATA, 1000 Jazz Mins, 50 Other Network Mins,",
                "7 days", "*747#"));
        list.add(new SmsPackage("Monthly SMS Package", "Monthly All Network 12000 SMS + 5000 MB WhatsApp Data", "70",
                "SMS 12000 + WhatsApp: 5000 MB",
                "30 Days", "*101*1*02#"));
        list.add(new SmsPackage("Monthly SMS & Social", "12000 SMS, 7-GB DATA (WhatsApp, Facebook, IMO & BiP)", "148",
                "SMS 12000 + 7-GB DATA (WhatsApp, Facebook, IMO, BiP and Snapchat)",
                "30 Days", "*661#"));
        list.add(new SmsPackage("MONTHLY SUPER DUPER",
                "Jazz Monthly Super Duper that comes with 12 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "897",
                "3000 Jazz/Warid On-Net Minutes, 300 off net mint, 3000 SMS and 12 GB Internet",
                "30 days", "*706#"));
        list.add(new SmsPackage("MONTHLY SUPER DUPER Plus",
                "With Jazz Monthly Super Duper Plus get 30 GB Data, 10000 Jazz Mins, 500 Other Network Mins, 10000 SMS",
                "1200",
                "10000 Jazz/Warid On-Net Minutes , 500 off-net minutes + 5000 SMS + 30-GB internet data",
                "30 days", "*707#"));
        return list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobi_sms_fragment, container, false);
        activity = getActivity();
        recyclerView = view.findViewById(R.id.recyclerListsms);
        // The "jazzSMS" key must match PackageAdapter's string exactly to get the Jazz icon, and
        // Jazz_SmsDetail on tap. Constructing the adapter also replaces the shared static dialog.
        adapter = new PackageAdapter(getActivity(), buildJazzPackages(), "jazzSMS");
        recyclerView.setAdapter(adapter);



        // The native ad unit comes from the "nativeJazzWarid" remote config key, which
        // WaridSmsFragment uses too. The package adapter is passed in with the "small" style and
        // an interval of 4.
        AdLoader an = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeJazzWarid"),
                adapter,
                "small")
                .setInterval(4)
                .build();


        // Because setAdapter accepts it, the AdLoader is itself a RecyclerView adapter, and it
        // replaces the package adapter set above as the one the list uses.
        recyclerView.setAdapter(an);

        return view;
    }

    @Override
    public void onDestroy() {
        // Only a dialog that is currently showing is cancelled and released; a hidden one is left
        // as is.
        if (PackageAdapter.dialog != null && PackageAdapter.dialog.isShowing()) {
            PackageAdapter.dialog.cancel();
            PackageAdapter.dialog.release();

        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // There is no null check here, unlike onDestroy. This relies on onCreateView having
        // created an adapter, which sets the dialog, before the fragment pauses.
        PackageAdapter.dialog.dismiss();

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
