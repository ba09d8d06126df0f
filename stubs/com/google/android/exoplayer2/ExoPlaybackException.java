/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

/** An error that stopped playback. */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
