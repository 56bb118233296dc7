/*
 * Shows a fixed catalogue of one operator's data offers in a RecyclerView, with native ads mixed
 * in. onCreateView inflates the layout, builds a fresh offer list from createPackages, and hands
 * it to an OffersAdapter. It then wraps that adapter in an AdLoader whose ad unit comes from
 * RemoteConfig, and installs the wrapper as the list's adapter. onPause and onDestroy act on the
 * static dialog field of OffersAdapter, so this fragment shares that dialog with every other
 * screen that uses the adapter.
 */
package app.data;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.loreapps.all.network.packages.R;

import java.util.ArrayList;

import ads.AdLoader;
import ads.RemoteConfig;

public class TelenorDataFragment extends Fragment {
    /**
     * Host activity, captured in onCreateView from getActivity() before the adapter is built; it
     * stays null until the first view creation.
     */
    Activity activity;

    /**
     * Builds a new list on every call, so each view creation gets its own copies. Offers appear in
     * the list in the order they are added here, and nothing removes duplicates or checks the
     * values.
     */
    private ArrayList<DataOffer> createPackages() {
        ArrayList<DataOffer> allInternetPacks = new ArrayList<>();
        // Each offer takes six strings, which read as name, description, price, allowance,
        // validity and how to activate. The price is text, so "3" is shown as written and never
        // parsed as a number.
        allInternetPacks.add(new DataOffer("Daily Social Pack", "Now enjoy the best social package you can think of and get access to Facebook & WhatsApp for the whole day", "3", "70 MBs", "Validity 1 day)", "*311#"));
        allInternetPacks.add(new DataOffer("Daily YouTube Package", "Internet 500 MB Validity 1 day (till midnight)", "8", "500 MBs", "Validity 1 day (till midnight)", "*60#"));
        allInternetPacks.add(new DataOffer("3 Day Hybrid Package", "With Telenor 3/3 Offer, you can enjoy 3-Days free Call, SMS", "70", "500 on-net minutes, 20 off-net/PTCL minutes, 1 GB data and 150 SMS", "3 day","*345*210#"));
        // The last argument is not always a short dial code. Here it is a plain sentence, and
        // later entries give load instructions instead, so anything reading this field must not
        // assume a code format.
        allInternetPacks.add(new DataOffer("EasyCard 180", "Internet 2-GB On-net mins 1500 Off-net mins 60 sms 750", "180", " 2-GB", "7 days","to activate or avail from nearest retailer "));
        allInternetPacks.add(new DataOffer("Weekly EasyCard", "Internet 3GB+3GB (1am-9am) Onnet 2000 Telenor & PTCL minutes Offnet 100 SMS 2000", "200", "Internet 3GB+3GB (1am-9am)", "7 days","*175#"));
        allInternetPacks.add(new DataOffer("4G Weekly Internet Max", "Internet 30 GB Rs. 100 incl. tax Validity 7 Days (12AM - 9AM)", "100", "30-GB(6AM - 6PM)", "7 Days", "*71#"));
        allInternetPacks.add(new DataOffer("Weekly Video Offer", "Internet 5000 MB for Youtube, TikTok, Likee and SnackVideo", "60", "5 GB  ", "7 Days", "*220#"));
        allInternetPacks.add(new DataOffer("4G Weekly Super Offer", "Telenor 4G Weekly Super Offer brings 4000MB (incl. 2000MB 1 AM to 11 AM)) of internet for a whole week in just Rs. 160 (incl. Tax)", "160", "4 GB (incl. 2000-MB 1 AM to 11 AM))", "7 Days", "*288#"));
        allInternetPacks.add(new DataOffer("4G Weekly Ultra", "8 GB All network minutes 100 Validity 7 Days", "250", "8 GB", "7 Days", "*336#"));
        allInternetPacks.add(new DataOffer("Weekly EasyCard Mega", "Internet 8000MB (Incl. 4000MB 1AM - 11AM) Onnet 2000 Telenor+PTCL minutes Offnet 85 minutes SMS 1000","300", "8GB (incl. 4GB 1AM – 11AM)", "7 days", "*001#"));
        allInternetPacks.add(new DataOffer("Monthly Social Pack Plus", "6,000 MB(for Facebook, WhatsApp & Twitter), SMS 10,000 Validity 30 Days", "100", "6000 MB(for Facebook, WhatsApp & Twitter), SMS 10000", "30 Days", "*660#"));
        allInternetPacks.add(new DataOffer("4G Monthly Lite", "Internet 4-GB (2GB 1AM – 11AM) for 30 Days", "220", "Internet 4GB (2GB 1AM – 11AM)", "30 days", "*301#"));
        allInternetPacks.add(new DataOffer("Telenor 4G Monthly Starter Bundle", "Internet 8 GB (incl. 4 GB 1AM - 7AM) Validity 30 Days", "480", "8-GB (4GB 1 AM - 7 AM)", "30 Days", "*302#"));
        allInternetPacks.add(new DataOffer("4G Monthly ULTRA", "Internet 12 GB + 12 GB (12 AM - 8 AM) Validity 30 Days Rs. 700 incl.tax", "700", "Internet 24 GB (12-GB 12 AM - 8 AM)", "30 Days", "*335#"));
        // The description contains a line break, "\n", which will show as a line break wherever
        // the text is rendered.
        allInternetPacks.add(new DataOffer("Telenor EasyCard (Monthly) 500", "Telenor Monthly EasyCard 500 can be subscribed through nearby retailer or for Rs. 550 incl. tax by dialing *350# Internet 3 GB Onnet 750 Telenor & PTCL Offnet 75 Minutes\nSMS 500", "550", "Internet 3 GB Onnet 750 Telenor & PTCLOffnet 75 Minutes, SMS 500", "30 days", "Load this Card by dialing *555*<14 digit code on card>#"));
        allInternetPacks.add(new DataOffer("Telenor EasyCard 700", " Dial *530# or activate through MyTelenor App in just Rs.700. This offer can also be availed through your nearest retailer in Rs.700 and also through Easypaisa App", "700", " Internet 6GB+6GB (1am-11am) Onnet 3000 Telenor & PTCL minutes Offnet 200 SMS 3000", "30 days", "Easyload: Ask your nearest retailer for “EasyCard” recharge. The retailer will directly subscribe you to this offer"));
        allInternetPacks.add(new DataOffer("4G Monthly Ultra Plus", "Telenor 4G Monthly Ultra Plus brings you 50 GB (incl. 25 GB 1 AM-11 AM) of  4G Internet data for a whole month in just Rs. 900  (incl. Tax).", "900", "50 GB (incl. 25 GB 1AM-11AM)", "30 days", "*303#"));
        allInternetPacks.add(new DataOffer("Easy Card 1000", "Free to do More with Telenor EasyCard 1000! Dial *248# to activate or avail  in Rs. 1000 load on Easypaisa or MyTelenor App", "1000", "Internet 18GB+18GB (1am-11am), Onnet 7,000 Telenor & PTCL minutes, Offnet 600, SMS 10000", "30 days", "Load this Card by dialing *555*<14 digit code on card># or dial *248#"));
        allInternetPacks.add(new DataOffer("Telenor 4G Monthly Lite Package", "Internet 30 GB + 30 GB Free (1AM to 7AM) Validity 30 Days", "1600", "30 GB + 30 GB Free (1AM to 7AM)", "30 days", "*345*1001#"));
        allInternetPacks.add(new DataOffer("Monthly Smart (Internet SIM)", "Internet 75 GB + 75 GB Free (1AM to 7AM) Validity 30 Days", "2700", "Internet 75 GB + 75 GB Free (1AM to 7AM)", "30 days", "*345*1002#"));
        allInternetPacks.add(new DataOffer("Telenor 4G Value Monthly Package ( MBB Device Only)", "Internet 150 GB (Limited Time Offer) Validity 30 Days", "4000", "150 GBs", "30 days", "*345*1003#"));
        allInternetPacks.add(new DataOffer("Telenor 4G Monthly Unlimited Package (MiFi / Dongle)", "With Telenor MiFi or Dongle, you get to enjoy 275GBs of 3G or 4G data per month", "6500", "275 GBs", "30 days", "*345*1004#"));
        allInternetPacks.add(new DataOffer("4G 3 Month Bundle (MBB Device)", "4G 3 Month Bundle\nInternet 108 GB (36 GB/ 30 days) Validity 90 Days", "4000", "108 GBs", "90 days", "*345*1005#"));

        // The list is returned to the caller and not stored, so the fragment keeps no reference to
        // it apart from whatever OffersAdapter holds.
        return allInternetPacks;

    }




