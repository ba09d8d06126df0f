/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core;

/** Tracking state of a camera or trackable. */
public enum TrackingState {
    TRACKING, PAUSED, STOPPED
}
