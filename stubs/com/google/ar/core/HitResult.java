/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

/** Intersection of a tap ray with a trackable. */
public final class HitResult {

    private final Trackable trackable;

    HitResult(Trackable trackable) {
        this.trackable = trackable;
    }

    public Trackable getTrackable() {
        return trackable;
    }
}
