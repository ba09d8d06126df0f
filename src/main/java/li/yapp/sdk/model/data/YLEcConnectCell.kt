/*
 * Holds one product cell's data for a list, including display colors and favorite state, and
 * forwards user actions to the Callback given at construction. changeFavoriteStatus sends the
 * favoriteId field, which starts empty, so it must be set before that call. onClickItem packs the
 * item id and an image ratio string into a Bundle and passes the clicked view's item_image child
 * to the callback.
 */
package li.yapp.sdk.model.data

import android.os.Bundle
import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.view.custom.YLLottieSwitchView

data class YLEcConnectCell(
    val id: Long,
    val code: String,
    val title: String,
    val price: String,
    val imageUrl: String,
    val detailImageUrl: String,
    var isFavorite: Boolean = false,
    val isNew: Boolean = false,
    val isSale: Boolean = false,
    val hasStock: Boolean = false,
    val startAnim: String,
    val endAnim: String,
    val callback: Callback
) {

    var itemTypeColor: Int = 0
    var itemNameColor: Int = 0
    var defaultPriceColor: Int = 0
    var salePriceColor: Int = 0
    var saleIconBackgroundColor: Int = 0
    var saleIconTextColor: Int = 0
    var newIconBackgroundColor: Int = 0
    var newIconTextColor: Int = 0
    var noStockTextColor: Int = 0
    var favoriteId: String = ""
    var favoriteView: YLLottieSwitchView? = null
    val priceColor: Int
        get() = if (this.isSale) {
            salePriceColor
        } else {
            defaultPriceColor
        }
    var imageWidthRatio: Int = 1
    var imageHeightRatio: Int = 1

    interface Callback {
        fun changeFavoriteStatus(favoriteId: String)
        fun openEcConnectDetail(view: View, detailArgs: Bundle)
    }

    fun changeFavoriteStatus() {
        callback.changeFavoriteStatus(favoriteId)
    }

    fun onClickItem(view: View) {
        val bundle = Bundle()
        bundle.putLong("bundle_key_item_id", id)
        // With ratios 3 and 4 the string is "h,3:4"; both default to 1, giving "h,1:1".
        bundle.putString("bundle_key_image_ratio", "h,${imageWidthRatio}:${imageHeightRatio}")

        // The view passed in must contain an item_image child.
        val imageView: View = view.findViewById(R.id.item_image)
        callback.openEcConnectDetail(imageView, bundle)
    }

}
