/*
 * When an animation ends, clears the shared isAnimating flag and starts the activity's
 * imageSwitchAnimator, so the next image switch follows the current one.
 */
package li.yapp.sdk.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import java.util.concurrent.atomic.AtomicReference

class YLAuthActivitySpecialInlinedAlsoLambda3(
    private val isAnimating: AtomicReference<Boolean?>,
    private val activity: YLAuthActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        isAnimating.set(false)
        activity.imageSwitchAnimator.start()
    }

}
