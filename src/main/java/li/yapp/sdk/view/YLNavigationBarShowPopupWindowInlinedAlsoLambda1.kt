/*
 * Click listener for one popup menu row. It runs the listener stored at index in the navigation
 * bar's navigationDataList, passing a null view, then dismisses the popup.
 */
package li.yapp.sdk.view

import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

internal class YLNavigationBarShowPopupWindowInlinedAlsoLambda1(
        val index: Int,
        data: YLNavigationBar.NavigationBarButtonBaseData,
        layout: LinearLayout,
        val popupWindow: PopupWindow,
        val navigationBar: YLNavigationBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        val listener = navigationBar.navigationDataList[index].listener
        if (listener != null) {
            listener.onClick(null)
        }
        // The popup closes even when no listener is stored.
        popupWindow.dismiss()
    }
}
