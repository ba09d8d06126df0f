/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

/** A rigid transformation (translation + rotation quaternion) from an object's local frame to the world frame. */
public final class Pose {

    public static final Pose IDENTITY = new Pose(new float[]{0f, 0f, 0f}, new float[]{0f, 0f, 0f, 1f});

    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    /** Writes the column-major 4x4 model matrix of the pose at dest[offset]. */
    public void toMatrix(float[] dest, int offset) {
        float x = rotation[0], y = rotation[1], z = rotation[2], w = rotation[3];
        dest[offset] = 1 - 2 * (y * y + z * z);
        dest[offset + 1] = 2 * (x * y + z * w);
        dest[offset + 2] = 2 * (x * z - y * w);
        dest[offset + 3] = 0;
        dest[offset + 4] = 2 * (x * y - z * w);
        dest[offset + 5] = 1 - 2 * (x * x + z * z);
        dest[offset + 6] = 2 * (y * z + x * w);
        dest[offset + 7] = 0;
        dest[offset + 8] = 2 * (x * z + y * w);
        dest[offset + 9] = 2 * (y * z - x * w);
        dest[offset + 10] = 1 - 2 * (x * x + y * y);
        dest[offset + 11] = 0;
        dest[offset + 12] = translation[0];
        dest[offset + 13] = translation[1];
        dest[offset + 14] = translation[2];
        dest[offset + 15] = 1;
    }
}
