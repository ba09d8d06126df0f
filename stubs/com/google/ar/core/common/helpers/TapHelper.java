/* Stand-in for the ARCore sample helpers (google-ar/arcore-android-sdk samples, common/; in no artifact): only what the app calls. */
package com.google.ar.core.common.helpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/** Queues the single taps on a view (touch thread) for the render thread to poll. */
public final class TapHelper implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private final BlockingQueue<MotionEvent> queuedSingleTaps = new ArrayBlockingQueue<>(16);

    public TapHelper(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Queue the tap; drop it if the queue is full.
                queuedSingleTaps.offer(MotionEvent.obtain(e));
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    /** The oldest queued tap, or null. */
    public MotionEvent poll() {
        return queuedSingleTaps.poll();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
