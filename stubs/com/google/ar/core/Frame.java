/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The state of the session at one update: the camera, and the images tracked in its image or no longer. */
public final class Frame {

    private final Camera camera;
    private final LightEstimate lightEstimate = new LightEstimate();
    private final List<AugmentedImage> updated;

    Frame(Camera camera, List<AugmentedImage> updated) {
        this.camera = camera;
        this.updated = updated;
    }

    public Camera getCamera() {
        return camera;
    }

    public LightEstimate getLightEstimate() {
        return lightEstimate;
    }

    /** A tracked image fills the camera image, so a tap anywhere hits each one. */
    public List<HitResult> hitTest(MotionEvent motionEvent) {
        List<HitResult> hits = new ArrayList<>();
        for (AugmentedImage image : updated) {
            if (image.getTrackingState() == TrackingState.TRACKING) {
                hits.add(new HitResult(image));
            }
        }
        return hits;
    }

    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) {
        List<T> trackables = new ArrayList<>();
        for (AugmentedImage image : updated) {
            if (filterType.isInstance(image)) {
                trackables.add(filterType.cast(image));
            }
        }
        return trackables;
    }
}
