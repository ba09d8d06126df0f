/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/** Creates players. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
                                                    TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer(context, renderersFactory, trackSelector, loadControl);
    }
}
