package jp.pellavo.ui;

import android.graphics.Canvas;
import android.graphics.Rect;

/** Drawing state of a render: the canvas of the frame being drawn and the drawing area on the surface. */
public class NGLGraphics {

    /** Canvas of the current frame, set by the render before the process draws. */
    public Canvas canvas;
    /** Drawing area on the surface; null until the surface is laid out. */
    private Rect rect;

    public void setRect(int x, int y, int width, int height) {
        rect = new Rect(x, y, x + width, y + height);
    }

    public Rect getRect() {
        return rect;
    }

}
