/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

/** Estimate of the lighting of the scene (neutral: there is no camera image). */
public final class LightEstimate {

    LightEstimate() {
    }

    /** Writes the RGB colour correction and the pixel intensity at colorCorrection[offset..offset+3]. */
    public void getColorCorrection(float[] colorCorrection, int offset) {
        colorCorrection[offset] = 1f;
        colorCorrection[offset + 1] = 1f;
        colorCorrection[offset + 2] = 1f;
        colorCorrection[offset + 3] = 0.5f;
    }
}
