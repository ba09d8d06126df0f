/*
 * Gson model for a redirect feed built on the common entry type, with an empty Feed created up
 * front.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLCommonJSON;

public class YLRedirectJSON extends YLCommonJSON {

    public YLRedirectJSON.Feed feed;

    public YLRedirectJSON() {
        feed = new YLRedirectJSON.Feed();
    }

    /**
     * Returns the string form of feed.updated and throws if updated is null.
     */
    public String signature(){
        return feed.updated.toString();
    }


    public static class Feed extends YLCommonFeed<YLRedirectJSON.Entry> {}

    public static class Entry extends YLCommonEntry {}
}
