/* Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics-impl, not served): only what the app calls. */
package com.google.android.gms.analytics;

/** Names of the hit parameters. */
public final class Fields {

    /** The screen name (content description). */
    public static final String SCREEN_NAME = "&cd";

    private Fields() {
    }
}
