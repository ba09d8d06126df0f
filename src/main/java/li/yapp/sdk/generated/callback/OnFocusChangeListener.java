/*
 * Forwards a View's focus gains and losses to a shared Listener, prefixed with the callback id
 * fixed at construction, so one receiver can serve several views and tell them apart.
 */
package li.yapp.sdk.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final Listener mListener;
    public final int mCallbackId;
    public interface Listener {
        void _internalCallbackOnFocusChange(int callbackId, android.view.View view, boolean hasFocus);
    }
    public OnFocusChangeListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        mListener._internalCallbackOnFocusChange(mCallbackId, view, hasFocus);
    }
}
