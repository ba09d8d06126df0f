/*
 * Keeps the last parsed response of type T in memory and combines it with a fresh request. call
 * first reports the cached value, if any, then returns a RequestObservable whose success handler
 * compares signatures, stores the new value and reports it. bind must come before call, and the
 * returned object still has to be started with request.
 */
package li.yapp.sdk.rx.request;

import io.reactivex.functions.Consumer;

import li.yapp.sdk.model.gson.YLCommonJSON;

public class RequestObservable2<T extends YLCommonJSON> {
    public T cache = null;

    public String url;
    public Class<T> type;
    public Consumer<StateCacheResponse<T>> onResult;
    public Consumer<Throwable> onError;

    public RequestObservable2(Class<T> type) {
        this.type = type;

    }

    public void bind(String url, Consumer<StateCacheResponse<T>> onResult, Consumer<Throwable> onError) {
        this.url = url;
        this.onResult = onResult;
        this.onError = onError;
    }

    public RequestObservable<T> call() {
        T localCache = this.getCache();
        if(localCache != null){
            try{
                // Exceptions from onResult for the cached value are swallowed so the network
                // request is still returned.
                onResult.accept(new StateCacheResponse<T>(localCache, true, false));
            }catch(Exception ex){

            }
        }
        return new RequestObservable<T>(this.url, this.type, new Consumer<T>() {
            @Override
            public void accept(T o) throws Exception {
                T jsonObj = (T) o;
                T cache = getCache();
                boolean hasUpdate = cache == null || !jsonObj.signature().equals(cache.signature());
                setCache(jsonObj);
                onResult.accept(new StateCacheResponse<T>(jsonObj, false, hasUpdate));
            }
        }, this.onError);
    }

    public T getCache() {
        return cache;
    }

    public void setCache(T cache) {
        this.cache = cache;
    }
}
