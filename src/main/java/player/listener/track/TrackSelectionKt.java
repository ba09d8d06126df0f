/*
 * Static helpers for track selections: updateSelection passes on only the position and durations,
 * and throwUnsupported throws on every call.
 */
package player.listener.track;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class TrackSelectionKt {

    public static void updateSelection(TrackSelection selection, long playbackPositionUs, long bufferedDurationUs,
                                          long availableDurationUs, List queue,
                                          MediaChunkIterator[] mediaChunkIterators) {
        // The queue and chunk iterators are dropped; only the three-argument update is called on
        // the selection.
        selection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }

    @Deprecated
    public static void throwUnsupported(TrackSelection trackSelection) {
        throw new UnsupportedOperationException();
    }
}
