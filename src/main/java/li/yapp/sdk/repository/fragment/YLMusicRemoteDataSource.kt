/*
 * Passes the URL and query map straight to the service and returns its layout Single unchanged.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.remote.json.YLMusicJSON

class YLMusicRemoteDataSource(
    private val service: YLService
) {

    fun requestLayout(
        url: String,
        queryMap: Map<String, String>
    ): Single<YLMusicJSON> {
        return service.requestMusicLayout(url, queryMap)
    }

    companion object {
        private val TAG = javaClass.simpleName
    }
}
