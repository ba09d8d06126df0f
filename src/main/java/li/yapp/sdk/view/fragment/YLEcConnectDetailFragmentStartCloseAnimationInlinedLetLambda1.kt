/*
 * Listener for the fragment's close animation. When the animation starts, it hides the scroll
 * content and the buy button at once and fades out the blur view over 200 ms. It also fades the
 * host activity's navigation bar and bottom container back in over 200 ms. When the animation ends
 * or is cancelled, it pops the fragment manager's back stack so the detail screen is removed.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import li.yapp.sdk.util.YLAnimationUtil
import li.yapp.sdk.view.activity.YLMainActivity

class YLEcConnectDetailFragmentStartCloseAnimationInlinedLetLambda1(
    imageViewRect: Rect,
    private val fragment: YLEcConnectDetailFragment
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
    // Alpha 0 hides the content immediately but keeps its layout, unlike GONE.
    fragment.binding.scrollView.alpha = 0.0f
    fragment.binding.buyButtonContainer.visibility = View.GONE

    YLAnimationUtil.fadeOut(fragment.binding.blurView, object : YLAnimationUtil.AnimationEndListener {
      override fun onAnimationEnd(animation: Animation) {
        fragment.binding.blurView.visibility = View.GONE
      }
    }, 200L)

    // The bars are restored only when the host is a YLMainActivity; with any other activity this
    // step is skipped.
    val activity = fragment.activity as? YLMainActivity
    if (activity != null) {
      val navigationBar = activity.getNavigationBarAppBarLayout()
      val bottomContainer = activity.getBottomContainer()
      if (navigationBar != null) {
        YLAnimationUtil.fadeIn(navigationBar, object : YLAnimationUtil.AnimationEndListener {
          override fun onAnimationEnd(animation: Animation) {
            // Visibility is set through the activity after the fade, so the activity's own state
            // matches what is shown.
            activity.setNavigationBarVisibility(View.VISIBLE)
          }
        }, 200L)
      }
      if (bottomContainer != null) {
        YLAnimationUtil.fadeIn(bottomContainer, object : YLAnimationUtil.AnimationEndListener {
          override fun onAnimationEnd(animation: Animation) {
            activity.setBottomContainerVisibility(View.VISIBLE)
          }
        }, 200L)
      }
    }
  }

  override fun onAnimationEnd(animator: Animator) {
    val fragmentManager = fragment.fragmentManager
    if (fragmentManager != null) {
      fragmentManager!!.popBackStack()
    }
  }

  /**
   * Cancelling also pops the back stack, so the detail screen closes even if the animation is
   * interrupted.
   */
  override fun onAnimationCancel(animator: Animator) {
    val fragmentManager = fragment.fragmentManager
    if (fragmentManager != null) {
      fragmentManager!!.popBackStack()
    }
  }

  override fun onAnimationRepeat(animator: Animator) {

  }
}
