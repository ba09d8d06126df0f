/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.drm;

/** Manages DRM sessions (the stand-in plays no protected content). */
public class DefaultDrmSessionManager {

    /** Thrown when the DRM init data has no scheme data for the required scheme. */
    public static final class MissingSchemeDataException extends Exception {

        public MissingSchemeDataException(String message) {
            super(message);
        }
    }
}
