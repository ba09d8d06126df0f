/*
 * Maps the coupon detail feed: coupon entries plus feed-level icon, state texts, the texts of a
 * confirmation step and a countdown block. The feed's own category list is parsed on demand with
 * the coupon category parser from YLCouponJSON and kept in a transient field, so the first
 * getParsedCategory call does the work and later calls reuse it.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLContent;

public class YLCouponDetailJSON {

	public static class Entry extends YLCouponJSON.Entry {

	}

	public static class State {
		@SerializedName("expired_text")
		public String expiredText = "";
		@SerializedName("used_text")
		public String usedText = "";
	}

	public static class Confirm {
		@SerializedName("title")
		public String title = "";
		@SerializedName("summary_title")
		public String summaryTitle = "";
		@SerializedName("summary")
		public String summary = "";
		@SerializedName("use_text")
		public String useText = "";
		@SerializedName("cancel_text")
		public String cancelText = "";
	}

	public static class Countdown {
		public YLContent content = new YLContent();
		public String title = "";
		public Date updated = null;
	}

	public static class Feed extends YLCommonFeed<Entry>
	{
		@SerializedName("icon")
		public String icon = "";
		@SerializedName("state")
		public State state = new State();
		@SerializedName("confirm")
		public Confirm confirm = new Confirm();
		@SerializedName("countdown")
		public Countdown countdown = new Countdown();

		// アプリ内で一時的に使う値
		transient public YLCouponJSON.ParsedCategory parsedCategory = null;

		/**
		 * Later calls ignore ctx and return the cached result, so changes to category after the
		 * first call are not seen.
		 */
		public YLCouponJSON.ParsedCategory getParsedCategory(Context ctx) {
			if (this.parsedCategory == null) {
				this.parsedCategory = new YLCouponJSON.ParsedCategory();
				this.parsedCategory.parse(ctx, category);
			}
			return this.parsedCategory;
		}
	}

	public Feed feed = new Feed();
}
