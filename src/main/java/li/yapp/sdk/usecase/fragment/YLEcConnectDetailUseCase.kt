/*
 * Builds the data for a goods detail screen and passes favorite changes through to a favorite
 * repository. reloadData makes a goods detail request that names the item either by numeric id or
 * by code. It fetches that detail together with the layout JSON, then merges the two. The
 * response's variation groups become color and type cells, styled with colors from the parsed
 * layout, and screen and event data are copied out of the analytics. The three favorite methods
 * each return the matching favoriteRepository call unchanged.
 */
package li.yapp.sdk.usecase.fragment

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import li.yapp.sdk.model.data.YLEcConnectDetailData
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.model.gson.YLEcJSON
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import valvania.nativeapi.v1.GoodsOuterClass

class YLEcConnectDetailUseCase(
    private val repository: YLEcConnectRepository,
    private val favoriteRepository: YLFavoriteRepository
){
    companion object {
        private val TAG = YLEcConnectDetailUseCase::class.java.simpleName
    }

    /**
     * Reload [YLEcConnectDetailData].
     * @param self
     * @param code
     * @param callback
     */
    fun reloadData(self: Long, code: String, callback: YLEcConnectVariationCell.Callback): Single<YLEcConnectDetailData> {
        // Any nonzero self is sent as the id with flag true; zero sends an ID whose flag is false
        // and whose number is left unset.
        val detailId = if(self != 0L) {
            GoodsOuterClass.GoodsDetailRequest.ID.newBuilder().apply {
                number = self
                flag = true
            }.build()
        } else {
            GoodsOuterClass.GoodsDetailRequest.ID.newBuilder().apply {
                flag = false
            }.build()
        }
        // The code is enabled only when no id was given and code is non-empty. For example, self=5
        // with code "A1" sends id 5 and a disabled code, while self=0 with code "" sends both
        // disabled.
        val detailCode = if(self == 0L && code.isNotEmpty()) {
            GoodsOuterClass.GoodsDetailRequest.Code.newBuilder().apply {
                value = code
                enabled = true
            }.build()
        } else {
            GoodsOuterClass.GoodsDetailRequest.Code.newBuilder().apply {
                enabled = false
            }.build()
        }

        // Single.zip runs the combiner only after both the layout and the detail Singles emit; an
        // error from either makes the returned Single fail.
        return Single.zip(repository.findEcConnectLayout(), repository.findItemDetail(GoodsOuterClass.GoodsDetailRequest.newBuilder().apply {
            id = detailId
            this.code = detailCode
        }), BiFunction<YLEcJSON, GoodsOuterClass.GoodsDetailResponse, YLEcConnectDetailData> { layout, response ->
            val layoutData = YLEcConnectLayoutData.parceData(layout)
            // colorMap is assigned here, before any getColorInt call below reads a color from
            // layoutData.
            layoutData.colorMap = repository.findEcConnectColorMap()

            val colorVariationList = mutableListOf<GoodsOuterClass.Variation.Params>()
            val typeVariationList = mutableListOf<GoodsOuterClass.Variation.Params>()
            // Groups of any other variation type are dropped, and params from several groups of
            // the same type are appended in group order.
            response.groupsList.forEach {
                if(it.type == GoodsOuterClass.Variation.Type.VARIATION_TYPE_COLOR) {
                    colorVariationList.addAll(it.paramsList)
                } else if(it.type == GoodsOuterClass.Variation.Type.VARIATION_TYPE_TYPE) {
                    typeVariationList.addAll(it.paramsList)
                }
            }

            val colorVariation = colorVariationList.map {
                YLEcConnectVariationCell(response.goods.id, YLEcConnectVariationCell.Companion.VariationType.COLOR, it, callback).apply {
                    // Color and type cells get the same three layout colors, so a color key
                    // changed here must also be changed in the type block.
                    defaultFrameColor = layoutData.getColorInt("selectcolor-border-color")
                    selectedFrameColor = layoutData.getColorInt("color-selected-border-color")
                    variationNameColor = layoutData.getColorInt("tableviewcell-detailtext-color")
                }
            }
            val typeVariation = typeVariationList.map {
                YLEcConnectVariationCell(response.goods.id, YLEcConnectVariationCell.Companion.VariationType.TYPE, it, callback).apply {
                    defaultFrameColor = layoutData.getColorInt("selectcolor-border-color")
                    selectedFrameColor = layoutData.getColorInt("color-selected-border-color")
                    variationNameColor = layoutData.getColorInt("tableviewcell-detailtext-color")
                }
            }
            // Only the first screen entry's name is used, and an empty analytics screen list gives
            // an empty string.
            val screenName = if(response.analytics.screenList.isNotEmpty()) {
                response.analytics.screenList[0].param.screen
            } else {
                ""
            }

            YLEcConnectDetailData(response.goods.id, response.goods, colorVariation, typeVariation,
                layoutData, screenName, response.analytics.eventList)
        })
    }

    /**
     * Add favorite
     * @param favoriteId
     * @param needsRemote : [DefaultVal] true.
     * true: Add data to both remote storage and local storage.
     * false: Add data to only local storage.
     */
    fun addFavorite(favoriteId: String, needsRemote: Boolean = true): Completable {
        // needsRemote defaults to true, so a caller that omits it adds the favorite both remotely
        // and locally.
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
     * Get the favorite status.
     * @param favoriteId
     */
    fun getFavoriteStatus(favoriteId: String): Single<Boolean> {
        // The Boolean comes straight from favoriteRepository.isFavorite, with no caching or
        // mapping here.
        return favoriteRepository.isFavorite(favoriteId)
    }
}
