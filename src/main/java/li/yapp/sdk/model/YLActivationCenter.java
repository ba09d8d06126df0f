/*
 * Runs the app's activation and email sign-in requests as RxJava pipelines and announces by local
 * broadcast when either one finishes. Each pipeline resolves an API URL from the current activity
 * and sends the request on the io scheduler through that activity's RequestCacheObservable. It
 * then parses the body with Gsonizer into a JSON model and delivers that model on the main thread.
 * A single shared instance holds the activity that every call uses, so defaultCenter has to have
 * been called with a live activity before the observables are built.
 */
package li.yapp.sdk.model;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.model.gson.fragmented.YLAppJSON;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.rx.Gsonizer;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.view.YLSupportFragmentActivity;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class YLActivationCenter {
    public static final String TAG = "YLActivationCenter";

    /**
     * Both the constructor and defaultCenter set this, so creating another instance directly
     * replaces the shared one.
     */
    public static YLActivationCenter instance = null;
    public YLSupportFragmentActivity activity;

    public YLActivationCenter() {
        instance = this;
    }

    public static YLActivationCenter defaultCenter(YLSupportFragmentActivity activity) {
        if(instance == null) {
            instance = new YLActivationCenter();
        }
        // The activity is replaced on every call, even when the instance already exists, so the
        // last caller's activity serves all later requests and broadcasts.
        instance.activity = activity;
        return instance;
    }

    public Observable<YLTabbarJSON> activateWithActivationCodeObservable(String activationCode) {
        // The activation code is stored, and the URL is resolved by Observable.just, at call time
        // before anything subscribes. The code is therefore saved even if the returned observable
        // is never subscribed.
        YLActivationCodeManager.getInstance(activity).setActivationCode(activationCode);

        return Observable.just(YLAPIUtil.getAbsoluteUrl(activity, "api/tabbar"))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Response>>() {
                    @Override
                    public ObservableSource<Response> apply(String url) throws Exception {
                        RequestCacheObservable requestCacheObservable = activity.getRequestCacheObservable();
                        return requestCacheObservable.create(
                                activity,
                                new Request.Builder().url(url).get());
                    }
                }).map(new Function<Response, YLTabbarJSON>() {
                    @Override
                    public YLTabbarJSON apply(Response response) throws Exception {
                        return new Gsonizer<>(YLTabbarJSON.class).apply(response);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        didFinishActivatingNotification();
                    }
                });
    }

    public Observable<YLAppJSON> authorizeWithEmailObservable(final String email, final String password) {
        // Missing credentials fail through the returned observable instead of by throwing. This
        // early error has no doFinally attached, so no finished broadcast is sent.
        if(email == null || password == null) {
            return Observable.error(new IllegalArgumentException("email or password is not found"));
        }

        return Observable.just(YLAPIUtil.getAbsoluteUrl(activity, "api/app"))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Response>>() {
                    @Override
                    public ObservableSource<Response> apply(String url) throws Exception {
                        RequestCacheObservable requestCacheObservable = activity.getRequestCacheObservable();
                        // Credentials are sent as a form-encoded POST body with email and password
                        // fields.
                        return requestCacheObservable.create(
                                activity,
                                new Request.Builder().url(url)
                                        .method("POST",
                                                new FormBody.Builder()
                                                        .add("email", email)
                                                        .add("password", password).build()
                                        ));
                    }
                }).map(new Function<Response, YLAppJSON>() {
                    @Override
                    public YLAppJSON apply(Response response) throws Exception {
                        return new Gsonizer<>(YLAppJSON.class).apply(response);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        didFinishActivatingNotification();
                    }
                });
    }

    public void didFinishActivatingNotification() {
        // Receivers registered with LocalBroadcastManager for this action string are notified. The
        // intent carries no extras.
        Intent intent = new Intent("YLActivationCenterDidFinishActivatingNotification");
        LocalBroadcastManager.getInstance(this.activity)
                .sendBroadcast(intent);
    }
}
