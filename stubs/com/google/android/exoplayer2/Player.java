/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** A media player: holds the playback state and reports its changes to listeners. */
public interface Player {

    /** Not prepared, or stopped. */
    int STATE_IDLE = 1;
    /** Prepared, but not able to play from the current position yet. */
    int STATE_BUFFERING = 2;
    /** Able to play from the current position. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    /** Discontinuity caused by a seek. */
    int DISCONTINUITY_REASON_SEEK = 1;

    /** Timeline changed because a new media source was prepared. */
    int TIMELINE_CHANGE_REASON_PREPARED = 0;

    /** Receives the player's events (all default to doing nothing). */
    interface EventListener {
        default void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onSeekProcessed() {
        }
    }

    /** An {@link EventListener} whose methods do nothing, to override selectively. */
    @Deprecated
    abstract class DefaultEventListener implements EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onSeekProcessed() {
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(int windowIndex, long positionMs);

    int getCurrentWindowIndex();

    long getCurrentPosition();

    long getDuration();

    PlaybackParameters getPlaybackParameters();

    void stop(boolean reset);

    void release();
}
