/* Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics-impl, not served): only what the app calls. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Sends hits for one tracking id, adding the parameters set on it (such as the screen name) to every hit. */
public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();
    private boolean advertisingIdCollection;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (key != null) params.put(key, value);
    }

    /** Whether hits carry the advertising id (the stand-in sends no hits, so it collects none). */
    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /**
     * Each hit goes straight to dispatch; real GA also rate-limits hits and batches them.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(params);
        if (hit != null) merged.putAll(hit);
        analytics.dispatch(merged);
    }
}
