/*
 * Sets up background video playback. It creates a SurfaceTexture on a new video texture id and
 * stores it in GLSupport. It then loads the video through YLExoPlayer onto that texture and keeps
 * the resulting player on the activity.
 */
package li.yapp.sdk.view.activity

import android.graphics.SurfaceTexture
import com.google.android.exoplayer2.Player
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.view.activity.YLAuthActivity.GLSupport

class YLAuthActivitySetBackgroundClosure3(
    private val activity: YLAuthActivity,
    private val videoUrl: String,
    private val videoTag: String?
) : Runnable {

    override fun run() {

        val texture = SurfaceTexture(GLSupport.createVideoTextureId())
        GLSupport.surfaceTexture = texture
        val yLExoPlayer = YLExoPlayer.loadVideo(
            activity,
            texture,
            videoUrl,
            videoTag,
            YLExoPlayer.Companion.VideoType.AuthVideo
        )

        // When a player is returned, a listener waits for playWhenReady and then passes the
        // video's width and height to GLSupport on the multimedia view's GL thread.
        if (yLExoPlayer != null) {
            object : Player.DefaultEventListener() {

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playWhenReady) {
                        // 動画の縦横取得
                        yLExoPlayer.videoFormat?.let { videoInfo ->
                            activity.binding.multimedia.queueEvent {
                                GLSupport.setVideoSize(videoInfo.width, videoInfo.height)
                            }
                        }
                    }
                }
            }.also {
                yLExoPlayer.addListener(it)
            }
        }

        // Assigned even when loading returned null, replacing any earlier player reference.
        activity.player = yLExoPlayer
    }
}
