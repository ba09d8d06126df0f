package li.yapp.sdk.model.data

import android.view.View

import li.yapp.sdk.R

import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category

/**
 * EC商品カテゴリ選択の子カテゴリのセルクラス
 * @param selectCategory 選択されたカテゴリ
 * @param category カテゴリ情報
 * @param childTextColor 子カテゴリのテキストの色
 * @param childIconColor 子カテゴリのアイコンの色
 * @param callback 子カテゴリのタップのコールバック
 */
data class YLEcConnectCategoryChildCell(
    val selectCategory: Category,
    val category: Category,
    val childTextColor: Int,
    val childIconColor: Int,
    val callback: Callback
){
    /**
     * 子カテゴリがタップされたコールバック
     */
    interface Callback{

        /**
         * 子カテゴリを選択
         * @param category 子カテゴリ
         */
        fun selectChildCategory(category: Category)
    }

    /**
     * カテゴリアイコンの取得
     */
    fun getIconSrc(): Int = when {
        //子カテゴリを持っている場合はシェブロンを表示
        category.childrenList.isNotEmpty() -> R.drawable.ico_selector_chevron
        //選択カテゴリの場合はチェックを表示
        category.identifier.value == selectCategory.identifier.value -> R.drawable.ico_bottomsheet_check
        else -> R.drawable.ico_selector_chevron
    }

    /**
     * カテゴリアイコンの表示状態
     */
    fun getIconVisibility(): Int = when {
        //子カテゴリを持っている場合 || 選択カテゴリの場合はvisibleで、それ以外はgone
        category.childrenList.isNotEmpty() || category.identifier.value == selectCategory.identifier.value -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * 子カテゴリをタップ
     */
    fun onClickChildCategory() {
        callback.selectChildCategory(category)
    }
}
