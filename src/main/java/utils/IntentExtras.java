package utils;

/**
 * Intent extra keys shared by the list adapters, LoadAdsActivity and the detail screens. Several
 * names stand for one key, so that what one screen puts another reads.
 */
public final class IntentExtras {
    public static final String TITLE = "title";
    public static final String EXTRA_TITLE = TITLE, EXTRA_PACKAGE_NAME = TITLE, PACKAGE_NAME = TITLE,
            titleExtra = TITLE, LABEL_KEY = TITLE, EXTRA_HEADING = TITLE;

    public static final String DETAIL = "detail";
    public static final String DETAILS = DETAIL, DESCRIPTION = DETAIL, EXTRA_PACKAGE_DETAIL = DETAIL,
            PACKAGE_DETAIL = DETAIL, descriptionExtra = DETAIL;

    public static final String VALIDITY = "validity";
    public static final String EXTRA_VALIDITY = VALIDITY, PACKAGE_VALIDITY = VALIDITY, validityExtra = VALIDITY;

    public static final String VOLUME = "volume";
    public static final String EXTRA_VOLUME = VOLUME, PACKAGE_VOLUME = VOLUME, volumeExtra = VOLUME;

    public static final String CHARGES = "charges";
    public static final String PRICE = CHARGES, EXTRA_CHARGES = CHARGES, PACKAGE_CHARGES = CHARGES, priceExtra = CHARGES;

    /** The activation code; a PTCL plan's note is shown in its place. */
    public static final String CODE = "code";
    public static final String USSD_CODE = CODE, ACTIVATION_CODE = CODE, EXTRA_ACTIVATION_CODE = CODE,
            ussdExtra = CODE, NOTE = CODE;

    public static final String POSITION = "position";
    public static final String positionExtra = POSITION;

    /** Which network's code list CodeListActivity shows. */
    public static final String NETWORK = "network";
    public static final String TYPE_KEY = NETWORK, EXTRA_CODE_SET = NETWORK, EXTRA_TARGET = NETWORK,
            EXTRA_CODE_TYPE = NETWORK, EXTRA_CODE = NETWORK;

    public static final String UFONE = "unfoneCode";
    public static final String JAZZ = "jazzCode";
    public static final String ZONG = "zongCode";
    public static final String TELENOR = "telenorCode";
    public static final String WARID = "waridCode";

    private IntentExtras() {
    }
}
