/*
 * Requests auth content from the service with the given query map and passes each result through
 * checkUpdateAuth. That step stores the result as the cached auth and emits it unchanged, so
 * callers get the service's JSON as is.
 */
package li.yapp.sdk.repository.activity

import android.util.Log
import io.reactivex.Maybe
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.remote.json.YLAuthJSON

/**
 * remoteDataSourceだけ実装
 */
class YLAuthRemoteDataSource(
    private val service: YLService
) {

    /**
     * Holds the most recently received auth JSON and stays null until the first response arrives.
     */
    private var cachedAuth: YLAuthJSON? = null

    private fun checkUpdateAuth(json: YLAuthJSON): Maybe<YLAuthJSON> {
        Log.d(TAG, "[checkUpdateAuth] json=$json")
        // Whether or not a cache already exists, the new json replaces it and is emitted; the two
        // branches differ only in the log line.
        return Maybe.create { emitter ->
            cachedAuth?.let {
                Log.d(TAG, "[checkUpdateAuth] cache exists")
                cachedAuth = json
                emitter.onSuccess(json)
            } ?: run {
                cachedAuth = json
                emitter.onSuccess(json)
            }
        }
    }

    fun requestContent(
        queryMap: Map<String, String>
    ): Maybe<YLAuthJSON> {
        Log.d(TAG, "[requestContent] queryMap=$queryMap")
        return service.requestAuthContents(
            queryMap
        ).flatMap { json ->
            checkUpdateAuth(json)
        }
    }

    companion object {
        private val TAG = YLAuthRemoteDataSource::class.java.simpleName
    }
}
