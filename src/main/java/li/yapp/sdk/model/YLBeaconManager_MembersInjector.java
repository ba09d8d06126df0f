/*
 * Fills the request-cache dependency of a YLBeaconManager for Dagger. The provider given at
 * creation is queried on each injectMembers call, and the static setter writes the result into the
 * instance.
 */
package li.yapp.sdk.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

public final class YLBeaconManager_MembersInjector implements MembersInjector<YLBeaconManager> {
  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public YLBeaconManager_MembersInjector(
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    this.requestCacheObservableProvider = requestCacheObservableProvider;
  }

  public static MembersInjector<YLBeaconManager> create(
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    return new YLBeaconManager_MembersInjector(requestCacheObservableProvider);
  }

  @Override
  public void injectMembers(YLBeaconManager instance) {
    // Asks the provider anew on every injection, so whether instances share one cache object
    // depends on that provider's scoping.
    injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
  }

  public static void injectRequestCacheObservable(
      YLBeaconManager instance, RequestCacheObservable requestCacheObservable) {
    // Assigns the field directly, so it must stay non-private and visible within this package.
    instance.requestCacheObservable = requestCacheObservable;
  }
}
