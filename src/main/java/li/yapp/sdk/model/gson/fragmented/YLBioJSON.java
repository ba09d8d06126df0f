/*
 * Gson model for a Bio article feed: YLBioJSON holds one Feed, and the Feed holds Entry objects
 * that can nest further entries. Each Entry keeps its cell-type fields, its carousel settings and
 * some transient screen state, plus a CategoryAppearance that is built lazily. That appearance
 * object turns the category's appearance strings into Android colors, sizes, spacing arrays and
 * Gravity flags. getViewType reads the cached appearance directly, so
 * generateEntryCategoryAppearance or getCategoryAppearance must run on an entry before its view
 * type is asked for.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.exception.YLAppearanceException;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.gson.YLCommonJSON;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.YLVideo;
import li.yapp.sdk.util.YLIOSCompatibility;
import li.yapp.sdk.util.YLStringUtil;

/**
 * Bio記事情報を表すクラス
 */
public class YLBioJSON extends YLCommonJSON {

    /**
     * Feed of Bio entries, with an icon and an analytics event that are read from the same JSON.
     */
    public static class Feed extends YLFeed<Entry> {
        public String         icon;
        public YLAnalytics.YLAnalyticsEvent analytics;

        /**
         * Builds the appearance for each entry in this feed's entry list; entries that already
         * have one are skipped by the early return. Exceptions from parsing reach the caller
         * unwrapped here, whereas getCategoryAppearance wraps them in YLAppearanceException.
         */
        public void generateEntryCategoryAppearance(Context ctx) {
            for(Entry e : entry) {
                e.generateCategoryAppearance(ctx);
            }
        }
    }

    public static class Entry extends YLEntry {
        /**
         * Layout kinds returned by getViewType; ELSE covers every mix of content that the other
         * three do not match.
         */
        public static final int IMAGE_TYPE_ELSE 			= 0;
        public static final int IMAGE_TYPE_IMAGE_ONLY 	= 1;
        public static final int IMAGE_TYPE_TEXT_ONLY 		= 2;
        public static final int IMAGE_TYPE_COUNTDOWN 		= 3;

        /**
         * Carousel background read from JSON; color defaults to a fully transparent ARGB string.
         */
        public static class CarouselBackground {
            public String color = "#00000000";

            public int repeat = 0;

            public YLContent image = null;

            /**
             * Color.parseColor throws IllegalArgumentException when the stored string is not a
             * color it can parse.
             */
            public int getColor() {
                return Color.parseColor(this.color);
            }
        }

        /**
         * Carousel flags stored as ints from JSON; SerializedName maps the hyphenated JSON keys
         * onto the underscored fields.
         */
        public static class CarouselAppearance {
            public int loop = 0;
            public int paging = 0;

            @SerializedName("vertical-align")
            public int vertical_align = 0;

            @SerializedName("auto-scroll")
            public int auto_scroll = 0;

            @SerializedName("auto-scroll-time-interval")
            public int auto_scroll_time_interval = 5;

            public CarouselBackground background = null;
        }

        /**
         * Resolved category styling; -1 and empty arrays mark values not yet filled, and
         * generateCategoryAppearance replaces most of them with a parsed value or a default.
         */
        public static class CategoryAppearance {
            public static int TEXT_ALIGN_LEFT   = 0;
            public static int TEXT_ALIGN_CENTER = 1;
            public static int TEXT_ALIGN_RIGHT  = 2;

            /**
             * Spacing arrays stay empty unless the category supplies margin, padding or
             * border-width.
             */
            public int[] margin = {};
            public int[] padding = {};
            public int[] border_width = {};

            public int   border_color = 0x00000000;

            public int   text_color = 0x00000000;
            public float text_font_size = -1.0f;
            public int   text_align = -1;

            public int   detailtext_color = 0x00000000;
            public float detailtext_font_size = -1.0f;
            public int   detailtext_align = -1;

            public float  primary_column_width_fraction = -1.0f;
            public float  width_fraction = -1.0f;
            public int    background_color = 0x00000000;

