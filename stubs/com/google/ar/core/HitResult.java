/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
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
