/*
 * Gson model for a notification feed; the constructor creates an empty Feed so feed starts
 * non-null.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLEntry;

public class YLNotificationJSON {

    public Feed feed;

    public YLNotificationJSON() {
        feed = new Feed();
    }

    public static class Feed extends YLCommonFeed<Entry> {}

    public static class Entry extends YLEntry {}
}
