package li.yapp.sdk.usecase.fragment

import io.reactivex.Completable
import io.reactivex.Single
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectListData
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import valvania.nativeapi.v1.Common
import valvania.nativeapi.v1.GoodsOuterClass
import valvania.nativeapi.v1.GoodsParamOuterClass

class YLEcConnectListUseCase(
    private val repository: YLEcConnectRepository,
    private val favoriteRepository: YLFavoriteRepository
){
    companion object {
        private val TAG = YLEcConnectListUseCase::class.java.simpleName
    }

    private var startAnim = ""
    private var endAnim = ""

    /**
     * Add favorite
     * @param favoriteId
     * @param needsRemote : [DefaultVal] true.
     * true: Add data to both remote storage and local storage.
     * false: Add data to only local storage.
     */
    fun addFavorite(favoriteId: String, needsRemote: Boolean = true): Completable {
        return favoriteRepository.addFavorite(favoriteId, needsRemote)
    }

    /**
     * Delete favorite
     * @param favoriteId
     * @param needsRemote : [DefaultVal] true.
     * true: Delete data from both remote storage and local storage.
     * false: Delete data from only local storage.
     */
    fun deleteFavorite(favoriteId: String, needsRemote: Boolean = true): Completable {
        return favoriteRepository.deleteFavorite(favoriteId, needsRemote)
    }

    /**
     * Get all favorite
     */
    fun getFavoriteList(): Single<Set<String>> {
        return favoriteRepository.favoriteAll
            .map {
                mutableSetOf<String>().apply {
                    it.forEach {
                        it.entryId?.let {
                            add(it)
                        }
                    }
                }
            }
    }

    /**
     * Requests the layout of the list page.
     */
    fun requestLayout(): Single<YLEcConnectLayoutData> {
        return repository.findEcConnectLayout()
            .map {
                YLEcConnectLayoutData.parceData(it).apply {
                    colorMap = repository.findEcConnectColorMap()
                }
            }
    }

    /**
     * Requests the search parameters.
     */
    fun requestSearchParam(): Single<GoodsParamOuterClass.GoodsParamsResponse> {
        return repository.findEcConnectParam()
    }

    /**
     * Search item list.
     * @param startIndex : Index to start acquisition.
     * @param searchData : Data to search item.
     * @param callback : Callback passed to each cell.
     */
    fun searchGoodsList(startIndex: Int = 0, searchData: YLEcConnectSearchParamData, callback: YLEcConnectCell.Callback): Single<YLEcConnectListData> {
        return repository.searchItemList(GoodsOuterClass.SearchGoodsRequest.newBuilder().apply {
            param = searchData.generateParams().apply {
                // Set start index.
                index = GoodsParamOuterClass.GoodsParam.Index.Request.newBuilder().apply {
                    start = startIndex
                    flag = true
                }.build()
            }.build()
        }).map {
            val fansList = mutableListOf<YLEcConnectCell>()
            it.goodsList.forEach { item ->
                val isSale = item.price.status == GoodsOuterClass.Goods.PriceInfo.Status.GOODS_PRICE_INFO_STATUS_SALE
                val detailImageUrl = item.imagesList.filter { it.type == Common.ImageInfo.Type.IMAGE_INFO_TYPE_DETAIL }.let {
                    if(it.isNotEmpty()) {
                        it[0].url
                    } else {
                        ""
                    }
                }
                fansList.add(YLEcConnectCell(
                        item.id,
                        item.code,
                        item.name,
                        if(isSale) item.price.textSale else item.price.textNormal,
                        item.thumbnail,
                        detailImageUrl,
                        false,
                        item.available,
                        isSale,
                        item.stock.status != GoodsOuterClass.Goods.StockInfo.Status.GOODS_STOCK_INFO_STATUS_NONE,
                        startAnim,
                        endAnim,
                        callback
                    ))
            }
            val screenName = if(it.analytics.screenList.isNotEmpty()) {
                it.analytics.screenList[0].param.screen
            } else {
                ""
            }
            YLEcConnectListData(it.total, it.sort, fansList, screenName)
        }
    }
}
