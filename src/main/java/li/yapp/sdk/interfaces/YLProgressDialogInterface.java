/*
 * Contract for toggling a progress dialog and for sending an OkHttp request through a cache as an
 * Observable.
 */
package li.yapp.sdk.interfaces;

import io.reactivex.Observable;

import okhttp3.Response;

public interface YLProgressDialogInterface {
    public void showProgressDialog();
    public void hideProgressDialog();
    public Observable<Response> callRequestCache(okhttp3.Request.Builder builder);
}
