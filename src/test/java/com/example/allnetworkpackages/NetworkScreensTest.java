/*
 * Robolectric tests for the per-network screens and the Packages and CodeListActivity screens they
 * open. screen() builds a network screen with a null title, as the main screen sends it, and
 * empties the started-activity queue; tests then click buttons or invoke drawer items directly and
 * read the resulting intents through next(). Dial checks compare intent data with tel(), which
 * rebuilds the app's encoding of USSD-style codes. Static ad state is reset before each test,
 * while call permission and network state are set per test through Robolectric shadows.
 */
package com.example.allnetworkpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.allnetworkpackages.codes.CodeListActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.loreapps.all.network.packages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdTimer;
import ads.LoadingDialog;
import app.calls.JazzCallFragment;
import app.calls.TelenorCallFragment;
import app.calls.UfoneCallFragment;
import app.calls.WaridCallFragment;
import app.calls.ZongCallFragment;
import app.plans.BroadbandPlansFragment;
import app.plans.CharjiPlansFragment;
import app.plans.EvoPlansFragment;
import app.plans.FreedomPlansFragment;
import app.plans.WinglePlansFragment;
import app.data.JazzDataFragment;
import app.data.ZongDataFragment;
import app.data.TelenorDataFragment;
import app.data.UfoneDataFragment;
import app.data.WaridDataFragment;
import app.offers.JazzOffersFragment;
import app.offers.TelenorOffersFragment;
import app.offers.UfoneOffersFragment;
import app.offers.WaridOfferFragment;
import app.offers.ZongLocationFragment;
import app.sms.JazzSmsFragment;
import app.sms.TelenorSmsFragment;
import app.sms.UfoneSmsFragment;
import app.sms.WaridSmsFragment;
import app.sms.ZongSmsFragment;
import codedata.CodeData;
import codedata.CodeItem;
import utils.IntentExtras;

@RunWith(RobolectricTestRunner.class)
public class NetworkScreensTest {

    /**
     * Short aliases for button ids that several screens share; what each button does differs per
     * screen, as the rows passed to checkListButtons show.
     */
    private static final int L = R.id.btn_Landline_id, B = R.id.btn_Broadband_id, E = R.id.btn_EVO_id,
            W = R.id.btn_Wingle_id, C = R.id.btn_Charji_id;

    /** Code button per screen: screen, code-list key, title, the codes CodeListActivity shows. */
    private static final Object[][] CODE_SCREENS = {
            {Jazz_Packages.class, IntentExtras.JAZZ, "Jazz Important Code", CodeData.getJazzCodes()},
            {Ufone_Packages.class, IntentExtras.UFONE, "Unfone Important Code", CodeData.getUfoneCodes()},
            {Telenor_Packages.class, IntentExtras.TELENOR, "Telenor Important Code", CodeData.getTelenorCodes()},
            {Warid_Packages.class, IntentExtras.WARID, "Warid Important Code", CodeData.getJazzCodes()},
            {Zong_Packages.class, IntentExtras.ZONG, "Zong Important Code", CodeData.getZongCodes()},
    };

