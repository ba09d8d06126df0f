/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

/** Tracking state of a camera or trackable. */
public enum TrackingState {
    TRACKING, PAUSED, STOPPED
}
