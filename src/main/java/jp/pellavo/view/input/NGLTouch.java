package jp.pellavo.view.input;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Touch state of a view: its touch events are queued here and applied to the fingers by the render thread. */
public class NGLTouch {

    /** Receives each touch event of the view, on the UI thread. */
    public interface Listener {
        void onTouch(MotionEvent event);
    }

    /** State of one pointer (indexed by pointer id). */
    public static class Finger {
        // set during the last frame: 1 went down, 2 moved, 4 went up
        public int state;
        public boolean pressed;
        public Point downPoint = new Point();
        public Point movePoint = new Point();
        public Point upPoint = new Point();
        public Point position = new Point();
        // points of the current stroke; recorded only when a queue is set
        public ConcurrentLinkedQueue<Point> history;
    }

    public static final int MAX_FINGERS = 10;

    public Finger[] fingers = new Finger[MAX_FINGERS];
    // copies of the view's events, recycled by the render thread once applied
    public ConcurrentLinkedQueue<MotionEvent> events = new ConcurrentLinkedQueue<>();
    public float scaleX = 1.0f, scaleY = 1.0f;
    // drawing area on the surface
    public Rect bounds;
    public Listener listener;

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            events.add(MotionEvent.obtain(event));
            if (listener != null) {
                listener.onTouch(event);
            }
            return true;
        }
    };

    public NGLTouch() {
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new Finger();
        }
    }

    /** Sets point to the view position (x, y) in the coordinates of the drawing area. */
    public void setPoint(Point point, float x, float y) {
        point.set((int) (x * scaleX) - bounds.left, (int) (y * scaleY) - bounds.top);
    }

}
