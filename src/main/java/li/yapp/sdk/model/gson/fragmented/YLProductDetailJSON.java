/*
 * Gson model for a product detail feed; the constructor creates an empty Feed so feed starts
 * non-null.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

public class YLProductDetailJSON {
    public Feed feed;

    public YLProductDetailJSON(){
        feed = new Feed();
    }

    public static class Feed extends YLFeed<Entry> {}

    public static class Entry extends YLEntry {}
}
