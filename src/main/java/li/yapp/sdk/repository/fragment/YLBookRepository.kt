/*
 * Passes book layout requests straight to YLService and returns its Single of YLBookJSON
 * unchanged, with no local source or caching.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBookJSON

class YLBookRepository
    (private val service: YLService) {

    // queryMap defaults to an empty map, so callers may pass only the URL.
    fun reloadData(
        url: String,
        queryMap: Map<String, String> = emptyMap()
    ): Single<YLBookJSON> {

        return service
            .requestBookLayout(url, queryMap)
    }

    companion object {

        /** ログ出力用 */
        private val TAG = YLBookRepository::class.java.simpleName
    }
}
