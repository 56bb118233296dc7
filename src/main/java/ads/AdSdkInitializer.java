/*
 * Starts the Mobile Ads SDK through a static call; the class cannot be instantiated.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdSdkInitializer {
    public static void initialize(Context context) {
        MobileAds.initialize(context);
    }

    private AdSdkInitializer() {
    }
}
