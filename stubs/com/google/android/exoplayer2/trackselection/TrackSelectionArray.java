/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.trackselection;

/** The track selections of a player (one per renderer). */
public final class TrackSelectionArray {
}
