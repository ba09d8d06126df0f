package jp.pellavo.util;

/** Size (width, height) in pixels. */
public class NGLSize {

    public int width;
    public int height;

    public NGLSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
