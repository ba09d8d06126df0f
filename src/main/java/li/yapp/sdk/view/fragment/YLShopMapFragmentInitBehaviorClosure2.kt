/*
 * Mirrors the bottom sheet's slide offset and settled state onto the shop map fragment. While the
 * sheet slides, its offset drives the collapse, expand or hide display. When it settles, the
 * fragment also moves the camera, reports screen changes and rebuilds the detail card.
 * currentState keeps the previous settled state, so a hidden-to-collapsed change can be told apart
 * from an expanded-to-collapsed one.
 */
package li.yapp.sdk.view.fragment

import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class YLShopMapFragmentInitBehaviorClosure2(private val fragment: YLShopMapFragment) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Starts as hidden, so the first collapse counts as coming from the hidden state.
     */
    var currentState = BottomSheetBehavior.STATE_HIDDEN

    override fun onSlide(view: View, ratio: Float) {
        when {
            // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded).
            ratio == 0.0f -> fragment.changeCollapseDisplay()
            ratio > 0.0f -> fragment.changeExpandDisplayToRatio(ratio)
            else -> fragment.changeHiddenDisplayToRatio(ratio)
        }

        // Only the fully hidden offset also triggers the shop list animation.
        if (ratio == -1.0f) {
            fragment.animateShopList(true)
        }
    }

    override fun onStateChanged(view: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.changeCollapseDisplay()
                fragment.moveMapCamera()
                // The detail is requested only after a hidden-to-collapsed change in Map mode, and
                // only after a 300 ms delay.
                if (currentState == BottomSheetBehavior.STATE_HIDDEN) {
                    //Mapのタイミングでの遷移
                    Handler().postDelayed({

                        if (fragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
                            fragment.requestDetail()
                        }
                    }, 300)
                }
                if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    //リスト型からCollabsedになった場合はここでスクリーン切り替え
                    fragment.sendScreen(false)
                }
                // This is set after the checks above, so they compare against the previous state.
                currentState = state
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.changeExpandDisplayToRatio(1F)
                currentState = state
                fragment.sendScreen(true)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.changeHiddenDisplayToRatio(-1F)
                // In Map mode the detail card is cleared, its reference dropped and a new one
                // added.
                if (fragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
                    fragment.binding.detailCard.removeAllViews()
                    fragment.detailCard?.removeAllViews()
                    fragment.detailCard = null
                    fragment.addDetailCard()
                }
                if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.sendScreen(false)
                }
                currentState = state
            }
        }
    }
}
