/*
 * Click handler that picks a search option by kind and asks the search fragment to open its select
 * screen with a label, the current selection from holder and the candidate options. Kinds 0 to 2
 * read price, sale or stock lists from a GoodsParamsResponse source, while kinds 3 and 4 take
 * source itself as the type or color list, so the caller must pass the source type that matches
 * the kind.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import li.yapp.sdk.R
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Color
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Price
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Sale
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Stock
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Type
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse

/**
 * holder is read on each click, so the current selection passed on is what it holds at that
 * moment, not at construction.
 */
class SearchOptionClickListener(
    private val kind: Int,
    private val fragment: YLEcConnectSearchFragment,
    private val holder: AtomicReference<out Any?>,
    private val source: Any
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Any kind outside 0 to 4 throws.
        when (kind) {
            0 -> fragment.openSearchSelect(
                R.string.ec_connect_search_price_label,
                holder.get() as Price?,
                (source as GoodsParamsResponse).priceList
            )
            1 -> fragment.openSearchSelect(
                R.string.ec_connect_search_sale_label,
                holder.get() as Sale?,
                (source as GoodsParamsResponse).saleList
            )
            2 -> fragment.openSearchSelect(
                R.string.ec_connect_search_stock_label,
                holder.get() as Stock?,
                (source as GoodsParamsResponse).stockList
            )
            3 -> fragment.openSearchSelect(
                R.string.ec_connect_search_type_label,
                holder.get() as Type?,
                source as List<Type>
            )
            4 -> fragment.openSearchSelect(
                R.string.ec_connect_search_color_label,
                holder.get() as Color?,
                source as List<Color>
            )
            else -> throw NullPointerException()
        }
    }
}
