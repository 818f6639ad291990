/*
 * Integer ids for bindable properties, with _all fixed at 0 and the named properties numbered 1 to
 * 9 in alphabetical order.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;

  public static final int appInfo = 1;

  public static final int config = 2;

  public static final int data = 3;

  public static final int handler = 4;

  public static final int hasPassword = 5;

  public static final int isIcp = 6;

  public static final int isReg = 7;

  public static final int phoneVisible = 8;

  public static final int result = 9;
}
