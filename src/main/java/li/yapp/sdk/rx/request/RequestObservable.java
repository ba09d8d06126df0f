package li.yapp.sdk.rx.request;

import android.content.Context;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import li.yapp.sdk.interfaces.YLProgressDialogInterface;
import li.yapp.sdk.interfaces.YLSimpleProgressDialogInterface;
import li.yapp.sdk.rx.Gsonizer;

import okhttp3.Request;
import okhttp3.Response;

public class RequestObservable<T> {
    public Request.Builder requestBuilder;
    public Class<T> responseType;
    public Consumer<? super T> onSuccess;
    public Consumer<Throwable> onError;

    public RequestObservable(String url, Class<T> responseType, Consumer<? super T> onSuccess, Consumer<Throwable> onError) {
        this(new Request.Builder().url(url).b(), responseType, onSuccess, onError);
    }

    public RequestObservable(Request.Builder builder, Class<T> responseType, Consumer<? super T> onSuccess, Consumer<Throwable> onError) {
        requestBuilder = builder;
        this.responseType = responseType;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public Disposable request(Context ctx, RequestCacheObservable cache) {
        YLProgressDialogInterface progressDialog = YLSimpleProgressDialogInterface.createInstance(ctx, cache);
        return Observable.b(requestBuilder)
                .a(AndroidSchedulers.a())
                .a(new Consumer<Notification<Request.Builder>>() {
                    @Override
                    public void accept(Notification<Request.Builder> notification) throws Exception {
                        progressDialog.showProgressDialog();
                    }
                })
                .a(Schedulers.c())
                .a(new Function<Request.Builder, Observable<Response>>() {
                    @Override
                    public Observable<Response> apply(Request.Builder builder) throws Exception {
                        return progressDialog.callRequestCache(builder);
                    }
                })
                .c(new Function<Response, T>() {
                    @Override
                    public T apply(Response response) throws Exception {
                        return new Gsonizer<T>(responseType).apply(response);
                    }
                })
                .a(AndroidSchedulers.a())
                .b(AndroidSchedulers.a())
                .c(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.hideProgressDialog();
                    }
                })
                .a(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(final T o) throws Exception {
                        return Observable.a(new ObservableOnSubscribe<T>() {
                            @Override
                            public void a(ObservableEmitter<T> emitter) throws Exception {
                                if (emitter.l()) return;

                                emitter.a(o);
                                emitter.a();
                            }
                        });
                    }
                })
                .a(onSuccess, onError);
    }

    public Disposable request(YLProgressDialogInterface progressDialog) {
        return Observable.b(requestBuilder)
                .a(AndroidSchedulers.a())
                .a(new Consumer<Notification<Request.Builder>>() {
                    @Override
                    public void accept(Notification<Request.Builder> notification) throws Exception {
                        progressDialog.showProgressDialog();
                    }
                })
                .a(Schedulers.c())
                .a(new Function<Request.Builder, Observable<Response>>() {
                    @Override
                    public Observable<Response> apply(Request.Builder builder) throws Exception {
                        return progressDialog.callRequestCache(builder);
                    }
                })
                .c(new Function<Response, T>() {
                    @Override
                    public T apply(Response response) throws Exception {
                        return new Gsonizer<T>(responseType).apply(response);
                    }
                })
                .a(AndroidSchedulers.a())
                .b(AndroidSchedulers.a())
                .c(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.hideProgressDialog();
                    }
                })
                .a(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(final T o) throws Exception {
                        return Observable.a(new ObservableOnSubscribe<T>() {
                            @Override
                            public void a(ObservableEmitter<T> emitter) throws Exception {
                                if (emitter.l()) return;

                                emitter.a(o);
                                emitter.a();
                            }
                        });
                    }
                })
                .a(onSuccess, onError);
    }
}
