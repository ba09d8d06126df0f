/*
 * Gson model for a product feed; the constructor creates an empty Feed so feed starts non-null.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

public class YLProductJSON {
    public Feed feed;

    public YLProductJSON(){
        feed = new Feed();
    }

    public static class Feed extends YLFeed<Entry> {}

    public static class Entry extends YLEntry {}
}
