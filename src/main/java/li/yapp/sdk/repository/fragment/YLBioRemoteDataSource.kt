/*
 * Fetches the bio layout JSON and emits its feed only for the first response, a forced reload, or
 * a changed signature. Otherwise the Maybe completes empty.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import io.reactivex.MaybeOnSubscribe

import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Remoteからデータを取得する
 */
class YLBioRemoteDataSource(
    private val service: YLService
) {

    companion object {
        @JvmStatic private val TAG: String = YLBioRemoteDataSource::class.java.simpleName
    }

    /**
     * Last JSON whose feed was emitted, shared by every request on this instance and unset until
     * the first response arrives.
     */
    private lateinit var cachedJson: YLBioJSON

    /**
     * 更新されたかどうかチェック
     */
    private fun checkUpdateBio(requestUrl: String, json: YLBioJSON, forceReload: Boolean): Maybe<YLBioJSON.Feed> {
        return Maybe.create(MaybeOnSubscribe { emitter ->
            if (::cachedJson.isInitialized) {
                if (forceReload) {
                    cachedJson = json
                    emitter.onSuccess(json.feed)
                } else if (cachedJson.signature() != json.signature()) {
                    cachedJson = json
                    emitter.onSuccess(json.feed)
                } else {
                    emitter.onComplete()
                }
            } else {
                cachedJson = json
                emitter.onSuccess(json.feed)
            }
        })
    }

    fun requestLayout(url: String, queryMap: Map<String, String>, forceReload: Boolean): Maybe<YLBioJSON.Feed> {
        return service.requestBioLayout(url, queryMap)
            .flatMap { json ->
                checkUpdateBio(url, json, forceReload)
            }
    }
}
