/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.source.hls;

/** Creates the extractors of HLS segments. */
public interface HlsExtractorFactory {

    /** The default factory. */
    HlsExtractorFactory DEFAULT = new HlsExtractorFactory() {
    };
}
