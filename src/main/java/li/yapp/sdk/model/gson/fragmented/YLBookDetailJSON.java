/*
 * Maps the book detail feed, whose entries add an author list and can render the author names as
 * one localized, separator-joined string.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.model.gson.YLAuthor;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

/**
 * アクションが書籍詳細の時にURLから取れるJSONをマッピングするクラス
 */
public class YLBookDetailJSON {

    public static class Entry extends YLEntry {
        public List<YLAuthor> author = new ArrayList<YLAuthor>();
        public String authorsWithComma(Context ctx) {
            // The transform is a lazy view over author that TextUtils.join walks once; names come
            // out in list order with the shop_comma string between them, and an empty list gives
            // an empty string.
            return TextUtils.join(ctx.getString(R.string.shop_comma), Collections2.transform(this.author, new Function<YLAuthor, String>() {
                @Override public String apply(YLAuthor a) {
                    return a.name;
                }
            }));
        }
    }

    public static class Feed extends YLFeed<Entry> {
    }

    public Feed feed= new Feed();
}
