/*
 * Routes analytics and push calls from the SDK to a Repro integration class that is loaded by
 * reflection when present, and otherwise to a base implementation that only writes debug logs. The
 * companion object resolves one YLRepro lazily when instance is first read and caches it in
 * _instance. Each companion function fills in default arguments and then delegates to that
 * object's open method. The module class must extend YLRepro and have a no-argument primary
 * constructor for the reflective path to use it; in every other case the base class is used.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import android.util.Log
import kotlin.reflect.full.primaryConstructor

/**
 * Open so the loaded module can override each method; the base bodies only log through Log.d with
 * the companion tag, returning false where a Boolean is required.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class YLRepro {

  companion object {
    /**
     * Log tag taken from the class's simple name, so the fallback's lines appear under "YLRepro".
     */
    val tag = YLRepro::class.java.simpleName

    /**
     * Cache for the resolved implementation; it stays null until instance is first read, and
     * nothing in this class resets it afterwards.
     */
    private var _instance: YLRepro? = null

    // Uses the Repro module implementation when it is on the classpath, otherwise this no-op fallback
    val instance: YLRepro
      get() {
        // Copied to a local so the null check, the assignment and the return all work on one value
        // rather than re-reading the mutable field.
        var instance = _instance
        if (instance == null) {
          instance = try {
            val className = "li.yapp.repro.YLReproModule"
            // Class.forName throws ClassNotFoundException when the module is not packaged, and the
            // catch below turns that into the fallback.
            val clazz = Class.forName(className)
            // primaryConstructor comes from Kotlin reflection and is null for classes that have
            // none, such as many Java classes; the safe call then yields null and the fallback is
            // chosen.
            val constructor = clazz.kotlin.primaryConstructor
            // call() passes no arguments, so a constructor that needs parameters throws and lands
            // in the catch, while an object that is not a YLRepro makes the as? cast null and also
            // selects the fallback.
            constructor?.call() as? YLRepro ?: YLRepro()
          } catch (exception: Exception) {
            // Any Exception during lookup or construction yields the logging-only base class, so
            // instance never returns null.
            YLRepro()
          }
          // Caching either result means a missing module is not searched for again once the
          // fallback has been stored.
          _instance = instance
        }
        return instance!!
      }

    /**
     * Each companion function forwards to instance, so callers write YLRepro.isEnabled(context)
     * without holding an object, and the first such call triggers the reflective lookup.
     */
    fun isEnabled(context: Context) = instance.isEnabled(context)
    fun isReproPush(context: Context, data: Map<String, String?>) = instance.isReproPush(context, data)
    fun setRegistrationID(token: String?) = instance.setRegistrationID(token)
    fun setUserID(id: String) = instance.setUserID(id)
    fun setup(application: Application) = instance.setup(application)
    /**
     * Defaults exist only on these wrappers: YLRepro.track("open") reaches instance.track("open",
     * null), while an override must accept every parameter explicitly.
     */
    fun track(name: String, extras: Map<String, Any?>? = null) = instance.track(name, extras)
    fun trackAddPaymentInfo(contentId: String? = null, contentCategory: String? = null, value: Double? = null, currency: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackAddPaymentInfo(contentId, contentCategory, value, currency, extras)

    fun trackAddToCart(contentId: String, contentName: String? = null, contentCategory: String? = null, value: Double? = null, currency: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackAddToCart(contentId, contentName, contentCategory, value, currency, extras)

    fun trackAddToWishlist(contentId: String? = null, contentName: String? = null, contentCategory: String? = null, value: Double? = null, currency: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackAddToWishlist(contentId, contentName, contentCategory, value, currency, extras)

    fun trackCompleteRegistration(contentName: String? = null, value: Double? = null, currency: String? = null, status: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackCompleteRegistration(contentName, value, currency, status, extras)

    fun trackInitiateCheckout(contentId: String? = null, contentName: String? = null, contentCategory: String? = null, value: Double? = null, currency: String? = null, numItems: Int? = null, extras: Map<String, Any?>? = null) =
        instance.trackInitiateCheckout(contentId, contentName, contentCategory, value, currency, numItems, extras)

    fun trackLead(contentName: String? = null, contentCategory: String? = null, value: Double? = null, currency: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackLead(contentName, contentCategory, value, currency, extras)

    /**
     * Unlike the other track wrappers, purchase requires contentId, value and currency; only the
     * descriptive fields, numItems and extras may be omitted.
     */
    fun trackPurchase(contentId: String, value: Double, currency: String, contentName: String? = null, contentCategory: String? = null, numItems: Int? = null, extras: Map<String, Any?>? = null) =
        instance.trackPurchase(contentId, value, currency, contentName, contentCategory, numItems, extras)

    fun trackSearch(contentId: String? = null, contentCategory: String? = null, value: Double? = null, currency: String? = null, searchString: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackSearch(contentId, contentCategory, value, currency, searchString, extras)

    fun trackShare(contentId: String? = null, contentName: String? = null, contentCategory: String? = null, serviceName: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackShare(contentId, contentName, contentCategory, serviceName, extras)

    fun trackViewContent(contentId: String, contentName: String? = null, contentCategory: String? = null, value: Double? = null, currency: String? = null, extras: Map<String, Any?>? = null) =
        instance.trackViewContent(contentId, contentName, contentCategory, value, currency, extras)
  }

  /**
   * Returns false in the fallback, so a caller checking isEnabled sees the integration as off when
   * no module was loaded.
   */
  open fun isEnabled(context: Context): Boolean {
    Log.d(tag, "[isEnabled] context=$context")
    return false
  }

  /**
   * Without a module no payload is recognised as a Repro push; the data map is only logged.
   */
  open fun isReproPush(context: Context, data: Map<String, String?>): Boolean {
    Log.d(tag, "[isReproPush] context=$context, data=$data")
    return false
  }

  /**
   * The fallback only logs the token, which may be null; nothing is stored.
   */
  open fun setRegistrationID(token: String?) {
    Log.d(tag, "[setRegistrationID] token=$token")
  }

  open fun setUserID(id: String) {
    Log.d(tag, "[setUserID] id=$id")
  }

  open fun setup(application: Application) {
    Log.d(tag, "[setup] application=$application")
  }

  /**
   * This and the track methods below take extras as nullable with no default, because the
   * companion wrappers already supply null when it is omitted.
   */
  open fun track(name: String, extras: Map<String, Any?>?) {
    Log.d(tag, "[track] name=$name, extras=$extras")
  }

  open fun trackAddPaymentInfo(contentId: String?, contentCategory: String?, value: Double?, currency: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackAddPaymentInfo] contentId=$contentId, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
  }

  open fun trackAddToCart(contentId: String, contentName: String?, contentCategory: String?, value: Double?, currency: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackAddToCart] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
  }

  open fun trackAddToWishlist(contentId: String?, contentName: String?, contentCategory: String?, value: Double?, currency: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackAddToWishlist] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
  }

  open fun trackCompleteRegistration(contentName: String?, value: Double?, currency: String?, status: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackCompleteRegistration] contentName=$contentName, value=$value, currency=$currency, status=$status, extras=$extras")
  }

  open fun trackInitiateCheckout(contentId: String?, contentName: String?, contentCategory: String?, value: Double?, currency: String?, numItems: Int?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackInitiateCheckout] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, numItems=$numItems, extras=$extras")
  }

  open fun trackLead(contentName: String?, contentCategory: String?, value: Double?, currency: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackLead] contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
  }

  open fun trackPurchase(contentId: String, value: Double, currency: String, contentName: String?, contentCategory: String?, numItems: Int?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackPurchase] contentId=$contentId, value=$value, currency=$currency, contentName=$contentName, contentCategory=$contentCategory, numItems=$numItems, extras=$extras")
  }

  open fun trackSearch(contentId: String?, contentCategory: String?, value: Double?, currency: String?, searchString: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackSearch] contentId=$contentId, contentCategory=$contentCategory, value=$value, currency=$currency, searchString=$searchString, extras=$extras")
  }

  open fun trackShare(contentId: String?, contentName: String?, contentCategory: String?, serviceName: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackShare] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, serviceName=$serviceName, extras=$extras")
  }

  open fun trackViewContent(contentId: String, contentName: String?, contentCategory: String?, value: Double?, currency: String?, extras: Map<String, Any?>?) {
    Log.d(tag, "[trackViewContent] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
  }
}
