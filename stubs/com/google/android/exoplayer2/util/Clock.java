/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.util;

import android.os.SystemClock;

/** A source of time. */
public interface Clock {

    /** The system clock. */
    Clock DEFAULT = new Clock() {
        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    };

    long elapsedRealtime();
}
