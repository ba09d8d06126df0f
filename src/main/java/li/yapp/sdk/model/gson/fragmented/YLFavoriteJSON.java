/*
 * Holds a favorites feed read from JSON: a Feed of Entry items, each of which may carry Toolbar
 * items with their own appearance, content, title and links. Feed and Entry each turn their raw
 * category list into a typed styling object (ParsedFeedCategory or ParsedEntryCategory) the first
 * time getParsedCategory is called, and cache it. Each parser runs the base parse first and then
 * overrides font sizes, colours, padding, border and corner values from the appearance keys that
 * are present.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.model.gson.YLAppearance;
import li.yapp.sdk.model.gson.YLBaseParsedCategory;
import li.yapp.sdk.model.gson.YLCategoryList;
import li.yapp.sdk.model.gson.YLCommonJSON;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.util.YLStringUtil;

public class YLFavoriteJSON extends YLCommonJSON {
    
    public YLFavoriteJSON.Feed feed;

    public YLFavoriteJSON(){
        feed = new YLFavoriteJSON.Feed();
    }

    public String signature(){
        // Uses the feed's updated value as the signature; a null updated makes toString throw
        // NullPointerException.
        return feed.updated.toString();
    }

    public static class Feed extends YLFeed<YLFavoriteJSON.Entry> {
        /**
         * Marked transient so Gson neither fills nor writes it; it stays null until the first
         * getParsedCategory call.
         */
        public transient YLFavoriteJSON.ParsedFeedCategory parsedCategory = null;
        public Feed(){
            super();
        }

        /**
         * Parses once and caches, so only the first caller's Context is used; later calls return
         * the same object even with another Context.
         */
        public YLFavoriteJSON.ParsedFeedCategory getParsedCategory(Context context) {
            if (parsedCategory == null) {
                parsedCategory = new YLFavoriteJSON.ParsedFeedCategory();
                parsedCategory.parse(context, category);
            }
            return parsedCategory;
        }
    }

    public static class ParsedFeedCategory extends YLBaseParsedCategory {
        /**
         * Holds four values; replaced as a whole by the density-scaled result of
         * cssPositionToAndroidPosition when "padding" is present, otherwise stays all zeros.
         */
        public int[] padding = {0,0,0,0};
        public float title_font_size;
        public int title_color;
        public int border_color;
        public int border_width;
        public int corner_radius;

        public ParsedFeedCategory() {
            title_font_size = 0.0f;
            // As an ARGB int, 0x000000 has zero alpha, which is fully transparent black, not
            // opaque black.
            title_color = 0x000000;
            border_color = 0x0;
            border_width = 0;
            corner_radius = 0;
        }

        @Override
        public void parse(Context context, YLCategoryList categoryList) {
            super.parse(context, categoryList);
            // Reads a plain float such as "14.5" into 14.5f; text like "14px" throws
            // NumberFormatException. When the key is absent, default_font_size from the base class
            // is used instead of the constructor's 0.
            if (categoryList.hasCategoryAppearance(context, "title-font-size")) {
                title_font_size = Float.parseFloat(categoryList.getCategoryAppearance(context, "title-font-size"));
            } else {
                title_font_size = default_font_size;
            }

            if (categoryList.hasCategoryAppearance(context, "padding")) {
                padding = YLStringUtil.cssPositionToAndroidPosition(categoryList.getCategoryAppearance(context, "padding"), density);
            }

            if (categoryList.hasCategoryAppearance(context, "border-color")) {
                // Color.parseColor takes "#RRGGBB" or "#AARRGGBB"; unparsable text throws
                // IllegalArgumentException.
                border_color = Color.parseColor(categoryList.getCategoryAppearance(context, "border-color"));
            }

            if (categoryList.hasCategoryAppearance(context, "border-width")) {
                // Integer.parseInt accepts only whole numbers such as "2"; "2px" or "1.5" throws
                // NumberFormatException.
                border_width = Integer.parseInt(categoryList.getCategoryAppearance(context, "border-width"));
            }           

            if (categoryList.hasCategoryAppearance(context, "corner-radius")) {
                corner_radius = Integer.parseInt(categoryList.getCategoryAppearance(context, "corner-radius"));
            }

            if (categoryList.hasCategoryAppearance(context, "title-color")) {
                // Unlike the other colours, this passes the current title_color as the fallback
                // argument to parseColorOrDefault.
                title_color = parseColorOrDefault(categoryList.getCategoryAppearance(context, "title-color"), title_color);
            }
        }
    }

    public static class Entry extends YLEntry {
        public static final int VIEWTYPE_NONE = 0;
        /**
         * Starts empty so that a JSON entry without a toolbar key still yields a non-null list.
         */
        public List<YLFavoriteJSON.Toolbar> toolbar;
        public transient YLFavoriteJSON.ParsedEntryCategory parsedCategory = null;

        public Entry() {
            super();
            toolbar = new ArrayList<>();
        }

        /**
         * Same lazy, cached parse as Feed.getParsedCategory, but built from this entry's own
         * category list.
         */
        public YLFavoriteJSON.ParsedEntryCategory getParsedCategory(Context context) {
            if (parsedCategory == null) {
                parsedCategory = new YLFavoriteJSON.ParsedEntryCategory();
                parsedCategory.parse(context, category);
            }
            return parsedCategory;
        }

        public int getViewType() {
            // Always returns VIEWTYPE_NONE; no other view type is defined here.
            return VIEWTYPE_NONE;
        }
    }

    public static class ParsedEntryCategory extends YLBaseParsedCategory {
        public int[] padding = {0,0,0,0};
        public float title_font_size;
        public float detail_text_font_size;
        public int border_color;
        public int border_width;
        public int corner_radius;

        public ParsedEntryCategory() {
            title_font_size = 0.0f;
            detail_text_font_size = 0.0f;
            border_color = 0x0;
            border_width = 0;
            corner_radius = 0;
        }

        @Override
        public void parse(Context context, YLCategoryList categoryList) {
            super.parse(context, categoryList);
            if (categoryList.hasCategoryAppearance(context, "detailtext-color")) {
                // detail_text_color is inherited and is only overwritten when "detailtext-color"
                // is present.
                detail_text_color = Color.parseColor(categoryList.getCategoryAppearance(context, "detailtext-color"));
            }

            if (categoryList.hasCategoryAppearance(context, "border-color")) {
                border_color = Color.parseColor(categoryList.getCategoryAppearance(context, "border-color"));
            }

            if (categoryList.hasCategoryAppearance(context, "title-font-size")) {
                title_font_size = Float.parseFloat(categoryList.getCategoryAppearance(context, "title-font-size"));
            } else {
                title_font_size = default_font_size;
            }

            if (categoryList.hasCategoryAppearance(context, "detailtext-font-size")) {
                // Same float rules as the title size: a missing key falls back to
                // default_font_size, and non-numeric text throws.
                detail_text_font_size = Float.parseFloat(categoryList.getCategoryAppearance(context, "detailtext-font-size"));
            } else {
                detail_text_font_size = default_font_size;
            }

            if (categoryList.hasCategoryAppearance(context, "padding")) {
                padding = YLStringUtil.cssPositionToAndroidPosition(categoryList.getCategoryAppearance(context, "padding"), density);
            }

            if (categoryList.hasCategoryAppearance(context, "border-width")) {
                border_width = Integer.parseInt(categoryList.getCategoryAppearance(context, "border-width"));
            }

            if (categoryList.hasCategoryAppearance(context, "corner-radius")) {
                corner_radius = Integer.parseInt(categoryList.getCategoryAppearance(context, "corner-radius"));
            }
        }
    }

    public static class Toolbar {
        public YLAppearance appearance;
        public YLContent content;
        public String title;
        public List<YLLink> link; //リンク一覧

        /**
         * Defaults ensure that fields missing from the JSON are empty rather than null.
         */
        public Toolbar() {
            appearance = new YLAppearance();
            content = new YLContent();
            title = "";
            link = new ArrayList<>();
        }
    }
}
