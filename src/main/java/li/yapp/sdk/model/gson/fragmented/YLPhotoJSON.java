/*
 * Gson model for a photo feed; the constructor creates an empty Feed so feed starts non-null.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLEntry;

public class YLPhotoJSON {
    public Feed feed;

    public YLPhotoJSON() {
        feed = new Feed();
    }

    public static class Feed extends YLCommonFeed<Entry> {}

    public static class Entry extends YLEntry {}
}
