/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

/** Constants. */
public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** Data type of a manifest (an HLS playlist). */
    public static final int DATA_TYPE_MANIFEST = 4;

    private C() {
    }
}
