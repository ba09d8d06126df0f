/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source;

/** A source of media that a player can be prepared with. */
public interface MediaSource {
}
