/* Stand-in for Stetho's OkHttp 3 interceptor (com.facebook.stetho:stetho-okhttp3, not served): only what the app calls. */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** A network interceptor that would report the traffic to Chrome DevTools; without Stetho it passes requests through. */
public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
