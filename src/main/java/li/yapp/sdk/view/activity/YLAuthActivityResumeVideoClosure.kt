/*
 * Resumes video on the multimedia view's GL thread: it creates a SurfaceTexture on a new video
 * texture id, stores it in GLSupport, attaches it to the player and starts playback.
 */
package li.yapp.sdk.view.activity

import android.graphics.SurfaceTexture
import android.view.Surface
import li.yapp.sdk.view.activity.YLAuthActivity.GLSupport

class YLAuthActivityResumeVideoClosure(private val activity: YLAuthActivity) : Runnable {
    override fun run() {
        activity.binding.multimedia.queueEvent {
            val texture = SurfaceTexture(GLSupport.createVideoTextureId())
            GLSupport.surfaceTexture = texture
            activity.player?.setVideoSurface(Surface(texture))
            activity.player?.playWhenReady = true
        }
    }
}
