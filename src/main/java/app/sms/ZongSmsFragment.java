/*
 * Shows four fixed Zong SMS packages through a PackageAdapter of type "zongSMS", wrapped by an
 * AdLoader that places an ad after every four packages, using the "nativeZongTelenor" ad unit.
 * Pausing dismisses the static dialog of PackageAdapter, and destroying cancels and releases it if
 * it is still showing.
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

/**
 * Uses the platform android.app.Fragment, whose getActivity supplies the adapter's Activity.
 */
public class ZongSmsFragment extends Fragment {
    RecyclerView recyclerView;
    PackageAdapter adapter;
    Activity activity;

    /**
     * Builds the fixed Zong list: title, description, price, volume, validity and code.
     */
    private ArrayList<SmsPackage> buildZongPackages() {
        // Insertion order is display order.
        ArrayList<SmsPackage> list = new ArrayList<>();
        // Prices are free text, so "5+tax" is passed on unchanged.
        list.add(new SmsPackage("Zong Full Gup Package", "75 Free On-Net Minutes 30MB Whatsapp + 100 SMS", "5+tax",
                "75 On net mint and 30 MB and 100 SMS", "1 day", "*118*1#"));
        list.add(new SmsPackage("Zong Shandaar Daily Package", "Unlimited On-Net Minutes 50 MB Internet + 800 SMS", "17+tax",
                "unlimited On net mint and 50 MB and 800 SMS", "1 day", "*999#"));
        list.add(new SmsPackage("Shandaar Haftawaar Offer Package",
                "Zong Shandaar Weekly Package provides 500 Free On-Net Minutes 40 Off-Net Minutes 500 SMS 500MB Internet",
                "120+tax", "500 Free Off-Net Minutes 40 Off-Net Minutes 500 SMS 500MB Internet", "7 days", "*7#"));
        list.add(new SmsPackage("Haftawar Punjab Offer",
                "Enjoy 1000 zong free Minutes, 100 Off-Net Minutes, 1000 SMS and 3 GB Internet", "160",
                "1000 zong free Minutes, 100 Off-Net Minutes, 1000 SMS + 3 GB Internet", "7 days", "*476#"));
        return list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ufone_sms_fragment, container, false);
        activity = getActivity();
        recyclerView = view.findViewById(R.id.recyclerListsms);
        // "zongSMS" must match the literal PackageAdapter compares against.
        adapter = new PackageAdapter(getActivity(), buildZongPackages(), "zongSMS");
        recyclerView.setAdapter(adapter);

        // With 4 packages and interval 4, there are 5 rows and the single ad sits last, at row 4,
        // because (4+1) % 5 == 0.
        AdLoader an = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeZongTelenor"),
                adapter,
                "small")
                .setInterval(4)
                .build();

        // Only this wrapper stays on the list; the plain adapter is still reached through it.
        recyclerView.setAdapter(an);

        return view;
    }

    @Override
    public void onDestroy() {
        // onPause has already dismissed the dialog, so this acts only if it was shown again
        // afterwards.
        if (PackageAdapter.dialog != null && PackageAdapter.dialog.isShowing()) {
            PackageAdapter.dialog.cancel();
            PackageAdapter.dialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Relies on the PackageAdapter constructor having set the static dialog during
        // onCreateView.
        PackageAdapter.dialog.dismiss();
        super.onPause();
    }
}
