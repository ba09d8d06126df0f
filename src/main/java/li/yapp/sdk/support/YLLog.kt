/*
 * Java-callable static wrapper that forwards tag and message to Log.d.
 */
package li.yapp.sdk.support

import android.util.Log

/**
 * ログ出力
 */
object YLLog {

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
