/*
 * Runnable that, when run, shows a toast of the stored message resource on the fragment's
 * activity; duration 0 is the value of Toast.LENGTH_SHORT.
 */
package li.yapp.sdk.fragment;

import android.widget.Toast;

public class YLStampcardFragmentClosure implements Runnable {
    public final YLStampcardFragment fragment;
    public final int messageId;
    
    public YLStampcardFragmentClosure(YLStampcardFragment fragment, int messageId) {
        this.fragment = fragment;
        this.messageId = messageId;
    }
    
    @Override
    public void run() {
        Toast.makeText(this.fragment.getActivity(), this.messageId, 0).show();
    }
}
