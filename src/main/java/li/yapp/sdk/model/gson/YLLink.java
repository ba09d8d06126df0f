/*
 * Holds one link's href, media type, title and rel, and tests whether it points at loadable JSON
 * or HTML.
 */
package li.yapp.sdk.model.gson;

public class YLLink {
    public String _href  = "";
    public String _type  = "";
    public String _title = "";
    public String _rel   = "";


    /*
     * jsonのリンクを読み込む可能性があるかを調べる
     * 具体的にはhrefがnullかどうか、typeがjsonかhtmlか
     */
    public boolean canLoadUrl(){
        // Type must match exactly, so "text/html; charset=utf-8" is not loadable.
        if((_type.equals("application/json") || _type.equals("text/html") )
                && _href != null && !_href.isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * Gives an empty string rather than null when the link cannot be loaded.
     */
    public String getUrlIfCanLoad(){
        if(canLoadUrl()){
            return _href;
        }
        return "";
    }
}
