/*
 * Adds an author list and device settings to the common feed model.
 */
package li.yapp.sdk.model.gson;

import java.util.ArrayList;
import java.util.List;

public class YLFeed<T extends YLCommonEntry> extends YLCommonFeed<T> {
    public List<YLAuthor> author = new ArrayList<YLAuthor>();
    public YLDevice       device = new YLDevice();
}
