/*
 * Holds the six display strings of one offer and exposes them through the OfferInfo getters that
 * OfferAdapter reads when binding rows and opening details.
 */
package app.calls;

import app.offers.OfferInfo;

public class Offer extends OfferInfo {

    private String title;
    private String description;
    private String price;
    private String volume;
    private String validity;
    private String ussdCode;

    /**
     * All six parameters are Strings, so callers must keep the order title, description, price,
     * volume, validity, USSD code. Swapped arguments still compile but show in the wrong places.
     */
    public Offer(String title, String description, String price, String volume, String validity, String ussdCode) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.ussdCode = ussdCode;
    }



    @Override
    public String getUssdCode() {
        return ussdCode;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getValidity() {
        return validity;
    }

    @Override
    public String getVolume() {
        return volume;
    }
}
