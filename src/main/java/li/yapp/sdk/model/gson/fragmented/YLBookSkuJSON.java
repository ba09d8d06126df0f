/*
 * Maps a book SKU feed whose entries use only the shared entry fields, unchanged.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

public class YLBookSkuJSON {

    public static class Entry extends YLEntry {

    }

    public static class Feed extends YLFeed<Entry> {
    }

    public Feed feed = new Feed();
}
