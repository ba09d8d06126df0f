/*
 * Consumes every touch event by returning true, so the view's own touch handling never runs.
 */
package li.yapp.sdk.view.fragment

import android.view.MotionEvent
import android.view.View

object YLEcConnectSearchFragmentOnCreateViewClosure1x4 : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
