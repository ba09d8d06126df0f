/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player that holds the playback state (prepared source, play-when-ready, position, volume, surface) and reports
 * its changes to the listeners on the thread that created it. It decodes nothing: preparing a source loads, off that
 * thread, what the source learns of the media without decoding: its duration ({@link MediaSource#loadDurationMs}: the
 * sum of an HLS playlist's #EXTINF, an MP4 file's mvhd header, unknown for other formats); then the player is ready,
 * or reports the load's error and goes idle. While it plays the position advances with the clock up to the duration,
 * where it ends (or starts over, for a looping source).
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
    private long durationMs = C.TIME_UNSET;
    private float volume = 1f;
    @Nullable
    private Surface videoSurface;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            positionMs = durationMs;
            setState(STATE_ENDED);
        }
    };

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
    public void prepare(final MediaSource mediaSource) {
        if (released) return;
        this.mediaSource = mediaSource;
        handler.removeCallbacksAndMessages(null);
        positionMs = 0;
        durationMs = C.TIME_UNSET;
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        setState(STATE_BUFFERING);
        for (EventListener listener : listeners) listener.onLoadingChanged(true);
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = C.TIME_UNSET;
                Exception error = null;
                try {
                    duration = mediaSource.loadDurationMs();
                } catch (Exception e) {
                    error = e;
                }
                final long loadedDurationMs = duration;
                final Exception loadError = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released || SimpleExoPlayer.this.mediaSource != mediaSource
                                || playbackState != STATE_BUFFERING) return;
                        durationMs = loadedDurationMs;
                        for (EventListener listener : listeners) listener.onLoadingChanged(false);
                        if (loadError != null) {
                            ExoPlaybackException exception = new ExoPlaybackException("Source error", loadError);
                            for (EventListener listener : listeners) listener.onPlayerError(exception);
                            setState(STATE_IDLE);
                            return;
                        }
                        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
                        setState(STATE_READY);
                    }
                });
            }
        }, "SimpleExoPlayer loader");
        loader.setDaemon(true);
        loader.start();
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
        scheduleEnd();
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (released) return;
        this.positionMs = durationMs >= 0 ? Math.min(Math.max(0, positionMs), durationMs) : Math.max(0, positionMs);
        positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED && this.positionMs < durationMs) setState(STATE_READY);
        scheduleEnd();
        for (EventListener listener : listeners) listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        for (EventListener listener : listeners) listener.onSeekProcessed();
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (playbackState == STATE_READY && playWhenReady) {
            position += SystemClock.elapsedRealtime() - positionAnchorRealtimeMs;
        }
        if (durationMs > 0 && mediaSource instanceof LoopingMediaSource) return position % durationMs;
        return durationMs >= 0 ? Math.min(position, durationMs) : position;
    }

    /** The media's duration in ms, once the prepared source has told it; {@link C#TIME_UNSET} before or else. */
    @Override
    public long getDuration() {
        return durationMs;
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
        scheduleEnd();
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    /** While it plays a source that doesn't loop, the player ends when the position reaches the duration. */
    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (playbackState == STATE_READY && playWhenReady && durationMs >= 0
                && !(mediaSource instanceof LoopingMediaSource)) {
            handler.postDelayed(end, durationMs - getCurrentPosition());
        }
    }
}
