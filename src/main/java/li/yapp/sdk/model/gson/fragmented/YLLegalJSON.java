/*
 * Gson model for a legal-information feed whose Feed adds rights and logo strings next to its
 * entries.
 */
package li.yapp.sdk.model.gson.fragmented;

import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

public class YLLegalJSON {

    public YLLegalJSON.Feed feed;

    public YLLegalJSON() {
        feed = new YLLegalJSON.Feed();
    }

    public static class Feed extends YLFeed<YLLegalJSON.Entry> {
        public String rights;
        public String logo;

        /**
         * Empty defaults let callers read rights and logo without null checks when the JSON omits
         * those keys.
         */
        public Feed() {
            rights = "";
            logo = "";
        }
    }

    public static class Entry extends YLEntry {}
}
