/*
 * Forwards a View's key events to a shared Listener with the callback id fixed at construction.
 * The receiver's boolean, which says whether the key was consumed, is passed back to the view
 * unchanged.
 */
package li.yapp.sdk.generated.callback;

public final class OnKeyListener implements android.view.View.OnKeyListener {
    public final Listener mListener;
    public final int mCallbackId;
    public interface Listener {
        boolean _internalCallbackOnKey(int callbackId, android.view.View view, int keyCode, android.view.KeyEvent keyEvent);
    }
    public OnKeyListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public boolean onKey(android.view.View view, int keyCode, android.view.KeyEvent keyEvent) {
        return mListener._internalCallbackOnKey(mCallbackId, view, keyCode, keyEvent);
    }
}
