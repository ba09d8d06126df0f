/*
 * Stops playback through the callback once the fade-out animation ends, without unregistering
 * callbacks or stopping the service.
 */
package li.yapp.sdk.service

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class YLMusicServiceMediaSessionCallbackStopFadeOutInlinedApplyLambda2(private val callback: YLMusicService.MediaSessionCallback) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        callback.onStop()
    }
}
