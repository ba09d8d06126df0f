/*
 * Fills MyGlideModule.client from a Provider. injectMembers takes one OkHttpClient from
 * clientProvider on each call and passes it to injectClient, which assigns the public field
 * directly. create is a factory with the same effect as the constructor.
 */
package li.yapp.sdk.module;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyGlideModule_MembersInjector implements MembersInjector<MyGlideModule> {
    public final Provider<OkHttpClient> clientProvider;

    public MyGlideModule_MembersInjector(Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static MembersInjector<MyGlideModule> create(Provider<OkHttpClient> clientProvider) {
        return new MyGlideModule_MembersInjector(clientProvider);
    }

    public static void injectClient(MyGlideModule instance, OkHttpClient client) {
        instance.client = client;
    }

    @Override
    public void injectMembers(MyGlideModule instance) {
        injectClient(instance, clientProvider.get());
    }
}
