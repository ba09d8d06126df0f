/*
 * Refreshes the playback state every 500 ms while the callback's player is ready and set to play.
 * Once either condition fails, it stops reposting itself and the loop ends.
 */
package li.yapp.sdk.service

import android.os.Handler
import com.google.android.exoplayer2.Player

class YLMusicServiceMediaSessionCallbackOnPlayFromMediaIdInlinedAlsoLambda1(
    private val handler: Handler,
    private val callback: YLMusicService.MediaSessionCallback
) :
    Runnable {

    override fun run() {
        val player = callback.exoPlayer
        if (player != null && player.playbackState == Player.STATE_READY && player.playWhenReady) {
            callback.updatePlaybackState()
            handler.postDelayed(this, 500)
        }
    }

}
