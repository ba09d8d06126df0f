/*
 * Builds the EC search screen model by pairing the store's layout JSON with the saved keyword
 * history, and passes parameter lookups and keyword saves straight to the repositories. reloadData
 * emits only after both sources succeed. The colour map is attached to the parsed layout before
 * any history cell is made.
 */
package li.yapp.sdk.usecase.fragment


import io.reactivex.Single
import io.reactivex.functions.BiFunction

import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectSearchData
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell
import li.yapp.sdk.model.database.YLEcConnectSearchHistory
import li.yapp.sdk.model.gson.YLEcJSON
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLEcConnectSearchRepository

import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse

class YLEcConnectSearchUseCase(
    private val searchRepository: YLEcConnectSearchRepository,
    private val repository: YLEcConnectRepository) {

    fun getParamData(): Single<GoodsParamsResponse> {
        return repository.findEcConnectParam()
    }

    fun reloadData(callback: YLEcConnectSearchHistoryCell.Callback): Single<YLEcConnectSearchData> {
        // Single.zip waits for both the layout and the history; if either fails, the whole result
        // fails and no partial data is emitted.
        return Single.zip(repository.findEcConnectLayout(), searchRepository.findAllKeywordHistory(), object : BiFunction<YLEcJSON, List<YLEcConnectSearchHistory>, YLEcConnectSearchData> {
            override fun apply(ecJson: YLEcJSON, history: List<YLEcConnectSearchHistory>): YLEcConnectSearchData {
                val layoutData = YLEcConnectLayoutData.parceData(ecJson)
                // Set this before building cells, because each cell reads its text colour from
                // this layout's colour data.
                layoutData.colorMap = repository.findEcConnectColorMap()

                // Records with a null keyword are dropped, so three stored records with one null
                // keyword give two cells, in stored order.
                return YLEcConnectSearchData(history.mapNotNull {
                    it.keyword?.run {
                        YLEcConnectSearchHistoryCell(
                            this,
                            layoutData.getColorInt("tableviewcell-detailtext-color"),
                            callback
                        )
                    }
                }.toMutableList(), layoutData)
            }
        })
    }

    fun saveKeyword(keyword: String){
        searchRepository.saveSearchKeyword(keyword)
    }
    companion object {
        private val TAG = YLEcConnectSearchUseCase::class.java.simpleName
    }

}
