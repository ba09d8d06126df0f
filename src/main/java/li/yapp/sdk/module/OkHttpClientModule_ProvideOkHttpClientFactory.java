/*
 * Supplies an OkHttpClient to the dependency graph by calling the wrapped module's
 * provideOkHttpClient on each get and refusing a null result.
 */
package li.yapp.sdk.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final OkHttpClientModule module;

  public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient client = module.provideOkHttpClient();
    // A null client fails fast with NullPointerException instead of reaching whoever injects it.
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<OkHttpClient> create(OkHttpClientModule module) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module);
  }
}
