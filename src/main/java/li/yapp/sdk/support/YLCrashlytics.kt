/*
 * Logging helpers named for crash reporting that write to logcat only: plain messages at info,
 * exceptions at error with their stack trace, and the last URL with its full JSON at debug.
 */
package li.yapp.sdk.support

import android.content.Context
import android.util.Log

/**
 * クラッシュレポート用のログ
 */
object YLCrashlytics {
    private val TAG = YLCrashlytics::class.java.simpleName

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun sendException(context: Context, e: Throwable) {
        Log.e(TAG, "[sendException] context=$context, e.message=${e.message}", e)
    }

    /**
     * 最後に取得した通信(URL と JSON)を記録する
     */
    @JvmStatic
    fun setLatestConnection(url: String, json: String) {
        Log.d(TAG, "[setLatestConnection] url=$url, json=$json")
    }
}
