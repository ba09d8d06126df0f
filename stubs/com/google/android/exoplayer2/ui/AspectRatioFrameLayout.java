/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** A FrameLayout that would resize itself to the video's aspect ratio according to a resize mode (no video size is ever known to the stand-in). */
public final class AspectRatioFrameLayout extends FrameLayout {

    /** Keeps the aspect ratio, fitting inside the layout. */
    public static final int RESIZE_MODE_FIT = 0;
    /** Keeps the aspect ratio with the width fixed. */
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;

    private int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
        // The resize_mode XML attribute is ignored here, unlike ExoPlayer, which reads it from
        // attrs.
        super(context, attrs);
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }
}
