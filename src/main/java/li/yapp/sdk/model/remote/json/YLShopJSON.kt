/*
 * Shop list model: the feed has optional description, icon, options and screen analytics, and its
 * entries extend the bio entry with description, info, distance and event analytics. The signature
 * is the feed's updated value as text, and subclasses may override it.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Entityクラスのいずれか
 */
open class YLShopJSON {

    var feed = Feed()

    open fun signature(): String {
        return feed.updated.toString()
    }

    class Feed : YLFeed<Entry>() {
        var description: String? = null
        var icon: String? = null
        var options: Map<String, String>? = null
        var analytics = YLAnalyticsScreen()
    }

    class Entry : YLBioJSON.Entry() {
        var description: String? = null
        var info: String? = null
        /**
         * Defaults to -1 when no distance is given, a value no real distance takes.
         */
        var distance: Float = -1F
        var analytics = YLAnalyticsEvent()
    }
}
