package player.listener.video;

import com.google.android.exoplayer2.video.VideoListener;

/** Default, empty implementation of a {@link VideoListener} callback. */
public final class VideoListenerKt {

    public static void notifyVideoSizeChanged(VideoListener listener, int width, int height) {
    }
}
