/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.analytics;

import android.util.Log;

/** Collects the player's events for analytics (the stand-in has no analytics listeners: it logs them). */
public class AnalyticsCollector {

    private static final String TAG = "AnalyticsCollector";

    public final void onDrmSessionManagerError(Exception error) {
        Log.w(TAG, "DRM session manager error", error);
    }
}
