/*
 * Shows a fixed list of Telenor SMS and bundle offers in a RecyclerView, using the same setup as
 * the other SMS fragments. onCreateView builds twelve entries and wraps them in a PackageAdapter
 * keyed "telenorSMS". It wraps that in an AdLoader fed from the "nativeZongTelenor" remote config
 * key, which becomes the list's adapter. onPause and onDestroy act on the static
 * PackageAdapter.dialog, which belongs to whichever adapter any SMS fragment created last.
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

public class TelenorSmsFragment extends Fragment {
    RecyclerView recyclerView;
    PackageAdapter adapter;
    Activity activity;
    /**
     * Returns a new list each call. Entries appear in the order they are added, and tapping one
     * opens Sms_Detail_Activity through PackageAdapter.
     */
    private ArrayList<SmsPackage> buildTelenorPackages() {
        ArrayList<SmsPackage> list = new ArrayList<>();
        // A price such as "4.78" is shown by the adapter as "Rs. 4.78/-".
        list.add(new SmsPackage("Daily SMS Bundle", "Telenor Daily SMS Package Give 240 SMS ", "4.78", "240 Sms", " 1 Day", "*345*116#"));
        list.add(new SmsPackage("Daily Messaging Bundle (For Djuice Customer)", "Telenor Daily SMS Package(For Djuice Customer) Give 300 SMS ", "2", "300  Sms", " 1 Day", "*2*2*1#"));
        list.add(new SmsPackage("Telenor Djuice Karachi Offer", "Telenor Daily SMS Package(For Djuice Customer) Give 300 SMS ", "10", "1000  Sms", " 1 Day", "*345*21#"));
        list.add(new SmsPackage("Telenor 5 Day SMS Package", "Telenor 5 Day SMS Package Give 300 SMS for RS.10", "10", "300 Sms", " 7 Days", "*345*015#"));
        list.add(new SmsPackage("Telenor Weekly Messaging Bundle", "Telenor 5 Day SMS Package Give 300 SMS for RS.25", "25", "1200 Sms", " 7 Days", "*2*2*2#"));

        // This code and the two below begin with a space; the string reaches the detail screen
        // unchanged as the code extra.
        list.add(new SmsPackage("15 Day Economy SMS Bundle",
                "Enjoy 800 SMS with Telenor 15 Day SMS Package and stay connected with friends and family.", "17", "800 Sms", " 15 Days", " *345*112#"));

        list.add(new SmsPackage("Telenor Super 3 Package", " Activate the Telenor Super 3 Offer to enjoy 300 on-net minutes, 300 SMS and 100MBs of 3G and 2G internet for three days in just Rs. 40 (incl. tax).", "40", "300 Sms, 300 on-net mint, 100 MBs", " 3 Days", " *345*243#"));
        list.add(new SmsPackage("Telenor 3 Day (3/3) Mini Budget Package", " Get amazing call, SMS and Internet rates with just one subscription.", "52", "300 Sms, 600 on-net mint, 50 MBs", " 3 Days", " *345*243#"));
        list.add(new SmsPackage("Telenor SMS Bundle 30", "250 SMS Any Network", "30", "250 SMS ", "30 days", "*345*761#"));
        list.add(new SmsPackage("Monthly SMS Bundle", "SMS 10,000 + 1GB WhatsApp", "60",
                "SMS 10,000 + 1GB WhatsApp ", "30 days", "*345*762#"));

        list.add(new SmsPackage("Telenor djuice 15 Day Messaging Bundle", "Telenor djuice 15 Day Messaging Bundle", "60"
                ,
                "SMS 10,000 + 1GB WhatsApp ", "30 days",
                "*2*2*5#"));
        list.add(new SmsPackage("Weekly Easy Card 160",
                "With Telenor Easy Card , enjoy 1000 Onnet Mins, 50 Off-net Mins, 1000 SMS, and 1.5 GB of internet.", "135",
                "1000 Onnet Mins, 50 Off-net Mins, 1000 SMS, and 1.5 GB of internet ", "7 day",
                "*963#"));


        return list;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses its own fragment_sms_tel layout but the same recyclerListsms list id as the Jazz
        // and Ufone fragments.
        View view = inflater.inflate(R.layout.fragment_sms_tel, container, false);
        activity = getActivity();
        recyclerView = view.findViewById(R.id.recyclerListsms);
        // The "telenorSMS" key selects the Telenor icon and Sms_Detail_Activity in PackageAdapter.
        // Creating the adapter also replaces the shared static dialog.
        adapter = new PackageAdapter(getActivity(), buildTelenorPackages(), "telenorSMS");
        recyclerView.setAdapter(adapter);



        AdLoader an = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeZongTelenor"),
                adapter,
                "small")
                .setInterval(4)
                .build();


        // The AdLoader is itself a RecyclerView adapter, since setAdapter takes it, and it
        // replaces the plain package adapter set above. It was built around that adapter with the
        // "small" style and an interval of 4.
        recyclerView.setAdapter(an);

        return view;
    }

    @Override
    public void onDestroy() {
        // The dialog is shared statically across all SMS fragments, so this cleans up whichever
        // dialog was created last.
        if (PackageAdapter.dialog != null && PackageAdapter.dialog.isShowing()) {
            PackageAdapter.dialog.cancel();
            PackageAdapter.dialog.release();

        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // This assumes the dialog is non-null, which holds only after some PackageAdapter has been
        // constructed.
        PackageAdapter.dialog.dismiss();

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
