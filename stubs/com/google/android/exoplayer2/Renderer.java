/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

/** Renders the media of one track type (the stand-in renders nothing). */
public interface Renderer {
}
