/*
 * Copies each animated Float from a ValueAnimator into the shared GLSupport.blurSigma, so an
 * animator drives the blur strength; blurIn and blurOut are shared ready-made instances.
 */
package li.yapp.sdk.view.activity

import android.animation.ValueAnimator
import li.yapp.sdk.view.activity.YLAuthActivity.GLSupport

class BlurSigmaListener(private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        val blurIn = BlurSigmaListener(0)
        val blurOut = BlurSigmaListener(1)
    }

    override fun onAnimationUpdate(animator: ValueAnimator) = when (mode) {
        0 -> setBlurSigma(animator)
        1 -> setBlurSigma(animator)
        else -> throw NullPointerException()
    }

    private fun setBlurSigma(animator: ValueAnimator) {
        // Non-Float animated values are skipped, leaving the previous sigma in place.
        val sigmaFraction = animator.animatedValue as? Float
        if (sigmaFraction != null) {
            GLSupport.blurSigma = sigmaFraction
        }
    }


}
