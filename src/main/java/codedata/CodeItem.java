package codedata;

/**
 * One USSD code of a network, with the name it is listed under.
 */
public class CodeItem {
    /**
     * Both fields are set only by the constructor; code is both shown and dialled.
     */
    private String name;
    private String code;

    public CodeItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
