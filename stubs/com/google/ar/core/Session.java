/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.ar.core.exceptions.CameraNotAvailableException;

/**
 * An ARCore session. Its camera sees the picture that the host shows it ({@link #showCamera}): once resumed, each update
 * gives a frame whose camera tracks while it sees a picture, and the database's images equal to that picture tracked.
 */
public final class Session {

    private static volatile Bitmap cameraImage;

    private Config config;
    private boolean resumed;
    private int cameraTextureName;
    private int displayRotation;
    private int viewportWidth = 1;
    private int viewportHeight = 1;

    public Session(Context context) {
        config = new Config(this);
    }

    public void configure(Config config) {
        this.config = config.copy(this);
    }

    /** A copy of the current configuration. */
    public Config getConfig() {
        return config.copy(this);
    }

    public void resume() throws CameraNotAvailableException {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void setCameraTextureName(int textureId) {
        cameraTextureName = textureId;
    }

    public void setDisplayGeometry(int displayRotation, int widthPx, int heightPx) {
        this.displayRotation = displayRotation;
        viewportWidth = Math.max(1, widthPx);
        viewportHeight = Math.max(1, heightPx);
    }

    /** The host's part: the camera sees this picture from now on (null: nothing). */
    public static void showCamera(Bitmap picture) {
        cameraImage = picture;
    }

    public Frame update() throws CameraNotAvailableException {
        if (!resumed) throw new IllegalStateException("Session is paused");
        Bitmap seen = cameraImage;
        AugmentedImageDatabase database = config.getAugmentedImageDatabase();
        return new Frame(new Camera(viewportWidth / (float) viewportHeight, seen != null ? TrackingState.TRACKING : TrackingState.PAUSED),
                database != null ? database.track(seen) : new java.util.ArrayList<AugmentedImage>());
    }
}
