/*
 * Scroll listener that shows the header once the item name scrolls above the top of the root view,
 * and hides it again when the name comes back into view.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentEcConnectItemDetailBinding
import li.yapp.sdk.util.YLAnimationUtil
import li.yapp.sdk.view.custom.YLScrollViewWithListener

class YLEcConnectDetailFragmentOnCreateViewInlinedApplyLambda1(
    private val binding: FragmentEcConnectItemDetailBinding,
    private val fragment: YLEcConnectDetailFragment
) : YLScrollViewWithListener.OnScrollChangeListener {

  override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
    val titlePos = IntArray(2)

    binding.itemName.getLocationInWindow(titlePos)

    val rootPos = IntArray(2)
    binding.root.getLocationInWindow(rootPos)

    // This is the title's Y offset relative to the root in window coordinates. Example: title at
    // 80 and root at 200 gives -120, so the header expands.
    val chosenTitleY = titlePos[1] - rootPos[1]
    val dimenPx = fragment.resources.getDimensionPixelSize(R.dimen.navigation_bar_content_height)
    // The visibility checks make each change happen once per crossing instead of on every scroll
    // event.
    if (chosenTitleY < 0 && binding.headerContainer.visibility == View.GONE) {

      YLAnimationUtil.expand(binding.headerContainer, dimenPx)
    } else if (chosenTitleY >= 0 && binding.headerContainer.visibility == View.VISIBLE) {
      // Hiding is immediate, without an animation.
      binding.headerContainer.visibility = View.GONE
    }
  }
}
