/*
 * Gson model for a list of stamp cards; the signature returns the string form of feed.updated and
 * throws if updated is null.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLCommonJSON;
import li.yapp.sdk.model.gson.YLFeed;

public class YLStampcardListJSON extends YLCommonJSON {

    public Feed feed;

    public YLStampcardListJSON() {
        feed = new Feed();
    }

    public String signature(){
        return feed.updated.toString();
    }


    public static class Feed extends YLFeed<Entry> {}

    public static class Entry extends YLCommonEntry {}
}
