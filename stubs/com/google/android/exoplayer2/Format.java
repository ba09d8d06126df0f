/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

/** The format of a track: the stand-in only knows video sizes. */
public final class Format {

    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
