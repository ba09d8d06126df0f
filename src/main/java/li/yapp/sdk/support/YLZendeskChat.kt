/*
 * Exposes chat support calls that go to a Zendesk chat module class loaded by reflection when it
 * is on the classpath, and otherwise to this class, whose methods only log. The companion resolves
 * and caches one instance on first access the same way YLRepro does, and each companion function
 * delegates to it.
 */
package li.yapp.sdk.support

import android.content.Context
import android.util.Log
import kotlin.reflect.full.primaryConstructor

@Suppress("MemberVisibilityCanBePrivate")
open class YLZendeskChat {

  companion object {
    const val TYPE_ZENDESK_CHAT = 107

    val tag = YLZendeskChat::class.java.simpleName

    private var _instance: YLZendeskChat? = null

    // Uses the Zendesk chat module implementation when it is on the classpath, otherwise this no-op fallback
    val instance: YLZendeskChat
      get() {
        var instance = _instance
        if (instance == null) {
          instance = try {
            val className = "li.yapp.zendeskchat.YLZendeskChatModule"
            val clazz = Class.forName(className)
            val constructor = clazz.kotlin.primaryConstructor
            constructor?.call() as? YLZendeskChat ?: YLZendeskChat()
          } catch (e: Exception) {
            YLZendeskChat()
          }
          _instance = instance
        }
        return instance!!
      }

    fun checkManageOverlayPermission(context: Context) = instance.checkManageOverlayPermission(context)
    fun setup(context: Context) = instance.setup(context)
    fun startChat(context: Context, query: String?) = instance.startChat(context, query)
    fun startChat(context: Context) = instance.startChat(context)
  }

  /**
   * The fallback reports false for any context, so no overlay permission is ever reported without
   * the module.
   */
  open fun checkManageOverlayPermission(context: Context): Boolean {
    Log.d(tag, "[checkManageOverlayPermission] context=$context")
    return false
  }

  open fun setup(context: Context) {
    Log.d(tag, "[setup] context=$context")
  }

  /**
   * Both startChat overloads are declared on the base so the module can override either one; in
   * the fallback a null query is only logged.
   */
  open fun startChat(context: Context, query: String?) {
    Log.d(tag, "[startChat] context=$context, query=$query")
  }

  open fun startChat(context: Context) {
    Log.d(tag, "[startChat] context=$context")
  }
}
