/*
 * Gson model for an auth response: a feed of common entries plus screen-name and category
 * analytics.
 */
package li.yapp.sdk.model.remote.json

import com.google.gson.annotations.SerializedName

import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed

data class YLAuthJSON(
    var feed: Feed
) {
    data class Feed(
        @SerializedName("analytics")
        var analytics: YLAnalytics
    ) : YLCommonFeed<YLCommonEntry>()

    data class YLAnalytics(
        @SerializedName("screen-name") var screenName: String = "",
        @SerializedName("category") var category: String = ""
    )

    companion object {
        /**
         * Same string as the SerializedName on Feed.analytics, so lookups by this key reach that
         * JSON member.
         */
        const val KEY_ANALYTICS = "analytics"
    }
}