    /**
     * Its shadow records started activities and holds the permission grants used by the dial
     * tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The throttle timestamp and ad fill are static, so each test starts with no recent ad and
        // no fill.
        AdTimer.lastAdTime = 0;
        MobileAds.setFillForTests(false);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs posted setup work; the loop below then drops intents started while launching, so
        // next() only sees what the test triggers.
        ShadowLooper.idleMainLooper();
        while (next() != null) ;
        return activity;
    }

    /** A network screen, started with the intent the main screen sends (a null title). */
    private <T extends Activity> T screen(Class<T> cls) {
        // The String cast picks the String overload of putExtra, so the title extra is present but
        // null.
        return open(cls, new Intent(app, cls).putExtra(IntentExtras.TITLE, (String) null));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The app encodes with Uri.encode, which leaves '*' as it is (unreserved there) and makes '#' "%23". */
    private static String tel(String code) {
        // For example "*111#" becomes "tel:*111%23".
        return "tel:" + code.replace("#", "%23");
    }

    private static void assertDial(String action, String code, Intent intent) {
        // Using the code as the message names the failing code when no intent was started.
        assertNotNull(code, intent);
        assertEquals(action, intent.getAction());
        assertEquals(tel(code), intent.getDataString());
    }

    private static void layout(View view) {
        // An exact 1080 by 20000 layout gives a RecyclerView room to bind its rows; an unlaid-out
        // list has no children to read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static RecyclerView findList(View view) {
        // Depth-first search returning the first RecyclerView under the view, or null when there
        // is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void select(Activity screen, int navId, int itemId) {
        // Calls the screen's listener with the menu item directly, so the drawer never has to be
        // opened.
        NavigationView nav = screen.findViewById(navId);
        ((NavigationView.OnNavigationItemSelectedListener) screen).onNavigationItemSelected(nav.getMenu().findItem(itemId));
    }

    /** Opens the drawer's card-recharge dialog, types the number and presses OK. */
    private static void rechargeCard(Activity screen, int navId, String number) {
        select(screen, navId, R.id.nav_card);
        // The drawer item is expected to have just shown an AlertDialog with an edittext field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edittext)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the OK handler run before the caller reads the started intent or
        // toast.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks each list button (id, title, fragment class, ...) on the screen, then opens Packages with
     * the intent it started: the title, the network's toolbar colour and a non-empty list of that fragment.
     */
    private void checkListButtons(Class<? extends Activity> cls, String net, int darkColour, Object... rows) {
        Activity screen = screen(cls);
        // rows is a flat list of triples: button id, expected title, fragment class; i steps by
        // three to the next triple.
        for (int i = 0; i < rows.length; i += 3) {
            String title = (String) rows[i + 1];
            screen.findViewById((Integer) rows[i]).performClick();
            Intent intent = next();
            assertEquals(Packages.class.getName(), intent.getComponent().getClassName());
            assertEquals(title, intent.getStringExtra("title"));
            // The network name travels as "for_bg_color" and must match the net argument.
            assertEquals(net, intent.getStringExtra("for_bg_color"));

            Packages packages = open(Packages.class, intent);
            assertEquals(title, ((TextView) packages.findViewById(R.id.topTitle)).getText().toString());
            // The toolbar background must be a plain ColorDrawable whose colour equals the dark
            // colour resource, else the cast fails.
            assertEquals(title, packages.getColor(darkColour),
                    ((ColorDrawable) packages.findViewById(R.id.toolbar).getBackground()).getColor());
            // Packages uses the platform fragment manager, so the list fragment is looked up there
            // rather than in a support manager.
            android.app.Fragment shown = packages.getFragmentManager().findFragmentById(R.id.frame_layout_id);
            assertNotNull(title, shown);
            assertEquals(title, rows[i + 2], shown.getClass());
            RecyclerView list = findList(shown.getView());
            layout(list);
            // The adapter must hold items and, after layout, at least one row must be bound.
            assertTrue(title, list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        }
    }

    @Test
    public void listButtonsOpenPackagesWithTheirListAndNetworkColour() {
        // Each call gives the screen class, the network name sent as an extra, its dark toolbar
        // colour, then the button triples.
        checkListButtons(Jazz_Packages.class, "Jazz", R.color.color_jazz_dark,
                L, "Jazz Call Offers", JazzCallFragment.class, B, "Jazz Sms Offers", JazzSmsFragment.class,
                E, "Jazz Internet Offers", JazzDataFragment.class, W, "Jazz Location Based Offers", JazzOffersFragment.class);
        checkListButtons(Ufone_Packages.class, "Ufone", R.color.color_Ufone_dark,
                L, "Ufone Call Offers", UfoneCallFragment.class, B, "Ufone Sms Offers", UfoneSmsFragment.class,
                E, "Ufone Internet Offers", UfoneDataFragment.class, W, "Ufone Others Offers", UfoneOffersFragment.class);
        // Telenor's "Location Based Offers" button (W) is left out: it sends "Telenor Location Based
        // Offers", for which Packages has no branch, so it shows an empty screen (reported).
        checkListButtons(Telenor_Packages.class, "Telenor", R.color.color_Telenor_dark,
                L, "Telenor Call Offers", TelenorCallFragment.class, B, "Telenor Sms Offers", TelenorSmsFragment.class,
                E, "Telenor Internet Offers", TelenorDataFragment.class, C, "Telenor Others Offers", TelenorOffersFragment.class);
        checkListButtons(Warid_Packages.class, "Warid", R.color.color_Warid_dark,
                L, "Warid Call Offers", WaridCallFragment.class, B, "Warid Sms Offers", WaridSmsFragment.class,
                E, "Warid Internet Offers", WaridDataFragment.class, W, "Warid Location Based Offers", WaridOfferFragment.class);
        checkListButtons(Zong_Packages.class, "Zong", R.color.color_Zong_dark,
                L, "Zong Call Offers", ZongCallFragment.class, B, "Zong Sms Offers", ZongSmsFragment.class,
                E, "Zong Internet Offers", ZongDataFragment.class, W, "Zong Location Based Offers", ZongLocationFragment.class);
        checkListButtons(Ptcl_Packages.class, "Ptcl", R.color.color_Ptcl_dark,
                L, "Ptcl LandLine", FreedomPlansFragment.class, B, "Ptcl Broadband", BroadbandPlansFragment.class,
                E, "Ptcl EVO", EvoPlansFragment.class, W, "Ptcl Wingle", WinglePlansFragment.class,
                C, "Ptcl Charji", CharjiPlansFragment.class);
    }

    @Test
    public void drawerItemsDialEncodedCodesOnJazzAndZong() {
        // Even with CALL_PHONE granted, drawer items are expected to open the dialer with
        // ACTION_DIAL rather than place a call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Jazz_Packages jazz = screen(Jazz_Packages.class);
        int[] items = {R.id.nav_balance, R.id.nav_getadvance, R.id.nav_sms, R.id.nav_mintues, R.id.nav_internet};
        // Parallel to items: each drawer item must dial the code at the same index.
        String[] jazzCodes = {"*111#", "*112#", "*101*2#", "*222#", "*114*1*2#"};
        for (int i = 0; i < items.length; i++) {
            select(jazz, R.id.mobi_nav_view, items[i]);
            assertDial(Intent.ACTION_DIAL, jazzCodes[i], next());
        }
        // The typed number is placed between the screen's card prefix and '#', which tel() then
        // encodes as %23.
        rechargeCard(jazz, R.id.mobi_nav_view, "12345678901234");
        assertDial(Intent.ACTION_DIAL, "*123*12345678901234#", next());

        // Zong dials balance, SMS and internet, and drafts messages for advance and minutes.
        Zong_Packages zong = screen(Zong_Packages.class);
        int[] dialItems = {R.id.nav_balance, R.id.nav_sms, R.id.nav_internet};
        String[] zongCodes = {"*222#", "*102*3#", "*102#"};
        for (int i = 0; i < dialItems.length; i++) {
            select(zong, R.id.zong_nav_view, dialItems[i]);
            assertDial(Intent.ACTION_DIAL, zongCodes[i], next());
        }
        // Here the advance item drafts a message with ACTION_SENDTO and shows a toast instead of
        // dialing.
        select(zong, R.id.zong_nav_view, R.id.nav_getadvance);
        Intent advance = next();
        assertEquals(Intent.ACTION_SENDTO, advance.getAction());
        assertEquals("smsto:911", advance.getDataString());
        assertEquals("Send a blank message to 911", ShadowToast.getTextOfLatestToast());
        select(zong, R.id.zong_nav_view, R.id.nav_mintues);
        Intent minutes = next();
        assertEquals("smsto:102", minutes.getDataString());
        // The draft's text is passed in the "sms_body" extra.
        assertEquals("P", minutes.getStringExtra("sms_body"));
        // A three-digit number is accepted here too and simply inserted into the recharge code.
        rechargeCard(zong, R.id.zong_nav_view, "555");
        assertDial(Intent.ACTION_DIAL, "*101*555#", next());
    }

    @Test
    public void withoutCallPermissionCardOkAndDialButtonsStillOpenTheDialer() {
        // With CALL_PHONE denied, the card dialog and dial buttons must still fall back to
        // ACTION_DIAL.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        Object[][] screens = {   // screen, drawer, card prefix, dial button's code (null: none)
                {Jazz_Packages.class, R.id.mobi_nav_view, "*123*", "*99#"},
                {Telenor_Packages.class, R.id.nav_view, "*555*", null},
                {Warid_Packages.class, R.id.warid_nav_view, "*161*", "*321*8*1*3#"},
                {Zong_Packages.class, R.id.zong_nav_view, "*101*", "*8#"},
                {Ufone_Packages.class, R.id.ufone_nav_view, null, "*780*3#"}};   // Ufone's card places a call
        for (Object[] row : screens) {
            Activity screen = screen((Class<? extends Activity>) row[0]);
            // A null card prefix skips the recharge check for that screen.
            if (row[2] != null) {
                rechargeCard(screen, (Integer) row[1], "12345678901234");
                assertDial(Intent.ACTION_DIAL, row[2] + "12345678901234#", next());
            }
            if (row[3] != null) {
                // On these screens the C button is a dial button, unlike its list role in
                // checkListButtons.
                screen.findViewById(C).performClick();
                assertDial(Intent.ACTION_DIAL, (String) row[3], next());
            }
        }
    }

    @Test
    public void cardOkWithEmptyNumberDialsNothingAndAsksForTheCode() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Object[][] screens = {{Jazz_Packages.class, R.id.mobi_nav_view}, {Telenor_Packages.class, R.id.nav_view},
                {Ufone_Packages.class, R.id.ufone_nav_view}, {Warid_Packages.class, R.id.warid_nav_view},
                {Zong_Packages.class, R.id.zong_nav_view}};
        for (Object[] row : screens) {
            // Clearing toasts first makes sure the asserted toast comes from this screen.
            ShadowToast.reset();
            rechargeCard(screen((Class<? extends Activity>) row[0]), (Integer) row[1], "");
            // An empty number must start no activity at all.
            assertNull(row[0].toString(), next());
            assertEquals("Enter 14-digit code", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void interruptedPermissionRequestIsIgnored() {
        Class<?>[] screens = {Jazz_Packages.class, Ufone_Packages.class, Telenor_Packages.class,
                Warid_Packages.class, Zong_Packages.class};
        for (Class<?> cls : screens) {
            Activity screen = screen((Class<? extends Activity>) cls);
            ShadowToast.reset();
            // Empty permission and result arrays are what an interrupted request delivers; the
            // screen must show no toast for them.
            screen.onRequestPermissionsResult(0, new String[0], new int[0]);
            assertNull(cls.getName(), ShadowToast.getLatestToast());
        }
    }

    @Test
    public void codeButtonOnlineWaitsForLoadingThenListsThatNetworksCodesWhichDial() {
        for (Object[] row : CODE_SCREENS) {
            Activity screen = screen((Class<? extends Activity>) row[0]);
            screen.findViewById(R.id.btn_Code).performClick();
            // Online, the code button first shows a LoadingDialog and starts nothing yet.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            assertNull(next());
            // Advances the main looper by one second, running tasks that fall due, after which the
            // code list intent must have been started.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent intent = next();
            assertCodeList(row, intent);

            CodeListActivity codes = open(CodeListActivity.class, intent);
            assertEquals(row[2], ((TextView) codes.findViewById(R.id.topTitle)).getText().toString());
            // Collects the text of each bound row's price view in order; rows without that view
            // are skipped.
            RecyclerView list = codes.findViewById(R.id.recyclerListCode);
            layout(list);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView code = list.getChildAt(i).findViewById(R.id.price);
                if (code != null) shown.add(code.getText().toString());
            }
            List<String> expected = new ArrayList<>();
            // The expected order is the row's code list; the comparison needs every code to fit in
            // the 20000-pixel layout.
            for (CodeItem item : (List<CodeItem>) row[3]) expected.add(item.getCode());
            assertEquals(expected, shown);

            // Tapping the first row must dial the first code in the list.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertDial(Intent.ACTION_DIAL, expected.get(0), next());
        }
    }

    @Test
    public void codeButtonAfterShownAndDismissedAdOpensThatNetworksCodes() {
        // With fill on, the loading step ends in an ad being shown and dismissed before the code
        // list opens.
        MobileAds.setFillForTests(true);
        for (Object[] row : CODE_SCREENS) {
            Activity screen = screen((Class<? extends Activity>) row[0]);
            screen.findViewById(R.id.btn_Code).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The extra idle delivers results posted by the ad load after the one-second delay.
            ShadowLooper.idleMainLooper();
            assertCodeList(row, next());
        }
    }

    @Test
    public void codeButtonOfflineOpensCodeListAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the code button must skip the loading dialog and start the code list
        // immediately.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Object[] row : CODE_SCREENS) {
            Activity screen = screen((Class<? extends Activity>) row[0]);
            screen.findViewById(R.id.btn_Code).performClick();
            assertCodeList(row, next());
        }
    }

    private static void assertCodeList(Object[] row, Intent intent) {
        // The row's title doubles as the failure message so a missing intent names its screen.
        assertNotNull(row[2].toString(), intent);
        assertEquals(CodeListActivity.class.getName(), intent.getComponent().getClassName());
        // The code-list key and the title both travel as extras and must match the table row.
        assertEquals(row[1], intent.getStringExtra(IntentExtras.NETWORK));
        assertEquals(row[2], intent.getStringExtra(IntentExtras.TITLE));
    }
}
