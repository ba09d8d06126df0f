/*
 * Fetches the PR detail layout JSON and pairs it with a flag that tells whether it differs, by
 * signature(), from the previous response.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import kotlin.Pair
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLPrJSON

class YLPrDetailRepository(
    private val service: YLService
) {
    companion object {
        private val TAG = YLPrDetailRepository::class.java.simpleName
    }

    /** 取得済みJSON */
    private var cachedJson: YLPrJSON? = null

    /**
     * APIにアクセスし、JSONを返す
     */
    fun reloadData(url: String, queryMap: Map<String, String>): Single<Pair<Boolean, YLPrJSON>> {
        return service.requestPrDetailLayout(url, queryMap)
            .map { json ->
                // cachedJsonと違うかどうか
                val isNotCached = cachedJson.let { it == null || it.signature() != json.signature() }

                // The cache is replaced every time, even when the response is unchanged, so the
                // next call compares against this response.
                cachedJson = json
                Pair(isNotCached, json)
            }
    }
}
