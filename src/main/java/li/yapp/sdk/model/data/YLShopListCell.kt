/*
 * Turns a YLShopCell into a row for a sectioned shop list. convertCell copies the shop's fields,
 * puts each of the six design colors into a new MutableLiveData that a view can observe, and
 * records the row's section and the Callback for clicks. A click reaches onShopCellClick, which
 * passes the whole cell to that callback.
 */
package li.yapp.sdk.model.data

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

/**
 * sectionIndex stays -1 and sectionType stays Nearest until convertCell sets them. tags holds the
 * same list object as the source cell, so changing it changes both.
 */
data class YLShopListCell (
    var id: String = "",
    var name: String = "",
    var summary: String = "",
    var info: String = "",
    var address: String = "",
    var prefecture: String = "",
    var tags: MutableList<YLShopCell.YLShopTag> = mutableListOf(),
    var showFavorite: Boolean = false,
    var isFavorite: Boolean = false,
    var latLng: LatLng? = null,
    var distanceString: String = "",

    var designConfig: DesignConfig = DesignConfig(),

    var sectionIndex: Int = -1,
    var sectionType: SectionType = SectionType.Nearest,

    var callback: Callback? = null,
) {

    enum class SectionType {
        Nearest, Favorite, Pref
    }

    fun onShopCellClick() {
        // Does nothing when callback is null, because the safe call skips it.
        callback?.onShopCellClick(this)
    }

    data class DesignConfig(
        val listBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val listNameColor: MutableLiveData<Int> = MutableLiveData(),
        val listInfoColor: MutableLiveData<Int> = MutableLiveData(),
        val listDistanceColor: MutableLiveData<Int> = MutableLiveData(),
        val listFavoriteColor: MutableLiveData<Int> = MutableLiveData(),
        val listBorderColor: MutableLiveData<Int> = MutableLiveData(),
    )

    companion object {
        private val TAG = YLShopListCell::class.java.simpleName

        /**
         * Builds a new DesignConfig on every call, so two rows made from one shop cell never share
         * LiveData. Setting value directly means this must run on the main thread.
         */
        private fun convertDesignConfig(designConfig: YLShopCell.DesignConfig) = DesignConfig().also { converterConfig ->
            converterConfig.listBackgroundColor.value = designConfig.listBackgroundColor
            converterConfig.listNameColor.value = designConfig.listNameColor
            converterConfig.listInfoColor.value = designConfig.listInfoColor
            converterConfig.listDistanceColor.value = designConfig.listDistanceColor
            converterConfig.listFavoriteColor.value = designConfig.listFavoriteColor
            converterConfig.listBorderColor.value = designConfig.listBorderColor
        }

        /**
         * The caller chooses sectionIndex and sectionType for each row. Nothing here checks them
         * against the shop's own data.
         */
        fun convertCell(cell: YLShopCell, sectionIndex: Int, sectionType: SectionType, callback: Callback) = YLShopListCell(
            id = cell.id,
            name = cell.name,
            summary = cell.summary,
            info = cell.info,
            address = cell.address,
            prefecture = cell.prefecture,
            tags = cell.tags,
            showFavorite = cell.showFavorite,
            isFavorite = cell.isFavorite,
            latLng = cell.latLng,
            distanceString = cell.distanceString,
            designConfig = convertDesignConfig(cell.designConfig),
            sectionIndex = sectionIndex,
            sectionType = sectionType,
            callback = callback
        )
    }

    interface Callback {
        fun onShopCellClick(cell: YLShopListCell)
    }
}
