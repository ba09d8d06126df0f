/*
 * Moves a view by interpolating its left and top margins linearly, reassigning layoutParams each
 * frame so the parent lays it out again; views without margin params stay as they are.
 */
package li.yapp.sdk.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * View の左・上マージンを変化させて動かすアニメーション
 */
class MarginAnimation(
    private val view: View,
    private val fromLeftMargin: Int,
    private val toLeftMargin: Int,
    private val fromTopMargin: Int,
    private val toTopMargin: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // From 0 to 100 at time 0.25 gives 25; toInt truncates.
        params.leftMargin = (fromLeftMargin + (toLeftMargin - fromLeftMargin) * interpolatedTime).toInt()
        params.topMargin = (fromTopMargin + (toTopMargin - fromTopMargin) * interpolatedTime).toInt()
        view.layoutParams = params
    }

    override fun willChangeBounds(): Boolean = true
}
