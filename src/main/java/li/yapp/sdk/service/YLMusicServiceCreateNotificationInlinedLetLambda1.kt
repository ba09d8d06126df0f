/*
 * Glide target that waits for the artwork bitmap, sets it as the large icon and posts the
 * notification by starting the service in the foreground with ID 1. Unless the controller reports
 * playing, it then drops foreground status with false, so the notification stays visible.
 */
package li.yapp.sdk.service

import android.graphics.Bitmap
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class YLMusicServiceCreateNotificationInlinedLetLambda1(
    private val builder: NotificationCompat.Builder,
    private val service: YLMusicService,
    description: MediaDescriptionCompat,
    private val mediaController: MediaControllerCompat?
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        service.startForeground(1, builder.build())
        val playbackState = mediaController?.playbackState?.state
        if (playbackState != PlaybackStateCompat.STATE_PLAYING) {
            service.stopForeground(false)
        }
    }
}
