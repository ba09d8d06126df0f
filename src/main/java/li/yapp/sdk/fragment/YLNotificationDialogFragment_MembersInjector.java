/*
 * Dagger members injector for the fragment. It keeps one provider for each injected field, and
 * injectMembers takes a value from each provider and assigns okHttpClient and then
 * requestCacheObservable directly to the public fields. The static inject methods set a single
 * field from a given value without going through a provider.
 */
package li.yapp.sdk.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

public final class YLNotificationDialogFragment_MembersInjector implements MembersInjector<YLNotificationDialogFragment> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public YLNotificationDialogFragment_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.requestCacheObservableProvider = requestCacheObservableProvider;
  }

  public static MembersInjector<YLNotificationDialogFragment> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider) {
    return new YLNotificationDialogFragment_MembersInjector(okHttpClientProvider, requestCacheObservableProvider);
  }

  @Override
  public void injectMembers(YLNotificationDialogFragment instance) {
    // Whether get returns a new or a shared instance depends on how the provider was bound.
    injectClient(instance, okHttpClientProvider.get());
    injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
  }

  public static void injectClient(YLNotificationDialogFragment instance, OkHttpClient client) {
    instance.okHttpClient = client;
  }

  public static void injectRequestCacheObservable(
      YLNotificationDialogFragment instance, RequestCacheObservable requestCacheObservable) {
    instance.requestCacheObservable = requestCacheObservable;
  }
}
