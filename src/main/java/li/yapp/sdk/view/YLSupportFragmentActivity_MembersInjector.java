/*
 * Dagger members injector that fills the activity's client and requestCacheObservable fields from
 * two providers, setting the client first. The static inject methods each set one field for a
 * caller that already holds the value.
 */
package li.yapp.sdk.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

public final class YLSupportFragmentActivity_MembersInjector implements MembersInjector<YLSupportFragmentActivity> {
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<RequestCacheObservable> requestCacheObservableProvider;

    public YLSupportFragmentActivity_MembersInjector(Provider<OkHttpClient> clientProvider, Provider<RequestCacheObservable> requestCacheObservableProvider) {
        this.clientProvider = clientProvider;
        this.requestCacheObservableProvider = requestCacheObservableProvider;
    }

    public static MembersInjector<YLSupportFragmentActivity> create(Provider<OkHttpClient> clientProvider, Provider<RequestCacheObservable> requestCacheObservableProvider) {
        return new YLSupportFragmentActivity_MembersInjector(clientProvider, requestCacheObservableProvider);
    }

    public static void injectClient(YLSupportFragmentActivity instance, OkHttpClient client) {
        instance.client = client;
    }

    public static void injectRequestCacheObservable(YLSupportFragmentActivity instance, RequestCacheObservable requestCacheObservable) {
        instance.requestCacheObservable = requestCacheObservable;
    }

    @Override
    public void injectMembers(YLSupportFragmentActivity instance) {
        // get() is called on every injection, so the providers decide whether instances are shared
        // or new.
        injectClient(instance, clientProvider.get());
        injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    }
}
