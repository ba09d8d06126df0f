/*
 * Adds a content element to the feed entry and derives the content image URL from it, caching the
 * URL after the first call.
 */
package li.yapp.sdk.model.gson;

import android.content.Context;

import li.yapp.sdk.util.YLImageUtil;

public class YLEntry extends YLCommonEntry {
    public static final String TAG = "YLEntry";

    public YLContent content = new YLContent();
    /**
     * Null means not worked out yet, and an empty string means there is no image; once set, the
     * value is kept even if content changes.
     */
    public String _url = null;

    /*
     * contentにimageがある場合、そのURLを返す
     */
    public String getContentImageUrl(){
        if(_url != null){
            return _url;
        }

        // A missing content, a non-image type, or a null or empty src all store "" rather than
        // null, so later calls hit the cache.
        if(content == null || !content.isImage() || content._src == null || content._src.isEmpty() ){
            _url = "";
        }else{
            _url = content._src;
        }

        return _url;

    }

    /*
     * content.srcからsizeを抜き出す
     */
    public YLImageUtil.Size getContentImageSize(Context context){
        return YLImageUtil.parseImageUrlToSize(context,getContentImageUrl());
    }
}
