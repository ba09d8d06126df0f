/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2;

import android.content.Context;

/** The default {@link RenderersFactory}. */
public class DefaultRenderersFactory implements RenderersFactory {

    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
