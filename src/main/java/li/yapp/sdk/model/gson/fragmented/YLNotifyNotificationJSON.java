/*
 * Gson model for a notification feed, with lookup helpers that scan feed.entry in order. Each
 * Entry derives a ParsedCategory from its category data the first time it is asked for one: a
 * six-slot transform scaled to pixels and a pull flag. The result is cached in a transient field,
 * so Gson neither reads nor writes it.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLEntry;

public class YLNotifyNotificationJSON {
    public YLNotifyNotificationJSON.Feed feed;

    public YLNotifyNotificationJSON(){
        feed = new YLNotifyNotificationJSON.Feed();
    }

    public static class Feed extends YLCommonFeed<YLNotifyNotificationJSON.Entry> {}

    public static class Entry extends YLEntry {
        public transient ParsedCategory parsedCategory = null;

        public Entry (){
            super();
        }

        /**
         * Parses on the first call only and returns the cached result after that, so a later call
         * with another Context does not parse again.
         */
        public ParsedCategory getParsedCategory(Context context){
            if(parsedCategory == null){
                parsedCategory = ParsedCategory.parse(context, this);
            }
            return parsedCategory;
        }

        public static class ParsedCategory{
            /**
             * Six slots filled from space-separated numbers scaled by screen density; for example,
             * "10 0 5" at density 2 gives 20, 0, 10, 0, 0, 0. Slots that are not given stay 0.
             */
            public int[] transform = new int[] { 0,0,0,0,0,0 };
            public boolean isPull = false;

            public ParsedCategory(){
            }


            public static ParsedCategory parse(Context context, YLNotifyNotificationJSON.Entry entry){
                ParsedCategory parsed = new ParsedCategory();
                float density = YLApplication.getDensity(context);
                if ( entry.category.hasCategoryAppearance(context, "transform")){
                    String[] parts = entry.category.getCategoryAppearance(context, "transform").split(" ");
                    for ( int i = 0; i < parts.length; i++){
                        try{
                            // Scaling truncates toward zero, so 3 at density 1.5 gives 4. A part
                            // that is not an integer, including an empty part from doubled spaces,
                            // leaves its slot at 0.
                            parsed.transform[i] = (int)(Integer.parseInt(parts[i])*density);
                        } catch (final NumberFormatException ex){
                            continue; // NumberFormatException happens. and ignore it
                        }
                    }
                }
                if ( entry.category.hasCategoryValue(context, "notification?type")){
                    String value = entry.category.getCategoryValue(context, "notification?type");
                    // Only the exact value pull sets isPull; any other value leaves it false.
                    if ( value.equals("pull")){
                        parsed.isPull = true;
                    }
                }
                return parsed;
            }
        }
    }

    /**
     * Returns the first entry whose id equals the argument, or null when none matches.
     */
    public YLNotifyNotificationJSON.Entry findById(String id){
        for(YLNotifyNotificationJSON.Entry entry : feed.entry){
            if(entry.id.equals(id)){
                return entry;
            }
        }
        return null;
    }

    /**
     * Matches on the fourth colon-separated field of each id, so id a:b:c:42 matches number 42.
     * Ids with fewer than four fields are skipped, and the list is empty when nothing matches.
     */
    public List<YLNotifyNotificationJSON.Entry> findByNumber(String number){
        List<YLNotifyNotificationJSON.Entry> found = new ArrayList<>();
        for(YLNotifyNotificationJSON.Entry entry : feed.entry){
            String[] parts = entry.id.split(":");
            if ( parts.length > 3 ){
                if ( number.equals(parts[3])){
                    found.add(entry);
                }
            }
        }
        return found;
    }
}
