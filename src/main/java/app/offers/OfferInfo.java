package app.offers;

/**
 * The six texts of one offer, shown as given. The price carries only the number, because the
 * adapters add "Rs." and "/-".
 */
public class OfferInfo {
    private String title;
    private String description;
    private String price;
    private String volume;
    private String validity;
    private String ussdCode;

    /**
     * The no-argument constructor leaves all six fields null.
     */
    public OfferInfo() {
    }

    /**
     * Arguments are stored as given with no null or blank check, so getters can return null or
     * strings with stray spaces.
     */
    public OfferInfo(String title, String description, String price, String volume, String validity, String ussdCode) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.ussdCode = ussdCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getUssdCode() {
        return ussdCode;
    }
}
