/*
 * Forwards shop list and detail requests to the remote source with the same URL and query map. The
 * list Maybe completes empty when the list is unchanged since the last fetch, and the detail
 * Single is not compared.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import io.reactivex.Single
import li.yapp.sdk.model.remote.json.YLShopDetailJSON
import li.yapp.sdk.model.remote.json.YLShopJSON

class YLShopRepository(
    val remoteDataSource: YLShopRemoteDataSource
) {

    /**
     * 店舗一覧JSONを取得する
     */
    fun reloadListData(requestUrl: String, queryMap: Map<String, String>): Maybe<YLShopJSON> {
        return remoteDataSource.requestListLayout(requestUrl, queryMap)
    }

    /**
     * 単一店舗詳細JSONを取得する
     */
    fun reloadDetailData(requestUrl: String, queryMap: Map<String, String>): Single<YLShopDetailJSON> {
        return remoteDataSource.requestDetailLayout(requestUrl, queryMap)
    }
}
