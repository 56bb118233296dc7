package app.sms;

import app.offers.OfferInfo;

/**
 * One SMS package: title, description, price, volume, validity and code, in that order.
 */
public class SmsPackage extends OfferInfo {
    /**
     * The code fills OfferInfo's USSD-code slot, so getCode and getUssdCode return the same
     * string.
     */
    public SmsPackage(String title, String description, String price, String volume, String validity, String code) {
        super(title, description, price, volume, validity, code);
    }

    public String getCode() {
        return getUssdCode();
    }
}
