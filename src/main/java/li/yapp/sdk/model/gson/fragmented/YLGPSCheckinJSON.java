/*
 * Gson model for a GPS check-in feed whose entries each carry a transition link and an analytics
 * event. The signature is taken from the feed's updated value.
 */
package li.yapp.sdk.model.gson.fragmented;

import com.google.gson.annotations.SerializedName;

import li.yapp.sdk.model.gson.YLAnalyticsEvent;
import li.yapp.sdk.model.gson.YLCommonJSON;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

public class YLGPSCheckinJSON extends YLCommonJSON {
    public YLGPSCheckinJSON.Feed feed;

    public YLGPSCheckinJSON(){
        feed = new YLGPSCheckinJSON.Feed();
    }

    /**
     * Returns the string form of feed.updated; if updated is null, this throws
     * NullPointerException.
     */
    public String signature(){
        return feed.updated.toString();
    }

    public static class Feed extends YLFeed<YLGPSCheckinJSON.Entry> {}

    public static class Entry extends YLEntry {
        @SerializedName("transition") public YLGPSCheckinJSON.Transition transition;
        @SerializedName("analytics") public YLAnalyticsEvent analytics;

        public Entry (){
            super();
        }
    }

    public static class Transition {
        @SerializedName("_href") public String _href;
        @SerializedName("_type") public String _type;

        /**
         * Empty-string defaults keep _href and _type non-null when the JSON omits them, because
         * Gson starts from this constructor.
         */
        public Transition() {
            _href = "";
            _type = "";
        }
    }
}
