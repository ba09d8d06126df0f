/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/** A {@link Player} that plays {@link MediaSource}s. */
public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);
}
