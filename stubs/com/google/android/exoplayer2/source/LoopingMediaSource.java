/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source;

import java.io.IOException;

/** Loops a wrapped source (an unbounded number of times). */
public final class LoopingMediaSource extends BaseMediaSource {

    public final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    /** The duration of one loop. */
    @Override
    public long loadDurationMs() throws IOException {
        return childSource.loadDurationMs();
    }
}
