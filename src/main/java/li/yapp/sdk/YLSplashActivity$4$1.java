/*
 * Kotlin callback that receives either the shouldSwitch result or an error. On success it starts
 * the app with the original activation code when shouldSwitch is true and with the current code
 * otherwise. On error it logs the throwable and shows an alert that carries its message.
 */
package li.yapp.sdk;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class YLSplashActivity$4$1 implements Function2<Boolean, Throwable, Unit> {
    public final YLSplashActivity$4 parentConsumer;

    public YLSplashActivity$4$1(YLSplashActivity$4 parentConsumer) {
        this.parentConsumer = parentConsumer;
    }

    @Override
    public Unit invoke(Boolean shouldSwitch, Throwable throwable) {
        // A null throwable marks success; shouldSwitch is only read on that branch, where it is
        // unboxed.
        if (throwable == null) {
            if (shouldSwitch) {
                YLSplashActivity.startAppFor(this.parentConsumer.this$0, this.parentConsumer.val$originalActivationCode);
            } else {
                YLSplashActivity.startAppFor(this.parentConsumer.this$0, this.parentConsumer.val$activationCode);
            }
        } else {
            String errorInfo = "[startNextActivity][shouldSwitchApp][onError] throwable.message" + throwable.getMessage();
            Log.e(YLSplashActivity.TAG, errorInfo, throwable);
            String message = "\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f: " + throwable.getMessage();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.parentConsumer.this$0);
            alertDialogBuilder.a(message);
            alertDialogBuilder.P.o = "OK";
            alertDialogBuilder.P.q = null;
            String showingDialogInfo = "Showing alert dialog: " + message;
            // The dialog is built on and shown over the splash activity held by the parent
            // consumer.
            alertDialogBuilder.a().show();
        }
        // Returns null in place of a Unit value.
        return null;
    }
}
