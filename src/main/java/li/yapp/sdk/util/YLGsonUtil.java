/*
 * Creates Gson instances that read and write java.util.Date through one shared YLDateTypeAdapter
 * built with DEFAULT_DATE_FORMAT; each gson() call creates a new Gson.
 */
package li.yapp.sdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.YLDateTypeAdapter;

import java.util.Date;

public class YLGsonUtil {

    public static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    public static YLDateTypeAdapter dateTypeAdapter = new YLDateTypeAdapter(DEFAULT_DATE_FORMAT);

    public static Gson gson() {
        return registerTypeAdapter(
                new GsonBuilder(),
                Date.class,
                dateTypeAdapter).create();
    }

    private static <T> GsonBuilder registerTypeAdapter(GsonBuilder builder, Class<T> type, Object typeAdapter) {
        return builder.registerTypeAdapter(type, typeAdapter);
    }

}
