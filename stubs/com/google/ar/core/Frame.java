/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core;

import android.view.MotionEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The state of the session at one update: the stand-in sees no camera image, so it finds nothing. */
public final class Frame {

    private final Camera camera;
    private final LightEstimate lightEstimate = new LightEstimate();

    Frame(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public LightEstimate getLightEstimate() {
        return lightEstimate;
    }

    public List<HitResult> hitTest(MotionEvent motionEvent) {
        return Collections.emptyList();
    }

    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) {
        return Collections.emptyList();
    }
}
