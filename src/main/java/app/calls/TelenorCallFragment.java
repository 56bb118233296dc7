/*
 * Shows thirteen call offers in a RecyclerView with native ads inserted. Setup and lifecycle
 * follow the same pattern as JazzCallFragment, but this fragment uses its own layout and list id,
 * the "telenorCall" type for OfferAdapter and the remote config key "nativeZongTelenor" for the
 * AdLoader. onCreateView creates the LoadingDialog that onPause dismisses and onDestroy releases.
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

public class TelenorCallFragment extends Fragment {
    RecyclerView offersView;
    OfferAdapter adapter;
    Activity activity;
    LoadingDialog loadingDialog;

    /**
     * Fields are shown exactly as written, so the spacing and casing inside the validity and code
     * strings, such as "7 day" against "30 Days", reach the screen unchanged. One entry's code
     * field holds an instruction sentence rather than a dial code.
     */
    private ArrayList<Offer> createOffers(){
        ArrayList<Offer> list = new ArrayList<>();
        list.add(new Offer("3 Day Hybrid Package", "With Telenor 3/3 Offer, you can enjoy 3-Days free Call, SMS", "70","500 on-net minutes, 20 off-net/PTCL minutes, 1 GB data and 150 SMS ", "3 days", "*345*210#"));
        list.add(new Offer("3 Day Plus MW", "Enjoy SMS, Internet, and onnet and offnet calls with this complete 3 day solution!", "90"," 25 off-net minutes, 300 on-net minutes, 300MB internet and 300 SMS", "3 days", "*345*91#"));
        list.add(new Offer("Haftawar Sahulat Offer","Internet 100 MB Onnet 1000 Minutes Offnet 70 Minutes SMS 700", "200","1000 telenor minutes, 70 off-net minutes, 700 SMS", "7 days", " *5*7#"));
        list.add(new Offer("Telenor Weekly Easy Card", "With Telenor Easy Card , enjoy 2000 Onnet Mins, 100 Off-net Mins,  and 6 GB of internet.","200","2000 Onnet Mins, 100 Off-net  and 6 GB of internet ", "7 day", "*963#"));
        list.add(new Offer("Mega Plus Weekly EasyCard", "Enjoy Internet 40GB (Incl. 20GB 1AM - 9AM), Onnet 7500 Telenor+PTCL minutes, Offnet 200 minutes, SMS 3500","320", "Internet 40GB (Incl. 20GB 1AM - 9AM), Onnet 7500 Telenor+PTCL minutes, Offnet 200 minutes, SMS 3500","7 day", "*003#"));
        list.add(new Offer("Mahana Budget Package", "Mahana Budget Package Dial *514# to activate! Internet 3GB for WhatsApp Onnet 300 mins Offnet 10 min, Validity 30 days","140","300 Free On-Net Minutes, Internet 3-GB for WhatsApp, Offnet 10 min", "30 days", "*514#"));
        list.add(new Offer("Telenor EasyCard (Monthly) 750", "Telenor Monthly Easy Card 750 can be subscribed through nearby retailer, by Easy Card 750 Scratch Card or for Rs. 800  incl. tax ","800", "Valid For 30 Day Internet 8GB+8GB (1am-9am) Onnet 3500 Telenor & PTCL minutes, Offnet 300 Minutes, SMS 1750", "30 days", " *345*19#"));
        list.add(new Offer("Monthly Easy Card 850","Internet 12GB+12GB(1am-9am) Onnet 5000 Telenor & PTCL minutes Offnet 400 other network minutes SMS 2500", "850","Internet: 12GB+12GB(1am-9am) Onnet: 5000 Telenor & PTCL minutes", "30 days", "Load this Card by dialing *555*<14 digit code on card>#." ));
        list.add(new Offer("Postpaid On Net Bundle 250","On Net Bundle 250\nOnnet 1000 Minutes Validity 30 Days", "380", "1000 On-Net Minutes", "30 Days", "*345*832#"));
        list.add(new Offer("Postpaid On Net Bundle 100", "On Net Bundle 100\n Onnet 550 Minutes Validity 30 Days","150", "550 telenor Minutes", "30 Days", "*345*831#"));
        list.add(new Offer("Postpaid Any Network Voice Bundle 250","Any Network Voice Bundle 250\nFree Any Network Minutes 280 Minutes Dial *345*822#", "380","280 Minutes all network", "30 Days", "*345*822#"));
        list.add(new Offer("Postpaid Any Network Voice Bundle 550","Any Network Voice Bundle 550\nFree Any Network Minutes 620 Minutes", "830", "620 Minutes all network", "30 Days", "*345*823#"));
        list.add(new Offer("Postpaid On Net Bundle 550", "On Net Bundle 550 Onnet 3000 Minutes Dial *345*833#", "820", "3000 On-Net Minutes","30 Days", "*345*833#"));

        return list;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the RecyclerView id differ from the other call fragment, so both must
        // exist in this fragment_call_tel layout.
        View view = inflater.inflate(R.layout.fragment_call_tel, container, false);
        activity = getActivity();

        // The dialog passed to the adapter is this same instance, so the lifecycle methods below
        // act on the object the adapter holds.
        loadingDialog = new LoadingDialog(getActivity());
        offersView = view.findViewById(R.id.gridViewCall);
        // "telenorCall" selects the icon and the detail activity inside OfferAdapter. Any other
        // spelling leaves rows without an icon and unresponsive to taps.
        adapter = new OfferAdapter(activity, createOffers(),"telenorCall", loadingDialog);
        offersView.setAdapter(adapter);

        // The native ad unit id is fetched from remote config at view creation. The builder gets
        // the offer adapter, an interval of 5 and the "small" style.
        AdLoader mAdLoader =  AdLoader.AdLoaderBuilder.create(RemoteConfig.getInstance().getString("nativeZongTelenor"), adapter,"small")
                .setInterval(5)
                .build();


        // The AdLoader wrapper becomes the list's adapter, in place of the offer adapter it wraps.
        offersView.setAdapter(mAdLoader);

        return view;
    }
    @Override
    public void onDestroy(){

        // The null check covers a fragment destroyed before its view was created. Cancel and
        // release run only while the dialog is still visible.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.cancel();
            loadingDialog.release();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // This assumes onCreateView ran; otherwise loadingDialog is null and this line throws.
        loadingDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
