/*
 * Holds three consecutive integer identifier constants: primary, secondary and tertiary.
 */
package app.ids;

public final class ResIds {
    public static final int ID_PRIMARY = 2131100459;
    public static final int ID_SECONDARY = 2131100460;
    public static final int ID_TERTIARY = 2131100461;
}
