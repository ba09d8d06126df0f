/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

/** The default {@link LoadControl}. */
public class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