            public float accessorytext_font_size = -1.0f;
            public int   accessorytext_align = -1;
            public int   accessorytext_color = 0x00000000;

            /**
             * Gravity flags are derived from the matching align values, never read from JSON
             * directly.
             */
            public int	 text_gravity = -1;
            public int	 detailtext_gravity = -1;
            public int	 accessoryext_gravity = -1;

            public int background_repeat = 1;
        }

        //cell_type附随のフィールド
        public String  published = "";
        /**
         * Defaults to an empty video, so hasVideo reports false until a source is given.
         */
        public YLVideo video     = new YLVideo();
        /**
         * Child entries of this entry, typed as Bio entries so they carry the same helpers.
         */
        public List<Entry> entry = new ArrayList<Entry>();
        /**
         * Maps the hyphenated JSON key; the value stays a raw string and is not parsed here.
         */
        @SerializedName("expiration-date")
        public String expiration_date             = "";

        @SerializedName("summary-used")
        public String summary_used             = "";


        public CarouselAppearance appearance         = new CarouselAppearance();

        //アプリ内で一時的に使う値
        public transient Boolean isCarouselAutoScroll   = null;
        /**
         * Transient fields are skipped by Gson, so the scroll position, offset and search text
         * exist only in memory and start at their defaults after each parse.
         */
        public transient int     carouselScrollPosition = 0;
        public transient int     carouselScrollOffset   = 0;
        public transient String  searchText = "";

        public String placeholder             = "";

        // アプリ内で一時的に使う値
        transient public CategoryAppearance categoryAppearance = null;

