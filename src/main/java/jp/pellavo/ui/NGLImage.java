package jp.pellavo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.pellavo.util.NGLSize;

/** An image drawn by NGLGraphics: holds a bitmap until it is released. */
public class NGLImage {

    /** How an image is fitted to a new size. */
    public enum Scale {
        /** Scaled to cover the whole size, keeping its aspect ratio; what overflows is cut off evenly on both sides. */
        Crop
    }

    public Bitmap bitmap;

    public NGLImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A blank image of the given size. */
    public NGLImage(int width, int height, Bitmap.Config config) {
        this(Bitmap.createBitmap(width, height, config));
    }

    /** An image of its own copy of bitmap (released with the image; the caller's bitmap stays). */
    public static NGLImage create(Bitmap bitmap) {
        return new NGLImage(bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    /** A new image of the given size holding image fitted by scale. */
    public static NGLImage create(NGLImage image, NGLSize size, Scale scale) {
        Bitmap source = image.bitmap;
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        NGLImage result = new NGLImage(size.width, size.height, config);
        // Crop: the largest centred part of the source that has the aspect ratio of the size
        float ratio = Math.max((float) size.width / source.getWidth(), (float) size.height / source.getHeight());
        int width = Math.round(size.width / ratio);
        int height = Math.round(size.height / ratio);
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        new Canvas(result.bitmap).drawBitmap(source, new Rect(left, top, left + width, top + height),
                new Rect(0, 0, size.width, size.height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /** Frees the bitmap; the image cannot be drawn afterwards. */
    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
