package li.yapp.sdk.service

import android.os.Handler
import com.google.android.exoplayer2.Player

class YLMusicServiceMediaSessionCallbackOnPlayInlinedAlsoLambda1(
    private val handler: Handler,
    private val callback: YLMusicService.MediaSessionCallback
) :
    Runnable {

    override fun run() {
        val player = callback.exoPlayer
        if (player != null && player.d() == Player.STATE_READY && player.g()) {
            callback.updatePlaybackState()
            handler.postDelayed(this, 500)
        }
    }

}
