/*
 * Robolectric tests of the offer lists and detail screens. Each test opens Packages with a title,
 * lays out the list its fragment shows and taps a row. It then follows the started intent, either
 * straight to a detail activity or through LoadAdsActivity, depending on AdTimer.lastAdTime. Row
 * records, for one row per adapter kind, where the row sits and which six views and texts its
 * detail must show. Further tests check sharing, permission-gated dialing, which codes the Ufone
 * detail will dial, hidden ad rows in the list and the back button.
 */
package com.example.allnetworkpackages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.allnetworkpackages.Call_Pakgs.Detail_Activity;
import com.example.allnetworkpackages.Call_Pakgs.Jazz_CallDetail;
import com.example.allnetworkpackages.Call_Pakgs.Ufone_CallDetail;
import com.example.allnetworkpackages.Call_Pakgs.Warid_CallDetail;
import com.example.allnetworkpackages.Call_Pakgs.Zong_detail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Data_Detail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Jazz_DataDetail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Ufone_DataDetail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Warid_DataDetail;
import com.example.allnetworkpackages.Internet_Data_Pakgs.Zong_Datadetail;
import com.example.allnetworkpackages.Others_Offers.Jazz_OfferDetail;
import com.example.allnetworkpackages.Others_Offers.Offers_Detail;
import com.example.allnetworkpackages.Others_Offers.Ufone_OfferDetails;
import com.example.allnetworkpackages.Others_Offers.Warid_OfferDetail;
import com.example.allnetworkpackages.Others_Offers.Zong_offerDetail;
import com.example.allnetworkpackages.Sms_Pakgs.Jazz_SmsDetail;
import com.example.allnetworkpackages.Sms_Pakgs.Sms_Detail_Activity;
import com.example.allnetworkpackages.Sms_Pakgs.Warid_SmsDetail;
import com.example.allnetworkpackages.Sms_Pakgs.Zong_SmsDetail;
import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.loreapps.all.network.packages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ads.AdTimer;

@RunWith(RobolectricTestRunner.class)
public class ListsAndDetailsTest {

    /** Every title Packages has a branch for. */
    private static final String[] TITLES = {
            "Jazz Call Offers", "Jazz Sms Offers", "Jazz Internet Offers", "Jazz Location Based Offers", "Jazz Others Offers",
            "Ufone Call Offers", "Ufone Sms Offers", "Ufone Internet Offers", "Ufone Others Offers",
            "Telenor Call Offers", "Telenor Sms Offers", "Telenor Internet Offers", "Telenor Others Offers",
            "Warid Call Offers", "Warid Sms Offers", "Warid Internet Offers", "Warid Location Based Offers", "Warid Others Offers",
            "Zong Call Offers", "Zong Sms Offers", "Zong Internet Offers", "Zong Location Based Offers", "Zong Others Offers",
            "Ptcl LandLine", "Ptcl Broadband", "Ptcl EVO", "Ptcl Wingle", "Ptcl Charji"};

    /** One row per adapter kind: where it is, where it leads, the detail ids and the six texts shown there. */
    private static final class Row {
        /**
         * ids and texts are paired by index. assertShows reads the first six of each, so a Row
         * used with it needs six of both.
         */
        final String title; final int position; final Class<? extends Activity> detail; final int[] ids; final String[] texts;

        Row(String title, int position, Class<? extends Activity> detail, int[] ids, String... texts) {
            this.title = title; this.position = position; this.detail = detail; this.ids = ids; this.texts = texts;
        }
    }

