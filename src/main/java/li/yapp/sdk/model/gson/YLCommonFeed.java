/*
 * Models a feed as read by Gson: metadata, typed entries, categories, links, contributors and a
 * welcome flag. It can tell whether its update time differs from an older copy.
 */
package li.yapp.sdk.model.gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YLCommonFeed<T extends YLCommonEntry> {
    public String             id;
    public String             title;
    public Date               updated;
    public String             subtitle    = "";
    public List<T>            entry       = new ArrayList<T>();

    public YLCategoryList     category    = new YLCategoryList();
    public List<YLLink>       link        = new ArrayList<>();

    public List<YLContributor> contributor = new ArrayList<YLContributor>();

    public boolean            is_welcome  = false;

    /*
     * 更新日が変更されているかを取得する。
     * updateがなされていない場合はfalseを返す
     */
    public boolean updateComparison(YLCommonFeed oldOne){
        // A missing date on either side counts as unchanged. Otherwise any difference counts as
        // changed, even an earlier new date: 09:59 against 10:00 gives true.
        if(updated == null || oldOne == null || oldOne.updated == null){
            return false;
        }

        final long compareResult =  updated.compareTo(oldOne.updated);
        // 同じ年月日時分秒は0の時。異なる場合は更新あり
        return compareResult != 0;

    }
}
