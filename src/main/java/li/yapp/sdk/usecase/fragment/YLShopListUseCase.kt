/*
 * Builds the flat row list for a shop list screen: three groups of shop cells are each narrowed by
 * a search string, and section header cells go before them. createCells calls filterCells once per
 * group and adds the favorites, nearest and prefecture groups in that order, leaving out any group
 * that filters down to nothing. The result mixes YLShopSectionCell and YLShopListCell, so it is
 * typed List<Any> and callers must check each element's type.
 */
package li.yapp.sdk.usecase.fragment

import android.app.Application

import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLShopListCell
import li.yapp.sdk.model.data.YLShopSectionCell

/**
 * 店舗リストのセルを生成するUseCase
 *
 * @param application ApplicationContextが必要なので
 */
class YLShopListUseCase(private val application: Application) {
    companion object {
        private val TAG = YLShopListUseCase::class.java.simpleName
    }

    /**
     * 検索文字列でセルをフィルタする
     */
    fun filterCells(cells: List<YLShopListCell>, filter: String): List<YLShopListCell> {
        // An empty filter returns the caller's list itself rather than a copy.
        if (filter.isEmpty()) {
            return cells
        }

        val targetCells = mutableListOf<YLShopListCell>()
        val lowerFilter = filter.toLowerCase()

        // Matching is a case-insensitive substring test on name, then summary, then address;
        // continue stops at the first hit, so a cell is added once even if several fields match.
        for (cell in cells) {
            val nameLower = cell.name.toLowerCase()
            if (nameLower.contains(lowerFilter)) {
                targetCells.add(cell)
                continue
            }

            val summaryLower = cell.summary.toLowerCase()
            if (summaryLower.contains(lowerFilter)) {
                targetCells.add(cell)
                continue
            }

            val addressLower = cell.address.toLowerCase()
            if (addressLower.contains(lowerFilter)) {
                targetCells.add(cell)
                continue
            }
        }
        return targetCells
    }

    fun createCells(favoriteSectionCells: List<YLShopListCell>, nearestSectionCells: List<YLShopListCell>, prefSectionCells: List<YLShopListCell>, sectionDesignConfig: YLShopSectionCell.DesignConfig, filter: String = ""): List<Any> {
        val cells = mutableListOf<Any>()

        val favoriteCells = filterCells(favoriteSectionCells, filter)
        if (favoriteCells.isNotEmpty()) {
            val sectionName = application.getString(R.string.shop_list_favorite_shop_section)
            cells.add(YLShopSectionCell(sectionName, sectionDesignConfig))
            cells.addAll(favoriteCells)
        }

        val nearestCells = filterCells(nearestSectionCells, filter)
        if (nearestCells.isNotEmpty()) {
            val sectionName = application.getString(R.string.shop_list_near_shop_section)
            cells.add(YLShopSectionCell(sectionName, sectionDesignConfig))
            cells.addAll(nearestCells)
        }

        // 都道府県が変わるたびにセクションを挿入する
        val targetPrefCells = filterCells(prefSectionCells, filter)
        // A header is added whenever a cell's prefecture differs from the one before it, so the
        // input must already be grouped: prefectures A, A, B, A give headers A, B, A. Since
        // prevPref starts empty, leading cells with an empty prefecture get no header.
        if (targetPrefCells.isNotEmpty()) {
            var prevPref = ""
            for (cell in targetPrefCells) {
                val prefecture = cell.prefecture
                if (prevPref != prefecture) {
                    prevPref = prefecture
                    cells.add(YLShopSectionCell(prevPref, sectionDesignConfig))
                }

                cells.add(cell)
            }
        }

        return cells
    }
}
