/*
 * Music feed model: the feed adds an icon, and each entry adds a source with its own icon and a
 * list of authors.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * Entityクラスのいずれか
 */
open class YLMusicJSON {

    var feed = Feed()

    class Feed : YLFeed<Entry>() {
        var icon = ""
    }

    class Entry : YLEntry() {
        var source = Source()
        /**
         * Starts as an empty list when the entry is constructed.
         */
        var author: List<YLAuthor> = ArrayList()
    }

    class Source {
        var icon = ""
    }
}
