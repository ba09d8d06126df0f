/*
 * Animates a coupon cell's layout on each animator frame and opens the coupon detail screen
 * partway through. Each frame divides the animator's float value by scaleBase to get a ratio. That
 * ratio widens the container's margins and blends the padding and pixel text size of two text
 * views from start to end values. The shared AtomicReference flag lets the detail screen be opened
 * only while it holds true. The flag is cleared right after the first opening.
 */
package li.yapp.sdk.view.fragment

import android.animation.ValueAnimator
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.atomic.AtomicReference
import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLCouponCell

/**
 * The start/end pairs are captured once, so every frame is computed from the same fixed origin and
 * not from the previous frame's values.
 */
class YLCouponFragmentStartTransitionAnimationInlinedAlsoLambda1(
    val shouldShowDetail : AtomicReference<Boolean?>,
    val fragment: YLCouponFragment,
    val scaleBase :Float,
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
    val endSecondTextSize:Float,
    val cell: YLCouponCell
)  : ValueAnimator.AnimatorUpdateListener{

    /**
     * A non-Float animated value is skipped silently, so that frame changes nothing.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let {
            // For example, with scaleBase 2 and an animated value of 1, ratio is 0.5. An animated
            // value equal to scaleBase gives 1.
            val ratio = it / scaleBase

            marginParams.apply {
                // The growth is marginStartScale·scaleBase·ratio. With marginStartScale 10,
                // scaleBase 2 and ratio 0.5, this adds 10 px.
                marginStart = startMarginStart + (marginStartScale * scaleBase * ratio).toInt()
                // marginEnd grows by the same amount as marginStart, so the cell shrinks evenly
                // from both sides.
                marginEnd = startMarginEnd + (marginStartScale * scaleBase * ratio).toInt()
                // The bottom margin grows twice as fast. With marginBottomScale 10, scaleBase 2
                // and ratio 0.5, it adds 20 px.
                bottomMargin = startMarginBottom + (marginBottomScale * scaleBase * ratio * 2).toInt()
            }
            // Assigning the mutated params back triggers a new layout pass. Changing the fields
            // alone would not move the view.
            containerView.layoutParams = marginParams

            val padding = (startPadding + (endPadding - startPadding) * ratio).toInt()
            firstTextView.setPadding(padding, padding, padding, padding)
            // Sizes are raw pixels, so the start and end values must already be in px, not sp.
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

            // Once the animation is nearly finished, open the detail screen only once
            if(ratio > 0.8f && shouldShowDetail.get() == true){
                // The views come from the animated container, so R.id.image, image_title_container
                // and title must all exist inside it.
                val detailContainer = containerView;
                val detailImage = detailContainer.findViewById<View>( R.id.image )
                val detailImageNoImageContainer = detailContainer.findViewById<View>( R.id.image_title_container )
                val detailTitle = detailContainer.findViewById<View>( R.id.title )
                // トランジションのターゲットになるViewのペアを作成
                fragment.showCouponDetail(
                    cell,
                    *arrayOf( Pair.create(detailContainer, fragment.getString( R.string.element_coupon_container )),
                        Pair.create(detailImage, fragment.getString( R.string.element_coupon_image )),
                        Pair.create(detailImageNoImageContainer, fragment.getString( R.string.element_coupon_image_no_image )),
                        Pair( detailTitle, fragment.getString( R.string.element_coupon_title ) ))
                )
                // The flag is cleared after the call, so later frames with ratio above 0.8 skip
                // this block.
                shouldShowDetail.set(false)
            }
        }
    }


}
