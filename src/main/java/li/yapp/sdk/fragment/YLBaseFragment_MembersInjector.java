/*
 * Dagger members injector that fills an existing YLBaseFragment's okHttpClient and
 * requestCacheObservable fields from two providers. create builds the injector, and injectMembers
 * takes one value from each provider and passes it to the matching static setter.
 */
package li.yapp.sdk.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

public final class YLBaseFragment_MembersInjector implements MembersInjector<YLBaseFragment> {
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<RequestCacheObservable> requestCacheObservableProvider;

    public YLBaseFragment_MembersInjector(Provider<OkHttpClient> clientProvider, Provider<RequestCacheObservable> requestCacheObservableProvider) {
        this.clientProvider = clientProvider;
        this.requestCacheObservableProvider = requestCacheObservableProvider;
    }

    public static MembersInjector<YLBaseFragment> create(Provider<OkHttpClient> clientProvider, Provider<RequestCacheObservable> requestCacheObservableProvider) {
        return new YLBaseFragment_MembersInjector(clientProvider, requestCacheObservableProvider);
    }

    /**
     * Static so a caller can set the field without a provider; it writes the fragment's field
     * directly, so that field must be visible to this package.
     */
    public static void injectClient(YLBaseFragment instance, OkHttpClient client) {
        instance.okHttpClient = client;
    }

    public static void injectRequestCacheObservable(YLBaseFragment instance, RequestCacheObservable requestCacheObservable) {
        instance.requestCacheObservable = requestCacheObservable;
    }

    @Override
    public void injectMembers(YLBaseFragment instance) {
        // get is called on every injection, so whether fragments share one instance depends on the
        // provider's scope.
        injectClient(instance, clientProvider.get());
        injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    }
}
