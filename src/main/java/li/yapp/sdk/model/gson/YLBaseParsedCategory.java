/*
 * Reads appearance settings from a category list into public fields that other code reads for
 * styling. parse first records the screen density and the default text colour and size of a new
 * TextView. It then overwrites each field whose key is present, scaling the margin by density and
 * converting colours through parseColorOrDefault. A field whose key is absent keeps its earlier
 * value, except the title colour, which falls back to the default text colour. The fields hold
 * their starting values until parse has run.
 */
package li.yapp.sdk.model.gson;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import li.yapp.sdk.application.YLApplication;

public class YLBaseParsedCategory {
  public float density;
  public float default_font_size;
  public int margin = 0;
  public int background_color = 0;
  public int title_color = 0;
  public int tint_color = 0;
  public int tint_text_color = 0;
  public int detail_title_color = 0;
  public int detail_text_color = 0;

  /**
   * Taken from a fresh TextView in parse, so it reflects the theme of the given context.
   */
  public int default_text_color;

  public YLBaseParsedCategory(){

  }

  public void parse(Context context, YLCategoryList categories) {
    density = YLApplication.getDensity(context);
    final TextView view = new TextView(context);
    final ColorStateList textColors = view.getTextColors();
    default_text_color = textColors.getDefaultColor();
    default_font_size = view.getTextSize();

    // デフォルト値の設定
    if (categories.hasCategoryAppearance(context, "margin")) {
      try {
        // Whole-number margin scaled to pixels, e.g. "8" at density 2.0 gives 16; non-numeric text
        // sets 0.
        margin = Math.round(Integer.parseInt(categories.getCategoryAppearance(context, "margin")) * density);
      } catch (NumberFormatException e) {
        margin = 0;
      }
    }
    if (categories.hasCategoryAppearance(context, "background-color")) {
      // An unreadable colour keeps the current value, 0 unless parse ran before.
      background_color = parseColorOrDefault(categories.getCategoryAppearance(context, "background-color"), background_color);
    }
    if (categories.hasCategoryAppearance(context, "title-color")) {
      // Unlike the other colours, a bad value falls back to the theme text colour rather than 0.
      title_color = parseColorOrDefault(categories.getCategoryAppearance(context, "title-color"), default_text_color);
    } else {
      title_color = default_text_color;
    }
    if (categories.hasCategoryAppearance(context, "tint-color")) {
      tint_color = parseColorOrDefault(categories.getCategoryAppearance(context, "tint-color"), tint_color);
    }
    if (categories.hasCategoryAppearance(context, "tint-text-color")) {
      tint_text_color = parseColorOrDefault(categories.getCategoryAppearance(context, "tint-text-color"), tint_text_color);
    }
    if (categories.hasCategoryAppearance(context, "detail-title-color")) {
      detail_title_color = parseColorOrDefault(categories.getCategoryAppearance(context, "detail-title-color"), detail_title_color);
    }
    if (categories.hasCategoryAppearance(context, "detail-text-color")) {
      detail_text_color = parseColorOrDefault(categories.getCategoryAppearance(context, "detail-text-color"), detail_text_color);
    }
  }

  /**
   * Returns fallback instead of throwing when value is not a colour string that Color.parseColor
   * accepts.
   */
  protected static int parseColorOrDefault(String value, int fallback) {
    try {
      return Color.parseColor(value);
    } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
      return fallback;
    }
  }
}
