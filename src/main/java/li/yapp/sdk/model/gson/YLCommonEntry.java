/*
 * Models one feed entry as read by Gson: id, text, cell type, links, update time and categories.
 * The link helpers scan the link list in order and return the first match, either a link whose
 * canLoadUrl holds or one whose type starts with image/, and return null when none matches. Two
 * factories build placeholder entries that carry one link and the current time. toString
 * serializes the entry back to JSON.
 */
package li.yapp.sdk.model.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import li.yapp.sdk.util.YLGsonUtil;

public class YLCommonEntry {
    public static final String  TAG        = "YLCommonEntry";
    public       String         id         = "";
    public       String         title      = "";
    public       String         summary    = "";
    @SerializedName("cell-type") public String              cell_type  = "";
    public       List<YLLink>   link       = new ArrayList<YLLink>();
    /**
     * Has no default, so it stays null unless the JSON supplies it or a factory sets it.
     */
    public       Date           updated;
    public       YLCategoryList category   = new YLCategoryList();

    public void printAllCategory() {
        if (category.cacheCategory != null) {
            for (Map.Entry<String, String> entry : category.cacheCategory.entrySet()) {
                String c = entry.getKey() + " = " + entry.getValue();
            }
        }
    }

    /**
     * Copies only type and href into a new link, so the caller's link object is not shared and its
     * title and rel are dropped.
     */
    public static YLCommonEntry makeFakeEntry(YLLink link) {
        YLCommonEntry result = new YLCommonEntry();
        result.updated = new Date();

        YLLink entryLink = new YLLink();
        entryLink._type = link._type;
        entryLink._href = link._href;
        result.link.add(entryLink);
        return result;
    }

    /**
     * The link is typed application/json, so getUrlLink on the result returns url whenever url is
     * non-empty.
     */
    public static YLCommonEntry makeFakeEntry(String url) {
        YLCommonEntry result = new YLCommonEntry();
        result.updated = new Date();

        YLLink entryLink = new YLLink();
        entryLink._type = "application/json";
        entryLink._href = url;
        result.link.add(entryLink);
        return result;
    }

    /*
     * URLとして読み込めるLinkを検索する。
     * 現在はapplication/jsonかtext/htmlのみを対象とする
     * href属性がない場合、nullを返す。
     */
    public String getUrlLink() {
        YLLink link = getUrlYLLink();
        if(link == null){
            return null;
        }
        return link._href;
    }

    /*
     * URLとして読み込めるLinkを検索する。
     * 現在はapplication/jsonかtext/htmlのみを対象とする
     * href属性がない場合、nullを返す。
     */
    public YLLink getUrlYLLink(){
        if (link != null) {
            for (YLLink wkLink : link) {
                if (wkLink.canLoadUrl()) {
                    return wkLink;
                }
            }
        }
        return null;
    }

    public YLLink findImageLink() {
        if (link != null) {
            for (YLLink wkLink : link) {
                if (wkLink._type.startsWith("image/")) {
                    return wkLink;
                }
            }
        }
        return null;
    }

    public boolean hasText() {
        // Null and empty count alike, so an entry has text when either title or summary is
        // non-empty.
        if ((title == null || title.isEmpty()) && (summary == null || summary.isEmpty())) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Serializes with the Gson instance from YLGsonUtil.
        return YLGsonUtil.gson().toJson(this);
    }
}
