package app.data;

import app.offers.OfferInfo;

/**
 * One data offer: title, description, price, volume, validity and USSD code, in that order.
 */
public class DataOffer extends OfferInfo {
    public DataOffer(String title, String description, String price, String volume, String validity, String ussdCode) {
        // All six values are strings, passed to OfferInfo in the same order.
        super(title, description, price, volume, validity, ussdCode);
    }
}
