/*
 * Forwards TextView editor actions to a shared Listener along with the callback id fixed at
 * construction. One receiver can then handle several fields and tell them apart by that id.
 */
package li.yapp.sdk.generated.callback;

public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final Listener mListener;
    public final int mCallbackId;
    public interface Listener {
        boolean _internalCallbackOnEditorAction(int callbackId, android.widget.TextView textView, int actionId,
                                                android.view.KeyEvent keyEvent);
    }
    public OnEditorActionListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public boolean onEditorAction(android.widget.TextView textView, int actionId, android.view.KeyEvent keyEvent) {
        // The receiver's boolean is returned unchanged, so the receiver decides whether the editor
        // action counts as consumed.
        return mListener._internalCallbackOnEditorAction(mCallbackId, textView, actionId, keyEvent);
    }
}
