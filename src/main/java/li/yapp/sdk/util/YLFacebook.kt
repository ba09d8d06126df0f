/*
 * Fetches a Facebook deferred app link and, when one with a target URI arrives, redirects the app
 * to that URI through YLRedirectConfig. Nothing happens when the Facebook app id string is empty.
 * The redirect config is built from the context when it is the main activity or a base fragment.
 * Otherwise it is built only when a request cache observable is given.
 */
package li.yapp.sdk.util

import android.content.Context

import com.facebook.applinks.AppLinkData

import li.yapp.sdk.R
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.view.activity.YLMainActivity

object YLFacebook {

    @JvmOverloads
    @JvmStatic
    fun fetchDeferredAppLink(context: Context, requestCacheObservable: RequestCacheObservable? = null) {
        val appId = context.getString(R.string.facebook_app_id)

        if (appId.isNullOrEmpty()) {
            return
        }

        val completeHandler = AppLinkData.CompletionHandler { appLinkData ->
            if (appLinkData == null || appLinkData.targetUri == null) {
                return@CompletionHandler
            }

            when (context) {
                is YLMainActivity -> {
                    YLRedirectConfig
                            .from(context)
                }
                is YLBaseFragment -> {
                    YLRedirectConfig.from(context)
                }
                else -> {
                    requestCacheObservable?.let {
                        YLRedirectConfig.from(context, it)
                    } ?: run {
                        // With no request cache observable, a plain context cannot build a
                        // redirect config, so the link is dropped.
                        return@CompletionHandler
                    }
                }
            }.fakeEntry(appLinkData.targetUri.toString()).redirect()
        }
        AppLinkData.fetchDeferredAppLinkData(context, completeHandler);
    }

}
