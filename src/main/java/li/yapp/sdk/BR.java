/*
 * Integer constants, one per name, with _all at zero and the rest numbered one through seven.
 */
package li.yapp.sdk;

public class BR {
  public static final int _all = 0;

  public static final int cell = 5;

  public static final int child = 7;

  public static final int history = 4;

  public static final int item = 1;

  public static final int rootItem = 6;

  public static final int viewModel = 3;

  public static final int viewmodel = 2;
}
