/*
 * Converts sizes laid out on a 320-point-wide base to device pixels, e.g. a 1080 px wide screen
 * gives 3.375 px per point.
 */
package li.yapp.sdk.util;

import android.content.Context;

/**
 * iOS版と同じ見た目にするための換算
 */
public class YLIOSCompatibility {

    /** iOS版のレイアウトの基準幅(pt) */
    public static final float IOS_BASE_WIDTH = 320.0f;

    /**
     * iOSの1pt に当たるこの端末のpx数 (画面幅 / 320pt)
     */
    public static float widthRatio(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / IOS_BASE_WIDTH;
    }
}
