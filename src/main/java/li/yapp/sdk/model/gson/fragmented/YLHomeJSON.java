/*
 * Gson model for a home feed; the constructor creates an empty Feed so feed is non-null even
 * without a feed key.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLEntry;

public class YLHomeJSON {
    public Feed feed;

    public YLHomeJSON() {
        feed = new YLHomeJSON.Feed();
    }

    public static class Feed extends YLCommonFeed<YLHomeJSON.Entry> {}

    public static class Entry extends YLEntry {}
}
