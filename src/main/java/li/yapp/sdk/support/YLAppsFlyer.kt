/*
 * Wraps the AppsFlyer SDK for the app. setup reads a dev key from string resources and, if the key
 * is non-empty, initializes the library with a listener that only logs and then starts tracking.
 * Events reach AppsFlyerLib.trackEvent in three ways: directly, from WebView URLs with the
 * appsflyerevent scheme, or as a purchase built from optional fields.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

import li.yapp.sdk.R

import org.json.JSONObject

/**
 * AppsFlyer SDKのヘルパークラス
 */
object YLAppsFlyer {

    private val TAG = "YLAppsFlyer"

    /**
     * conversion data listener実装用
     */
    private val conversionDataListener = object : AppsFlyerConversionListener {

        // Every callback here only logs; no conversion or attribution data is stored or passed on.
        override fun onInstallConversionDataLoaded(p0: MutableMap<String, String>?) {
            Log.d(TAG, "[onInstallConversionDataLoaded] p0=$p0")
        }

        override fun onInstallConversionFailure(p0: String?) {
            Log.d(TAG, "[onInstallConversionFailure] p0=$p0")
        }

        override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
            Log.d(TAG, "[onAppOpenAttribution] p0=$p0")
        }

        override fun onAttributionFailure(p0: String?) {
            Log.d(TAG, "[onAttributionFailure] p0=$p0")
        }
    }

    /**
     * appsflyer sdkを初期化します
     */
    @JvmStatic
    fun setup(application: Application) {
        Log.d(TAG, "[setup] application=$application")
        val appsFlyerDevKey = application.getString(R.string.appsflyer_dev_key)
        // An empty key skips both init and startTracking.
        if (appsFlyerDevKey.isEmpty()) {
            return
        }
        // init registers the key and listener, so it must run before startTracking.
        AppsFlyerLib.getInstance().init(appsFlyerDevKey, conversionDataListener)
        AppsFlyerLib.getInstance().startTracking(application)
    }

    /**
     * トラッキングイベントを送信します
     */
    fun sendTrackingEvent(context: Context, eventName: String, eventValues: Map<String, Any>) {
        Log.d(TAG, "[sendTrackingEvent] context=$context, eventName=$eventName, eventValues=$eventValues")
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues)
    }

    /**
     * Webviewからのトラッキングイベントを送信します
     */
    fun sendWebViewEvent(context: Context, url: String?) {
        Log.d(TAG, "[sendWebViewEvent] context=$context, url=$url")
        // The scheme check ignores case; any other URL, null or empty returns without sending.
        if (url.isNullOrEmpty() || !url.startsWith("appsflyerevent://", true)) {
            return
        }
        val uri = Uri.parse(url)
        // A URL without eventName sends nothing.
        val eventName = uri.getQueryParameter("eventName") ?: return
        val values = uri.getQueryParameter("eventValue")
        // eventValue must be a JSON object, e.g. eventValue={"price":100} gives the map price→100,
        // with the JSON value type kept.
        val eventValues: Map<String, Any> = if (values != null) {
            try {
                val map = mutableMapOf<String, Any>()
                val jsonObject = JSONObject(values)
                jsonObject.keys().forEach {
                    map[it] = jsonObject.get(it)
                }
                map.toMap()
            } catch (e: Exception) {
                Log.e(TAG, "[sendWebViewEvent] e.message=${e.message}", e)
                // Malformed JSON cancels the whole event rather than sending it with no values.
                return
            }
        } else {
            // A missing eventValue still sends the event, with an empty map.
            mapOf()
        }
        sendTrackingEvent(context, eventName, eventValues)
    }

    /**
     * 購入トラッキングを送信します
     */
    @JvmStatic
    fun sendPurchaseEvent(
        context: Context,
        revenue: String?,
        contentId: String?,
        currency: String?,
        description: String?
    ) {
        Log.d(TAG, "[sendPurchaseEvent] context=$context, revenue=$revenue, contentId=$contentId, currency=$currency, description=$description")
        // Null fields are left out, e.g. revenue "500" and currency "JPY" only give the keys
        // af_revenue and af_currency.
        val params = mutableMapOf<String, Any>()
        if (revenue != null) {
            params["af_revenue"] = revenue
        }
        if (contentId != null) {
            params["af_content_id"] = contentId
        }
        if (currency != null) {
            params["af_currency"] = currency
        }
        if (description != null) {
            params["af_description"] = description
        }
        // Calls trackEvent directly rather than through sendTrackingEvent, so only one log line is
        // written.
        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", params)
    }
}
