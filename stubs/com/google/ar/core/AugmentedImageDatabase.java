/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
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
    private final List<AugmentedImage> images = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public AugmentedImageDatabase(Session session) {
        this.session = session;
    }

    /** Adds an image and returns its index; an image too small to be detected is refused. */
    public int addImage(String name, Bitmap bitmap) {
        if (bitmap.getWidth() < MIN_IMAGE_SIZE || bitmap.getHeight() < MIN_IMAGE_SIZE) {
            throw new ImageInsufficientQualityException("Image " + name + " is smaller than " + MIN_IMAGE_SIZE + " px");
        }
        // the picture fills the camera image, 0.5 m in front of the camera, facing it (its +Y towards the camera)
        float extentZ = 2 * 0.5f * (float) Math.tan(Math.toRadians(Camera.FIELD_OF_VIEW_Y / 2));
        Pose pose = new Pose(new float[]{0f, 0f, -0.5f}, new float[]{(float) Math.sqrt(0.5), 0f, 0f, (float) Math.sqrt(0.5)});
        images.add(new AugmentedImage(images.size(), name, pose, extentZ * bitmap.getWidth() / bitmap.getHeight(), extentZ));
        bitmaps.add(bitmap);
        return images.size() - 1;
    }

    /** The images whose tracking changed, or that are tracked, in a camera image: the ones equal to it are tracked. */
    List<AugmentedImage> track(Bitmap cameraImage) {
        List<AugmentedImage> updated = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            boolean seen = cameraImage != null && bitmaps.get(i).sameAs(cameraImage);
            if (images.get(i).setTracked(seen)) {
                updated.add(images.get(i));
            }
        }
        return updated;
    }
}
