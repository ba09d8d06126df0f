/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;

/**
 * An ARCore session. The stand-in has no camera: once resumed, each update gives a frame whose camera is not tracking,
 * so nothing is detected.
 */
public final class Session {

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

    public Frame update() throws CameraNotAvailableException {
        if (!resumed) throw new IllegalStateException("Session is paused");
        return new Frame(new Camera(viewportWidth / (float) viewportHeight));
    }
}
