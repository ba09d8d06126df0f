/*
 * Gson model for a photo detail feed; the constructor creates an empty Feed so feed starts
 * non-null.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLEntry;

public class YLPhotoDetailJSON {
    public Feed feed;

    public YLPhotoDetailJSON() {
        feed = new Feed();
    }

    public static class Feed extends YLCommonFeed<YLPhotoDetailJSON.Entry> {}

    public static class Entry extends YLEntry {}
}
