/*
 * Animator listener that applies each animated Float value to the volume of the callback's player.
 */
package li.yapp.sdk.service

import android.animation.ValueAnimator

class YLMusicServiceMediaSessionCallbackStopFadeOutInlinedApplyLambda1(private val callback: YLMusicService.MediaSessionCallback) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        (animation?.animatedValue as? Float)?.let {
            callback.exoPlayer?.apply {
                volume = it
            }
        }
    }
}
