/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core;

/** The device camera of a frame: at the origin, looking down -Z; never tracking in the stand-in. */
public final class Camera {

    private static final float FIELD_OF_VIEW_Y = 60f;

    private final float aspectRatio;

    Camera(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public TrackingState getTrackingState() {
        return TrackingState.PAUSED;
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        android.opengl.Matrix.perspectiveM(dest, offset, FIELD_OF_VIEW_Y, aspectRatio, near, far);
    }

    public void getViewMatrix(float[] dest, int offset) {
        android.opengl.Matrix.setIdentityM(dest, offset);
    }
}
