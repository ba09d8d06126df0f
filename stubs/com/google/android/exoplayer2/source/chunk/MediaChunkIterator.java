/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.chunk;

/** Iterates over the upcoming media chunks of a track. */
public interface MediaChunkIterator {
}
