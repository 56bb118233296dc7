/*
 * A lazily created singleton loads AdMob banner and native ads into views the caller passes in.
 * Each load starts the shimmer first. A success stops and hides the shimmer and shows the ad: a
 * banner goes into the container, and a native ad is set on the template with its layout made
 * visible. A failure stops the shimmer and hides the whole layout. The callbacks arrive later from
 * the ads SDK, so they update whichever views were passed in at call time.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.example.allnetworkpackages.nativetemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import utils.NetworkUtils;

/**
 * Loads the banner and native ads of the screens: the shimmer runs while an ad loads, a loaded ad
 * takes its place, and the ad's layout is hidden when none comes.
 */
public class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Only checks connectivity through NetworkUtils; it does not touch the SDK.
     */
    public static boolean canLoadAds(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public void loadBanner(Context context, String adUnitId, final FrameLayout container,
                           final ShimmerFrameLayout shimmer, final RelativeLayout layout) {
        shimmer.startShimmer();
        // Each call builds a new AdView with the standard banner size.
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                // Clearing first keeps repeated loads into one container from stacking banners.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                shimmer.stopShimmer();
                // The whole layout is hidden, not only the shimmer, so no empty ad slot stays on
                // screen.
                layout.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNative(Context context, String adUnitId, final TemplateView template,
                           final ShimmerFrameLayout shimmer, final RelativeLayout layout) {
        shimmer.startShimmer();
        // Fully qualified, because this package's own AdLoader class shadows the SDK builder's
        // name.
        new com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        template.setNativeAd(nativeAd);
                        // Set visible on success, so a recycled row whose earlier load failed and
                        // hid the layout shows again.
                        layout.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        shimmer.stopShimmer();
                        layout.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
