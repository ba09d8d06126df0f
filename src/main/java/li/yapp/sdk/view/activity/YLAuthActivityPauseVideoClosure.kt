/*
 * Pauses the player, then releases and clears the shared video SurfaceTexture so a resume builds a
 * fresh one.
 */
package li.yapp.sdk.view.activity

import li.yapp.sdk.view.activity.YLAuthActivity.GLSupport

class YLAuthActivityPauseVideoClosure(private val activity: YLAuthActivity) : Runnable {
    override fun run() {
        activity.player?.playWhenReady = false
        GLSupport.surfaceTexture?.release()
        GLSupport.surfaceTexture = null
    }
}
