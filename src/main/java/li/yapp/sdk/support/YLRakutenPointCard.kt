/*
 * Provides a point card feature that works only when an optional module class can be loaded at
 * runtime, and does nothing otherwise. The companion object creates one instance on first use
 * through reflection and forwards every static call to it. Subclasses override the open members.
 * The base versions report disabled and not logged in, and return null for dialogs and intents.
 */
package li.yapp.sdk.support

import android.content.Context
import android.content.Intent

import kotlin.reflect.full.primaryConstructor

import li.yapp.sdk.view.dialog.YLMessageDialog

open class YLRakutenPointCard {

    open var enabled = false
    open val isLoggedIn: Boolean = false

    open fun getConfirmLoginDialog(context: Context): YLMessageDialog? {
        return null
    }

    open fun getNotLoginDialog(context: Context): YLMessageDialog? {
        return null
    }

    open fun initialize(context: Context) {
        YLLog.d(TAG, "[initialize] context=$context")
    }

    open fun logout() {
    }

    open fun newBarcodeIntent(context: Context): Intent? {
        YLLog.d(TAG, "[newBarcodeIntent] context=$context")
        return null
    }

    companion object {

        val TAG = YLRakutenPointCard::class.java.simpleName

        private var instance: YLRakutenPointCard? = null

        val enabled: Boolean
            get() = getInstance().enabled

        val isLoggedIn: Boolean
            get() = getInstance().isLoggedIn

        fun getConfirmLoginDialog(context: Context): YLMessageDialog? {
            return getInstance().getConfirmLoginDialog(context)
        }

        fun getNotLoginDialog(context: Context): YLMessageDialog? {
            return getInstance().getNotLoginDialog(context)
        }

        /**
         * Returns the cached instance. The lookup runs only until an instance has been stored.
         */
        fun getInstance(): YLRakutenPointCard {
            instance?.let { return it }

            try {
                // The loaded class must have a primary constructor with no arguments and must
                // extend this class. Otherwise the plain base class is used.
                instance = Class.forName("li.yapp.rakutenpointcard.YLRakutenPointCardModule")
                    .kotlin.primaryConstructor?.call() as? YLRakutenPointCard
                    ?: YLRakutenPointCard()
            } catch (ignored: Exception) {
                // A missing class or a failing constructor ends up here, so callers always get a
                // usable instance with no-op behaviour.
                instance = YLRakutenPointCard()
            }
            return instance as YLRakutenPointCard
        }

        fun initialize(context: Context) {
            getInstance().initialize(context)
        }

        fun logout() {
            getInstance().logout()
        }

        fun newBarcodeIntent(context: Context): Intent? {
            return getInstance().newBarcodeIntent(context)
        }

    }

}
