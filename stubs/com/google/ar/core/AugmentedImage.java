/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An image of the {@link AugmentedImageDatabase} detected in the camera image. */
public final class AugmentedImage implements Trackable {

    private final int index;
    private final String name;
    private final Pose centerPose;
    private final float extentX;
    private final float extentZ;
    private final List<Anchor> anchors = new ArrayList<>();
    private TrackingState trackingState = TrackingState.PAUSED;

    AugmentedImage(int index, String name, Pose centerPose, float extentX, float extentZ) {
        this.index = index;
        this.name = name;
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    /** Width of the image in meters. */
    public float getExtentX() {
        return extentX;
    }

    /** Height of the image in meters. */
    public float getExtentZ() {
        return extentZ;
    }

    @Override
    public Anchor createAnchor(Pose pose) {
        Anchor anchor = new Anchor(pose);
        anchors.add(anchor);
        return anchor;
    }

    @Override
    public Collection<Anchor> getAnchors() {
        return new ArrayList<>(anchors);
    }

    /** Tracks the image while the camera sees it (else paused); true when it is tracked or its state changed. */
    boolean setTracked(boolean seen) {
        TrackingState state = seen ? TrackingState.TRACKING : TrackingState.PAUSED;
        boolean changed = state != trackingState;
        trackingState = state;
        return seen || changed;
    }

    @Override
    public TrackingState getTrackingState() {
        return trackingState;
    }
}
