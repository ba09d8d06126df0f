/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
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