        /**
         * Returns at once if an appearance is already cached, so the parsing below runs at most
         * once per entry that succeeds. The result is built in a local object and assigned only at
         * the end; if any parse throws, categoryAppearance stays null and the next call starts
         * over.
         */
        private void generateCategoryAppearance(Context ctx) {
            if(this.categoryAppearance != null) return;

            // Scale factor applied to margin and padding only; border-width is converted below
            // with 1.0f, so it stays unscaled.
            final float width_ratio = YLIOSCompatibility.widthRatio(ctx);

            // A throwaway TextView supplies the theme's default text color and text size in
            // pixels, used for every text kind the category leaves unset.
            TextView dummy = new TextView(ctx);
            int normal_color     = dummy.getTextColors().getDefaultColor();
            float normal_font_size = dummy.getTextSize();

            CategoryAppearance ca = new CategoryAppearance();

            {
                // Each value is converted only when the category defines its key; otherwise the
                // empty array from CategoryAppearance remains.
                if(this.category.hasCategoryAppearance(ctx, "margin")) ca.margin = YLStringUtil.cssPositionToAndroidPosition(this.category.getCategoryAppearance(ctx, "margin"), width_ratio);
                if(this.category.hasCategoryAppearance(ctx, "padding")) ca.padding = YLStringUtil.cssPositionToAndroidPosition(this.category.getCategoryAppearance(ctx, "padding"), width_ratio);
                if(this.category.hasCategoryAppearance(ctx, "border-width")) ca.border_width = YLStringUtil.cssPositionToAndroidPosition(this.category.getCategoryAppearance(ctx, "border-width"), 1.0f);
            }


            {
                // Without a border-color key the border stays fully transparent.
                if(this.category.hasCategoryAppearance(ctx, "border-color")) ca.border_color = Color.parseColor(this.category.getCategoryAppearance(ctx, "border-color"));
            }


            {
                if(this.category.hasCategoryAppearance(ctx, "text-color")) {
                    ca.text_color = Color.parseColor(this.category.getCategoryAppearance(ctx, "text-color"));
                } else {
                    ca.text_color = normal_color;
                }
                if(this.category.hasCategoryAppearance(ctx, "text-font-size")) {
                    ca.text_font_size = Float.parseFloat(this.category.getCategoryAppearance(ctx, "text-font-size"));
                } else {
                    ca.text_font_size = normal_font_size;
                }
                if(this.category.hasCategoryAppearance(ctx, "text-align")) {
                    // Maps the numeric align to a gravity; for example "1" gives CENTER and "2"
                    // gives END|CENTER_VERTICAL. A non-numeric string throws
                    // NumberFormatException.
                    ca.text_align = Integer.parseInt(this.category.getCategoryAppearance(ctx, "text-align"));
                    if(ca.text_align == CategoryAppearance.TEXT_ALIGN_LEFT) {
                        ca.text_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    } else if(ca.text_align == CategoryAppearance.TEXT_ALIGN_CENTER) {
                        ca.text_gravity = Gravity.CENTER;
                    } else if(ca.text_align == CategoryAppearance.TEXT_ALIGN_RIGHT) {
                        ca.text_gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    } else {
                        // Any align number outside 0 to 2 falls back to start alignment, the same
                        // as a missing key.
                        ca.text_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    }
                } else {
                    ca.text_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                }
            }


            {
                // Detail text follows the same rules as main text: the parsed value when the key
                // is present, otherwise the TextView default.
                if(this.category.hasCategoryAppearance(ctx, "detailtext-color")) {
                    ca.detailtext_color = Color.parseColor(this.category.getCategoryAppearance(ctx, "detailtext-color"));
                } else {
                    ca.detailtext_color = normal_color;
                }
                if(this.category.hasCategoryAppearance(ctx, "detailtext-font-size")) {
                    ca.detailtext_font_size = Float.parseFloat(this.category.getCategoryAppearance(ctx, "detailtext-font-size"));
                } else {
                    ca.detailtext_font_size = normal_font_size;
                }
                if(this.category.hasCategoryAppearance(ctx, "detailtext-align")) {
                    ca.detailtext_align = Integer.parseInt(this.category.getCategoryAppearance(ctx, "detailtext-align"));
                    if(ca.detailtext_align == CategoryAppearance.TEXT_ALIGN_LEFT) {
                        ca.detailtext_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    } else if(ca.detailtext_align == CategoryAppearance.TEXT_ALIGN_CENTER) {
                        ca.detailtext_gravity = Gravity.CENTER;
                    } else if(ca.detailtext_align == CategoryAppearance.TEXT_ALIGN_RIGHT) {
                        ca.detailtext_gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    } else {
                        ca.detailtext_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    }
                } else {
                    ca.detailtext_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                }
            }


            {
                // A missing key gives 1.0f, the exact value getViewType compares against when it
                // chooses the image-only or text-only layouts.
                if(this.category.hasCategoryAppearance(ctx, "primary-column-width-fraction")) {
                    ca.primary_column_width_fraction = Float.parseFloat(this.category.getCategoryAppearance(ctx, "primary-column-width-fraction"));
                } else {
                    ca.primary_column_width_fraction = 1.0f;
                }
            }


            {
                if(this.category.hasCategoryAppearance(ctx, "width-fraction")) {
                    ca.width_fraction = Float.parseFloat(this.category.getCategoryAppearance(ctx, "width-fraction"));
                } else {
                    ca.width_fraction = 1.0f;
                }
            }


            {
                if(this.category.hasCategoryAppearance(ctx, "background-color")) {
                    ca.background_color = Color.parseColor(this.category.getCategoryAppearance(ctx, "background-color"));
                } else {
                    // A missing background-color gives transparent, not the theme color.
                    ca.background_color = 0x00000000;
                }
            }

            {
                // Accessory text repeats the same parse-or-default pattern, but its result goes
                // into the accessoryext_gravity field.
                if(this.category.hasCategoryAppearance(ctx, "accessorytext-color")) {
                    ca.accessorytext_color = Color.parseColor(this.category.getCategoryAppearance(ctx, "accessorytext-color"));
                } else {
                    ca.accessorytext_color = normal_color;
                }
                if(this.category.hasCategoryAppearance(ctx, "accessorytext-font-size")) {
                    ca.accessorytext_font_size = Float.parseFloat(this.category.getCategoryAppearance(ctx, "accessorytext-font-size"));
                } else {
                    ca.accessorytext_font_size = normal_font_size;
                }
                if(this.category.hasCategoryAppearance(ctx, "accessorytext-align")) {
                    ca.accessorytext_align = Integer.parseInt(this.category.getCategoryAppearance(ctx, "accessorytext-align"));
                    if(ca.accessorytext_align == CategoryAppearance.TEXT_ALIGN_LEFT) {
                        ca.accessoryext_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    } else if(ca.accessorytext_align == CategoryAppearance.TEXT_ALIGN_CENTER) {
                        ca.accessoryext_gravity = Gravity.CENTER;
                    } else if(ca.accessorytext_align == CategoryAppearance.TEXT_ALIGN_RIGHT) {
                        ca.accessoryext_gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    } else {
                        ca.accessoryext_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    }
                } else {
                    ca.accessoryext_gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                }
            }

            {
                // With no key, background_repeat keeps its field default of 1.
                if(this.category.hasCategoryAppearance(ctx, "background-repeat")) {
                    ca.background_repeat = Integer.parseInt(this.category.getCategoryAppearance(ctx, "background-repeat"));
                }
            }

            // Publishing the object only after every step has succeeded keeps a half-filled
            // appearance from being cached.
            this.categoryAppearance = ca;
        }

