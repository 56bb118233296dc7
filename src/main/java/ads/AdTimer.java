package ads;

import utils.IntentExtras;

/**
 * The one interstitial throttle shared by every screen, and the extra keys LoadAdsActivity reads.
 */
public final class AdTimer {
    public static long currentTime, lastAdTime;

    public static final String EXTRA_TARGET_CLASS = "targetClass";
    public static final String EXTRA_CLASS_KEY = EXTRA_TARGET_CLASS, classNameExtra = EXTRA_TARGET_CLASS,
            EXTRA_CLASS_NAME = EXTRA_TARGET_CLASS, classKey = EXTRA_TARGET_CLASS, CLASS_KEY = EXTRA_TARGET_CLASS;

    public static final String EXTRA_AD_UNIT_ID = "adUnitId";
    public static final String EXTRA_ADS_KEY = EXTRA_AD_UNIT_ID, adUnitExtra = EXTRA_AD_UNIT_ID,
            EXTRA_AD_ID = EXTRA_AD_UNIT_ID, adUnitKey = EXTRA_AD_UNIT_ID, AD_UNIT_KEY = EXTRA_AD_UNIT_ID;

    public static final String EXTRA_AD_FORMAT = "adFormat";
    public static final String EXTRA_VALUE_KEY = IntentExtras.TITLE;

    private AdTimer() {
    }
}
