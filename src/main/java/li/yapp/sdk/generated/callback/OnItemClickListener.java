/*
 * Forwards AdapterView item clicks to a shared Listener, adding the callback id fixed at
 * construction so one receiver can tell several lists apart.
 */
package li.yapp.sdk.generated.callback;

public final class OnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final Listener mListener;
    public final int mCallbackId;
    public interface Listener {
        void _internalCallbackOnItemClick(int callbackId, android.widget.AdapterView<?> parent, android.view.View view,
                                          int position, long id);
    }
    public OnItemClickListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
        // Position and row id pass through untouched; the only thing added is the callback id in
        // front.
        mListener._internalCallbackOnItemClick(mCallbackId, adapterView, view, position, id);
    }
}
