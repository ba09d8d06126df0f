package jp.pellavo.util;

/** Rectangle (left, top, right, bottom) in pixels. */
public class NGLRect {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public NGLRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
