/*
 * Touch listener that always reports the touch as handled, so the event is consumed and goes no
 * further.
 */
package li.yapp.sdk.view.fragment

import android.view.MotionEvent
import android.view.View

object YLEcConnectListFragmentCreateSubBarClosure1x1x2 : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
