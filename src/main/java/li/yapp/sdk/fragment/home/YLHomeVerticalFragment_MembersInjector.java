/*
 * Sets the OkHttpClient and RequestCacheObservable fields of a YLHomeVerticalFragment from two
 * Providers. injectMembers calls get() on each provider once per call and assigns the results
 * through the static inject methods. Those methods can also be called alone to set one field.
 * create and the constructor only store the providers, so nothing is fetched until injectMembers
 * runs.
 */
package li.yapp.sdk.fragment.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

public final class YLHomeVerticalFragment_MembersInjector implements MembersInjector<YLHomeVerticalFragment> {
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public YLHomeVerticalFragment_MembersInjector(Provider<OkHttpClient> clientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    this.clientProvider = clientProvider;
    this.requestCacheObservableProvider = requestCacheObservableProvider;
  }

  public static MembersInjector<YLHomeVerticalFragment> create(
      Provider<OkHttpClient> clientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    return new YLHomeVerticalFragment_MembersInjector(clientProvider, requestCacheObservableProvider);
  }

  @Override
  public void injectMembers(YLHomeVerticalFragment instance) {
    // The client is set first and the cache observable second; both are plain field writes on the
    // fragment.
    injectClient(instance, clientProvider.get());
    injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
  }

  public static void injectClient(YLHomeVerticalFragment instance, OkHttpClient client) {
    instance.client = client;
  }

  public static void injectRequestCacheObservable(YLHomeVerticalFragment instance,
      RequestCacheObservable requestCacheObservable) {
    instance.requestCacheObservable = requestCacheObservable;
  }
}
