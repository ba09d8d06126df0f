package jp.pellavo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import jp.pellavo.util.NGLRect;

/** Drawing state of a render: the canvas of the frame being drawn and the drawing area on the surface. */
public class NGLGraphics {

    /** Canvas of the current frame, set by the render before the process draws. */
    public Canvas canvas;
    /** Drawing area on the surface; null until the surface is laid out. */
    private Rect rect;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public NGLGraphics() {
    }

    /** Graphics that draw into image. */
    public NGLGraphics(NGLImage image) {
        canvas = new Canvas(image.bitmap);
    }

    public void setRect(int x, int y, int width, int height) {
        rect = new Rect(x, y, x + width, y + height);
    }

    public Rect getRect() {
        return rect;
    }

    /** Draws image with its top left corner at (x, y). */
    public void drawImage(NGLImage image, int x, int y) {
        canvas.drawBitmap(image.bitmap, x, y, paint);
    }

    /** Draws image scaled by scale with its top left corner at (x, y). */
    public void drawImage(NGLImage image, int x, int y, float scale) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        canvas.drawBitmap(image.bitmap, 0, 0, paint);
        canvas.restore();
    }

    /** Draws image stretched over rect. */
    public void drawImage(NGLImage image, NGLRect rect) {
        canvas.drawBitmap(image.bitmap, null, new Rect(rect.left, rect.top, rect.right, rect.bottom), paint);
    }

    /** Draws image with its top left corner at (x, y), only inside the circle of radius around (centerX, centerY). */
    public void drawImage(NGLImage image, int x, int y, int centerX, int centerY, int radius) {
        Path circle = new Path();
        circle.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawBitmap(image.bitmap, x, y, paint);
        canvas.restore();
    }

}