    // app.calls.OfferAdapter
    private static final Row JAZZ_CALL = new Row("Jazz Call Offers", 2, Jazz_CallDetail.class,
            new int[]{R.id.mobi_call_title, R.id.mobi_call_detail, R.id.mobi_call_validity, R.id.mobi_call_volume, R.id.mobi_call_charges, R.id.mobi_call_code},
            "3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "3 Days", "1 GB Internet", "60", "*631#");
    // app.offers.OffersAdapter
    private static final Row UFONE_OTHERS = new Row("Ufone Others Offers", 0, Ufone_OfferDetails.class,
            new int[]{R.id.ufoneoffer_title, R.id.ufoneoffer_detail, R.id.ufoneoffer_validity, R.id.ufoneoffer_volume, R.id.ufoneoffer_charges, R.id.ufoneoffer_code},
            "New SIM Offer", "All U have to do is dial *1000# once after purchasing the SIM to activate the offer and recharge Rs.50 or more.",
            "60 days", "Off-Net Minutes: 25+U-U minutes : 500+Internet (2G & 3G): 1000 MBs+SMS : 500", "Free", "*1000#");
    // app.data.OffersAdapter
    private static final Row TELENOR_DATA = new Row("Telenor Internet Offers", 0, Data_Detail.class,
            new int[]{R.id.gg_title, R.id.gg_detail, R.id.gg_validity, R.id.gg_volume, R.id.gg_charges, R.id.gg_code},
            "Daily Social Pack", "Now enjoy the best social package you can think of and get access to Facebook & WhatsApp for the whole day",
            "Validity 1 day)", "70 MBs", "Rs.3/-", "*311#");
    // app.sms.PackageAdapter
    private static final Row JAZZ_SMS = new Row("Jazz Sms Offers", 3, Jazz_SmsDetail.class,
            new int[]{R.id.mobisms_title, R.id.mobisms_detail, R.id.mobisms_validity, R.id.mobisms_volume, R.id.mobisms_charges, R.id.mobisms_code},
            "Monthly SMS Package", "Monthly All Network 12000 SMS + 5000 MB WhatsApp Data", "30 Days", "SMS 12000 + WhatsApp: 5000 MB", "70", "*101*1*02#");
    // app.plans.PlanAdapter: the plan's note shows as the code
    private static final Row PTCL_LANDLINE = new Row("Ptcl LandLine", 0, Ptcl_detail.class,
            new int[]{R.id.zongdata_call_title, R.id.zongdata_call_detail, R.id.zongdata_call_validity, R.id.zongdata_call_volume, R.id.zongdata_call_charges, R.id.zongdata_call_code},
            "Freedom Plus", "The Freedom Unlimited package gives you Unlimited On-net Mins 700 mobile Mins, International dialing minutes (Zone 1 destination) 100 Mins.",
            "1 Month", "Unlimited On-Net calls (PTCL to PTCL) and 700 all Network Minutes", "1000", "New Landline Connection Fee 4000");

    @Before
    public void resetAdThrottle() {
        // Zero puts the first tap of every test outside the ad throttle, so that tap goes through
        // LoadAdsActivity unless the test stamps the current time first.
        AdTimer.lastAdTime = 0;
    }

    // ---------------------------------------------------------------- helpers

    /** Starts Packages as the network screens do: a title and the network's colour key (the title's first word). */
    private static Packages packages(String title) {
        // The colour key is the title's first word: "Ptcl LandLine" gives "Ptcl", and "Jazz Call
        // Offers" gives "Jazz".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Packages.class)
                .putExtra("title", title).putExtra("for_bg_color", title.split(" ")[0]);
        Packages packages = Robolectric.buildActivity(Packages.class, intent).setup().get();
        // Runs the work posted during setup so the list can be looked up afterwards.
        ShadowLooper.idleMainLooper();
        return packages;
    }

    /** The list shown in Packages' fragment container, laid out so that its rows exist. */
    private static RecyclerView list(Packages packages) {
        // Looks in the platform android.app FragmentManager at the frame_layout_id container; the
        // assertion names the title when nothing is there.
        Fragment fragment = packages.getFragmentManager().findFragmentById(R.id.frame_layout_id);
        assertNotNull("no fragment for " + packages.getIntent().getStringExtra("title"), fragment);
        RecyclerView list = findList(fragment.getView());
        assertNotNull("no list in " + fragment.getClass().getSimpleName(), list);
        return layOut(list);
    }

    private static RecyclerView layOut(RecyclerView list) {
        // A fixed pass of 1080 by 10000 pixels makes the list tall enough to bind every row the
        // tests use, up to adapter position 11. findViewHolderForAdapterPosition returns null for
        // rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    private static RecyclerView findList(View view) {
        // Searches depth-first in child order; the first RecyclerView found wins, and null means
        // the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row's list position and returns the intent the tap started. */
    private static Intent tap(Row row) {
        Packages packages = packages(row.title);
        // The position is an adapter position, so in lists with ad rows it counts those rows too.
        list(packages).findViewHolderForAdapterPosition(row.position).itemView.performClick();
        // getNextStartedActivity removes the intent from the queue, so each started intent can be
        // read only once.
        Intent started = shadowOf(packages).getNextStartedActivity();
        assertNotNull("tap on " + row.title + " started nothing", started);
        return started;
    }

    /** Taps the row within the ad throttle, so the detail screen opens directly, and builds it. */
    private static Activity openDirectly(Row row) {
        // Set before the tap so Packages reads it when the row is clicked; setting it afterwards
        // would route the tap through LoadAdsActivity.
        AdTimer.lastAdTime = System.currentTimeMillis();
        Intent started = tap(row);
        assertEquals(row.detail.getName(), started.getComponent().getClassName());
        // Built from the started intent, so the detail sees exactly the extras the adapter put on
        // it.
        return Robolectric.buildActivity(row.detail, started).setup().get();
    }

    private static void assertShows(Row row, Activity detail) {
        // Compares one text at a time and names the detail class and field index on failure, for
        // example Data_Detail field 4 for the charges.
        for (int i = 0; i < 6; i++) {
            assertEquals(row.detail.getSimpleName() + " field " + i, row.texts[i],
                    ((TextView) detail.findViewById(row.ids[i])).getText().toString());
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void everyTitlePackagesHandlesShowsANonEmptyList() {
        for (String title : TITLES) {
            // Each title gets its own fresh Packages. The header must repeat the title, and the
            // list must have both adapter items and laid-out child views.
            Packages packages = packages(title);
            assertEquals(title, ((TextView) packages.findViewById(R.id.topTitle)).getText().toString());
            RecyclerView list = list(packages);
            assertTrue(title + " shows no rows", list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        }
    }

    @Test
    public void aRowOfEachAdapterOpensItsDetailWithAllSixFields() {
        for (Row row : new Row[]{JAZZ_CALL, UFONE_OTHERS, TELENOR_DATA, JAZZ_SMS, PTCL_LANDLINE}) {
            // Five adapters with one row each; openDirectly stamps AdTimer before every tap.
            assertShows(row, openDirectly(row));
        }
    }

    @Test
    public void aRowOpensItsDetailThroughLoadAdsActivityWithEveryFieldForwarded() {
        // With lastAdTime left at zero by resetAdThrottle, the tap goes to LoadAdsActivity and
        // carries the detail's class name under EXTRA_TARGET_CLASS.
        Intent toAds = tap(PTCL_LANDLINE);
        assertEquals(LoadAdsActivity.class.getName(), toAds.getComponent().getClassName());
        assertEquals(Ptcl_detail.class.getName(), toAds.getStringExtra(AdTimer.EXTRA_TARGET_CLASS));

        LoadAdsActivity ads = Robolectric.buildActivity(LoadAdsActivity.class, toAds).setup().get();
        ShadowLooper.idleMainLooper();   // the ads stand-in reports no fill
        // Once the load has reported back, LoadAdsActivity starts the target and finishes.
        // assertShows then proves all six extras were forwarded, including the plan note in the
        // code slot.
        Intent toDetail = shadowOf(ads).getNextStartedActivity();
        assertEquals(Ptcl_detail.class.getName(), toDetail.getComponent().getClassName());
        assertTrue(ads.isFinishing());
        assertShows(PTCL_LANDLINE, Robolectric.buildActivity(Ptcl_detail.class, toDetail).setup().get());
    }

    @Test
    public void leavingLoadAdsActivityWhileTheAdLoadsOpensNothing() {
        // Built but not yet set up, so the back press can be queued before onCreate runs.
        ActivityController<LoadAdsActivity> ads = Robolectric.buildActivity(LoadAdsActivity.class, tap(PTCL_LANDLINE));
        // Runs before the load's result, which onCreate posts: the user goes back while the ad loads.
        new Handler(Looper.getMainLooper()).post(() -> ads.get().onBackPressed());
        ads.setup();
        ShadowLooper.idleMainLooper();
        // The activity must finish and start nothing, so leaving before the result cancels the
        // hand-off to the detail.
        assertTrue(ads.get().isFinishing());
        assertNull(shadowOf(ads.get()).getNextStartedActivity());
    }

    @Test
    public void detailSharesItsTextAndDialsItsEncodedCodeOnlyWithCallPermission() {
        Activity detail = openDirectly(TELENOR_DATA);

        // The share button starts a chooser that wraps an ACTION_SEND intent. The text is built as
        // labelled lines such as Package Name, Volume and Activation Code, each ending in a
        // newline.
        detail.findViewById(R.id.share_package_id).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Package Name: Daily Social Pack\n"));
        assertTrue(text, text.contains("Volume: 70 MBs\n") && text.contains("Activation Code: *311#\n"));

        // There is no CALL_PHONE permission yet, so the first tap must only request it.
        detail.findViewById(R.id.bt_activate).performClick();
        assertAsksForCallPermissionOnly(detail);

        // After the grant, the same button places the call directly with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.bt_activate).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*311%23", call.getDataString());   // Uri.encode leaves '*', encodes '#'
        // The scheme-specific part is decoded, so it reads back as the original code.
        assertEquals("*311#", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void detailActivateWithoutCallPermissionAsksForItAndDialsNothing() {
        // Pairs each detail class with its own activate button id. bt_activate is shared by three
        // classes, and Ptcl_detail reuses zongdata_bt_activate.
        Object[][] details = {
                {Detail_Activity.class, R.id.tele_bt_activate}, {Jazz_CallDetail.class, R.id.mobi_bt_activate},
                {Ufone_CallDetail.class, R.id.ufone_bt_activate}, {Warid_CallDetail.class, R.id.warid_bt_activate},
                {Zong_detail.class, R.id.zong_bt_activate}, {Data_Detail.class, R.id.bt_activate},
                {Jazz_DataDetail.class, R.id.mobidata_bt_activate}, {Ufone_DataDetail.class, R.id.ufonedata_bt_activate},
                {Warid_DataDetail.class, R.id.wariddata_bt_activate}, {Zong_Datadetail.class, R.id.zongdata_bt_activate},
                {Jazz_OfferDetail.class, R.id.mobiofferbt_activate}, {Offers_Detail.class, R.id.bt_activate},
                {Ufone_OfferDetails.class, R.id.ufoneofferbt_activate}, {Warid_OfferDetail.class, R.id.waridofferbt_activate},
                {Zong_offerDetail.class, R.id.zongofferbt_activate}, {Jazz_SmsDetail.class, R.id.mobibt_activate},
                {Sms_Detail_Activity.class, R.id.bt_activate}, {Warid_SmsDetail.class, R.id.waridbt_activate},
                {Zong_SmsDetail.class, R.id.zongbt_activate}, {Ptcl_detail.class, R.id.zongdata_bt_activate}};
        for (Object[] row : details) {
            // An unchecked cast from the Object table; every first column of the table is written
            // as an Activity class.
            Class<? extends Activity> cls = (Class<? extends Activity>) row[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                    .putExtra("code", "*123#").putExtra("KarachiOffers", "else");   // Zong offers dial only "else"
            Activity detail = Robolectric.buildActivity(cls, intent).setup().get();
            // No grant happens in this test, so each of the twenty classes must only ask for
            // permission.
            detail.findViewById((Integer) row[1]).performClick();
            assertAsksForCallPermissionOnly(detail);
        }
    }

    /** The tap started the permission request and nothing else: no call. */
    private static void assertAsksForCallPermissionOnly(Activity detail) {
        String name = detail.getClass().getSimpleName();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertNotNull(name + " did not ask", started);
        // The request shows up as a started intent with the platform's request-permissions action.
        // Exactly one intent may be queued, and the requested list must be CALL_PHONE alone.
        assertEquals(name, "android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        assertNull(name, shadowOf(detail).getNextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(detail).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void ufoneDetailDialsOnlyCodesShapedLikeStarDigitsHash() {
        // Granted up front so that a refusal below can only come from the code's shape, not from a
        // missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        int[] ids = {R.id.ufone_call_title, R.id.ufone_call_detail, R.id.ufone_call_validity, R.id.ufone_call_volume, R.id.ufone_call_charges, R.id.ufone_call_code};

        // A Row without texts works here because openDirectly reads only the title, position and
        // detail.
        Activity rejected = openDirectly(new Row("Ufone Call Offers", 0, Ufone_CallDetail.class, ids));
        assertEquals("Dial *123*3*CardNumber#", ((TextView) rejected.findViewById(R.id.ufone_call_code)).getText().toString());
        rejected.findViewById(R.id.ufone_bt_activate).performClick();
        // Position 0 holds "Dial *123*3*CardNumber#", which is not star, digits, hash, so the tap
        // must start nothing and show no toast.
        assertNull(shadowOf(rejected).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        Activity accepted = openDirectly(new Row("Ufone Call Offers", 1, Ufone_CallDetail.class, ids));
        assertEquals("*062#", ((TextView) accepted.findViewById(R.id.ufone_call_code)).getText().toString());
        accepted.findViewById(R.id.ufone_bt_activate).performClick();
        // Position 1 holds *062#, which passes: ACTION_CALL is started with the code, and a "Wait"
        // toast appears.
        Intent call = shadowOf(accepted).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("*062#", call.getData().getSchemeSpecificPart());
        assertEquals("Wait", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adLoaderPutsHiddenAdRowsAfterEveryFiveOffersAndMapsPositions() {
        Packages packages = packages("Jazz Call Offers");
        RecyclerView list = list(packages);
        // Ad rows sit after every five offers: offers at 0 to 4, an ad at 5, offers at 6 to 10 and
        // an ad at 11.
        assertEquals(12, list.getAdapter().getItemCount());   // 10 offers + 2 ad rows
        ShadowLooper.idleMainLooper();                          // no native ad comes
        layOut(list);                                           // the window's own pass laid it out smaller
        for (int adRow : new int[]{5, 11}) {
            // Each ad row is the Laynative view, hidden with GONE while no native ad has arrived.
            View ad = list.findViewHolderForAdapterPosition(adRow).itemView;
            assertEquals(R.id.Laynative, ad.getId());
            assertEquals(View.GONE, ad.getVisibility());
        }

        // Adapter position 6 is offer index 5 once the ad row at 5 is skipped, so the sixth offer,
        // Weekly Mega, must appear there and reach the detail.
        View sixthOffer = list.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("Weekly Mega", ((TextView) sixthOffer.findViewById(R.id.pkg_title)).getText().toString());
        // Stamped so the click opens Jazz_CallDetail directly rather than through LoadAdsActivity.
        AdTimer.lastAdTime = System.currentTimeMillis();
        sixthOffer.performClick();
        Intent started = shadowOf(packages).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(Jazz_CallDetail.class, started).setup().get();
        // The detail title proves the click mapped the adapter position back to the right offer,
        // not to position 6 of the plain offer list.
        assertEquals("Weekly Mega", ((TextView) detail.findViewById(R.id.mobi_call_title)).getText().toString());
    }

    @Test
    public void dataDetailBackFinishesAndStartsNothing() {
        Activity detail = openDirectly(TELENOR_DATA);
        // imgBack must only finish the detail; no intent may be queued.
        detail.findViewById(R.id.imgBack).performClick();
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
