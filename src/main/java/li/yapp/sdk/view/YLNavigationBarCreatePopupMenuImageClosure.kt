/*
 * Click listener that passes the clicked view to the navigation bar's showPopupWindow.
 */
package li.yapp.sdk.view

import android.view.View

internal class YLNavigationBarCreatePopupMenuImageClosure(val navigationBar: YLNavigationBar) : View.OnClickListener {
	override fun onClick(view: View) {
		navigationBar.showPopupWindow(view)
	}
}
