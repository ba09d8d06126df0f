/*
 * Wraps a blocking OkHttp call in an RxJava Observable that uses the injected client. Each
 * subscription builds the request from the given builder and executes it on the subscribing
 * thread, then either emits the response once and completes or signals an error. The client field
 * must be injected before the observable from create is subscribed.
 */
package li.yapp.sdk.rx.request;

import android.content.Context;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCacheObservable {
    @Inject
    public OkHttpClient client;

    public void setUrl(String url) {

    }

    public OkHttpClient getClient() {
        return client;
    }

    public Observable<Response> create(Context ctx, final Request.Builder builder) {
        return Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
                // Skips all work if the subscriber has already disposed.
                if (emitter.isDisposed()) return;

                Request req = builder.build();

                Call call = null;
                try {
                    call = client.newCall(req);
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }

                try {
                    Response resp = call.execute();
                    // Only 2xx responses reach onNext; any other status becomes an error and the
                    // response is not passed on.
                    if(resp.isSuccessful()){
                        emitter.onNext(resp);
                        emitter.onComplete();
                        return;
                    }else{
                        emitter.onError(new Throwable("Cant connect"));
                        return;
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }
            }
        });
    }
}
