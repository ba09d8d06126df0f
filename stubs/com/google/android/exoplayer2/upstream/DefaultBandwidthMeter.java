/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.util.Clock;

/** A bandwidth meter: with no transfers measured, its estimate stays the initial one. */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    /** Default initial estimate (bits/sec). */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;
    /** Default maximum weight of the sliding window. */
    public static final int DEFAULT_SLIDING_WINDOW_MAX_WEIGHT = 2000;

    /** Builds {@link DefaultBandwidthMeter}s. */
    public static final class Builder {
        private long initialBitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;
        private int slidingWindowMaxWeight = DEFAULT_SLIDING_WINDOW_MAX_WEIGHT;
        private Clock clock = Clock.DEFAULT;

        public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
            this.initialBitrateEstimate = initialBitrateEstimate;
            return this;
        }

        public Builder setSlidingWindowMaxWeight(int slidingWindowMaxWeight) {
            this.slidingWindowMaxWeight = slidingWindowMaxWeight;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(initialBitrateEstimate, slidingWindowMaxWeight, clock);
        }
    }

    /** The estimate (bits/sec): nothing is transferred, so it stays the initial one. */
    public final long bitrateEstimate;
    private final int slidingWindowMaxWeight;
    private final Clock clock;

    private DefaultBandwidthMeter(long initialBitrateEstimate, int slidingWindowMaxWeight, Clock clock) {
        this.bitrateEstimate = initialBitrateEstimate;
        this.slidingWindowMaxWeight = slidingWindowMaxWeight;
        this.clock = clock;
    }
}
