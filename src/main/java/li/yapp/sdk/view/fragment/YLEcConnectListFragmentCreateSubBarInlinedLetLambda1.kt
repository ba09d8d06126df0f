/*
 * Waits for a layout pass, then gives the adapter the app bar's measured height as its header
 * margin and redraws the list. It removes itself afterwards, so this runs only once and later
 * layouts do not repeat the full redraw.
 */
package li.yapp.sdk.view.fragment

import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.google.android.material.appbar.AppBarLayout

import li.yapp.sdk.view.activity.YLMainActivity

class YLEcConnectListFragmentCreateSubBarInlinedLetLambda1(private val layout: AppBarLayout, bottomContainer: FrameLayout, private val fragment: YLEcConnectListFragment, activity: YLMainActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.adapter?.headerAddMargin = layout.height
        fragment.adapter?.notifyDataSetChanged()
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
