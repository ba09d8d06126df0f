/*
 * Holds the observable state for one shop card in a list. setCell copies a YLShopDetailData's
 * name, summary, address, description, favorite flag, tags and analytics event into fields. It
 * builds DesignConfig once, from the first data's colors. Unlike the detail card, there is no
 * callback or loading state, and setCell does not store the position. It also leaves images and
 * location unchanged. cardElevation starts at 0 and the favorite control starts hidden.
 */
package li.yapp.sdk.viewmodel.view

import android.location.Location
import android.view.View

import androidx.lifecycle.MutableLiveData

import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

class YLShopListCardViewModel(applicationConfig: Map<String, String>) {

    companion object {
        val TAG: String = YLShopListCardViewModel::class.java.simpleName
    }

    var shopName = MutableLiveData<String>()
    private var shopSummary = MutableLiveData<String>()
    var shopAddress = MutableLiveData<String>()
    var shopDescription = MutableLiveData<String>()
    var shopDistance = MutableLiveData<String>()
    var showFavorite = MutableLiveData<Int>()
    var cardElevation = MutableLiveData<Float>()

    /**
     * Starts empty; setCell compares it with the incoming id so that the distance text is
     * rewritten only on a shop change.
     */
    var shopId: String = ""
    var analyticsEvent: YLAnalyticsEvent? = null

    /**
     * お気に入りフラグ
     */
    var isFavorite: Boolean = false

    /**
     * タグ
     */
    var tags: List<YLShopCell.YLShopTag> = ArrayList()

    /**
     * 画像
     */
    var images: List<YLLink> = ArrayList()

    /**
     * 現在地
     */
    var location: Location? = null

    /**
     * デザイン
     */
    val designConfig = MutableLiveData<DesignConfig?>()

    /**
     * Favorite stays hidden until setCell reads data.showFavorite.
     */
    init {
        showFavorite.value = View.GONE
        cardElevation.value = 0f
    }

    fun setCell(data: YLShopDetailData) {

        if (shopId != data.id) {
            // For example, "800m" becomes "(800m)" and an empty string becomes ""; repeated calls
            // for the same id keep the earlier text.
            shopDistance.value = if (data.distanceString.isNotEmpty()) "(${data.distanceString})" else ""
        }

        data.designConfig.let {
            // Set only while still null, so the first data's colors stay for the life of this
            // instance.
            if (designConfig.value == null) {
                DesignConfig().apply {
                    contentBackgroundColor.value = it.contentBackgroundColor
                    backgroundColor.value = it.detailBackgroundColor
                    shopNameColor.value = it.detailNameColor
                    shopAddressColor.value = it.detailAddressColor
                    shopDescriptionColor.value = it.detailDescriptionColor
                    shopDistanceColor.value = it.detailDistanceColor
                    buttonColor.value = it.detailButtonColor
                    buttonImageColor.value = it.detailButtonImageColor
                    buttonTextColor.value = it.detailButtonTextColor
                    slideBarColor.value = it.detailSlideBarColor
                }.let { designConfig.value = it }
            }
        }
        shopId = data.id
        shopName.value = data.name
        shopSummary.value = data.summary
        shopAddress.value = data.address
        shopDescription.value = data.description
        showFavorite.value = if (data.showFavorite) View.VISIBLE else View.GONE
        isFavorite = data.isFavorite
        tags = data.tags
        // the list card does not keep the position
        data.latLng
        // Unlike the detail card, a null event here replaces the stored one with null.
        analyticsEvent = data.analyticsEvent
    }

    /**
     * Uses one LiveData per color, filled from the data's detail colors plus
     * contentBackgroundColor.
     */
    class DesignConfig {
        val contentBackgroundColor = MutableLiveData<Int>()
        val backgroundColor = MutableLiveData<Int>()
        val shopNameColor = MutableLiveData<Int>()
        val shopAddressColor = MutableLiveData<Int>()
        val shopDescriptionColor = MutableLiveData<Int>()
        val shopDistanceColor = MutableLiveData<Int>()
        val buttonColor = MutableLiveData<Int>()
        val buttonImageColor = MutableLiveData<Int>()
        val buttonTextColor = MutableLiveData<Int>()
        val slideBarColor = MutableLiveData<Int>()
    }
}
