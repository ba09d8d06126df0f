/* Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics-impl, not served): only what the app calls. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builders of hits (parameter maps) to send through a {@link Tracker}. */
public class HitBuilders {

    /** Base builder: collects parameters and builds the hit with its type. */
    protected static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> map = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String paramName, String paramValue) {
            if (paramName != null) map.put(paramName, paramValue);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    /** An event hit. */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }
    }

    /** A screen view hit. */
    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
