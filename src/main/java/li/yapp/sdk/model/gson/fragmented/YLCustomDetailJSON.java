/*
 * Maps the custom detail feed, adding an icon, a list of exception links and three flags read from
 * the feed's categories. ParsedCategory.parse turns those category values into booleans, and
 * getParsedCategory caches the result on first use.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLLink;

public class YLCustomDetailJSON {

	public static class Entry extends YLCommonEntry
	{
		public String content = "";
	}

	public static class Feed extends YLCommonFeed<Entry>
	{
		public String icon = "";
		/**
		 * The JSON key contains a hyphen, so it is mapped onto a Java-legal field name.
		 */
		@SerializedName("exception-link")
		public List<YLLink> exceptionLink = new ArrayList<YLLink>();

		public static class ParsedCategory {
			public boolean isAutoReloading = false;
			public boolean needsHardwareAcceleration = false;
			/**
			 * Absent keys keep these defaults, so canGoBack is on unless the category sets it
			 * otherwise.
			 */
			public boolean canGoBack = true;


			public static ParsedCategory parse(Context ctx, Feed f) {
				ParsedCategory pc = new ParsedCategory();

				if(f.category.hasCategoryValue(ctx, "custom?auto-reloading")) {
					pc.isAutoReloading = f.category.getCategoryValue(ctx, "custom?auto-reloading").equals("1");
				}

				if(f.category.hasCategoryValue(ctx, "custom?hardware-acceleration")) {
					pc.needsHardwareAcceleration = f.category.getCategoryValue(ctx, "custom?hardware-acceleration").equals("1");
				}

				if(f.category.hasCategoryValue(ctx, "custom?can-go-back")) {
					// Any value other than "1", such as "0", turns canGoBack off.
					pc.canGoBack = f.category.getCategoryValue(ctx, "custom?can-go-back").equals("1");
				}

				return pc;
			}
		}
		// アプリ内で一時的に使う値
		transient public ParsedCategory parsedCategory = null;

		public ParsedCategory getParsedCategory(Context ctx) {
			if(this.parsedCategory == null) {
				this.parsedCategory = ParsedCategory.parse(ctx, this);
			}
			return this.parsedCategory;
		}
	}

	public Feed    feed = new Feed();
}
