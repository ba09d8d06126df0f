/*
 * Holds tile layout and style settings read from JSON by Gson; SerializedName maps the hyphenated
 * keys onto fields. It also turns the background and text color strings into Android color ints.
 * Both color getters go through parseColor, which falls back to transparent.
 */
package li.yapp.sdk.model.gson;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class YLAppearance {
    @SerializedName("column-number") public     int              columnNumber    = 0;
    @SerializedName("max-tile-number") public     int              maxTileNumber   = 0;
    public                                        int              radius          = 0;
    public                                        YLMargin         margin          = new YLMargin();
    @SerializedName("background-color") public    String           backgroundColor = "";
    @SerializedName("text-color") public          String           textColor       = "";
    @SerializedName("content-align") public       int              contentAlign    = 0;
    @SerializedName("text-font-size") public       int              textFontSize    = 0;
    public                                        YLMargin         padding         = new YLMargin();
    @SerializedName("corner-radius") public       int              cornerRadius    = 0;

    public int getBackgroundColorAsAndroidColor() {
        return parseColor(backgroundColor);
    }

    public int getTextColorAsAndroidColor() {
        return parseColor(textColor);
    }

    /**
     * Strings of length 0 or 1 skip parsing and give transparent, and any string that
     * Color.parseColor rejects is caught and also gives transparent. For example, "#ff0000" gives
     * opaque red and "red!" gives Color.TRANSPARENT.
     */
    public int parseColor(String color){
        int result = Color.TRANSPARENT;
        if(color.length() <= 1){
            return result;
        }

        try{
            result = Color.parseColor(color);
        }catch (IllegalArgumentException e){
        }
        return result;
    }
}
