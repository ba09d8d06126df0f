/* Stand-in for the ARCore sample helpers (google-ar/arcore-android-sdk samples, common/; in no artifact): only what the app calls. */
package com.google.ar.core.common.rendering;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.google.ar.core.Frame;

import java.io.IOException;

/**
 * Draws the camera image behind the scene, from the external texture the session writes it to. The stand-in session
 * has no camera, so there is no image to draw.
 */
public final class BackgroundRenderer {

    private int textureId = -1;

    public int getTextureId() {
        return textureId;
    }

    /** Creates the camera texture; must run on the GL thread. */
    public void createOnGlThread(Context context) throws IOException {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    }

    /** Draws the frame's camera image (none in the stand-in). */
    public void draw(Frame frame) {
    }
}
