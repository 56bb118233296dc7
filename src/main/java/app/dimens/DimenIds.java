/*
 * Declares two fixed int constants for small and large spacing.
 */
package app.dimens;

public final class DimenIds {
    public static final int spacingSmall = 0x7f070056;
    public static final int spacingLarge = 0x7f070057;
}
