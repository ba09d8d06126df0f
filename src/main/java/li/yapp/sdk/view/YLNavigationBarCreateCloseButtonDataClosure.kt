/*
 * Click listener that finishes the navigation bar's activity, closing that screen.
 */
package li.yapp.sdk.view

import android.view.View

internal class YLNavigationBarCreateCloseButtonDataClosure(val navigationBar : YLNavigationBar) : View.OnClickListener{
	override fun onClick(v: View?) {
		navigationBar.activity.finish()
	}

}
