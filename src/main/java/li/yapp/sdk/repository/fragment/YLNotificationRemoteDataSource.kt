/*
 * Requests the notification layout from the service at the given URL with the query map, and
 * passes on only the feed of the response.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON

/**
 * データソース：Remote
 */
class YLNotificationRemoteDataSource(private val service: YLService){

    companion object{
        private val TAG = YLNotificationRemoteDataSource::class.java.simpleName
    }

    /**
     * レイアウト取得
     */
    fun requestLayout(url: String, queryMap: Map<String, String>): Single<YLNotificationJSON.Feed>{
        return service.requestNotificationLayout(url, queryMap)
                .map{it.feed}
    }
}
