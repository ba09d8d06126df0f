/*
 * Dagger members injector that fills RequestCacheFragment's requestCacheObservable field from a
 * Provider. create wraps the provider, and injectMembers fetches a value and passes it to the
 * static injectRequestCacheObservable, which can also be called with an explicit instance.
 */
package li.yapp.sdk;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

public final class YLDebugLogsActivity_RequestCacheFragment_MembersInjector implements MembersInjector<YLDebugLogsActivity.RequestCacheFragment> {
    public final Provider<RequestCacheObservable> requestCacheObservableProvider;

    public YLDebugLogsActivity_RequestCacheFragment_MembersInjector(Provider<RequestCacheObservable> requestCacheObservableProvider) {
        this.requestCacheObservableProvider = requestCacheObservableProvider;
    }

    public static MembersInjector<YLDebugLogsActivity.RequestCacheFragment> create(Provider<RequestCacheObservable> requestCacheObservableProvider) {
        return new YLDebugLogsActivity_RequestCacheFragment_MembersInjector(requestCacheObservableProvider);
    }

    public static void injectRequestCacheObservable(YLDebugLogsActivity.RequestCacheFragment instance, RequestCacheObservable requestCacheObservable) {
        instance.requestCacheObservable = requestCacheObservable;
    }

    public void injectMembers(YLDebugLogsActivity.RequestCacheFragment instance) {
        // get runs on every injection, so whether fragments share one RequestCacheObservable
        // depends on the provider's scope.
        injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    }
}
