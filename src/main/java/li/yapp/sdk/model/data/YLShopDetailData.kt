/*
 * Holds what a shop detail view shows and builds it from a YLShopCell list entry. convertCell
 * copies the cell's matching fields one to one and passes the cell's color settings through
 * convertDesignConfig into this class's own DesignConfig. Every field has a default, so an
 * instance made with no arguments has empty strings and lists, false flags, null location,
 * analytics and marker, and zero colors.
 */
package li.yapp.sdk.model.data

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.remote.json.YLShopJSON

/**
 * The var fields (isFavorite, distanceString, analyticsScreen, analyticsEvent, marker) can be
 * reassigned after construction; because they are constructor properties of a data class, they
 * take part in equals, hashCode and copy, so changing one changes equality.
 */
data class YLShopDetailData(
    val id: String = "",
    val name: String = "",
    val summary: String = "",
    val description: String = "",
    val address: String = "",
    val tags: List<YLShopCell.YLShopTag> = arrayListOf(),
    val showFavorite: Boolean = false,
    var isFavorite: Boolean = false,
    val latLng: LatLng? = null,
    var distanceString: String = "",
    val link: YLLink = YLLink(),
    val cells: List<YLShopJSON.Entry> = arrayListOf(),
    val images: List<YLLink> = arrayListOf(),
    val buttons: List<YLBioJSON.Entry> = arrayListOf(),
    var analyticsScreen: YLAnalyticsScreen? = null,
    var analyticsEvent: YLAnalyticsEvent? = null,
    val designConfig: DesignConfig = DesignConfig(),
    var marker: Marker? = null
) {
    companion object {
        /**
         * Sets every field except cells, buttons, analyticsScreen and marker, which keep their
         * defaults of empty lists and null; the cell's event becomes analyticsEvent. Lists such as
         * tags and images are passed on as the same references.
         */
        fun convertCell(shopCell: YLShopCell): YLShopDetailData {
            return YLShopDetailData(
                id = shopCell.id,
                name = shopCell.name,
                summary = shopCell.summary,
                description = shopCell.description,
                address = shopCell.address,
                tags = shopCell.tags,
                showFavorite = shopCell.showFavorite,
                isFavorite = shopCell.isFavorite,
                latLng = shopCell.latLng,
                distanceString = shopCell.distanceString,
                link = shopCell.link,
                images = shopCell.images,
                analyticsEvent = shopCell.event,
                designConfig = convertDesignConfig(shopCell.designConfig)
            )
        }

        /**
         * Copies all ten colors by name, so a color added to either DesignConfig needs a matching
         * line here.
         */
        private fun convertDesignConfig(designConfig: YLShopCell.DesignConfig): DesignConfig {
            return DesignConfig(
                contentBackgroundColor = designConfig.contentBackgroundColor,
                detailBackgroundColor = designConfig.detailBackgroundColor,
                detailNameColor = designConfig.detailNameColor,
                detailAddressColor = designConfig.detailAddressColor,
                detailDescriptionColor = designConfig.detailDescriptionColor,
                detailDistanceColor = designConfig.detailDistanceColor,
                detailButtonColor = designConfig.detailButtonColor,
                detailButtonImageColor = designConfig.detailButtonImageColor,
                detailButtonTextColor = designConfig.detailButtonTextColor,
                detailSlideBarColor = designConfig.detailSlideBarColor
            )
        }
    }

    /**
     * Each color is an Int that defaults to 0 when not given.
     */
    data class DesignConfig(
            val contentBackgroundColor: Int = 0,
            val detailBackgroundColor: Int = 0,
            val detailNameColor: Int = 0,
            val detailAddressColor: Int = 0,
            val detailDescriptionColor: Int = 0,
            val detailDistanceColor: Int = 0,
            val detailButtonColor: Int = 0,
            val detailButtonImageColor: Int = 0,
            val detailButtonTextColor: Int = 0,
            val detailSlideBarColor: Int = 0
    )
}
