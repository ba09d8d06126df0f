/*
 * Sends a stored UUID together with the device UDID to a fixed HTTPS endpoint as a GET request.
 * sendUuid returns early unless the sku string resource equals a fixed value and the default
 * shared preferences contain "UUID". It then builds the URL and runs connect on the IO scheduler,
 * logging the outcome on the main thread. connect throws on any non-2xx status, and that exception
 * is what drives the retries.
 */
package li.yapp.sdk.misc

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

object YLAmostyleUtil {

    private val TAG: String = this::class.java.simpleName

    private fun String.v() {
        Log.v(TAG, this)
    }

    /**
     * 第1引数をURLにしてGETリクエストを送信する
     */
    fun connect(urlString: String) {

        "[connect] urlString=$urlString".v()

        val url = URL(urlString)
        var connection: HttpURLConnection? = null
        try {
            connection = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                // Timeouts are in milliseconds: 3 seconds to connect, 30 seconds to read.
                connectTimeout = 3000
                readTimeout = 30000
            }
            connection.connect()

            val status = connection.responseCode
            "[sendUuid] UUID送信結果: $status".v()
            // Only 200 to 299 pass; for example 304 or 500 throws.
            if (status < 200 || 300 <= status) {
                throw Exception("エラー: status code=$status")
            }
        } finally {
            // Runs whether or not the status check threw, so the connection is always released.
            connection?.disconnect()
        }
    }

    /**
     * UUID送信
     */
    @SuppressLint("CheckResult")
    fun sendUuid(context: Context) {

        "[sendUuid] context=$context".v()

        "[isAmoStyle] context=$context".v()
        if (context.getString(R.string.sku) != "14EA0758") {
            // 対象アプリでない場合は何もしない
            return
        }

        if (!PreferenceManager.getDefaultSharedPreferences(context).contains("UUID")) {
            return
        }

        val udid = YLDefaultManager(context).getUDID_v2()
        "[getUuid] context=$context".v()
        val uuid = PreferenceManager.getDefaultSharedPreferences(context).getString("UUID", null)
        // The fixed value is lowercased with Locale.US so the path does not change with the device
        // locale.
        val urlString = "https://uuid-endpoint.example/${"14EA0758".toLowerCase(Locale.US)}?udid=$udid" +
                "&uuid=$uuid"

        // An exception thrown by connect becomes onError; retry(5) resubscribes up to five more
        // times, so the error logger runs only after six failed attempts.
        Completable.create { emitter ->
            connect(urlString)
            emitter.onComplete()
        }.retry(5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i(TAG, "[sendUuid] UUID送信成功")
            }, {
                Log.e(TAG, "[sendUuid] UUID送信失敗", it)
            })
    }
}