    /**
     * Set from the inflated layout in onCreateView; it has no value before the view exists.
     */
    RecyclerView recyclerView;

    /**
     * The plain offers adapter. It is not shown directly for long, because the ad wrapper built
     * below takes it as its content source.
     */
    OffersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself. Passing true would add it twice.
        View root= inflater.inflate(R.layout.fragment_g_tel, container, false);
        activity=getActivity();

        // The layout must contain a view with this id. If it does not, findViewById returns null
        // and the setAdapter call below throws a NullPointerException.
        recyclerView=root.findViewById(R.id.all_internet_data);

        // Uses the activity captured just above, so the assignment to activity must stay before
        // this line. The "telenorData" tag is passed through to OffersAdapter unchanged.
        adapter=new OffersAdapter(activity, createPackages(), "telenorData");

        recyclerView.setAdapter(adapter);

        // Replace the plain list with one that mixes native ads into the offers
        AdLoader listAdapter = AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeZongTelenor"),
                adapter, "small")
                .setInterval(5)
                .build();
        // Replaces the adapter set above with the AdLoader wrapper. The same OffersAdapter
        // instance is kept inside the wrapper, so its data still drives the offer rows. The remote
        // config key "nativeZongTelenor" selects the ad unit.
        recyclerView.setAdapter(listAdapter);
        return root;




    }

    @Override
    public void onResume() {

        super.onResume();


    }


    @Override
    public void onPause() {
        // Dismisses the dialog stored in the static field OffersAdapter.dialog before the fragment
        // pauses. This call does not check that the field is non-null first.
        OffersAdapter.dialog.dismiss();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Only a dialog that exists and is currently showing is cancelled and then released. A
        // dialog that was already dismissed, for example by onPause, is left as it is.
        if(OffersAdapter.dialog != null && OffersAdapter.dialog.isShowing()){
            OffersAdapter.dialog.cancel();
            OffersAdapter.dialog.release();
        }
        super.onDestroy();

    }





}
