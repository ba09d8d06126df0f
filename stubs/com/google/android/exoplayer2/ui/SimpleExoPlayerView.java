/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The former name of {@link PlayerView}. */
@Deprecated
public final class SimpleExoPlayerView extends PlayerView {

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
