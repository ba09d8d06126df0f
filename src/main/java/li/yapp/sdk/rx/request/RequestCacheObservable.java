package li.yapp.sdk.rx.request;

import android.content.Context;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.RealCall;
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

    public Observable<Response> create(Context ctx, Request.Builder builder) {
        return Observable.a(new ObservableOnSubscribe<Response>() {
            @Override
            public void a(ObservableEmitter<Response> emitter) throws Exception {
                if (emitter.l()) return;

                Request req = builder.build();

                Call call = null;
                try {
                    call = client.newCall(req);
                } catch (Exception e) {
                    emitter.a(e);
                    return;
                }

                RealCall c = (RealCall) call;

                try {
                    Response resp = c.execute();
                    if(resp.p()){
                        emitter.a(resp);
                        emitter.a();
                        return;
                    }else{
                        emitter.a(new Throwable("Cant connect"));
                        return;
                    }
                } catch (Exception e) {
                    emitter.a(e);
                    return;
                }
            }
        });
    }
}
