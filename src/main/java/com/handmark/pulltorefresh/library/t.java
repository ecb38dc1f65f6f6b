/*
 * Holds two integer layout resource identifiers, horizontal and vertical header.
 */
package com.handmark.pulltorefresh.library;

public final class t
{
  public static final int pull_to_refresh_header_horizontal = 2130903069;
  public static final int pull_to_refresh_header_vertical = 2130903070;
}
