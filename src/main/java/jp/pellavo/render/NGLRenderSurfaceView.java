/*
 * Draws frames onto a SurfaceView whose buffer is fixed to a chosen logical resolution and scale,
 * and turns queued touch events into per-finger state before each frame. Surface callbacks drive
 * the flow: creation resumes rendering, each size change reruns updateLayout, and destruction
 * pauses it and tells the process. updateLayout passes the computed scale and content rectangle to
 * both graphics and touch. draw returns early when graphics has no rectangle; otherwise it drains
 * the touch queue, then runs the process update and draw on the locked canvas before posting it.
 */
package jp.pellavo.render;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import jp.pellavo.view.input.NGLTouch;

public class NGLRenderSurfaceView extends NGLRenderView implements SurfaceHolder.Callback {

    public enum Scale {
        NONE, FIT, SCALE
    }
    public enum Resolution {
        NONE, QVGA, HVGA, VGA, WVGA
    }
    /**
     * FIT sizes the buffer to exactly the content size, SCALE keeps the view's aspect ratio and
     * uses the larger of the two axis ratios, and NONE leaves the buffer at view size.
     */
    public Scale scaleMode = Scale.FIT;
    /**
     * Content size is given in portrait form, width before height; updateLayout swaps the two for
     * a landscape view.
     */
    public Resolution resolution = Resolution.VGA;
    // 1: right, 3: centred horizontally; 4: bottom, 12: centred vertically
    public int gravity = 15;
    public SurfaceHolder holder;
    public Rect dirtyRect;
    /**
     * Ratio of buffer size to view size on each axis, also copied to touch.
     */
    public float scaleX, scaleY;

