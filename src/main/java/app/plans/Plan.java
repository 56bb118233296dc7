package app.plans;

import app.offers.OfferInfo;

/**
 * One PTCL plan: title, description, price, volume, validity and a note, in that order. The note
 * is shown where other offers show their code.
 */
public class Plan extends OfferInfo {
    /**
     * The note fills OfferInfo's USSD-code slot, so getUssdCode and getNote return the same
     * string.
     */
    public Plan(String title, String description, String price, String volume, String validity, String note) {
        super(title, description, price, volume, validity, note);
    }

    public String getNote() {
        return getUssdCode();
    }
}
