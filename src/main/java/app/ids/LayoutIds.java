/*
 * Holds one integer layout identifier constant, named SMS_ITEM.
 */
package app.ids;

public final class LayoutIds {
    public static final int SMS_ITEM = 2130903869;
}
