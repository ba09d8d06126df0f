/*
 * Gson model for a video feed whose Feed also carries an author alongside its entries.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLAuthor;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLEntry;

public class YLVideoJSON {
    public Feed feed;

    public YLVideoJSON(){
        feed = new Feed();
    }

    public static class Feed extends YLCommonFeed<YLVideoJSON.Entry> {
        public YLAuthor author;
        /**
         * Creates the author so it is non-null even when the JSON omits it.
         */
        public Feed(){
            super();
            author = new YLAuthor();
        }
    }

    public static class Entry extends YLEntry {}
}
