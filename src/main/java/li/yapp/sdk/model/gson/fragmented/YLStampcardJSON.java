/*
 * Gson model for a stamp card. The feed has its own appearance and header, footer and history
 * sections. Each entry adds an analytics event and background, stamp and badge images with pixel
 * sizes. Field initializers give most nested objects non-null defaults when the JSON omits them,
 * and the signature is the string form of feed.updated.
 */
package li.yapp.sdk.model.gson.fragmented;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.gson.YLAppearance;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLCommonJSON;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.YLFeed;
import li.yapp.sdk.model.gson.YLLink;

public class YLStampcardJSON extends YLCommonJSON {
    public Feed feed;

    public YLStampcardJSON() {
        feed = new Feed();
    }

    public String signature(){
        return feed.updated.toString();
    }

    /**
     * Three images for one stamp card entry; each defaults to an empty source and type and a 0 by
     * 0 size.
     */
    public static class StampImage {
        public Image background = new Image();
        public Image stamp = new Image();
        public Image badge = new Image();

        public static class Size {
            public int width = 0;
            public int height = 0;
        }

        public static class Image {
            public String _src = "";
            public String _type = "";
            public Size size = new Size();
        }
    }

    public static class Feed extends YLFeed<Entry> {
        public YLAppearance appearance = new YLAppearance();
        /**
         * These three sections have no initializer, so each stays null unless the JSON provides
         * it.
         */
        public Header header;
        public Header footer;
        public Header history;

    }

    public static class Header {
        public YLAppearance appearance = new YLAppearance();
        public YLContent content = new YLContent();
        public String title = "";
        public String summary = "";
        public List<YLLink> link = new ArrayList<>();
    }

    public static class Entry extends YLCommonEntry {
        /**
         * No default here, so analytics is null when the entry has no analytics object.
         */
        public YLAnalytics.YLAnalyticsEvent analytics;
        public StampImage image = new StampImage();

        public Entry() {
            super();
        }
    }
}
