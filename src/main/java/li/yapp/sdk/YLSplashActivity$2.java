/*
 * RxJava error consumer that logs the throwable and its message under YLSplashActivity.TAG, then
 * shows the boot connection error string as a long toast on the activity.
 */
package li.yapp.sdk;

import android.util.Log;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

public class YLSplashActivity$2
        implements Consumer<Throwable> {
    public final YLSplashActivity activity;

    public YLSplashActivity$2(YLSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        String bigBangErrorMessage = "[applicationDidBecomeActive][requestBootstrap][error] throwable.message=" + throwable.getMessage();
        Log.e(YLSplashActivity.TAG, bigBangErrorMessage, throwable);
        Toast.makeText(this.activity, this.activity.getString(R.string.boot_connection_error_message), Toast.LENGTH_LONG).show();
    }
}
