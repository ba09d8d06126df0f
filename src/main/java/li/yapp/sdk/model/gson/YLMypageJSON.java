/*
 * Wraps the my-page feed JSON and, on demand, parses its categories once into settings.
 */
package li.yapp.sdk.model.gson;

import android.content.Context;

public class YLMypageJSON {
  public Feed feed = new Feed();

//---------------------------------------------------------------
// Feed
//---------------------------------------------------------------
  public static class Feed extends YLFeed<Entry> {
    /**
     * Transient, so Gson skips it; the first getParsedCategory call fills it from the feed's
     * category list, and later calls reuse it.
     */
    public transient ParsedCategory parsedCategory = null;

    public ParsedCategory getParsedCategory(Context context) {
      if (parsedCategory == null) {
        parsedCategory = new ParsedCategory();
        parsedCategory.parse(context, category);
      }

      return parsedCategory;
    }
  }

//---------------------------------------------------------------
// Entry
//---------------------------------------------------------------
  public static class Entry extends YLEntry {    
  }

//---------------------------------------------------------------
// minimum categoryparser
//---------------------------------------------------------------
  public static class ParsedCategory extends YLBaseParsedCategory{
    /**
     * Stays at -1 when the category list has no mypage?blur-effect-style entry.
     */
    public int mypage_blur_effect_style = -1;

    @Override
    public void parse(Context context, YLCategoryList categories){
      // The base parsing runs first; the blur style is then looked up under the stripped key left
      // by YLCategoryList.
      super.parse(context,categories);
      // デフォルト値の設定
      if (categories.hasCategoryValue(context, "mypage?blur-effect-style")) {
        this.mypage_blur_effect_style = Integer.parseInt(categories.getCategoryValue(context, "mypage?blur-effect-style"));
      }
    }
  }
}
