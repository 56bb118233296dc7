/*
 * Builds, per network, the list of named USSD codes that a code screen shows, in display order.
 * Each getter returns a new ArrayList on every call, so a caller may change the list it gets
 * without affecting later calls.
 */
package codedata;

import java.util.ArrayList;

/**
 * Each network's important codes: the USSD codes its screen's drawer dials.
 */
public class CodeData {

    public static ArrayList<CodeItem> getUfoneCodes() {
        ArrayList<CodeItem> codes = new ArrayList<>();
        codes.add(new CodeItem("Balance", "*124#"));
        codes.add(new CodeItem("Get Advance", "*456#"));
        codes.add(new CodeItem("SMS", "*336*2*4#"));
        // Codes may repeat within one network: for Ufone, Minutes and Internet both dial *706#.
        codes.add(new CodeItem("Minutes", "*706#"));
        codes.add(new CodeItem("Internet", "*706#"));
        return codes;
    }

    public static ArrayList<CodeItem> getJazzCodes() {
        ArrayList<CodeItem> codes = new ArrayList<>();
        codes.add(new CodeItem("Balance", "*111#"));
        codes.add(new CodeItem("Get Advance", "*112#"));
        codes.add(new CodeItem("SMS", "*101*2#"));
        codes.add(new CodeItem("Minutes", "*222#"));
        codes.add(new CodeItem("Internet", "*114*1*2#"));
        return codes;
    }

    /** Zong's drawer sends a message for advance and minutes, so only its dialled codes are here. */
    public static ArrayList<CodeItem> getZongCodes() {
        ArrayList<CodeItem> codes = new ArrayList<>();
        // Three entries, so a list bound from this has three rows, against five for the other
        // networks here.
        codes.add(new CodeItem("Balance", "*222#"));
        codes.add(new CodeItem("SMS", "*102*3#"));
        codes.add(new CodeItem("Internet", "*102#"));
        return codes;
    }

    public static ArrayList<CodeItem> getTelenorCodes() {
        ArrayList<CodeItem> codes = new ArrayList<>();
        codes.add(new CodeItem("Balance", "*444#"));
        codes.add(new CodeItem("Get Advance", "*0#"));
        codes.add(new CodeItem("SMS", "*111#"));
        codes.add(new CodeItem("Minutes", "*222#"));
        codes.add(new CodeItem("Internet", "*999#"));
        return codes;
    }
}
