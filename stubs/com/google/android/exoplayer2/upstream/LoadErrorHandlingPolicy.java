/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream;

/** Decides how loads are retried after errors. */
public interface LoadErrorHandlingPolicy {
}
