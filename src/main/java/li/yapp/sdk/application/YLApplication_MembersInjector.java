/*
 * Fills YLApplication's client and requestCacheObservable fields from two providers. injectMembers
 * asks each provider once per call, client first, and writes the public fields directly. The
 * static inject methods set a single field from a value the caller already holds, and create does
 * the same as the constructor.
 */
package li.yapp.sdk.application;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

public final class YLApplication_MembersInjector implements MembersInjector<YLApplication> {
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<RequestCacheObservable> requestCacheObservableProvider;

    public YLApplication_MembersInjector(Provider<OkHttpClient> clientProvider, Provider<RequestCacheObservable> requestCacheObservableProvider) {
        this.clientProvider = clientProvider;
        this.requestCacheObservableProvider = requestCacheObservableProvider;
    }

    public static MembersInjector<YLApplication> create(Provider<OkHttpClient> clientProvider, Provider<RequestCacheObservable> requestCacheObservableProvider) {
        return new YLApplication_MembersInjector(clientProvider, requestCacheObservableProvider);
    }

    public static void injectClient(YLApplication instance, OkHttpClient client) {
        instance.client = client;
    }

    public static void injectRequestCacheObservable(YLApplication instance, RequestCacheObservable requestCacheObservable) {
        instance.requestCacheObservable = requestCacheObservable;
    }

    @Override
    public void injectMembers(YLApplication instance) {
        // Providers are asked at injection time, not when the injector is built, so whether
        // repeated calls get the same instances depends on each provider.
        injectClient(instance, clientProvider.get());
        injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    }
}
