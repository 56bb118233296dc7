/*
 * Holds one layout resource id as a compile-time constant, inlined wherever it is used.
 */
package resources;

public final class LayoutIds
{
  public static final int layoutId = 2130903332;
}