        /**
         * Builds the appearance on first use and wraps any failure, such as a bad color string or
         * number, in YLAppearanceException.
         */
        public CategoryAppearance getCategoryAppearance(Context ctx) {
            try {
                this.generateCategoryAppearance(ctx);
            } catch (Exception e) {
                throw new YLAppearanceException(e);
            }
            return this.categoryAppearance;
        }


        /**
         * Expects categoryAppearance to be built already; it is not generated here, and a null
         * value makes the field read throw. Example: an entry with an image, no text, no image
         * link, not a search bar, and fraction 1.0 gives IMAGE_ONLY. The same entry with fraction
         * 0.5 gives ELSE. A countdown cell gives COUNTDOWN whatever its content.
         */
        public int getViewType() {
            this.getContentImageUrl();
            final CategoryAppearance ca = this.categoryAppearance;

            final float width_fraction = ca.primary_column_width_fraction;

            if(this.isCountDown()) {
                return Entry.IMAGE_TYPE_COUNTDOWN;
            } else if((this.hasImage() || this.hasVideo()) && width_fraction == 1.0f && !this.hasText() && !this.hasImageLink() && !this.isSearchBar()) {
                return Entry.IMAGE_TYPE_IMAGE_ONLY;
            } else if(this.hasText() && !this.hasImage() && !this.hasVideo() && !this.hasImageLink() && width_fraction == 1.0f && !this.isSearchBar()) {
                return Entry.IMAGE_TYPE_TEXT_ONLY;
            } else {
                return Entry.IMAGE_TYPE_ELSE;
            }
        }

        @Override
        public boolean hasText() {
            // A non-empty published string makes the entry count as text even when the base class
            // finds none.
            return super.hasText() || (this.published != null && !this.published.isEmpty());
        }

        public boolean hasVideo() {
            // A video counts only when its _src is non-null and non-empty.
            return this.video != null && !(this.video._src == null || this.video._src.isEmpty());
        }
        public boolean hasImage() {
            String url = this.getContentImageUrl();
            return (url != null && !url.isEmpty());
        }
        public boolean hasImageLink() {
            YLLink link = this.findImageLink();
            // True only when an image link is found and its href is non-empty.
            return link != null && (link._href != null && !link._href.isEmpty());
        }

        public boolean isSearchBar() {
            // Requires cell_type to be non-null, since equals is called on it.
            return this.cell_type.equals("searchbar");
        }

        /**
         * An entry is valid when it has at least one of text, image link, image or video.
         */
        public boolean isValid() {
            return this.hasText() || this.hasImageLink() || this.hasImage() || this.hasVideo();
        }

        public boolean isCountDown() {
            return this.cell_type.equals("countdown");
        }
    }

    /**
     * Starts as an empty Feed, so feed is non-null even before any JSON is applied.
     */
    public Feed    feed = new Feed();

    @Override
    public String signature() {
        // The feed's updated value, as a string, serves as this document's signature.
        return this.feed.updated.toString();
    }
}
