package utils;

/**
 * Intent extra keys shared by the list adapters, LoadAdsActivity and the detail screens.
 */
public final class IntentExtras {
    public static final String TITLE = "title";
    public static final String DETAIL = "detail";
    public static final String VALIDITY = "validity";
    public static final String VOLUME = "volume";
    public static final String CHARGES = "charges";

    /** The activation code; a PTCL plan's note is shown in its place. */
    public static final String CODE = "code";
    public static final String POSITION = "position";

    /** Which network's code list CodeListActivity shows. */
    public static final String NETWORK = "network";

    /**
     * Values are compared with equals, so senders and receivers must use these constants;
     * "unfoneCode" is the value as it stands.
     */
    public static final String UFONE = "unfoneCode";
    public static final String JAZZ = "jazzCode";
    public static final String ZONG = "zongCode";
    public static final String TELENOR = "telenorCode";
    public static final String WARID = "waridCode";

    /**
     * No instances; only the constants are used.
     */
    private IntentExtras() {
    }
}
