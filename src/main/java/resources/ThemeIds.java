/*
 * Holds one theme resource id as a compile-time constant, inlined into callers.
 */
package resources;

public final class ThemeIds
{
  public static final int themeId = 2131821658;
}
