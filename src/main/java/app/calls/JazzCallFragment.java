/*
 * Shows a fixed list of ten call offers in a RecyclerView and attaches native ads to it.
 * onCreateView builds the offers in memory, hands them to OfferAdapter with the "jazzCall" type
 * and a LoadingDialog, then wraps that adapter in an AdLoader and makes the wrapper the list's
 * adapter. The dialog created there is dismissed in onPause and released in onDestroy, so those
 * callbacks rely on onCreateView having run first.
 */
package app.calls;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.loreapps.all.network.packages.R;

import ads.AdLoader;
import ads.LoadingDialog;
import ads.RemoteConfig;

import java.util.ArrayList;

public class JazzCallFragment extends Fragment {
    RecyclerView offersView;
    OfferAdapter adapter;
    Activity activity;
    LoadingDialog loadingDialog;

    /**
     * Each Offer takes title, description, price, volume, validity and code in that order. Price
     * is a bare number because OfferAdapter adds the currency text when binding, so "73" shows as
     * "Rs. 73/-".
     */
    private ArrayList<Offer> createOffers(){
        ArrayList<Offer> list = new ArrayList<>();
        list.add(new Offer("Sim Lagao Offer Jazz","Sim Lagao Offer 6 GB DATA (Including 3 GB for WhatsApp) 3000 Jazz Mins, 3000 SMS", "0.01","6 GB DATA (Including 3 GB for WhatsApp), 3000 Jazz Mins, 3000 SMS","60 Days","*551#"));
        list.add(new Offer("VOICE INFINITY OFFER","120 Jazz Mins & 20 Other Network Mins", "73", "120 Jazz Mins & 20 Other Network Mins","90 Days", "*710#"));
        list.add(new Offer("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins","60", "1 GB Internet", "3 Days", "*631#"));
        list.add(new Offer("Haftawaar All Rounder Offer","Haftawaar All Rounder Offer get 1000 Jazz Mins, 50 Other Network Mins,  1 GB DATA, 1000 SMS", "150","1000 Jazz Mins 50 Other Network Mins, 1000 SMS, 1 GB DATA ", "7 days", "*747#"));
        list.add(new Offer("Weekly Super Plus", "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "350", "10-GB Data, 5000 On-net Mins & Sms, 100 Off-net mins", "7 days", "*505#"));
        list.add(new Offer("Weekly Mega", "10 GB DATA, 5000 On-net Mins & 100 Off-net Mins","350","10 GB DATA, 5000 On-net Mins & 100 Off-net Mins", "7 days", "*159#"));
        list.add(new Offer("Weekly Mega Plus","Weekly Mega Plus 30-GB, 6000 On-net Mins & Sms, 150 Off-net Mins", "425", "30-GB Internet, 6000 On-net Mins & Sms, 150 Off-net Mins", "7 days", "*453#"));
        list.add(new Offer("Jazz Monthly Hybrid Bundle","Jazz brings an exciting Monthly Hybrid Bundle! Now you can enjoy 6 GB DATA 3000 Jazz Mins (333 Daily on Weekdays) + Unlimited On-net on Sundays 100 Other Network Mins 3000 SMS", "695", "On-Net: 3000 Jazz+Warid Minutes/Daily Limit: 333 Minutes + 150 other network mints + 6-GB Internet Data + 3000 SMS", "30 days", "*430#"));
        list.add(new Offer("MONTHLY SUPER DUPER","Jazz Monthly Super Duper that comes with 12 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "897", "3000 Jazz/Warid On-Net Minutes, 300 off net mint, 3000 SMS and 12 GB Internet", "30 days", "*706#"));
        list.add(new Offer("MONTHLY SUPER DUPER Plus","With Jazz Monthly Super Duper Plus get 30 GB Data, 10000 Jazz Mins, 500 Other Network Mins, 10000 SMS", "1200", "10000 Jazz/Warid On-Net Minutes , 500 off-net minutes + 5000 SMS + 30-GB internet data", "30 days", "*707#"));
        return list;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.mobi_offerfrag, container, false);
        activity = getActivity();

        // The same dialog instance goes to the adapter, so this fragment's pause and destroy
        // handling acts on the object the adapter holds.
        loadingDialog = new LoadingDialog(getActivity());
        offersView = view.findViewById(R.id.mobi_offer);
        // "jazzCall" must match one of the strings OfferAdapter compares against, or rows get no
        // icon and taps do nothing.
        adapter = new OfferAdapter(activity, createOffers(), "jazzCall",loadingDialog);
        offersView.setAdapter(adapter);


        // The native ad unit id comes from remote config under "nativeJazzWarid". The builder
        // receives the offer adapter as its content, an interval of 5 and the "small" style.
        AdLoader mAdLoader =  AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeJazzWarid"), adapter,"small")
                .setInterval(5)
                .build();


        // From here on the RecyclerView talks to the AdLoader wrapper, which holds the offer
        // adapter, in place of the adapter set above.
        offersView.setAdapter(mAdLoader);




        return view;
    }
    @Override
    public void onDestroy(){

        // Cancel and release run only while the dialog is showing, so a dialog already dismissed
        // in onPause skips both.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.cancel();
            loadingDialog.release();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Dismissing on pause keeps the loading dialog from outliving the visible screen.
        // loadingDialog is set in onCreateView, so this assumes the view was created.
        loadingDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
