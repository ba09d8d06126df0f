/*
 * Forwards a View's touch events to a shared Listener with the callback id fixed at construction.
 * The receiver's boolean is handed back to the view as its answer on whether the touch was
 * consumed.
 */
package li.yapp.sdk.generated.callback;

public final class OnTouchListener implements android.view.View.OnTouchListener {
    public final Listener mListener;
    public final int mCallbackId;
    public interface Listener {
        boolean _internalCallbackOnTouch(int callbackId, android.view.View view, android.view.MotionEvent motionEvent);
    }
    public OnTouchListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        return mListener._internalCallbackOnTouch(mCallbackId, view, motionEvent);
    }
}
