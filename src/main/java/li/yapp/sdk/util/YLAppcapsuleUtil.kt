/*
 * Adds an app-capsule ID header to an OkHttp request, reading the ID from a string resource; an
 * empty resource leaves the request without it.
 */
package li.yapp.sdk.util

import android.content.Context
import li.yapp.sdk.R
import okhttp3.Request

/**
 * アプリカプセル(ひとつのアプリに組み込まれた別アプリ)のID
 */
object YLAppcapsuleUtil {

    const val HEADER_APPCAPSULE_ID = "X-APPCAPSULE-ID"

    /**
     * アプリカプセルのIDが設定されていればリクエストヘッダーに付ける
     */
    fun addAppcapsuleIdToHeader(builder: Request.Builder, context: Context) {
        val appcapsuleId = context.getString(R.string.appcapsule_id)
        if (appcapsuleId.isNotEmpty()) {
            builder.header(HEADER_APPCAPSULE_ID, appcapsuleId)
        }
    }
}
