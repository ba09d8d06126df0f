package jp.pellavo.util;

import android.util.Log;

/** NGLのログ出力クラスです。
 * <p>
 * NGL Layer上のログを android.util.Log へ出力します。
 *
 */
public class NGLLog {

	public static final String TAG = "NGL";

	public static void error(Throwable e) { Log.e(TAG, String.valueOf(e.getMessage()), e); }

}
