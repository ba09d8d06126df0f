/*
 * Turns an OkHttp response into an instance of the given class by parsing its body as JSON with
 * one shared Gson. The URL and raw text go to YLCrashlytics first, and types assignable to
 * YLCommonJSON also get the response attached.
 */
package li.yapp.sdk.rx;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Function;

import li.yapp.sdk.model.gson.YLCommonJSON;
import li.yapp.sdk.support.YLCrashlytics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Gsonizer<T> implements Function<Response, T> {
    public static Gson gson;
    public Class<T> type;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The trailing Z parses numeric offsets such as +0900 in date strings.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        gson = gsonBuilder.create();
    }

    public Gsonizer(Class<T> type) {
        this.type = type;
    }

    @Override
    public T apply(Response response) throws Exception {
        Request req = response.request();
        ResponseBody body = response.body();

        if (body != null) {
            String url = (req != null && req.url() != null ? req.url().url().toString() : "");
            // The body text can be read only once, so every later step uses this string.
            String jsonString = body.string();

            YLCrashlytics.setLatestConnection(url, jsonString);

            T object = gson.fromJson(jsonString, type);
            if (YLCommonJSON.class.isAssignableFrom(type)) {
               ((YLCommonJSON)object).setResponse(response);
            }
            return object;
        } else {
            // Without a body an empty instance is returned, which needs an accessible no-arg
            // constructor.
            return type.newInstance();
        }
    }
}
