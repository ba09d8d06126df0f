/*
 * A thin repository that forwards reload requests, with an empty query map by default, straight to
 * the remote data source and returns its Maybe unchanged.
 */
package li.yapp.sdk.repository.activity

import android.util.Log
import io.reactivex.Maybe
import li.yapp.sdk.model.remote.json.YLAuthJSON

/**
 * remoteDataSourceだけ実装
 */
class YLAuthRepository(
    private val remoteDataSource: YLAuthRemoteDataSource
) {

    fun reloadData(
        queryMap: Map<String, String> = emptyMap()
    ): Maybe<YLAuthJSON> {
        Log.d(TAG, "[reloadData] queryMap=$queryMap")
        return remoteDataSource.requestContent(
            queryMap
        )
    }

    companion object {
        private val TAG = YLAuthRepository::class.java.simpleName
    }
}
