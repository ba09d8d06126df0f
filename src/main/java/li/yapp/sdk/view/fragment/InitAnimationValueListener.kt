package li.yapp.sdk.view.fragment

import android.animation.ValueAnimator

/**
 * Second step of the auth screen's opening animation: the logo and the form slide up by initMarginTop
 * into their final margins while the inputs fade in.
 */
class InitAnimationValueListener(
    private val fragment: YLAuthFragment,
    private val initMarginTop: Int,
    private val logoFullMarginTop: Int,
    private val idLabelFullMarginTop: Int,
    private val idInputFullMarginTop: Int,
    private val idUnderlineFullMarginTop: Int,
    private val passwordLabelFullMarginTop: Int,
    private val passwordInputFullMarginTop: Int,
    private val passwordUnderlineFullMarginTop: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as? Float ?: return
        val offset = (initMarginTop * (1f - value)).toInt()
        fragment.viewModel?.apply {
            logoMarginTop.value = logoFullMarginTop + offset
            idLabelMarginTop.value = idLabelFullMarginTop + offset
            idInputMarginTop.value = idInputFullMarginTop + offset
            idUnderlineMarginTop.value = idUnderlineFullMarginTop + offset
            passwordLabelMarginTop.value = passwordLabelFullMarginTop + offset
            passwordInputMarginTop.value = passwordInputFullMarginTop + offset
            passwordUnderlineMarginTop.value = passwordUnderlineFullMarginTop + offset
            inputAlpha.value = value
        }
    }
}
