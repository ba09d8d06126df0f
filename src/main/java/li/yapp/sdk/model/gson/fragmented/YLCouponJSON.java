/*
 * Maps the coupon list feed and turns each entry's category values into typed coupon state.
 * CouponStyle holds a bit set of display features read from one style category; ParsedCategory
 * reads the coupon category values into booleans, ints and dates, keeping its defaults for keys
 * that are absent. Entry parses its categories on the first getParsedCategory call and caches the
 * result, and Feed adds an icon and state texts.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import li.yapp.sdk.model.gson.YLBaseParsedCategory;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLCategoryList;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.util.YLISO8601Date;

public class YLCouponJSON {

	/**
	 * Each constant is one bit, so a style value combines features by OR; 0x41 means STYLE_QR
	 * together with STYLE_ACTION.
	 */
	public static class CouponStyle {
		public static final int STYLE_ACTION = 0x01;
		public static final int STYLE_USE = 0x02;
		public static final int STYLE_FAVORITE = 0x04;
		public static final int STYLE_CURRENT_LOCATION = 0x08;
		public static final int STYLE_SIDE_SLIDE = 0x10;
		public static final int STYLE_COUNTDOWN = 0x20;
		public static final int STYLE_QR = 0x40;

		public int style = 0;
		public static CouponStyle getStyleFromCategories(List<YLCategory> categories)
		{
			CouponStyle coupon = new CouponStyle();
			for(YLCategory category : categories) {
				// Only the first category whose scheme ends with the coupon style path is used;
				// with none, style stays 0 and every has() check is false.
				if(category._scheme.endsWith("/#!/coupon?style")) {
					coupon.update(category._term);
					break;
				}
			}

			return coupon;
		}

		public void update(String s) {
			// A term that is null or not an integer is ignored and leaves style unchanged.
			try {
				this.update(Integer.parseInt(s));
			} catch(Exception e) {}
		}

		public void update(int style) {
			// Only the low eight bits are kept, so 0x141 becomes 0x41.
			this.style = style & 0xff;
		}

		public boolean has(int flag) {
			// True when any bit of flag is set, so has(STYLE_QR | STYLE_USE) with style 0x41 is
			// true although STYLE_USE is absent.
			return (this.style & flag & 0xff) > 0;
		}
	}

	public static class ParsedCategory extends YLBaseParsedCategory {
		/**
		 * Defaults mark values the category list did not supply: false, null, or -1 for the int
		 * fields.
		 */
		public boolean available = false;
		public YLISO8601Date action_use_time = null;
		public boolean registration_required = false;
		public YLISO8601Date expiration = null;
		public int consumable = -1;
		public int confirm_enabled = -1;
		public int countdown = -1;
		public int in_countdown = -1;
		public int countdown_limitation_sec = -1;
		public int countdown_remaining_sec = -1;
		public YLISO8601Date now_time = null;
		public CouponStyle style = new CouponStyle();
		public boolean used = false;
		public Long lastuseddate = null;


		public ParsedCategory() {}

		@Override
		public void parse(Context ctx, YLCategoryList categories) {
			// Base fields are filled first; each coupon key below overwrites its default only when
			// present.
			super.parse(ctx, categories);

			if (categories.hasCategoryValue(ctx, "coupon?available")) {
				// Only the exact string "1" counts as true; any other value gives false.
				this.available = categories.getCategoryValue(ctx, "coupon?available").equals("1");
			}

			if (categories.hasCategoryValue(ctx, "coupon?expiration")) {
				this.expiration = YLISO8601Date.parse(categories.getCategoryValue(ctx, "coupon?expiration"));
			}

			if (categories.hasCategoryValue(ctx, "coupon?consumable")) {
				// A non-integer value throws NumberFormatException out of parse, leaving the
				// fields after it at their defaults.
				this.consumable = Integer.parseInt(categories.getCategoryValue(ctx, "coupon?consumable"));
			}
			if (categories.hasCategoryValue(ctx, "coupon?confirm-enabled")) {
				this.confirm_enabled = Integer.parseInt(categories.getCategoryValue(ctx, "coupon?confirm-enabled"));
			}

			if (categories.hasCategoryValue(ctx, "coupon?countdown")) {
				this.countdown = Integer.parseInt(categories.getCategoryValue(ctx, "coupon?countdown"));
			}

			if (categories.hasCategoryValue(ctx, "coupon?in-countdown")) {
				this.in_countdown = Integer.parseInt(categories.getCategoryValue(ctx, "coupon?in-countdown"));
			}
			if (categories.hasCategoryValue(ctx, "coupon?countdown-limitation-sec")) {
				this.countdown_limitation_sec = Integer.parseInt(categories.getCategoryValue(ctx, "coupon?countdown-limitation-sec"));
			}
			if (categories.hasCategoryValue(ctx, "coupon?countdown-remaining-sec")) {
				this.countdown_remaining_sec = Integer.parseInt(categories.getCategoryValue(ctx, "coupon?countdown-remaining-sec"));
			}
			if (categories.hasCategoryValue(ctx, "coupon?action-use-time")) {
				this.action_use_time = YLISO8601Date.parse(categories.getCategoryValue(ctx, "coupon?action-use-time"));
			}
			if (categories.hasCategoryValue(ctx, "coupon?now-time")) {
				this.now_time = YLISO8601Date.parse(categories.getCategoryValue(ctx, "coupon?now-time"));
			}

			if (categories.hasCategoryValue(ctx, "coupon?registration-required")) {
				this.registration_required = categories.getCategoryValue(ctx, "coupon?registration-required").equals("1");
			}

			if (categories.hasCategoryValue(ctx, "coupon?used")) {
				this.used = categories.getCategoryValue(ctx, "coupon?used").equals("1");
			}

			if (categories.hasCategoryValue(ctx, "coupon?used-date")) {
				// Stored as epoch milliseconds taken from the parsed date.
				this.lastuseddate = YLISO8601Date.parse(categories.getCategoryValue(ctx, "coupon?used-date")).getDate().getTime();
			}
		}
	}

	public static class State {
		@SerializedName("expired_text")
		public String expiredText = "";
		@SerializedName("used_text")
		public String usedText = "";
	}

	public static class Entry extends YLEntry {

		// アプリ内で一時的に使う値
		transient public ParsedCategory parsedCategory = null;

		public ParsedCategory getParsedCategory(Context ctx) {
			// カテゴリーをパースします
			if (this.parsedCategory == null) {
				// The result is cached, so the ctx of the first call is the one used and later
				// changes to category are not reflected.
				this.parsedCategory = new ParsedCategory();
				this.parsedCategory.parse(ctx, category);
			}
			return this.parsedCategory;
		}
	}

	public static class Feed extends YLCommonFeed<Entry>
	{
		@SerializedName("icon")
		public String icon = "";
		@SerializedName("state")
		public State state = new State();
	}

	public Feed feed = new Feed();
}
