/*
 * Holds one shop row for the list and detail screens: text, hours, optional map position, links,
 * images, colors and an analytics event. Every field has a default, so a cell can be built from
 * partial data. distance and distanceString are declared in the body, so they are left out of
 * equals, hashCode, toString and copy. A copy starts with distance null and an empty
 * distanceString.
 */
package li.yapp.sdk.model.data

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * 店舗一覧の1店舗
 *
 * @param favoriteId   店舗ID (お気に入りのID)
 * @param distanceText 店舗の補足情報 (entry.info)
 * @param mainLink     店舗詳細へのリンク
 * @param analyticsUrl 店舗のイベント情報
 */
data class YLShopCell(
    val favoriteId: String = "",
    val name: String = "",
    val address: String = "",
    val distanceText: String = "",
    val prefecture: String = "",
    val summary: String = "",
    val description: String = "",
    val hours: List<String> = listOf(),
    val hasIcon: Boolean = false,
    var isFavorite: Boolean = false,
    val latLng: LatLng? = null,
    val mainLink: YLLink = YLLink(),
    val images: List<YLLink> = listOf(),
    val designConfig: DesignConfig = DesignConfig(),
    val analyticsUrl: YLAnalyticsEvent? = null,
    var tags: MutableList<YLShopTag> = mutableListOf()
) {
    /** 現在地からの距離(km)。位置情報の取得後に設定する */
    var distance: Float? = null

    /** 現在地からの距離の表示文言 (位置情報の取得後に設定する) */
    var distanceString: String = ""

    /**
     * id, info, link and event are read-only aliases of favoriteId, distanceText, mainLink and
     * analyticsUrl. info returns the entry text, not the computed distanceString.
     */
    val id: String
        get() = favoriteId

    val info: String
        get() = distanceText

    /** お気に入りボタンを出すか */
    val showFavorite: Boolean
        get() = hasIcon

    val link: YLLink
        get() = mainLink

    val event: YLAnalyticsEvent?
        get() = analyticsUrl

    /**
     * Has no fields, so equals is identity. Two cells whose tag lists hold different instances are
     * unequal.
     */
    class YLShopTag

    data class DesignConfig(
        val contentBackgroundColor: Int = 0,
        val listBackgroundColor: Int = 0,
        val listNameColor: Int = 0,
        val listInfoColor: Int = 0,
        val listDistanceColor: Int = 0,
        val listFavoriteColor: Int = 0,
        val listBorderColor: Int = 0,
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
