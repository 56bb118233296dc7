/*
 * Robolectric tests that drive the main screen through its six network buttons, the interstitial
 * throttle kept in the static AdTimer.lastAdTime, the offline path, the drawer items and the exit
 * sheet. Each test builds MainActivity with main(), which empties the started-activity queue so
 * later next() calls return only intents the test itself caused. A button either opens its screen
 * directly or, when online and outside the throttle window, goes through LoadAdsActivity;
 * throughAdScreen builds that screen with the forwarded intent and returns whatever it starts
 * next. reset() runs before every test because both the timestamp and the ad-fill switch are
 * static and would otherwise carry over between tests.
 */
package com.example.allnetworkpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.allnetworkpackages.nativetemplates.LoadAdsActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.loreapps.all.network.packages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ads.AdTimer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Parallel arrays: the button at index i must open the class at the same index, so both arrays
     * need the same length and order.
     */
    private static final int[] BUTTONS = {R.id.ufone, R.id.mobilink, R.id.zong, R.id.telenor, R.id.warid, R.id.ptcl};
    private static final Class<?>[] SCREENS = {Ufone_Packages.class, Jazz_Packages.class, Zong_Packages.class,
            Telenor_Packages.class, Warid_Packages.class, Ptcl_Packages.class};

    /**
     * Its shadow records every startActivity call made in the test, and next() pops intents from
     * that record.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Zero puts the last interstitial far in the past, so the first online tap of a test is
        // outside the throttle window.
        AdTimer.lastAdTime = 0;
        // With fill off, ad loads report no fill, so the ad screen hands straight off to its
        // target unless a test turns fill on.
        MobileAds.setFillForTests(false);
    }

    /** The main screen, started with the intent Splash sends. */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Runs work posted during setup; the loop below then discards intents started on launch so
        // they can't be mistaken for a tap's result.
        ShadowLooper.idleMainLooper();
        while (next() != null) ;
        return main;
    }

    private Intent next() {
        // Removes and returns the oldest recorded intent, or null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent tap(Activity activity, int id) {
        // performClick runs the listener at once, so the returned intent is the first one that
        // listener started, or null if it started none.
        activity.findViewById(id).performClick();
        return next();
    }

    private static String target(Intent intent) {
        // Only valid for explicit intents; an implicit intent has no component and this would
        // throw.
        return intent.getComponent().getClassName();
    }

    /** Builds LoadAdsActivity with the intent the main screen started and lets the ad load run. */
    private Intent throughAdScreen(Intent toAd) {
        // Builds the ad screen with the intent it received, which carries the target class extra;
        // idling delivers the posted ad-load result, after which the ad screen should be finishing
        // and have started the target.
        assertEquals(LoadAdsActivity.class.getName(), target(toAd));
        LoadAdsActivity ads = Robolectric.buildActivity(LoadAdsActivity.class, toAd).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(ads.isFinishing());
        return next();
    }

    private ActionBottomDialog exitSheet(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return (ActionBottomDialog) main.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
    }

    private void select(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.main_nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
    }

    @Test
    public void buttonsOpenTheirScreensDirectlyWithinTheThrottleWindow() {
        MainActivity main = main();
        for (int i = 0; i < BUTTONS.length; i++) {
            // Stamping the current time keeps every tap inside the throttle window, so each button
            // must open its screen without the ad screen.
            AdTimer.lastAdTime = System.currentTimeMillis();
            Intent next = tap(main, BUTTONS[i]);
            assertEquals(SCREENS[i].getName(), target(next));
            // Building the screen from the forwarded intent shows that intent is enough to start
            // it.
            assertNotNull(Robolectric.buildActivity((Class<? extends Activity>) SCREENS[i], next).setup().get());
        }
    }

    @Test
    public void firstOnlineTapGoesThroughAdScreenWhichOpensTargetWithoutFill() {
        MainActivity main = main();
        for (int i = 0; i < BUTTONS.length; i++) {
            // Reset on each pass, because a tap routed to the ad screen stamps lastAdTime and
            // would throttle the next button.
            AdTimer.lastAdTime = 0;
            Intent toAd = tap(main, BUTTONS[i]);
            // The ad screen learns where to go from this extra, which holds the target's class
            // name.
            assertEquals(SCREENS[i].getName(), toAd.getStringExtra(AdTimer.EXTRA_TARGET_CLASS));
            assertEquals(SCREENS[i].getName(), target(throughAdScreen(toAd)));
        }
    }

    @Test
    public void interstitialShownAndDismissedStillOpensTarget() {
        MobileAds.setFillForTests(true);
        Intent opened = throughAdScreen(tap(main(), R.id.telenor));
        assertEquals(Telenor_Packages.class.getName(), target(opened));
        // The intent that opens the target must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void throttleAllowsOneInterstitialPerTenSecondsAcrossButtons() {
        MainActivity main = main();
        // The first tap goes to the ad screen and stamps lastAdTime; a tap right after it falls
        // inside the window and opens its screen directly.
        assertEquals(LoadAdsActivity.class.getName(), target(tap(main, R.id.ufone)));
        assertTrue(AdTimer.lastAdTime > 0);
        assertEquals(Jazz_Packages.class.getName(), target(tap(main, R.id.mobilink)));
        // Moving the stamp back 10_001 ms places it just past ten seconds ago, so the next tap is
        // routed through the ad screen again.
        AdTimer.lastAdTime -= 10_001;
        Intent again = tap(main, R.id.zong);
        assertEquals(LoadAdsActivity.class.getName(), target(again));
        assertEquals(Zong_Packages.class.getName(), again.getStringExtra(AdTimer.EXTRA_TARGET_CLASS));
    }

    @Test
    public void offlineTapOpensTargetDirectlyAndLeavesThrottleAlone() {
        MainActivity main = main();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(Warid_Packages.class.getName(), target(tap(main, R.id.warid)));
        // Offline taps never show an ad, so the timestamp must stay at zero.
        assertEquals(0, AdTimer.lastAdTime);
    }

    @Test
    public void drawerRateShareAndMoreAppsOpenStoreAndShareSheet() {
        MainActivity main = main();
        select(main, R.id.nav_rate);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store page link is built from the app's own package name.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        select(main, R.id.nav_share);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text must be share_text, then a newline, then the store link ending in the package
        // name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.share_text) + "\n"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        select(main, R.id.nav_more_apps);
        Intent more = next();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market", more.getData().getScheme());
    }

    @Test
    public void drawerExitShowsSheetWhoseCancelDismissesAndExitFinishes() {
        MainActivity main = main();
        select(main, R.id.nav_exit);
        ActionBottomDialog sheet = exitSheet(main);
        assertTrue(sheet.getDialog().isShowing());
        // The cancel button lives in the dialog's own view, not the activity's.
        sheet.getDialog().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Either removing the fragment or only hiding its dialog counts as a dismissal.
        assertTrue(exitSheet(main) == null || !sheet.getDialog().isShowing());
        assertFalse(main.isFinishing());

        select(main, R.id.nav_exit);
        // The sheet is reopened because cancel closed it; its exit button must finish the
        // activity.
        exitSheet(main).getDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesOpenDrawerElseAsksThroughExitSheet() {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.main_drawer_layout);
        // Opening without animation makes the drawer open at once, so no settling is needed here.
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, back only starts the close animation, so settle() has to run
        // before checking.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(exitSheet(main));

        // With the drawer closed, back must show the exit sheet and leave the activity running.
        main.onBackPressed();
        assertTrue(exitSheet(main).getDialog().isShowing());
        assertFalse(main.isFinishing());
    }

    /** Runs the drawer's slide animation to its end. */
    private static void settle(DrawerLayout drawer) {
        // At most 100 steps of 20 ms, about two seconds of looper time, stopping as soon as the
        // drawer reports closed; computeScroll advances the slide on each step.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.START); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
