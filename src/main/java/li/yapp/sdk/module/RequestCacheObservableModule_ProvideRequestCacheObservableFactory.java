/*
 * Supplies RequestCacheObservable to the dependency graph by forwarding each get to the module, so
 * every get returns a freshly built instance.
 */
package li.yapp.sdk.module;

import dagger.internal.Factory;

import li.yapp.sdk.rx.request.RequestCacheObservable;

public final class RequestCacheObservableModule_ProvideRequestCacheObservableFactory implements Factory<RequestCacheObservable> {
  public final RequestCacheObservableModule module;

  public RequestCacheObservableModule_ProvideRequestCacheObservableFactory(RequestCacheObservableModule module) {
    this.module = module;
  }

  @Override
  public RequestCacheObservable get() {
    RequestCacheObservable observable = module.provideRequestCacheObservable();
    // Throws NullPointerException when the module yields null, so callers never receive a null
    // observable.
    if (observable == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return observable;
  }

  /**
   * Wraps the given module as passed, without checking it for null.
   */
  public static Factory<RequestCacheObservable> create(RequestCacheObservableModule module) {
    return new RequestCacheObservableModule_ProvideRequestCacheObservableFactory(module);
  }
}
