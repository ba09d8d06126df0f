/*
 * Click listener that builds a YLRedirectConfig from the main activity for the given tab bar
 * entry. It sets a NO_NAVIGATION_BAR bundle value of "1" and YLFragmentBaseActivity as the
 * activity class, then calls redirect.
 */
package li.yapp.sdk.view

import android.view.View
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.view.activity.YLFragmentBaseActivity
import li.yapp.sdk.view.activity.YLMainActivity

internal class YLNavigationBarCreateNavigationButtonDataInlinedLetLambda1(val entry: YLTabbarJSON.Entry, navigationBar: YLNavigationBar, val activity : YLMainActivity) : View.OnClickListener{

    override fun onClick(v: View?) {

		YLRedirectConfig.from(activity)
			.entry(entry)
			.putBundle("NO_NAVIGATION_BAR", "1")
			.activityClass(YLFragmentBaseActivity::class.java)
			.redirect()
    }
}
