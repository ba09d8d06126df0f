/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.video;

/** Listens to video rendering events. */
public interface VideoListener {
}
