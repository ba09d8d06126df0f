/*
 * Fetches shop list and shop detail JSON from the service. A list is emitted only when its
 * signature() differs from the last list this instance cached. Detail requests skip the cache.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.remote.json.YLShopDetailJSON
import li.yapp.sdk.model.remote.json.YLShopJSON

class YLShopRemoteDataSource(
    val service: YLService
) {
    companion object {
        private val TAG = YLShopRemoteDataSource::class.java.simpleName
    }

    /** キャッシュしたJSON */
    private var cachedJson: YLShopJSON? = null

    /**
     * 店舗一覧JSONを取得する
     */
    fun requestListLayout(url: String, queryMap: Map<String, String>): Maybe<YLShopJSON> {
        return service.requestShopListLayout(url, queryMap)
            .flatMap { emitShopIfChanged(it) }
    }

    /**
     * 店舗詳細JSONを取得する
     */
    fun requestDetailLayout(url: String, queryMap: Map<String, String>): Single<YLShopDetailJSON> {
        // The detail response is not cached or compared, so each call yields the response as the
        // service returns it.
        return service.requestShopDetailLayout(url, queryMap)
    }

    /**
     * キャッシュしたJSONから変更がある場合のみ通知する
     */
    private fun emitShopIfChanged(json: YLShopJSON): Maybe<YLShopJSON> {
        // The check runs when the Maybe is subscribed. A matching signature completes it empty,
        // while a differing one or an empty cache replaces the cache and emits the JSON.
        return Maybe.create { emitter ->
            cachedJson
                ?.let {
                    if (it.signature() != json.signature()) {
                        cachedJson = json
                        emitter.onSuccess(json)
                    } else {
                        emitter.onComplete()
                    }
                }
                ?: run {
                    cachedJson = json
                    emitter.onSuccess(json)
                }
        }
    }
}
