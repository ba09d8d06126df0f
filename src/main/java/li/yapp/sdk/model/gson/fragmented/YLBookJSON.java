/*
 * Maps a book feed whose entries add an author list to the shared entry fields, starting empty
 * when the JSON has none.
 */
package li.yapp.sdk.model.gson.fragmented;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.model.gson.YLAuthor;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

public class YLBookJSON {

    public static class Entry extends YLEntry {
        public List<YLAuthor> author = new ArrayList<YLAuthor>();
    }

    public static class Feed extends YLFeed<Entry> {
    }

    public Feed feed= new Feed();
}
