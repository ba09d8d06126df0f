/*
 * Serializes and parses JSON through one shared Moshi instance that carries a date adapter, a
 * category-list adapter and the Kotlin reflection factory. The fromJson and toJson pairs, by Class
 * or by reflected Type, all use that instance. getJsonAdapter and getListJsonAdapter build a fresh
 * Moshi with only the reflection factory, so the two custom adapters do not apply there.
 */
package li.yapp.sdk.util

import android.util.Log

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.YLCategoryList

/**
 * Moshiで使用するAdapter管理
 */
object YLMoshiUtil {

    internal val TAG = "YLMoshiUtil"

    /**
     * Moshi consults adapters in the order they are added, so the two custom adapters come before
     * the reflection factory to take precedence for their types. As a var, reassigning it changes
     * every later fromJson and toJson call.
     */
    var moshi: Moshi = Moshi.Builder().run {
        add(DateTimeAdapter())
        add(YLCategoryListAdapter())
        add(KotlinJsonAdapterFactory())
        build()
    }

    //----------------------------------------------------------------------------------------------------
    // public functions
    //----------------------------------------------------------------------------------------------------
    @JvmStatic
    fun <T> fromJson(value: String, type: Class<T>): T? {
        return moshi.adapter(type).fromJson(value)
    }

    @JvmStatic
    fun <T> toJson(value: T?, type: Class<T>): String? {
        return moshi.adapter(type).toJson(value)
    }

    fun <T: Any> getJsonAdapter(type: Class<T>): JsonAdapter<T> {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(type)
    }

    /**
     * The element class is wrapped in a parameterized List type so that Moshi reads a JSON array
     * into a list of that class.
     */
    fun <T: Any> getListJsonAdapter(type: Class<T>): JsonAdapter<List<T>> {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(
                Types.newParameterizedType(
                    MutableList::class.java,
                    type
                )
            )
    }

    @JvmStatic
    fun <T: Any> fromJson(value: String, type: Type): T? {
        return moshi.adapter<T>(type).fromJson(value)
    }

    @JvmStatic
    fun <T: Any> toJson(value: T?, type: Type): String? {
        return moshi.adapter<T>(type).toJson(value)
    }


    //----------------------------------------------------------------------------------------------------
    // inner classes
    //----------------------------------------------------------------------------------------------------
    /**
     * Date型用Adapter
     */
    internal class DateTimeAdapter {
        /**
         * SimpleDateFormat holds mutable state and is not thread-safe, so both methods lock on
         * this adapter before touching the shared formatter.
         */
        var sdf =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)

        @FromJson
        fun fromJson(dateString: String): Date? {
            return try {
                synchronized(this) { sdf.parse(dateString) }
            } catch (e: ParseException) {
                // Only ParseException is caught, so an unparseable date string is logged and read
                // as a null Date instead of failing the whole document.
                Log.e(TAG, "[fromJson][sdf] e.message=${e.message}", e)
                null
            }
        }

        @ToJson
        fun toJson(date: Date): String {
            return synchronized(this) { sdf.format(date) }
        }
    }

    internal class YLCategoryListAdapter {

        /**
         * Moshi first decodes the JSON array with its own List<YLCategory> adapter, then the items
         * are copied in order into a new YLCategoryList.
         */
        @FromJson
        fun listFromJson(category: List<YLCategory>): YLCategoryList {
            return YLCategoryList().apply {
                addAll(category)
            }
        }

        @ToJson
        fun listToJson(list: YLCategoryList): List<YLCategory> {
            // Copying into a plain ArrayList lets Moshi write the categories as an ordinary JSON
            // array.
            return ArrayList<YLCategory>().apply {
                addAll(list)
            }
        }
    }
}
