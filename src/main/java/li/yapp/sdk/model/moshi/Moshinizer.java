/*
 * Turns an OkHttp response into an object of a chosen class using Moshi, packaged as an RxJava
 * Function so it can sit in a map step. The constructor registers two adapters: one turns
 * timestamp strings into Date and back, the other turns a JSON array of categories into a
 * YLCategoryList and back. apply reads the whole body, parses it, and hands the raw response to
 * the result when the target type is a YLCommonJSON. A missing body yields a freshly constructed
 * default instance instead.
 */
package li.yapp.sdk.model.moshi;

import android.util.Log;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import io.reactivex.functions.Function;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLCategoryList;
import li.yapp.sdk.model.gson.YLCommonJSON;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class Moshinizer<T> implements Function<Response, T> {

    public static final String TAG = Moshinizer.class.getSimpleName();

    public Moshi moshi;
    public Class<T> clazz;

    public Moshinizer(Class<T> clazz) {
        final Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new DateTimeAdapter());
        moshiBuilder.add(new YLCategoryListAdapter());
        moshi = moshiBuilder.build();
        this.clazz = clazz;
    }

    @Override
    public T apply(Response response) throws Exception {
        // A null body skips parsing altogether and takes the else branch.
        ResponseBody body = response.body();
        if ( body != null ) {
            // string() reads the whole body into memory and consumes it, so the body cannot be
            // read a second time.
            String json = body.string();
            final T result = moshi.adapter(clazz).fromJson(json);
            // The check uses the requested class, so subclasses of YLCommonJSON also receive the
            // response.
            if ( YLCommonJSON.class.isAssignableFrom(clazz) ) {
                ((YLCommonJSON) result).setResponse(response);
            }
            return result;
        } else {
            // This needs an accessible no-argument constructor; otherwise the reflective call
            // throws and the exception leaves apply.
            return clazz.newInstance();
        }
    }

    public static final class DateTimeAdapter {

        /**
         * The Z pattern letter expects a numeric offset such as +0900, written without a colon.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

        @FromJson
        public Date fromJson(String date) {
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                // A bad timestamp is logged and becomes null, so the surrounding object still
                // parses with that field empty.
                Log.e(TAG, "[fromJson][sdf] e.message=" + e.getMessage(), e);
                return null;
            }
        }

        @ToJson
        public String toJson(Date date) {
            return sdf.format(date);
        }
    }

    public static final class YLCategoryListAdapter {
        @FromJson
        public YLCategoryList listFromJson(List<YLCategory> categories) {
            YLCategoryList result = new YLCategoryList();
            // The parsed plain list is copied into the list subclass the model declares.
            result.addAll(categories);
            return result;
        }
        @ToJson
        public List<YLCategory> listToJson(YLCategoryList categories) {
            List<YLCategory> result = new ArrayList<>();
            result.addAll(categories);
            return result;
        }
    }

}
