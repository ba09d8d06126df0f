/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core;

/** A fixed location and orientation in the world. */
public final class Anchor {

    private final Pose pose;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }
}
