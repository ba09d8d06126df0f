/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;

import java.io.IOException;

/** A source of media that a player can be prepared with. */
public interface MediaSource {

    /**
     * Stand-in for preparing the source: what it learns of the media without decoding, its duration in ms
     * ({@link C#TIME_UNSET} when it can't tell). Blocks; the player calls it off its own thread.
     */
    default long loadDurationMs() throws IOException {
        return C.TIME_UNSET;
    }
}
