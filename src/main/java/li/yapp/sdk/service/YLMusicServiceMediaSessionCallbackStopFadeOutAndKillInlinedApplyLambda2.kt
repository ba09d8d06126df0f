/*
 * When the fade-out ends, stops playback through the callback, unregisters the controller
 * callback, removes the foreground notification with the service's notification, and finally stops
 * the service.
 */
package li.yapp.sdk.service

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class YLMusicServiceMediaSessionCallbackStopFadeOutAndKillInlinedApplyLambda2(private val callback: YLMusicService.MediaSessionCallback) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        callback.onStop()
        callback.service.mediaSession?.controller?.unregisterCallback(callback.service.mediaControllerCallback)
        callback.service.stopForeground(true)
        callback.service.stopSelf()
    }
}
