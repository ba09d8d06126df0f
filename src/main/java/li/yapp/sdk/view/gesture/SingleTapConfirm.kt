/*
 * Reports each single tap's release as handled; other gestures keep the base listener's defaults.
 */
package li.yapp.sdk.view.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        return true
    }
}
