package li.yapp.sdk.support

import android.content.Context
import android.util.Log

import kotlin.reflect.full.primaryConstructor

import li.yapp.sdk.BuildConfig
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON

/**
 * KARTEを使用した分析のトラッカー。
 * li.yapp.karte.YLKarteTrackerModule が存在すればそのインスタンスを使用し、
 * 存在しなければ何もしない YLKarteTracker のインスタンスを使用します。
 * @property instance YLKarteTrackerModule のインスタンス または YLKarteTracker のインスタンス
 */
open class YLKarteTracker {

    /**
     * Does nothing but log in debug builds, so the app runs unchanged when no tracking module is
     * present.
     */
    open fun identify(context: Context, userID: String) {
        if (BuildConfig.DEBUG) Log.v(TAG, "[identify] context=$context, userID=$userID")
    }

    open fun isEnabled(context: Context): Boolean {
        if (BuildConfig.DEBUG) Log.v(TAG, "[isEnabled] context=$context")
        // Always false here, so callers treat tracking as off unless a loaded subclass overrides
        // this.
        return false
    }

    open fun setup(context: Context) {
        if (BuildConfig.DEBUG) Log.v(TAG, "[setup] context=$context")
    }

    open fun track(context: Context, name: String, values: Map<String, Any>) {
        if (BuildConfig.DEBUG) Log.v(TAG, "[track] context=$context, name=$name, values=$values")
    }

    open fun view(context: Context, name: String, values: Map<String, Any>) {
        if (BuildConfig.DEBUG) Log.v(TAG, "[view] context=$context, name=$name, values=$values")
    }

    companion object {

        private val TAG = YLKarteTracker::class.java.simpleName
        const val FEDERATION_NAME = "karte"
        /**
         * Filled on the first getInstance call and reused afterwards, so the class lookup runs at
         * most once while the process lives.
         */
        private var instance: YLKarteTracker? = null

        private fun getInstance(): YLKarteTracker {
            var tmp = instance
            if (tmp == null) {
                try {
                    // If the module class is not on the classpath, this throws and the catch below
                    // supplies the base tracker.
                    val clazz = Class.forName("li.yapp.karte.YLKarteTrackerModule")
                    val construct = clazz.kotlin.primaryConstructor
                    // The primary constructor is called with no arguments. If there is no such
                    // constructor, the call yields null; if the object is not a YLKarteTracker,
                    // the safe cast yields null. Either way, the next line falls back.
                    tmp = construct?.call() as? YLKarteTracker
                    if (tmp == null) tmp = YLKarteTracker()
                } catch (e: Exception) {
                    if (BuildConfig.DEBUG) {
                        Log.w(TAG, "[getInstance] e.message=${e.message}")
                    }
                    tmp = YLKarteTracker()
                }
                instance = tmp
            }
            // Every branch above assigns tmp, so the non-null assertion cannot fail here.
            return tmp!!
        }

        fun getKarteId(bootstrapJson: YLBootstrapJSON): String {
            if (BuildConfig.DEBUG) Log.v(TAG, "[getKarteId] bootstrapJson=$bootstrapJson")
            // Only federations whose name equals "karte" count as KARTE keys.
            val federations = bootstrapJson.federations.filter { it.name == FEDERATION_NAME }
            return when {
                // An empty string means no KARTE key is configured.
                federations.isEmpty() -> ""
                else -> {
                    if (federations.size > 1) {
                        // 2つ以上のKARTEのキーが設定されていた
                        if (BuildConfig.DEBUG) Log.w(TAG, "[getKarteId] multiple karte ids=$federations")
                    }
                    // With several KARTE entries, the first wins. For example, ids "a" then "b"
                    // give "a".
                    federations[0].id
                }
            }
        }

        fun identify(context: Context, userID: String) {
            getInstance().identify(context, userID)
        }

        fun isEnabled(context: Context): Boolean {
            return getInstance().isEnabled(context)
        }

        fun sendEvent(context: Context,
                      event: YLAnalytics.YLAnalyticsEventTracking,
                      category: String,
                      action: String,
                      date: String? = null,
                      label: String? = null,
                      value: Long? = null
        ) {
            if (BuildConfig.DEBUG) Log.v(TAG, "[sendEvent] context=$context, event=$event, category=$category, action=$action, date=$date, label=$label, value=$value")

            // Category and action are always sent, while label, value and date are added only when
            // they are non-null.
            val values = mutableMapOf<String, Any>("category" to category, "action" to action)
            label?.let {
                values["label"] = it
            }
            value?.let {
                values["value"] = it
            }
            date?.let {
                values["data"] = it
            }
            // Goes through the companion track, so the event reaches whichever instance
            // getInstance resolved. The event is named by event.value.name.
            track(context, event.value.name, values)
        }

        fun setup(context: Context) = getInstance().setup(context)

        fun track(context: Context, name: String, values: Map<String, Any>) {
            getInstance().track(context, name, values)
        }

        /**
         * コンテンツ画面に対してのアクセス解析
         */
        fun view(context: Context, name: String, values: Map<String, Any>) {
            // Like track, this is forwarded unchanged to the resolved instance.
            getInstance().view(context, name, values)
        }
    }
}
