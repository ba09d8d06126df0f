/*
 * Wraps the YLService calls for the device id, bootstrap and tab bar requests, passing the header
 * or query maps through unchanged. The device id request adds recovery: on an HTTP 409 response it
 * copies the headers, sets X-UUID to the value from defaultManager.getUUID(true) and issues the
 * request again. Any other error is re-emitted as it is.
 */
package li.yapp.sdk.repository.activity

import android.util.Log
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import retrofit2.HttpException

class YLBigBangRemoteDataSource(
    private val service: YLService,
    private val defaultManager: YLDefaultManager
) {

    fun requestApplicationDeviceId(headerMap: Map<String, String>): Observable<YLBigBangJSON> {
        Log.d(TAG, "[requestApplicationDeviceId] headerMap=$headerMap")
        return service.requestBigBang(
            headerMap
        ).onErrorResumeNext(Function<Throwable, Observable<YLBigBangJSON>> { error ->
            Log.d(TAG, "[requestApplicationDeviceId][requestBigBang][error] error.message=${error.message}")
            if (error is HttpException) {
                // 409の場合はUUIDを再生成して再リクエストする
                if (error.code() == 409) {
                    // The caller's map is copied, not modified. Because the retry goes through
                    // this same method, every further 409 response starts another retry with a
                    // fresh copy.
                    val newHeaderMap = headerMap.toMutableMap()
                    newHeaderMap["X-UUID"] = defaultManager.getUUID(true)
                    requestApplicationDeviceId(newHeaderMap)
                } else {
                    Observable.error(error)
                }
            } else {
                Observable.error(error)
            }
        })
    }

    /**
     * The bootstrap and tab bar requests return the service's stream with no error handling added
     * here.
     */
    fun requestBootstrap(
        headerMap: Map<String, String>
    ): Observable<YLBootstrapJSON> {
        Log.d(TAG, "[requestBootstrap] headerMap=$headerMap")
        return service.requestBootstrap(
            headerMap
        )
    }

    fun requestTabBar(
        queryMap: Map<String, String>
    ): Single<YLTabbarJSON> {
        return service.requestTabBar(queryMap)
    }

    companion object {
        private val TAG = YLBigBangRemoteDataSource::class.java.simpleName
    }
}
