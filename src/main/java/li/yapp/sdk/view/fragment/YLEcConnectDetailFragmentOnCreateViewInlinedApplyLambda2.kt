/*
 * Back-key handler that starts the fragment's close animation when targetRect_ is set, the image
 * is ready and no transition is running.
 */
package li.yapp.sdk.view.fragment

import android.view.KeyEvent
import android.view.View
import li.yapp.sdk.databinding.FragmentEcConnectItemDetailBinding

class YLEcConnectDetailFragmentOnCreateViewInlinedApplyLambda2(
    binding: FragmentEcConnectItemDetailBinding,
    private val fragment: YLEcConnectDetailFragment
) : View.OnKeyListener {
  override fun onKey(
      view: View,
      i: Int,
      keyEvent: KeyEvent
  ): Boolean {
    if (i == KeyEvent.KEYCODE_BACK) {
      if (keyEvent.action == KeyEvent.ACTION_DOWN && fragment.targetRect_ != null) {
        if (fragment.isImageReady && !fragment.isTransitioning) {
          fragment.startCloseAnimation()
        }
        // Back key-down is consumed whenever targetRect_ is set, even when the animation is not
        // started. Key-up falls through and returns false.
        return true
      }
    }
    return false
  }
}
