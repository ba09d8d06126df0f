/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.trackselection;

/** A selection of tracks within a track group. */
public interface TrackSelection {

    /** Updates the selected track (the form without chunk information, which selections must override to use). */
    @Deprecated
    default void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs) {
        throw new UnsupportedOperationException();
    }
}