    public NGLRenderSurfaceView(String key, SurfaceView surfaceView) {
        super(key, surfaceView);
        dirtyRect = new Rect();
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // The holder comes from the view just set, so surface callbacks follow the current
        // SurfaceView.
        holder = ((SurfaceView) this.view).getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        resume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        updateLayout(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        paused = true;
        if (process != null) {
            process.onSurfaceDestroyed();
        }
    }

    /**
     * The view must already have a nonzero size, since FIT and SCALE divide by it.
     */
    public final synchronized void updateLayout(int surfaceWidth, int surfaceHeight) {
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int width, height;
        switch (resolution) {
            case NONE:
                width = surfaceWidth;
                height = surfaceHeight;
                break;

            case QVGA:
                width = 240;
                height = 320;
                break;

            case HVGA:
                width = 320;
                height = 480;
                break;

            case VGA:
                width = 480;
                height = 640;
                break;

            case WVGA:
                width = 480;
                height = 800;
                break;

            default:
                width = surfaceWidth;
                height = surfaceHeight;
                break;
        }
        // True for a portrait view, where VGA content is 480 across and 640 down; a landscape view
        // gets 640 by 480.
        boolean rotate = viewWidth < viewHeight;
        switch (scaleMode) {
            case NONE:
                scaleX = scaleY = 1.0f;
                break;

            case FIT: {
                // Example: a 1080x1920 view with VGA gives scaleX about 0.444 and scaleY about
                // 0.333, so the buffer is roughly 480x640 and is stretched to the view.
                scaleX = (float) (rotate ? width : height) / (float) viewWidth;
                scaleY = (float) (rotate ? height : width) / (float) viewHeight;
            } break;

            case SCALE: {
                // The width the content height would need at the view's aspect ratio. For a
                // 1080x1920 view with VGA it is 0.5625 x 640 = 360, which is below 480, so the
                // scale is 480/1080. That gives a buffer of about 480x853, which holds the whole
                // 480x640 content.
                float scale = ((float) viewWidth / (float) viewHeight) * (float) (rotate ? height : width);
                if (scale < (rotate ? width : height)) {
                    scaleX = scaleY = ((float) viewHeight / (float) viewWidth) * (float) (rotate ? width : height) / (float) viewHeight;
                } else {
                    scaleX = scaleY = scale / (float) viewWidth;
                }
            } break;

            default:
                scaleX = scaleY = 1.0f;
                break;
        }
        int surfaceWidthAdjusted = (int) (scaleX * viewWidth);
        int surfaceHeightAdjusted = (int) (scaleY * viewHeight);
        // The system scales this fixed-size buffer up to fill the view.
        holder.setFixedSize(surfaceWidthAdjusted, surfaceHeightAdjusted);

        int x, y;

        // Mask 3 is tested before mask 1 because centring also sets the right bit. With SCALE in
        // the example above, the vertical offset is (853 - 640) >> 1 = 106.
        if ((gravity & 3) == 3) {
            x = (surfaceWidthAdjusted - (rotate ? width : height)) >> 1;
        } else if ((gravity & 1) == 1) {
            x = surfaceWidthAdjusted - (rotate ? width : height);
        } else {
            x = 0;
        }
        if ((gravity & 12) == 12) {
            y = (surfaceHeightAdjusted - (rotate ? height : width)) >> 1;
        } else if ((gravity & 4) == 4) {
            y = surfaceHeightAdjusted - (rotate ? height : width);
        } else {
            y = 0;
        }

        // Offsets turn negative when the content is larger than the buffer, for example with NONE
        // on a small view. They are then pinned to the top-left.
        x = x < 0 ? 0 : x;
        y = y < 0 ? 0 : y;
        graphics.setRect(x, y, rotate ? width : height, rotate ? height : width);
        System.out.println("rect " + graphics.getRect().toString());
        touch.scaleX = scaleX;
        touch.scaleY = scaleY;
        touch.bounds = graphics.getRect();
    }

    @Override
    public void draw() {
        Rect rect = graphics.getRect();
        if (rect == null) {
            return;
        }
        dirtyRect.set(rect);
        // Only the content rectangle is locked. If the canvas is null, the queued touch events
        // stay queued for the next frame.
        Canvas canvas = holder.lockCanvas(dirtyRect);
        if (canvas == null) {
            return;
        }
        graphics.canvas = canvas;
        graphics.canvas.clipRect(rect);
        // apply the queued touch events to the fingers
        for (NGLTouch.Finger finger : touch.fingers) {
            // State bits are per frame (1 down, 2 move, 4 up) and are cleared so each frame
            // reports only the events drained in it.
            finger.state = 0;
        }
        Iterator<MotionEvent> iterator = touch.events.iterator();
        while (iterator.hasNext()) {
            MotionEvent event = iterator.next();
            int actionIndex = event.getActionIndex();
            // Finger slots are indexed by pointer id, so each id must be below the length of
            // touch.fingers.
            NGLTouch.Finger finger = touch.fingers[event.getPointerId(actionIndex)];
            Point point;
            // For ACTION_MOVE the action index is 0, so the shared path below handles the first
            // pointer and the loop handles the rest.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN: {
                    ConcurrentLinkedQueue<Point> history = finger.history;
                    if (history != null) {
                        history.clear();
                    }
                    finger.state |= 1;
                    finger.pressed = true;
                    point = finger.downPoint;
                } break;

                case MotionEvent.ACTION_MOVE:
                    finger.state |= 2;
                    point = finger.movePoint;
                    // a move holds every finger that is down: the others move with the first
                    for (int i = 1; i < event.getPointerCount(); i++) {
                        NGLTouch.Finger other = touch.fingers[event.getPointerId(i)];
                        other.state |= 2;
                        touch.setPoint(other.movePoint, event.getX(i), event.getY(i));
                        if (other.history != null) {
                            other.history.add(new Point(other.movePoint.x, other.movePoint.y));
                        }
                        other.position.set(other.movePoint.x, other.movePoint.y);
                    }
                    break;

                default:
                    // Every other action, including UP, POINTER_UP and CANCEL, counts as a
                    // release.
                    finger.state |= 4;
                    finger.pressed = false;
                    point = finger.upPoint;
                    break;
            }
            // Batched samples are added to the history in order before the current position, and
            // only for the acting pointer.
            int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                touch.setPoint(point, event.getHistoricalX(actionIndex, i), event.getHistoricalY(actionIndex, i));
                ConcurrentLinkedQueue<Point> history = finger.history;
                if (history != null) {
                    history.add(new Point(point.x, point.y));
                }
            }
            touch.setPoint(point, event.getX(actionIndex), event.getY(actionIndex));
            ConcurrentLinkedQueue<Point> history = finger.history;
            if (history != null) {
                history.add(new Point(point.x, point.y));
            }
            finger.position.set(point.x, point.y);
            // The event goes back to the pool and leaves the queue, so it must not be read
            // afterwards.
            event.recycle();
            iterator.remove();
        }
        if (process!= null && process.state != NGLRenderProcess.STOP) {
            process.update();
        }
        // State is read again so that a process which stops during update is not drawn.
        if (process != null && process.state != NGLRenderProcess.STOP) {
            process.onDraw();
        }
        holder.unlockCanvasAndPost(canvas);
    }

}
