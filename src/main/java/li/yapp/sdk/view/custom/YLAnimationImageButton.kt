/*
 * Scales the button in response to touch: pressing grows it to 1.3x over 150 ms, releasing returns
 * it to 1.0x over 150 ms, and a click waits 150 ms, dips to 0.9x, then returns to 1.0x, each phase
 * taking 100 ms. Every constructor calls init first, which installs the internal click handler,
 * and then builds the three animator sets. The handler reads clickAnimation only when a click
 * happens, so it always uses the built set. The click handler clears isClickable, so a release
 * that follows the click skips the release animation and leaves the click animation to restore the
 * scale.
 */
package li.yapp.sdk.view.custom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton

class YLAnimationImageButton : ImageButton {

    private lateinit var pressAnimation: AnimatorSet
    private lateinit var releaseAnimation: AnimatorSet
    private lateinit var clickAnimation: AnimatorSet
    /**
     * Called after the click animation starts, so the callback runs while the button is still
     * animating.
     */
    var onAnimationClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        init()
        pressAnimation = getPressAnimation()
        releaseAnimation = getReleaseAnimation()
        clickAnimation = getClickAnimation()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        pressAnimation = getPressAnimation()
        releaseAnimation = getReleaseAnimation()
        clickAnimation = getClickAnimation()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
        pressAnimation = getPressAnimation()
        releaseAnimation = getReleaseAnimation()
        clickAnimation = getClickAnimation()
    }

    /**
     * A release plays its animation only while isClickable is true. The click handler clears that
     * flag, so after a click the release is skipped. isClickable is then set back to true on every
     * call, so only the one release right after a click is affected.
     */
    override fun setPressed(pressed: Boolean) {
        if (pressed) {
            pressAnimation.start()
        } else if (isClickable) {
            releaseAnimation.start()
        }
        isClickable = true
        super.setPressed(pressed)
    }

    /**
     * The whole sequence lasts 350 ms: a 150 ms start delay, then 100 ms down to 0.9x and 100 ms
     * back to 1.0x.
     */
    private fun getClickAnimation(): AnimatorSet {

        val firstAnimation = createScaleAnimation(0.9f, 100)
        val lastAnimation = createScaleAnimation(1.0f, 100)

        val clickAnimation = AnimatorSet()
        clickAnimation.playSequentially(firstAnimation, lastAnimation)
        clickAnimation.startDelay = 150

        return clickAnimation
    }

    private fun getPressAnimation(): AnimatorSet {
        return createScaleAnimation(1.3f, 150)
    }

    private fun getReleaseAnimation(): AnimatorSet {
        return createScaleAnimation(1.0f, 150)
    }

    /**
     * Creates an animator set that scales X and Y to the given value
     */
    fun createScaleAnimation(value: Float, duration: Long): AnimatorSet {
        // Each animator has only an end value, so it starts from whatever scale the view has at
        // that moment. This lets press, release and click animations interrupt one another without
        // the scale jumping.
        val scaleXAnim = ObjectAnimator.ofFloat(this@YLAnimationImageButton, "scaleX", value)
        scaleXAnim.interpolator = AccelerateDecelerateInterpolator()
        val scaleYAnim = ObjectAnimator.ofFloat(this@YLAnimationImageButton, "scaleY", value)
        scaleYAnim.interpolator = AccelerateDecelerateInterpolator()

        val animatorSet = AnimatorSet()
        // The duration set on the AnimatorSet overrides the durations of its children, so the X
        // and Y animators run for the same time.
        animatorSet.duration = duration
        animatorSet.playTogether(scaleXAnim, scaleYAnim)

        return animatorSet
    }

    /**
     * Sets a transparent background and sends clicks through the animating handler. A listener
     * passed to setOnClickListener would replace that handler, so callers set
     * onAnimationClickListener instead.
     */
    fun init() {
        setBackgroundColor(Color.TRANSPARENT)

        super.setOnClickListener { view ->
            isClickable = false
            clickAnimation.start()
            if (onAnimationClickListener != null) {
                onAnimationClickListener!!.onClick(view)
            }
        }
    }
}
