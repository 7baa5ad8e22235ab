/*
 * Assigns fixed integer ids, zero through five, to binding property names, with _all at zero.
 */
package com.lanlabex.commonlib;

public class BR {
  public static final int _all = 0;

  public static final int dialog = 1;

  public static final int position = 2;

  public static final int totalCount = 3;

  public static final int userAccount = 4;

  public static final int vm = 5;
}
