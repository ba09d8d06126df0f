package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows the input container when the splash -> input cross-fade starts and hides the splash when it ends.
 */
class InitAnimationListener(private val fragment: YLAuthFragment) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        fragment.viewModel?.inputContainerVisibility?.value = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        fragment.viewModel?.splashContainerVisibility?.value = View.GONE
    }
}
