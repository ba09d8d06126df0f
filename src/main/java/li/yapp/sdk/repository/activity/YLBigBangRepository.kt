/*
 * Combines local and remote data sources for the device ID, bootstrap and tab bar requests,
 * exposing each as an RxJava stream. requestApplicationDeviceId prefers the stored ID and asks the
 * remote only when none is found, then saves what it emits. requestBootstrap stores the federated
 * IDs from the remote bootstrap response and sends user analytics afterwards, while requestTabBar
 * passes the remote result through unchanged.
 */
package li.yapp.sdk.repository.activity

import android.app.Application
import android.util.Log

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class YLBigBangRepository(
    private val application: Application,
    private val localDataSource: YLBigBangLocalDataSource,
    private val remoteDataSource: YLBigBangRemoteDataSource
) {
    companion object {
        @JvmStatic
        private val TAG = YLBigBangRepository::class.java.simpleName
    }

    /**
     * ローカルにIDが無い場合はRemoteから取得し、結果をローカルに保存する
     */
    fun requestApplicationDeviceId(headerMap: Map<String, String>): Observable<YLBigBangJSON> {
        // A failed local read becomes an empty adid, so a read error is treated the same as a
        // missing ID and leads to the remote request.
        return localDataSource.requestApplicationDeviceId()
            .onErrorReturn { error ->
                YLBigBangJSON(adid = "")
            }
            .flatMap { bigBangJson ->
                if (bigBangJson.adid.isEmpty()) {
                    remoteDataSource.requestApplicationDeviceId(headerMap)
                } else {
                    Observable.just(bigBangJson)
                }
            }
            .doOnNext { bigBangJson ->
                if (bigBangJson != null) {
                    // The save is subscribed to separately, so the emission neither waits for nor
                    // fails on it; save errors are only logged. An ID that came from local storage
                    // is saved again too.
                    localDataSource.saveApplicationDeviceId(bigBangJson)
                        .subscribe(
                            { },
                            { error -> Log.e(TAG, "[requestApplicationDeviceId][local][saveApplicationDeviceId][error] error.message=${error.message}", error) }
                        )
                }
            }
    }

    /**
     * データを取得して保存する
     */
    fun requestBootstrap(headerMap: Map<String, String>): Completable {
        return remoteDataSource.requestBootstrap(headerMap)
            .flatMapCompletable { bootstrapJson: YLBootstrapJSON ->
                localDataSource.saveFederatedIds(bootstrapJson)
            }
            .doOnComplete {
                // Runs only after saveFederatedIds completes; an error from the remote call or the
                // save skips the analytics call.
                YLAnalytics.sendUser(application)
            }
    }

    fun requestTabBar(queryMap: Map<String, String>): Single<YLTabbarJSON> {
        return remoteDataSource.requestTabBar(queryMap)
    }
}
