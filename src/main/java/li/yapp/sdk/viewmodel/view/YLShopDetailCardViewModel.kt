/*
 * Holds the observable state for one shop detail card: LiveData fields that a layout can bind to,
 * plus plain fields for the favorite flag, tags, position and analytics. The init block puts the
 * card in a loading state, with only the progress indicator visible. setCell then copies a
 * YLShopDetailData into these fields. When isDetailData is true, setCell also stores images and
 * entry cells and passes them to the CallBack's render. The route button sends the stored latLng
 * to the same CallBack. DesignConfig is built once, from the first data passed in.
 */
package li.yapp.sdk.viewmodel.view

import android.location.Location
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.remote.json.YLShopJSON

class YLShopDetailCardViewModel(applicationConfig: Map<String, String>) {

    companion object {
        val TAG: String = YLShopDetailCardViewModel::class.java.simpleName
    }

    var shopName = MutableLiveData<String>()
    var shopSummary = MutableLiveData<String>()
    var shopAddress = MutableLiveData<String>()
    var shopDescription = MutableLiveData<String>()
    var shopDistance = MutableLiveData<String>()
    /**
     * These hold View visibility constants set in init; of them, setCell writes only showFavorite.
     */
    var buttonContainerVisibility = MutableLiveData<Int>()
    var showFavorite = MutableLiveData<Int>()
    var imageListVisibility = MutableLiveData<Int>()
    var detailVisibility = MutableLiveData<Int>()
    var progressVisibility = MutableLiveData<Int>()

    var images: List<YLLink> = ArrayList()
    var cells: List<YLShopJSON.Entry> = ArrayList()
    var analyticsScreen: YLAnalyticsScreen? = null
    var analyticsEvent: YLAnalyticsEvent? = null
    /**
     * Empty until the first setCell; setCell compares it with the incoming id so that the distance
     * text is rewritten only when the shop changes.
     */
    var shopId: String = ""

    /**
     * お気に入りフラグ
     */
    var isFavorite: Boolean = false

    /**
     * タグ
     */
    var tags: List<YLShopCell.YLShopTag> = ArrayList()

    /**
     * 現在地
     */
    var location: Location? = null

    /**
     * 緯度経度
     */
    var latLng: LatLng? = null

    /**
     * コールバック
     */
    var callBack: CallBack? = null

    /**
     * デザイン
     */
    val designConfig = MutableLiveData<DesignConfig?>()

    /**
     * Loading state: progress is VISIBLE and every other visibility field starts GONE.
     */
    init {
        buttonContainerVisibility.value = View.GONE
        showFavorite.value = View.GONE
        imageListVisibility.value = View.GONE
        detailVisibility.value = View.GONE
        progressVisibility.value = View.VISIBLE
    }

    /**
     * ルート案内ボタンをクリック
     */
    fun clickRouteButton() {
        // Does nothing while latLng is null, either before any setCell or when the data carried no
        // position.
        val latLng = this.latLng ?: return
        this.callBack?.clickRouteButton(latLng)
    }

    /**
     * With isDetailData false, only the summary fields are refreshed and earlier images, cells and
     * analyticsScreen are kept; with true, those are also replaced and render is called.
     */
    fun setCell(data: YLShopDetailData, isDetailData: Boolean = false) {

        if (shopId != data.id) {
            // For example, a distanceString of "1.2km" becomes "(1.2km)" and an empty one becomes
            // ""; a second call for the same id leaves the earlier text in place.
            shopDistance.value = if (data.distanceString.isNotEmpty()) "(${data.distanceString})" else ""
        }

        data.designConfig.let {
            // Colors are applied only while designConfig is still null, so later data's colors are
            // ignored for this instance.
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
        latLng = data.latLng
        // A null analyticsEvent keeps the previous event instead of clearing it.
        data.analyticsEvent?.let {
            this.analyticsEvent = it
        }

        if (!isDetailData) return

        images = data.images
        cells = data.cells
        analyticsScreen = data.analyticsScreen

        // images と cells を外部に通知してレンダリングをキック
        this.callBack?.render(images, cells)
    }

    interface CallBack {
        /**
         * 親ビューにリソースを渡してレンダリングする
         */
        fun render(images: List<YLLink>, cells: List<YLShopJSON.Entry>)

        fun clickRouteButton(latLng: LatLng)
    }

    /**
     * Uses one LiveData per color so views can observe each one on its own; it is filled from the
     * data's detail colors plus contentBackgroundColor.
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
