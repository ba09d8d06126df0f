/*
 * Gson model of an EC feed that adds cart links to the common feed shape.
 */
package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

class YLEcJSON : YLCommonJSON() {
    /**
     * The signature is the feed's updated value as text.
     */
    override fun signature(): String {
        return feed.updated.toString()
    }

    var feed = Feed()
    companion object {
        class Feed : YLCommonFeed<Entry>() {
            @SerializedName("cart_url")
            var cartUrl: List<YLLink> = ArrayList()
        }
        class Entry: YLCommonEntry()
    }
}
