/*
 * Adapts a View click to one shared Listener. Each call is tagged with the integer id given at
 * construction, so one receiver can tell many sources apart.
 */
package li.yapp.sdk.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mCallbackId;
    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
    public OnClickListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mCallbackId, view);
    }
}
