package ads;

/**
 * The one interstitial throttle shared by every screen, and the extra keys LoadAdsActivity reads.
 */
public final class AdTimer {
    /**
     * Both hold epoch milliseconds. lastAdTime starts at 0, so the first online tap always gets an
     * ad.
     */
    public static long currentTime, lastAdTime;

    public static final String EXTRA_TARGET_CLASS = "targetClass";
    public static final String EXTRA_AD_UNIT_ID = "adUnitId";
    public static final String EXTRA_AD_FORMAT = "adFormat";

    private AdTimer() {
    }
}
