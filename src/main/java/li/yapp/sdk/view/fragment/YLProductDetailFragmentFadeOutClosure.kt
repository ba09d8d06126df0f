/*
 * Animation listener that makes the target view invisible when the animation ends and hideWhenDone
 * is set; start and repeat events are ignored.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import android.view.animation.Animation

class YLProductDetailFragmentFadeOutClosure constructor(
    private val hideWhenDone: Boolean,
    private val target: View?
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (hideWhenDone) {
            target?.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
