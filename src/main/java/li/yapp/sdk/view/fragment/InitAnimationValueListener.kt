package li.yapp.sdk.view.fragment

import android.animation.ValueAnimator

/**
 * Second step of the auth screen's opening animation: the animated value runs from 0 to initMarginTop; the logo
 * and the form move down by it from their start margins into the dimens' margins while the inputs fade in.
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
        val offset = value.toInt()
        fragment.viewModel?.apply {
            logoMarginTop.value = logoFullMarginTop + offset
            idLabelMarginTop.value = idLabelFullMarginTop + offset
            idInputMarginTop.value = idInputFullMarginTop + offset
            idUnderlineMarginTop.value = idUnderlineFullMarginTop + offset
            passwordLabelMarginTop.value = passwordLabelFullMarginTop + offset
            passwordInputMarginTop.value = passwordInputFullMarginTop + offset
            passwordUnderlineMarginTop.value = passwordUnderlineFullMarginTop + offset
            inputAlpha.value = value / initMarginTop
        }
    }
}
