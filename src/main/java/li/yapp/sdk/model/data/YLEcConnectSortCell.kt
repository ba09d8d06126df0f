/*
 * Backs one row in the sort dialog. It compares the row's sort param with the applied
 * selectedParam to pick the label color, and it decides what a click does.
 */
package li.yapp.sdk.model.data

import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort

/**
 * @property selectedParam 現在指定されているパラメータ
 * @property sort ソート項目自身
 * @property defaultLabelColor ソート項目文字色（ソート済みでない場合）
 * @property selectedLabelColor ソート項目文字色（ソート済みの場合）
 * @property checkIconColor チェックアイコン色
 */
data class YLEcConnectSortCell(
    val selectedParam: Sort.Param,
    val sort: Sort,
    val defaultLabelColor: Int,
    val selectedLabelColor: Int,
    val checkIconColor: Int,
    val callback: Callback
) {
    val sortLabelColor: Int get() = if (isSelectedSort) selectedLabelColor else defaultLabelColor

    /**
     * このソート項目が適用されているかどうかの判定
     * @return true appliedされている
     */
    val isSelectedSort: Boolean get() {
        // Both item and order must match, so the same item with the opposite order counts as not
        // selected.
        return sort.param.item == selectedParam.item && sort.param.order == selectedParam.order
    }

    fun onSortClick() {
        // Choosing the sort that is already applied does not request a change.
        if (!isSelectedSort) {
            callback.changeSort(sort)
        }
        // The dialog is closed on every click, whether or not the sort changed.
        callback.dismissSortDialog()
    }

    interface Callback {
        fun changeSort(sort: Sort)
        fun dismissSortDialog()
    }
}
