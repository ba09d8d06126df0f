package player.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

/** Default, empty implementation of a {@link Renderer} callback. */
public final class RendererKt {

    public static void setRendererVolume(Renderer renderer, float volume) throws ExoPlaybackException  {
    }
}
