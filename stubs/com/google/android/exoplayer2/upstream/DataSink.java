/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream;

/** A component that media data would be written to. */
public interface DataSink {
}
