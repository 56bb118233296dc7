/*
 * Robolectric tests of app start-up. They run the launcher Splash activity under a controlled
 * main-looper clock and check when and where it hands off to MainActivity: online, offline, after
 * a pause and resume, and with an app-open ad. They also check what Splash stores in RemoteConfig
 * and what the messaging service logs. startNext pops the next started intent and builds the
 * activity it names, so a test can follow the chain of screens.
 */
package com.example.allnetworkpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.example.allnetworkpackages.Mynotify.MyFirebaseMessagingService;
import com.google.android.gms.ads.MobileAds;
import com.loreapps.all.network.packages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import ads.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        // Restores no-fill ads and drops the properties-file path so that settings from one test
        // do not carry into the next.
        MobileAds.setFillForTests(false);
        System.clearProperty("remoteconfig.file");
    }

    /** Starts the launcher activity and follows it to the screen it lands on, which is printed. */
    @Test
    public void splashLandsOnMainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advancing 11 seconds and then 1 more pins the online hand-off between those times:
        // nothing may start by 11 seconds, and MainActivity must start by 12. peek leaves the
        // intent queued for startNext.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = startNext(splash, MainActivity.class);

        StringBuilder shown = new StringBuilder("Main screen buttons:");
        // The order matches the expected string: ufone, mobilink, zong, telenor, warid and ptcl
        // read as Ufone, Jazz, Zong, Telenor, Warid and PTCL.
        int[] buttons = {R.id.ufone, R.id.mobilink, R.id.zong, R.id.telenor, R.id.warid, R.id.ptcl};
        for (int id : buttons) {
            shown.append(" [").append(((Button) main.findViewById(id)).getText()).append("]");
        }
        System.out.println(shown);
        assertEquals("Main screen buttons: [Ufone] [Jazz] [Zong] [Telenor] [Warid] [PTCL]", shown.toString());
    }

    @Test
    public void splashLeftAndResumedOpensMainScreenOnceAndFinishes() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // A pause and resume at 5 seconds must not schedule a second hand-off. After 17 seconds in
        // all, exactly one MainActivity start is queued and the splash is finishing.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        startNext(controller.get(), MainActivity.class);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void offlineSplashSkipsAdsAndOpensMainScreenAfterTwoSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes NetworkUtils.isNetworkAvailable return false, which selects
        // the offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.Laynative).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        startNext(splash, MainActivity.class);
        // No fetch happened, so an unset key reads as an empty string.
        assertEquals("", RemoteConfig.getInstance().getString("bannerMainScreen"));
    }

    @Test
    public void splashStoresFetchedAdUnitIds() throws Exception {
        File file = File.createTempFile("remote", ".properties");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("bannerMainScreen=banner-main\nInterstitialJazz=interstitial-jazz\n");
        }
        // RemoteConfig reads its values from the file named by this system property; keys absent
        // from the file, such as nativeExit, read as empty.
        System.setProperty("remoteconfig.file", file.getPath());
        Robolectric.buildActivity(Splash.class).setup();
        // Idling without a duration runs only tasks already due, so the values are stored without
        // waiting for the splash timer.
        ShadowLooper.idleMainLooper();
        assertEquals("banner-main", RemoteConfig.getInstance().getString("bannerMainScreen"));
        assertEquals("interstitial-jazz", RemoteConfig.getInstance().getString("InterstitialJazz"));
        assertEquals("", RemoteConfig.getInstance().getString("nativeExit"));
    }

    /** The first splash loads an app-open ad; the next one shows it and opens the main screen once it is dismissed. */
    @Test
    public void appOpenAdIsShownThenMainScreenOpens() {
        // Turns ad fill on so the app-open ad load succeeds; tearDown turns it off again.
        MobileAds.setFillForTests(true);
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        startNext(first, MainActivity.class);

        // Clears the logs of the first run so the dismissal message checked below can only come
        // from the second splash.
        ShadowLog.clear();
        Splash second = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        startNext(second, MainActivity.class);
        assertTrue(logged("AppOpenAdManager", "onAdDismissedFullScreenContent."));
    }

    @Test
    public void messagingServiceLogsMessageAndToken() {
        // from and body are reported on their own lines; the remaining extra, offer, makes up the
        // data payload.
        Intent message = new Intent().putExtra("from", "sender").putExtra("body", "New offers").putExtra("offer", "weekly");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertTrue(logged("MyFirebaseMsgService", "From: sender"));
        assertTrue(logged("MyFirebaseMsgService", "Message data payload: {offer=weekly}"));
        assertTrue(logged("MyFirebaseMsgService", "Message Notification Body: New offers"));

        // A token extra is handled as a token refresh rather than as a message.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("token", "t")).create().startCommand(0, 2);
        assertTrue(logged("MyFirebaseMsgService", "Refreshed token"));
    }

    private static <T> T startNext(android.app.Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The activity is built with the started intent so its extras arrive; asSubclass and cast
        // check that the expected class really is an Activity.
        return expected.cast(Robolectric.buildActivity(expected.asSubclass(android.app.Activity.class), next).setup().get());
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Matches the whole message exactly; a longer message that contains the text does not
            // count.
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }
}
