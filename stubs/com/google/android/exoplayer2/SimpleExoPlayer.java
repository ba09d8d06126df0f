/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player that holds the playback state (prepared source, play-when-ready, position, volume, surface) and reports
 * its changes to the listeners on the thread that created it. It decodes nothing: a prepared source becomes ready at
 * once, its duration stays unknown and the position advances with the clock while playing.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    @Nullable
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private long positionMs;
    private long positionAnchorRealtimeMs;
    private float volume = 1f;
    @Nullable
    private Surface videoSurface;

    protected SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                              LoadControl loadControl) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        if (released) return;
        this.mediaSource = mediaSource;
        handler.removeCallbacksAndMessages(null);
        positionMs = 0;
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        setState(STATE_BUFFERING);
        for (EventListener listener : listeners) listener.onLoadingChanged(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || SimpleExoPlayer.this.mediaSource == null) return;
                for (EventListener listener : listeners) listener.onLoadingChanged(false);
                positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
                setState(STATE_READY);
            }
        });
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = getCurrentPosition();
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (released) return;
        this.positionMs = Math.max(0, positionMs);
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        for (EventListener listener : listeners) listener.onSeekProcessed();
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            return positionMs + (SystemClock.elapsedRealtime() - positionAnchorRealtimeMs);
        }
        return positionMs;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop(boolean reset) {
        handler.removeCallbacksAndMessages(null);
        positionMs = reset ? 0 : getCurrentPosition();
        if (reset) mediaSource = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        released = true;
        mediaSource = null;
        videoSurface = null;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setVideoSurface(@Nullable Surface surface) {
        videoSurface = surface;
    }

    /** The format of the video being played, or null when unknown (always, as nothing is decoded). */
    @Nullable
    public Format getVideoFormat() {
        return null;
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
