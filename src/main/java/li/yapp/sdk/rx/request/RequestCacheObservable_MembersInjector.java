/*
 * A Dagger members injector that sets RequestCacheObservable.client from a Provider. On each call
 * injectMembers fetches a client from the provider and hands it to the static injectClient, which
 * writes the public field directly.
 */
package li.yapp.sdk.rx.request;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RequestCacheObservable_MembersInjector
    implements MembersInjector<RequestCacheObservable> {
  public final Provider<OkHttpClient> clientProvider;

  public RequestCacheObservable_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<RequestCacheObservable> create(
      Provider<OkHttpClient> clientProvider) {
    return new RequestCacheObservable_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(RequestCacheObservable instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(RequestCacheObservable instance, OkHttpClient client) {
    instance.client = client;
  }
}
