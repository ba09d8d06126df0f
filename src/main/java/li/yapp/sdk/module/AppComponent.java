/*
 * Declares the injection entry points of the app's dependency graph. Each overload fills in place
 * the injectable fields of one kind of already constructed object: the application, fragments,
 * activities, a Glide module, the request cache and a beacon manager. DaggerAppComponent
 * implements every overload.
 */
package li.yapp.sdk.module;

import li.yapp.sdk.YLDebugLogsActivity;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.fragment.YLNotificationDialogFragment;
import li.yapp.sdk.fragment.home.YLHomeHorizontalFragment;
import li.yapp.sdk.fragment.home.YLHomeVerticalFragment;
import li.yapp.sdk.model.YLBeaconManager;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.view.YLSupportFragmentActivity;
import li.yapp.sdk.view.dialog.YLFreeLayoutDialog;

public interface AppComponent {
    void inject(YLApplication ylApplication);
    void inject(YLBaseFragment fragment);
    void inject(MyGlideModule glideModule);
    void inject(RequestCacheObservable requestCacheObservable);
    void inject(YLSupportFragmentActivity fragmentActivity);
    void inject(YLDebugLogsActivity.RequestCacheFragment fragment);
    void inject(YLNotificationDialogFragment notificationDialogFragment);
    void inject(YLBeaconManager beaconManager);
    void inject(YLHomeVerticalFragment fragment);
    void inject(YLHomeHorizontalFragment fragment);
    /**
     * The implementing class leaves this overload's body empty.
     */
    void inject(YLFreeLayoutDialog dialog);
}
