/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core;

import android.graphics.Bitmap;

import com.google.ar.core.exceptions.ImageInsufficientQualityException;

import java.util.ArrayList;
import java.util.List;

/** The images ARCore looks for in the camera image. */
public final class AugmentedImageDatabase {

    /** Least size (pixels) of each side of an image that can be detected. */
    private static final int MIN_IMAGE_SIZE = 300;

    private final Session session;
    private final List<String> names = new ArrayList<>();

    public AugmentedImageDatabase(Session session) {
        this.session = session;
    }

    /** Adds an image and returns its index; an image too small to be detected is refused. */
    public int addImage(String name, Bitmap bitmap) {
        if (bitmap.getWidth() < MIN_IMAGE_SIZE || bitmap.getHeight() < MIN_IMAGE_SIZE) {
            throw new ImageInsufficientQualityException("Image " + name + " is smaller than " + MIN_IMAGE_SIZE + " px");
        }
        names.add(name);
        return names.size() - 1;
    }
}
