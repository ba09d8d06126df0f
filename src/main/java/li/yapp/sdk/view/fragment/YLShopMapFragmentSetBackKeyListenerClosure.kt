/*
 * Steps the bottom sheet down one level each time back is released: expanded is handed to the
 * fragment, collapsed is hidden, and hidden lets the key pass on.
 */
package li.yapp.sdk.view.fragment

import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class YLShopMapFragmentSetBackKeyListenerClosure(private val fragment: YLShopMapFragment) : View.OnKeyListener {
    override fun onKey(view: View?, i: Int, event: KeyEvent?): Boolean {
        // Only the release of back is handled; key-down and other keys return false.
        if ((event != null) and (i == KeyEvent.KEYCODE_BACK) and (event?.action == KeyEvent.ACTION_UP)) {
            fragment.behavior?.state?.run {
                when (this) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        return false
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        fragment.changeDisplayFromExpand()
                        return true
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        fragment.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                        return true
                    }
                    else -> {}
                }
            }
            // Reached when behavior is null or the sheet is in another state, such as dragging;
            // the release is still consumed.
            return true
        }
        return false
    }
}
