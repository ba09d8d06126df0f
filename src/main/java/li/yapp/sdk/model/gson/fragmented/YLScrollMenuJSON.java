/*
 * Gson model for a scroll-menu feed. It can pick out the entry for the navigation bar's right
 * button and filter the feed's contributors by name. Its signature is the string form of
 * feed.updated.
 */
package li.yapp.sdk.model.gson.fragmented;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.List;

import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLCommonJSON;
import li.yapp.sdk.model.gson.YLContributor;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

public class YLScrollMenuJSON extends YLCommonJSON {
    public Feed feed;

    public YLScrollMenuJSON() {
        feed = new Feed();
    }
    /**
     * Returns the first entry, in feed order, that has a category whose scheme ends with
     * navigationbar?right and whose term is exactly 1. Returns null when no entry qualifies.
     */
    public Entry getFirstRightButtonEntry(){
        for ( Entry entry : feed.entry ){
            for (YLCategory category : entry.category ){
                if ( category._scheme.endsWith("navigationbar?right") ){
                    if ( category._term.equals("1")){
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    public String signature(){
        return feed.updated.toString();
    }

    public static class Feed extends YLFeed<Entry> {

        public Feed() {
            super();
        }

        /**
         * Returns an immutable copy of the contributors whose name equals the argument exactly, in
         * feed order, or an empty list when none match. Later changes to the feed's list do not
         * affect the copy.
         */
        public List<YLContributor> contributorByName(final String name){
            return ImmutableList.copyOf(Iterables.filter(contributor, new Predicate<YLContributor>() {
                @Override
                public boolean apply(YLContributor input) {
                    return input.name.equals(name);
                }
            }));
        }
    }

    public static class Entry extends YLEntry {}
}
