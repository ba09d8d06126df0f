/*
 * Implements AppComponent by holding two per-component singletons, an OkHttpClient and a
 * RequestCacheObservable, and passing them to generated members injectors. Construction goes
 * through Builder, where the OkHttp module must be supplied and the request-cache module falls
 * back to a new default instance. The constructor wraps each module's factory in DoubleCheck, so
 * the first get() creates the value and later calls on the same component return that same
 * instance. Each inject overload pulls from these providers and writes into the target's fields,
 * and targets that need one dependency pull only that one.
 */
package li.yapp.sdk.module;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import li.yapp.sdk.YLDebugLogsActivity;
import li.yapp.sdk.YLDebugLogsActivity_RequestCacheFragment_MembersInjector;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.application.YLApplication_MembersInjector;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.fragment.YLBaseFragment_MembersInjector;
import li.yapp.sdk.fragment.YLNotificationDialogFragment;
import li.yapp.sdk.fragment.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.fragment.home.YLHomeHorizontalFragment;
import li.yapp.sdk.fragment.home.YLHomeHorizontalFragment_MembersInjector;
import li.yapp.sdk.fragment.home.YLHomeVerticalFragment;
import li.yapp.sdk.fragment.home.YLHomeVerticalFragment_MembersInjector;
import li.yapp.sdk.model.YLBeaconManager;
import li.yapp.sdk.model.YLBeaconManager_MembersInjector;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestCacheObservable_MembersInjector;
import li.yapp.sdk.view.YLSupportFragmentActivity;
import li.yapp.sdk.view.YLSupportFragmentActivity_MembersInjector;
import li.yapp.sdk.view.dialog.YLFreeLayoutDialog;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    /**
     * This provider is created lazily and then shared by every target injected through this
     * component.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<RequestCacheObservable> requestCacheObservableProvider;

    private DaggerAppComponent(Builder builder) {
        // DoubleCheck memoizes the factory's result. All injected objects therefore share one
        // client per component, while a second component built separately gets its own client.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create(builder.okHttpClientModule));
        // The cache is memoized in the same way, so every injected target sees the same
        // RequestCacheObservable instance.
        this.requestCacheObservableProvider = DoubleCheck.provider(RequestCacheObservableModule_ProvideRequestCacheObservableFactory.create(builder.requestCacheObservableModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(YLApplication ylApplication) {
        // On the first get() the module's provide method runs; later calls reuse that result.
        YLApplication_MembersInjector.injectClient(ylApplication, okHttpClientProvider.get());
        YLApplication_MembersInjector.injectRequestCacheObservable(ylApplication, requestCacheObservableProvider.get());
    }

    @Override
    public void inject(YLBaseFragment fragment) {
        YLBaseFragment_MembersInjector.injectClient(fragment, okHttpClientProvider.get());
        YLBaseFragment_MembersInjector.injectRequestCacheObservable(fragment, requestCacheObservableProvider.get());
    }

    @Override
    public void inject(RequestCacheObservable requestCacheObservable) {
        // The cache object only receives the client and does not take the cache provider.
        RequestCacheObservable_MembersInjector.injectClient(requestCacheObservable, okHttpClientProvider.get());
    }

    @Override
    public void inject(MyGlideModule glideModule) {
        // The Glide module gets the same shared client that the fragments and activities receive.
        MyGlideModule_MembersInjector.injectClient(glideModule, okHttpClientProvider.get());
    }

    @Override
    public void inject(YLSupportFragmentActivity fragmentActivity) {
        YLSupportFragmentActivity_MembersInjector.injectClient(fragmentActivity, okHttpClientProvider.get());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(fragmentActivity, requestCacheObservableProvider.get());
    }

    @Override
    public void inject(YLDebugLogsActivity.RequestCacheFragment fragment) {
        // This fragment only receives the cache; the client provider is never touched for it.
        YLDebugLogsActivity_RequestCacheFragment_MembersInjector.injectRequestCacheObservable(fragment, requestCacheObservableProvider.get());
    }

    @Override
    public void inject(YLNotificationDialogFragment notificationDialogFragment) {
        YLNotificationDialogFragment_MembersInjector.injectClient(notificationDialogFragment, okHttpClientProvider.get());
        YLNotificationDialogFragment_MembersInjector.injectRequestCacheObservable(notificationDialogFragment, requestCacheObservableProvider.get());
    }

    @Override
    public void inject(YLBeaconManager beaconManager) {
        // The beacon manager likewise takes only the cache.
        YLBeaconManager_MembersInjector.injectRequestCacheObservable(beaconManager, requestCacheObservableProvider.get());
    }

    @Override
    public void inject(YLHomeVerticalFragment fragment) {
        YLHomeVerticalFragment_MembersInjector.injectClient(fragment, okHttpClientProvider.get());
        YLHomeVerticalFragment_MembersInjector.injectRequestCacheObservable(fragment, requestCacheObservableProvider.get());
    }

    @Override
    public void inject(YLHomeHorizontalFragment fragment) {
        YLHomeHorizontalFragment_MembersInjector.injectClient(fragment, okHttpClientProvider.get());
        YLHomeHorizontalFragment_MembersInjector.injectRequestCacheObservable(fragment, requestCacheObservableProvider.get());
    }

    /**
     * The body is empty, so a dialog passed here gets no fields set and neither provider is
     * called.
     */
    @Override
    public void inject(YLFreeLayoutDialog dialog) {

    }

    /**
     * The fields are public and can be assigned directly. build() still checks for the OkHttp
     * module and fills in the cache module when it is absent.
     */
    public static final class Builder {
        public OkHttpClientModule okHttpClientModule;

        public RequestCacheObservableModule requestCacheObservableModule;

        public Builder() {
        }

        public AppComponent build() {
            if (okHttpClientModule == null) {
                // There is no default for the OkHttp module, so build fails at once with an
                // IllegalStateException that names the module class.
                throw new IllegalStateException(OkHttpClientModule.class.getCanonicalName() + " must be set");
            }
            if (requestCacheObservableModule == null) {
                // When no cache module was given, a default one is created with its no-argument
                // constructor.
                this.requestCacheObservableModule = new RequestCacheObservableModule();
            }
            // Each call to build creates a new component with fresh providers, so singletons are
            // not shared across components.
            return new DaggerAppComponent(this);
        }

        public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
            if (okHttpClientModule == null) {
                // Rejecting null here means a null field in build can only mean the module was
                // never set.
                throw new NullPointerException();
            }
            this.okHttpClientModule = okHttpClientModule;
            return this;
        }

        public Builder requestCacheObservableModule(RequestCacheObservableModule requestCacheObservableModule) {
            if (requestCacheObservableModule == null) {
                // This follows the same null rule as the OkHttp setter, so an explicit null cannot
                // silently become the default module.
                throw new NullPointerException();
            }
            this.requestCacheObservableModule = requestCacheObservableModule;
            return this;
        }
    }
}
