/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.extractor;

/** The default {@link ExtractorsFactory} (every container format). */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
