/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source;

/** Base class of the app-visible media sources. */
public abstract class BaseMediaSource implements MediaSource {
}
