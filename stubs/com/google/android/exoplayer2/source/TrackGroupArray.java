/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source;

/** The track groups of a source (the stand-in exposes none). */
public final class TrackGroupArray {
}
