/*
 * Supplies EC data: a color map read from a bundled asset, a layout and goods parameters that are
 * fetched remotely and kept in instance maps, and uncached item detail and search requests. Remote
 * calls go through YLEcConnectRemoteDataSource, which returns Singles. A cached value is stored
 * only when a fetch succeeds, so later calls replay it without a request.
 */
package li.yapp.sdk.repository.fragment

import android.app.Application
import android.util.Log
import io.reactivex.Single
import java.io.BufferedReader
import java.io.InputStreamReader
import li.yapp.sdk.model.gson.YLEcJSON
import li.yapp.sdk.util.YLGsonUtil
import valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest
import valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse

class YLEcConnectRepository(private val layoutUrl: String, private val application: Application, private val remoteDataSource: YLEcConnectRemoteDataSource) {

    companion object {
        private val logTag = YLEcConnectRepository::class.java.simpleName
    }

    /** レイアウトURLごとのキャッシュ */
    private val ecJsonCache = mutableMapOf<String, YLEcJSON>()

    /** ECIDごとのパラメーターのキャッシュ */
    private val paramCache = mutableMapOf<String, GoodsParamsResponse>()

    /**
     * Reads the asset whole and parses it as YLEcJSON. Each category whose scheme starts with the
     * appearance prefix adds one entry: the scheme with that prefix removed is the key and the
     * term is the value. A later duplicate key overwrites the earlier one, and an empty category
     * list gives an empty map.
     */
    fun findEcConnectColorMap(): Map<String, String> {
        val stream = application.assets.open("ec_color.json")

        val colorMap = mutableMapOf<String, String>()

        stream.use {
            val reader = BufferedReader(InputStreamReader(stream))
            // Lines are joined with no separator, so line breaks are dropped before parsing.
            val content = reader.useLines { lines -> lines.fold("") { some, text -> "$some$text"} }
            val ecJson = YLGsonUtil.gson().fromJson(content, YLEcJSON::class.java)
            if (ecJson.feed.category.isNotEmpty()) {
                for (category in ecJson.feed.category) {
                    if (category._scheme.startsWith("http://yapp.li/#!/appearance?")) {
                        val color = category._scheme.replace("http://yapp.li/#!/appearance?", "")
                        colorMap.put(color, category._term)
                    }
                }
            }
        }

        return colorMap
    }

    fun findEcConnectLayout(): Single<YLEcJSON> {
        // layoutUrl is fixed for each instance, so this map only ever holds one key. A failed
        // fetch leaves it empty, and the next call fetches again.
        return if (!ecJsonCache.containsKey(layoutUrl)) {
            remoteDataSource.requestEcLayout(layoutUrl, mapOf())
                .map {
                    ecJsonCache[layoutUrl] = it
                    it
                }
        } else {
            Single.create {
                it.onSuccess(ecJsonCache[layoutUrl]!!)
            }
        }
    }

    fun findEcConnectParam(): Single<GoodsParamsResponse> {
        // The key is read from ecId when the method is called and read again when the result
        // arrives.
        return if (!paramCache.containsKey(remoteDataSource.ecId)) {
            remoteDataSource.requestParam()
                .map {
                    paramCache[remoteDataSource.ecId] = it
                    it
                }
                .retry(1)
        } else {
            Single.create {
                it.onSuccess(paramCache[remoteDataSource.ecId]!!)
            }
        }
    }

    /**
     * retry(1) resubscribes once, so a failing request is tried at most twice before the error
     * reaches the subscriber.
     */
    fun findItemDetail(requestBuilder: GoodsDetailRequest.Builder): Single<GoodsDetailResponse> {
        Log.i(logTag, "[findItemDetail] requestBuilder=$requestBuilder")
        return remoteDataSource.requestItemDetail(requestBuilder)
            .retry(1)
    }

    fun searchItemList(requestBuilder: SearchGoodsRequest.Builder): Single<SearchGoodsResponse> {
        Log.i(logTag, "[searchItemList] requestBuilder=$requestBuilder")
        return remoteDataSource.requestItemSearch(requestBuilder)
            .retry(1)
    }
}
