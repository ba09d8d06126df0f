/* Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics-impl, not served): only what the app calls. */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Entry point of Google Analytics: makes trackers and dispatches their hits. The stand-in has no GA transport: a
 * dispatched hit is only logged.
 */
public final class GoogleAnalytics {

    private static final String TAG = "GAv4";
    private static GoogleAnalytics instance;

    private GoogleAnalytics(Context context) {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    void dispatch(Map<String, String> hit) {
        Log.v(TAG, "hit " + hit);
    }
}
