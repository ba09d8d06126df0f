/*
 * Backs one selectable row in a search filter list, where child is a sort option or one of five
 * filter options (color, type, price, sale, stock) and selectItem is the current choice of that
 * kind. The getters derive the check icon's visibility, the icon string and the label from child
 * by type. Clicking hands child unchanged to Callback.changeParam. noSelectLabel should be set
 * before childName is read, because Color, Type and Price rows with no label fall back to it.
 */
package li.yapp.sdk.model.data

import android.view.View
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Color
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Price
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Sale
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Stock
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Type
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort

/**
 * @property selectItem 選択中の値
 * @property child 対象の項目（ソート項目 or カラー or タイプ or 価格 or セール or 在庫状態）
 * @property childTextColor 項目文字色
 * @property childIconColor チェックアイコン色
 */
data class YLEcConnectSearchSelectCell(
    val selectItem: Any?,
    val child: Any,
    val childTextColor: Int,
    val childIconColor: Int,
    val callback: Callback
) {
    /**
     * 項目が未設定の場合などに表示するデフォルトの文字列
     */
    var noSelectLabel: String = ""

    /**
     * The check shows when child matches a selectItem of the same type. If selectItem is null or
     * of another type, the default option is checked instead: a Color or Type with null id, a
     * Price with no enabled bounds, a Sale that is not limited, or a Stock that is not sold out. A
     * Sort is never checked by default.
     */
    val childIconVisibility: Int get() {
        return when (child) {
            is Sort -> {
                (selectItem as? Sort)
                    ?.takeIf { child.param.item == it.param.item && child.param.order == it.param.order }
                    ?.let { View.VISIBLE }
                    ?: View.GONE
            }
            is Color -> {
                (selectItem as? Color)
                    ?.let { if (child.id.number == it.id.number || it.id == null && child.id == null) View.VISIBLE else View.GONE }
                    ?: if (child.id == null) View.VISIBLE else View.GONE
            }
            is Type -> {
                (selectItem as? Type)
                    ?.let { if (child.id.number == it.id.number || it.id == null && child.id == null) View.VISIBLE else View.GONE }
                    ?: if (child.id == null) View.VISIBLE else View.GONE
            }
            is Price -> {
                (selectItem as? Price)
                    ?.let { if (child.min.value == it.min.value && child.max.value == it.max.value) View.VISIBLE else View.GONE }
                    ?: when {
                        // A Price with an enabled min is not the default. With min off, a disabled
                        // max (the open range) is checked, while an enabled max is not.
                        child.min?.enabled == true -> View.GONE
                        child.max?.enabled != true -> View.VISIBLE
                        else -> View.GONE
                    }
            }
            is Sale -> {
                (selectItem as? Sale)
                    ?.let { if (child.status.limited == it.status.limited) View.VISIBLE else View.GONE }
                    ?: if (!child.status.limited) View.VISIBLE else View.GONE
            }
            is Stock -> {
                (selectItem as? Stock)
                    ?.let { if (child.status.soldOut == it.status.soldOut) View.VISIBLE else View.GONE }
                    ?: if (!child.status.soldOut) View.VISIBLE else View.GONE
            }
            else -> View.GONE
        }
    }

    /**
     * Sort and unknown types yield an empty string, which hides the image in childImageVisibility.
     */
    val childImage: String get() {
        return when (child) {
            is Sort -> ""
            is Color -> child.icon
            is Type -> child.icon
            is Price -> child.icon
            is Sale -> child.icon
            is Stock -> child.icon
            else -> ""
        }
    }

    /**
     * The image shows only when childImage is non-empty, so Sort rows never show an image.
     */
    val childImageVisibility: Int get() {
        return if (childImage.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only Color, Type and Price fall back to noSelectLabel on a null or empty label. Sort, Sale
     * and Stock show their label as is.
     */
    val childName: String get() {
        return when (child) {
            is Sort -> child.label
            is Color -> if (child.label.isNullOrEmpty()) noSelectLabel else child.label
            is Type -> if (child.label.isNullOrEmpty()) noSelectLabel else child.label
            is Price -> if (child.label.isNullOrEmpty()) noSelectLabel else child.label
            is Sale -> child.label
            is Stock -> child.label
            else -> ""
        }
    }

    fun onClickItem() {
        // child is passed as Any, so the receiver must check its type.
        callback.changeParam(child)
    }

    interface Callback {
        fun changeParam(item: Any)
    }
}
