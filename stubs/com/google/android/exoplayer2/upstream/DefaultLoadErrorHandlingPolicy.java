/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream;

/** Retries a load a fixed least number of times. */
public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {

    /** The default least number of retries. */
    public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT = 3;

    /** The least number of retries before a load error is reported. */
    public final int minimumLoadableRetryCount;

    /**
     * Unlike ExoPlayer's, this stub makes no retry decisions.
     */
    public DefaultLoadErrorHandlingPolicy() {
        this(DEFAULT_MIN_LOADABLE_RETRY_COUNT);
    }

    public DefaultLoadErrorHandlingPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }
}
