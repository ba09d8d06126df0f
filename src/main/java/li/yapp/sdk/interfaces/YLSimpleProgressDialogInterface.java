/*
 * Implements the progress-dialog contract without any visible dialog. Showing and hiding do
 * nothing, and requests go to the stored RequestCacheObservable together with the stored Context.
 */
package li.yapp.sdk.interfaces;

import android.content.Context;

import io.reactivex.Observable;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.Request;
import okhttp3.Response;

public class YLSimpleProgressDialogInterface implements YLProgressDialogInterface {

    /**
     * Both fields are public and mutable, so a later assignment changes which context or cache
     * later requests use.
     */
    public Context context;
    public RequestCacheObservable requestCache;

    public YLSimpleProgressDialogInterface(Context context, RequestCacheObservable requestCache) {
        this.context = context;
        this.requestCache = requestCache;
    }

    /**
     * Same as calling the constructor; each call makes a new instance.
     */
    public static YLSimpleProgressDialogInterface createInstance(Context context, RequestCacheObservable requestCache){
        return new YLSimpleProgressDialogInterface(context, requestCache);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public Observable<Response> callRequestCache(Request.Builder builder) {
        return requestCache.create(this.context, builder);
    }
}
