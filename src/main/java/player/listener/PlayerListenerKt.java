/*
 * Static no-op versions of the player event callbacks. Each takes a listener plus the arguments of
 * one callback and returns without doing anything, so calling any of them leaves the listener and
 * the player untouched.
 */
package player.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** Default, empty implementations of the {@link Player.EventListener} callbacks. */
public final class PlayerListenerKt {

    public static void notifySeekProcessed(Player.EventListener listener) {
    }

    public static void notifyRepeatModeChanged(Player.EventListener listener, int repeatMode) {
    }

    public static void notifyPlayerError(Player.EventListener listener, ExoPlaybackException error) {
    }

    public static void notifyPlaybackParametersChanged(Player.EventListener listener, PlaybackParameters playbackParameters) {
    }

    /**
     * The manifest and reason are accepted along with the timeline but, like every argument in
     * this class, never read.
     */
    public static void notifyTimelineChanged(Player.EventListener listener, Timeline timeline, Object manifest, int reason) {
    }

    public static void notifyTracksChanged(Player.EventListener listener, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public static void notifyLoadingChanged(Player.EventListener listener, boolean isLoading) {
    }

    /**
     * playWhenReady and playbackState are ignored, and no state is kept between calls.
     */
    public static void notifyPlayerStateChanged(Player.EventListener listener, boolean playWhenReady ,int playbackState) {
    }

    public static void notifyPositionDiscontinuity(Player.EventListener listener, int reason) {
    }

    public static void notifyShuffleModeChanged(Player.EventListener listener, boolean shuffleModeEnabled) {
    }
}
