/*
 * Holds the data for a shop screen: identifiers, title, cells, favorite icon, analytics and color
 * settings, each with a default so an instance can be built with no arguments.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLAnalyticsScreen

/**
 * Only analytics is a var and can be reassigned after construction; equals and copy cover all
 * seven properties.
 */
data class YLShopData(
    val signature: String = "",
    val id: String = "",
    val title: String = "",
    val cells: List<YLShopCell> = ArrayList(),
    val favoriteIcon: String = "",
    var analytics: YLAnalyticsScreen = YLAnalyticsScreen(),
    val designConfig: DesignConfig = DesignConfig()
) {

    /**
     * All eight color fields default to 0 when not given.
     */
    data class DesignConfig(
        val contentBackgroundColor: Int = 0,
        val searchBarBackgroundColor: Int = 0,
        val searchBarButtonColor: Int = 0,
        val searchBarIconColor: Int = 0,
        val searchBarTextBoxColor: Int = 0,
        val cancelButtonTextColor: Int = 0,
        val sectionBackgroundColor: Int = 0,
        val sectionTextColor: Int = 0
    )
}
