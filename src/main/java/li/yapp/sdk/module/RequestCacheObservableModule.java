/*
 * Builds a new RequestCacheObservable on every call, with no shared instance kept.
 */
package li.yapp.sdk.module;

import li.yapp.sdk.rx.request.RequestCacheObservable;

public class RequestCacheObservableModule {
    public RequestCacheObservable provideRequestCacheObservable() {
        return new RequestCacheObservable();
    }
}
