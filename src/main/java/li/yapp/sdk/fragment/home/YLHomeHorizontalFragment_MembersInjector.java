/*
 * Fills the two injectable fields of a YLHomeHorizontalFragment from Dagger providers.
 * injectMembers pulls one OkHttpClient and one RequestCacheObservable from the stored providers
 * and passes each to a static setter that writes the matching fragment field. The static setters
 * can also be called on their own with ready-made values.
 */
package li.yapp.sdk.fragment.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

public final class YLHomeHorizontalFragment_MembersInjector implements MembersInjector<YLHomeHorizontalFragment> {
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public YLHomeHorizontalFragment_MembersInjector(Provider<OkHttpClient> clientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    this.clientProvider = clientProvider;
    this.requestCacheObservableProvider = requestCacheObservableProvider;
  }

  public static MembersInjector<YLHomeHorizontalFragment> create(
      Provider<OkHttpClient> clientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    return new YLHomeHorizontalFragment_MembersInjector(clientProvider, requestCacheObservableProvider);
  }

  @Override
  public void injectMembers(YLHomeHorizontalFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a fresh
    // instance depends on the providers' scope; the client is set before the request cache
    // observable.
    injectClient(instance, clientProvider.get());
    injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
  }

  public static void injectClient(YLHomeHorizontalFragment instance, OkHttpClient client) {
    // The field is assigned directly, so it must stay visible to this package.
    instance.client = client;
  }

  public static void injectRequestCacheObservable(YLHomeHorizontalFragment instance,
      RequestCacheObservable requestCacheObservable) {
    instance.requestCacheObservable = requestCacheObservable;
  }
}
