/*
 * Turns each shop cell into detail data with YLShopDetailData.convertCell and keeps the input
 * order; despite the method name, nothing is sorted.
 */
package li.yapp.sdk.usecase.fragment

import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData

class YLShopMapUseCase {
    /**
     * セルを詳細データに変換する
     */
    fun sortCells(cells: List<YLShopCell>): List<YLShopDetailData> {
        val result = mutableListOf<YLShopDetailData>()
        for (cell in cells) {
            val detailData = YLShopDetailData.convertCell(cell)
            result.add(detailData)
        }
        return result
    }
}
