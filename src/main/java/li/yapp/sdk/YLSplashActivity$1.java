/*
 * RxJava Action that, when run, passes the captured manager and both activation codes to the
 * activity's handleActivationCode. All four values are fixed in the constructor, so the call uses
 * the codes as they were when the action was built.
 */
package li.yapp.sdk;

import io.reactivex.functions.Action;

import li.yapp.sdk.config.YLActivationCodeManager;

public class YLSplashActivity$1
        implements Action {
    public final String activationCode;

    public final YLSplashActivity activity;

    public final YLActivationCodeManager manager;

    public final String originalActivationCode;

    public YLSplashActivity$1(YLSplashActivity activity, YLActivationCodeManager manager, String originalActivationCode, String activationCode) {
        this.activity = activity;
        this.manager = manager;
        this.originalActivationCode = originalActivationCode;
        this.activationCode = activationCode;
    }

    @Override
    public void run() throws Exception {
        this.activity.handleActivationCode(this.manager, this.originalActivationCode, this.activationCode);
    }
}
