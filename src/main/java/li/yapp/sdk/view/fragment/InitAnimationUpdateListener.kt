package li.yapp.sdk.view.fragment

import android.animation.ValueAnimator

/**
 * First step of the auth screen's opening animation: the splash fades out while the input container fades in.
 */
class InitAnimationUpdateListener(private val fragment: YLAuthFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as? Float ?: return
        fragment.viewModel?.apply {
            splashContainerAlpha.value = 1f - value
            inputContainerAlpha.value = value
        }
    }
}
