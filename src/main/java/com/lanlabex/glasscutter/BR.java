/*
 * Declares integer ids 0 to 5 that name binding variables, with _all as 0.
 */
package com.lanlabex.glasscutter;

public class BR {
  public static final int _all = 0;

  public static final int dialog = 1;

  public static final int position = 2;

  public static final int totalCount = 3;

  public static final int userAccount = 4;

  public static final int vm = 5;
}
