/*
 * Holds four edge sizes and scales them to pixels by the screen density from YLApplication. The
 * scaled sizes go into a new object, leaving the original unchanged.
 */
package li.yapp.sdk.model.gson;

import android.content.Context;

import li.yapp.sdk.application.YLApplication;

public class YLMargin {
  public                                        int              top             = 0;
  public                                        int              left            = 0;
  public                                        int              bottom          = 0;
  public                                        int              right           = 0;

  public YLMargin withDensity(Context context){
    float density = YLApplication.getDensity(context);
    YLMargin result = new YLMargin();
    result.top = withDensity(top , density);
    result.left = withDensity(left , density);
    result.bottom = withDensity(bottom , density);
    result.right = withDensity(right , density);
    return result;
  }

  /**
   * Only positive values are scaled and then truncated: 3 at density 2.75 gives 8. Zero and
   * negative values pass through unchanged.
   */
  private int withDensity(int value , float density){
    if(value > 0){
      return (int)(value * density);
    }
    return value;
  }
}
