/*
 * ARCore augmented image model whose signature is the feed's updated value as text; the feed adds
 * screen analytics and each entry adds event analytics.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

/**
 * Entityクラスのいずれか
 */
class YLARCoreAugmentedImageJSON : YLCommonJSON() {

    var feed = Feed()

    /**
     * Two payloads with the same updated value give the same signature, whatever their entries
     * hold.
     */
    override fun signature(): String {
        return feed.updated.toString()
    }

    class Feed : YLCommonFeed<Entry>() {
        var analytics = YLAnalyticsScreen()
    }

    class Entry : YLEntry() {
        var analytics = YLAnalyticsEvent()
    }
}
