/*
 * Logs each URL emitted by a download stream, together with the activity's loadedCount at that
 * moment; items must be Strings or the cast throws.
 */
package li.yapp.sdk;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class YLBookReaderActivity$6$1
        implements Consumer {
    public final YLBookReaderActivity$6 target;

    public YLBookReaderActivity$6$1(YLBookReaderActivity$6 target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) throws Exception {
        String url = (String) o;
        Log.d(YLBookReaderActivity.TAG, "[onResourceReady] loadedCount=" + this.target.activity.loadedCount + ", url=" + url);
    }
}
