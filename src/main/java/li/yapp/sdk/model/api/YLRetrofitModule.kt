/*
 * Builds the Retrofit implementation of YLService. Requests go through the application's
 * OkHttpClient, bodies are read as raw text or through YLGsonUtil's Gson, and calls return RxJava2
 * types. The two converter factories are registered in this order, so a String response is taken
 * by StringConverterFactory before the Gson factory, which accepts every type, can claim it.
 */
package li.yapp.sdk.model.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLGsonUtil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * YLService を作る (アプリの OkHttpClient、アプリの日付形式の Gson、RxJava2)
 */
object YLRetrofitModule {

    @JvmStatic
    fun provideYLService(context: Context): YLService {
        // When the application context is not a YLApplication, a new default OkHttpClient is used,
        // so requests do not share the application's client.
        val application = context.applicationContext as? YLApplication
        val client = application?.client ?: OkHttpClient()
        // The base URL is what YLAPIUtil.getAbsoluteUrl returns for an empty path. Fixed paths
        // such as api/tabbar and relative @Url values resolve against it.
        return Retrofit.Builder()
            .baseUrl(YLAPIUtil.getAbsoluteUrl(context, ""))
            .client(client)
            .addConverterFactory(StringConverterFactory)
            .addConverterFactory(GsonConverterFactory(YLGsonUtil.gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(YLService::class.java)
    }

    /**
     * 本文をそのまま文字列で受け取る (Response<String>)
     */
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Retrofit asks each factory in turn and uses the first non-null converter. Returning
            // null here passes every other type on to the Gson factory. For Response<String>,
            // Retrofit asks for String, so those favorite calls are handled here.
            return if (type == String::class.java) {
                Converter<ResponseBody, String> { it.string() }
            } else {
                null
            }
        }
    }

    /**
     * JSON本文を Gson で読み書きする
     */
    private class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // The adapter is fetched for any type without a check, so this factory must stay last
            // or it would hide any factory after it.
            val adapter = gson.getAdapter(TypeToken.get(type))
            // use closes the body even when Gson throws while reading.
            return Converter<ResponseBody, Any> { body ->
                body.use { adapter.read(gson.newJsonReader(it.charStream())) }
            }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<Any, RequestBody> { value ->
                @Suppress("UNCHECKED_CAST")
                val json = (adapter as com.google.gson.TypeAdapter<Any>).toJson(value)
                // The JSON text is sent with an explicit UTF-8 charset in the content type.
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)
            }
        }
    }
}
