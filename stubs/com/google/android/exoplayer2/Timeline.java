/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

/** The structure of the media being played (the stand-in plays one window of unknown duration). */
public abstract class Timeline {
}
