/*
 * Turns a pinch into pinch-in or pinch-out callbacks: a ScaleGestureDetector calls onScale during
 * the gesture, and its scale factor is compared with fixed thresholds to pick which optional
 * listener, set through the setters, is notified.
 */
package li.yapp.sdk.fragment.home;

import android.view.ScaleGestureDetector;

public class OnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public OnPinchOutListener pinchOutListener;
    public OnPinchInListener pinchInListener;

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return super.onScaleBegin(detector);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        final double scaleFactor = detector.getScaleFactor();
        // Only changes beyond ten percent count, e.g. 1.15 fires pinch-out while 0.95 fires
        // nothing.
        if (scaleFactor > 1.1) {
            if (pinchOutListener != null)
                pinchOutListener.onPinchOut();
        }

        if (scaleFactor < 0.9) {
            if (pinchInListener != null)
                pinchInListener.onPinchIn();
        }

        // The inherited onScale returns false, so the detector keeps accumulating scale and, once
        // past a threshold, the callback fires again on every later event.
        return super.onScale(detector);
    }

    public interface OnPinchInListener {
        void onPinchIn();
    }

    public interface OnPinchOutListener {
        void onPinchOut();
    }

    public void setOnPinchInListener(OnPinchInListener onPinchInListener) {
        pinchInListener = onPinchInListener;
    }

    public void setOnPinchOutListener(OnPinchOutListener onPinchOutListener) {
        pinchOutListener = onPinchOutListener;
    }

}
