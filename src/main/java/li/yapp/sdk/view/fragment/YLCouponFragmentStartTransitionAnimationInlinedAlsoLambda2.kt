/*
 * Reverses the coupon cell enlargement frame by frame without opening any screen. The ratio is one
 * minus the animator value divided by scaleBase. A value equal to scaleBase gives ratio 0, and a
 * value of 0 gives ratio 1. Margins track the animator value directly, while padding and text
 * sizes blend between their start and end values by the ratio.
 */
package li.yapp.sdk.view.fragment

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class YLCouponFragmentStartTransitionAnimationInlinedAlsoLambda2(
    val scaleBase : Float,
    val marginParams: ViewGroup.MarginLayoutParams,
    val startMarginStart:Int,
    val marginStartScale :Int,
    val startMarginEnd:Int,
    val startMarginBottom:Int,
    val marginBottomScale :Int,
    val containerView: View,
    val startPadding:Int,
    val endPadding:Int,
    val firstTextView: TextView,
    val startTextSize:Int,
    val endTextSize:Int,
    val startLeft : Int,
    val endLeft : Int,
    val startTop : Int,
    val endTop : Int,
    val startRight : Int,
    val endRight : Int,
    val startBottom : Int,
    val endBottom : Int,
    val secondTextView: TextView,
    val startSecondTextSize:Float,
    val endSecondTextSize:Float
) : ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let {
            // For example, with scaleBase 2 and a value of 1.5, ratio is 0.25.
            val ratio = 1f - (it / scaleBase)

            marginParams.apply {
                // Simplified, this equals startMarginStart + marginStartScale·value. With
                // marginStartScale 10, scaleBase 2 and ratio 0.25, it adds 20 − 5 = 15 px.
                marginStart = (startMarginStart + (marginStartScale * scaleBase) - (marginStartScale * scaleBase * ratio)).toInt()
                marginEnd = (startMarginEnd + (marginStartScale * scaleBase) - (marginStartScale * scaleBase * ratio)).toInt()
                // The bottom margin changes at double the rate, like the enlarging listener, so
                // ratio 1 returns it to startMarginBottom.
                bottomMargin = (startMarginBottom + (marginBottomScale * scaleBase * 2) - (marginBottomScale * scaleBase * ratio * 2)).toInt()
            }
            // Reassigning the params makes the container lay out again with the new margins.
            containerView.layoutParams = marginParams

            // Padding reaches endPadding at ratio 1, that is when the animator value reaches 0.
            val padding = (startPadding + (endPadding - startPadding) * ratio).toInt()
            firstTextView.setPadding(padding, padding, padding, padding)
            firstTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                startTextSize + (endTextSize - startTextSize) * ratio
            )
            secondTextView.setPadding(
                (startLeft + (endLeft - startLeft) * ratio).toInt(),
                (startTop + (endTop - startTop) * ratio).toInt(),
                (startRight + (endRight - startRight) * ratio).toInt(),
                (startBottom + (endBottom - startBottom) * ratio).toInt()
            )
            secondTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (startSecondTextSize + (endSecondTextSize - startSecondTextSize) * ratio)
            )
        }
    }


}
