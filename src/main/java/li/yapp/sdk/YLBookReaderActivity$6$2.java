/*
 * Logs a Throwable emitted during page-image loading, with its message and stack trace, under the
 * reader's tag; other item types fail the cast.
 */
package li.yapp.sdk;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class YLBookReaderActivity$6$2
        implements Consumer {
    public final YLBookReaderActivity$6 target;

    public YLBookReaderActivity$6$2(YLBookReaderActivity$6 target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        Log.e(YLBookReaderActivity.TAG, "[onResourceReady] e.message=" + throwable.getMessage(), throwable);
    }
}
