/*
 * Gson model for the stamp card result screen: a feed of common entries that also carries a list
 * of notices.
 */
package li.yapp.sdk.model.gson.fragmented

import com.google.gson.annotations.SerializedName

import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLNotice

/**
 * スタンプカードのリザルト画面用
 */
class YLStampcardResultJSON {

    @SerializedName("feed")
    val feed = Feed()

    class Feed : YLCommonFeed<Entry>() {
        // Starts as an empty list when the feed is constructed.
        @SerializedName("notice")
        val notice: List<YLNotice> = listOf()
    }

    class Entry : YLCommonEntry()
}
