/*
 * Holds a content element's filter, media type and source, and decides its filter kind and whether
 * it is an image.
 */
package li.yapp.sdk.model.gson;

public class YLContent {
    public String _filter;
    public String _type;
    public String _src;
    public enum Filter{
        NONE("none"),
        COLOR("color")
        ;

        public String text;
        Filter(String text){
            this.text = text;
        }

        public String getText(){
            return text;
        }
    }

    /*
     * contentタグのfilterの種類を取得する
     * nullの場合colorとして返す
     */
    public Filter getFilterType(){
        if(_filter == null){
            return Filter.COLOR;
        }
        // Any filter starting with "none" counts as NONE, such as "none" or "none-x". Everything
        // else, including an empty string, is COLOR.
        return _filter.startsWith(Filter.NONE.getText()) ? Filter.NONE : Filter.COLOR;

    }

    public boolean isImage(){
        if(_type == null){
            return false;
        }
        return _type.startsWith("image/");
    }
}
