/*
 * Runs one HTTP request as an RxJava chain and delivers the parsed result to the callbacks given
 * at construction. Both request overloads show a progress dialog on the main thread and fetch a
 * Response through the dialog's callRequestCache on the io scheduler. Gsonizer then parses it into
 * responseType, and the dialog is hidden before onSuccess or onError runs on the main thread.
 * Disposing the returned Disposable cancels the chain and still hides the dialog.
 */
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
    /**
     * The builder is kept as given, so changes made to it before request is called affect the
     * request sent.
     */
    public Request.Builder requestBuilder;
    public Class<T> responseType;
    public Consumer<? super T> onSuccess;
    public Consumer<Throwable> onError;

    public RequestObservable(String url, Class<T> responseType, Consumer<? super T> onSuccess, Consumer<Throwable> onError) {
        // Builds a plain GET; Request.Builder.url throws on a malformed URL string.
        this(new Request.Builder().url(url).get(), responseType, onSuccess, onError);
    }

    public RequestObservable(Request.Builder builder, Class<T> responseType, Consumer<? super T> onSuccess, Consumer<Throwable> onError) {
        requestBuilder = builder;
        this.responseType = responseType;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public Disposable request(Context ctx, RequestCacheObservable cache) {
        // This one object shows the dialog, performs the fetch and hides the dialog, and it is
        // created from the context and cache.
        final YLProgressDialogInterface progressDialog = YLSimpleProgressDialogInterface.createInstance(ctx, cache);
        // subscribeOn puts the just on the main thread, and the first observeOn keeps the dialog
        // call there. The switch to io moves the fetch and JSON parsing off it, and the last
        // observeOn returns to it for hiding and the callbacks.
        return Observable.just(requestBuilder)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(new Consumer<Notification<Request.Builder>>() {
                    @Override
                    public void accept(Notification<Request.Builder> notification) throws Exception {
                        // This runs for every notification of the one-item source, that is for the
                        // builder and again for its completion.
                        progressDialog.showProgressDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Request.Builder, Observable<Response>>() {
                    @Override
                    public Observable<Response> apply(Request.Builder builder) throws Exception {
                        // The fetch is delegated to the dialog object; an error from the returned
                        // observable skips parsing and goes to onError.
                        return progressDialog.callRequestCache(builder);
                    }
                })
                .map(new Function<Response, T>() {
                    @Override
                    public T apply(Response response) throws Exception {
                        // A new Gsonizer is made for each response; a missing body gives a default
                        // instance rather than an error.
                        return new Gsonizer<T>(responseType).apply(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs once on completion, error or disposal, so the dialog is
                        // hidden even if the caller disposes mid-request.
                        progressDialog.hideProgressDialog();
                    }
                })
                .flatMap(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(final T o) throws Exception {
                        // Re-emits the parsed value unchanged as a one-item observable, dropping
                        // it if downstream was disposed meanwhile.
                        return Observable.create(new ObservableOnSubscribe<T>() {
                            @Override
                            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                                if (emitter.isDisposed()) return;

                                emitter.onNext(o);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .subscribe(onSuccess, onError);
    }

    /**
     * Same pipeline as the overload above, but it uses a dialog object supplied by the caller
     * instead of creating one from a context.
     */
    public Disposable request(final YLProgressDialogInterface progressDialog) {
        return Observable.just(requestBuilder)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(new Consumer<Notification<Request.Builder>>() {
                    @Override
                    public void accept(Notification<Request.Builder> notification) throws Exception {
                        progressDialog.showProgressDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Request.Builder, Observable<Response>>() {
                    @Override
                    public Observable<Response> apply(Request.Builder builder) throws Exception {
                        return progressDialog.callRequestCache(builder);
                    }
                })
                .map(new Function<Response, T>() {
                    @Override
                    public T apply(Response response) throws Exception {
                        return new Gsonizer<T>(responseType).apply(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.hideProgressDialog();
                    }
                })
                .flatMap(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(final T o) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<T>() {
                            @Override
                            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                                if (emitter.isDisposed()) return;

                                emitter.onNext(o);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .subscribe(onSuccess, onError);
    }
}
