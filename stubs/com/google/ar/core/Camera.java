/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

/** The device camera of a frame: at the origin, looking down -Z; tracking while it sees a picture. */
public final class Camera {

    static final float FIELD_OF_VIEW_Y = 60f;

    private final float aspectRatio;
    private final TrackingState trackingState;

    Camera(float aspectRatio, TrackingState trackingState) {
        this.aspectRatio = aspectRatio;
        this.trackingState = trackingState;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        android.opengl.Matrix.perspectiveM(dest, offset, FIELD_OF_VIEW_Y, aspectRatio, near, far);
    }

    public void getViewMatrix(float[] dest, int offset) {
        android.opengl.Matrix.setIdentityM(dest, offset);
    }
}
