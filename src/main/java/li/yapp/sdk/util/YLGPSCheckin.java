/*
 * Runs a location-based check-in inside a host fragment. startCheckin shows a GPS dialog, and its
 * permission callback checks the permission and the location providers, then listens to both GPS
 * and network with a 30-second timeout. The first fix that is accurate to within 500 m stops the
 * updates and the timer and goes to sendLocation. sendLocation sends the coordinates to url and
 * opens a shop list; picking a shop sends an analytics event and opens the check-in dialog, whose
 * completion action is redirected. locationManager and timeoutSubscription are shared by the
 * listeners, and failures while getting a location or making the request show an error dialog
 * before the GPS dialog is dismissed.
 */
package li.yapp.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import li.yapp.sdk.R;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.fragment.checkin.YLCheckinDialog;
import li.yapp.sdk.fragment.checkin.YLCheckinErrorDialog;
import li.yapp.sdk.fragment.checkin.YLShopListDialog;
import li.yapp.sdk.interfaces.YLProgressDialogInterface;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;
import li.yapp.sdk.model.gson.fragmented.YLGPSCheckinJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.view.dialog.checkin.YLGPSDialog;

import okhttp3.Request;
import okhttp3.Response;

/**
 * GPSチェックイン管理クラス
 */
public class YLGPSCheckin {
    /**
     * Each kind of dialog is shown under its own fixed tag, so the matching show method can find a
     * stale instance and remove it before showing a new one.
     */
    private static final String DIALOG_TAG_GPS = "YLGPSDialogFragment";
    private static final String DIALOG_TAG_SHOP_LIST = "YLShopListDialogFragment";
    private static final String DIALOG_TAG_CHECKIN = "YLCheckinDialogFragment";
    private static final String DIALOG_TAG_ERROR = "YLCheckinErrorDialogFragment";

    /**
     * Host fragment that supplies the child fragment manager, strings, activity and request cache;
     * most methods use it without a null check, so it must be set before any of them runs.
     */
    public YLBaseFragment fragment;
    /**
     * Base endpoint for sendLocation, which appends a query that starts with "?", so "…/shops"
     * with a fix at 35.6, 139.7 is requested as "…/shops?latitude=35.6&longitude=139.7".
     */
    public String url;

    public YLGPSCheckin(YLBaseFragment fragment, String url){
        this.fragment = fragment;
        this.url = url;
    }

    /**
     * Called by the GPS dialog after its permission request. A grant starts location updates and
     * the timeout, while a denial only dismisses the GPS dialog and shows no error.
     */
    public YLGPSDialog.OnRequestPermissionListener permissionListener = new YLGPSDialog.OnRequestPermissionListener() {
        @Override
        public void onRequestPermissionFinished(boolean isPermissionGranted) {
            String log = "[onRequestPermissionFinished] isPermissionGranted=" + isPermissionGranted;
            if (isPermissionGranted) {
                Activity activity = fragment.getActivity();
                Context context = fragment.getContext();
                // The fragment may already be detached when the callback arrives; without an
                // activity or context there is nothing to query, so the flow ends with the GPS
                // error.
                if (activity == null) {
                    showGpsError();
                    dismissGpsDialog();
                    return;
                }
                if (context == null) {
                    showGpsError();
                    dismissGpsDialog();
                    return;
                }
                // The permission is checked again here, not taken from the dialog's flag, because
                // requestLocationUpdates below throws a SecurityException without it.
                int c = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (c != PackageManager.PERMISSION_GRANTED) {
                    showGpsError();
                    dismissGpsDialog();
                    return;
                }

                // Kept in a field so the close listener and the location listener can later remove
                // the updates that are registered here.
                locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager == null) {
                    showGpsError();
                    dismissGpsDialog();
                    return;
                }
                boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // The flow stops only when both providers are off; one enabled provider is enough,
                // and updates are still requested from both below.
                if (!isGpsEnabled && !isNetworkEnabled) {
                    // 設定項目が無効にされている
                    View.OnClickListener settingsListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            fragment.startActivity(settingsIntent);
                        }
                    };
                    // GPS設定変更をうながすエラーダイアログを表示
                    showErrorDialog(null,
                            fragment.getString(R.string.checkin_dialog_gps_setting_error),
                            fragment.getString(R.string.checkin_dialog_settings),
                            settingsListener,
                            fragment.getString(R.string.checkin_dialog_cancel),
                            null);
                    // GPSダイアログを非表示
                    dismissGpsDialog();
                    return;
                }

                // Both providers share one listener with a 1000 ms minimum interval and a 100 m
                // minimum distance, so whichever provider first delivers an accurate fix ends the
                // search.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000, 100, locationListener);
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1000, 100, locationListener);

                // 30秒経過したらタイムアウト扱いとする
                timeoutSubscription = Observable.timer(30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (timeoutSubscription != null) {
                                    // A disposed subscription means the search has already ended,
                                    // so the GPS error is shown only while the timeout is still
                                    // live; disposing it first marks the timeout as used.
                                    if (!timeoutSubscription.isDisposed()) {
                                        timeoutSubscription.dispose();
                                        showGpsError();
                                        dismissGpsDialog();
                                    }
                                }
                            }
                        });
            } else {
                // A denied permission closes the GPS dialog quietly, without an error dialog.
                dismissGpsDialog();
            }
        }
    };

    /**
     * Stops location updates and cancels the timeout when the GPS dialog reports that it closed,
     * so neither can act on a dialog that is gone; locationManager stays null if the permission
     * step never reached it.
     */
    public YLGPSDialog.OnDialogCloseListener dialogCloseListener = new YLGPSDialog.OnDialogCloseListener() {
        @Override
        public void onDialogClosed() {
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
            if (timeoutSubscription != null) {
                if (!timeoutSubscription.isDisposed()) {
                    timeoutSubscription.dispose();
                }
            }
        }
    };

    /**
     * Ignores a null selection; otherwise it sends the entry's analytics event and then opens the
     * check-in dialog for it.
     */
    public YLShopListDialog.OnShopEntrySelectedListener shopEntryListener = new YLShopListDialog.OnShopEntrySelectedListener() {
        @Override
        public void onShopEntrySelected(YLGPSCheckinJSON.Entry shopEntry) {
            String log = "[onShopEntrySelected] shopEntry=" + shopEntry;
            if (shopEntry != null) {
                // 店舗情報が選択された場合、フィードタップイベントを送信しダイアログ表示
                sendAnalyticsEvent(shopEntry.analytics);
                showCheckinDialog(shopEntry);
            }
        }
    };

    public YLCheckinDialog.OnCheckinCompletionListener checkinCompletionListener = new YLCheckinDialog.OnCheckinCompletionListener() {
        @Override
        public void onCheckinCompleted(String action) {
            String log = "[onCheckinCompleted] action=" + action;
            Uri uri = Uri.parse(action);
            String scheme = uri.getScheme();
            String path = uri.getPath();
            String query = uri.getQuery();
            if ((TextUtils.isEmpty(scheme) == false)
                    && (TextUtils.isEmpty(path) == false)
                    && (TextUtils.isEmpty(query) == false)) {
                YLRedirectConfig.from(fragment)
                        .fakeEntry(action)
                        .redirect();
            } else {
                showConnectionError();
            }
        }
    };

    /**
     * Null until the permission callback fetches the system service; every use is guarded by a
     * null check.
     */
    public LocationManager locationManager = null;
    /**
     * Null until the permission callback starts the 30-second timer.
     */
    public Disposable timeoutSubscription = null;
    /**
     * Fixes of 500 m accuracy or worse are ignored and the wait continues until a better fix or
     * the timeout. The first accepted fix removes the listener from both providers at once,
     * because it is one listener registered for both.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            String log = "[onLocationChanged] location=" + location;
            // 500mよりも大きいGPS制度の場合は使わない
            if (location.getAccuracy() < 500) {
                if (locationManager != null) {
                    locationManager.removeUpdates(this);
                }
                if (timeoutSubscription != null) {
                    if (!timeoutSubscription.isDisposed()) {
                        timeoutSubscription.dispose();
                    }
                }
                sendLocation(location);
            }
        }

        // Provider status changes don't affect the flow; only the timeout ends a wait that gets no
        // usable fix.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            String log = "[onStatusChanged] provider=" + provider + ", extras=" + extras;
        }
        @Override
        public void onProviderEnabled(String provider) {
            String log = "[onProviderEnabled] provider=" + provider;
        }
        @Override
        public void onProviderDisabled(String provider) {
            String log = "[onProviderDisabled] provider=" + provider;
        }
    };

    /**
     * チェックイン開始
     */
    public void startCheckin() {
        // Any GPS dialog still registered under the tag is removed first, so the new dialog and
        // its listeners are the only ones that report back.
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment f = manager.findFragmentByTag(DIALOG_TAG_GPS);
        if (null != f) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(f);
            transaction.commit();
        }

        YLGPSDialog dialog = YLGPSDialog.Companion.newInstance(
                fragment.getString(R.string.checkin_dialog_shop_search));
        // The listeners are attached before show, so the permission result and the close event
        // reach this instance's shared fields.
        dialog.setRequestPermissionListener(permissionListener);
        dialog.setDialogCloseListener(dialogCloseListener);
        dialog.show(manager, DIALOG_TAG_GPS);
    }

    /**
     * 店舗選択用ダイアログ
     */
    public final void showShopListDialog(String shopEntryJson) {
        // Receives entries that sendLocation has already serialized to JSON with YLGsonUtil; a
        // previous shop list is replaced in the same way as the GPS dialog.
        String log = "[showShopListDialog] shopEntryJson=" + shopEntryJson;
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment f = manager.findFragmentByTag(DIALOG_TAG_SHOP_LIST);
        if (null != f) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(f);
            transaction.commit();
        }
        YLShopListDialog dialog =
                YLShopListDialog.newInstance(
                        fragment.getString(R.string.checkin_dialog_shop_selection),
                        shopEntryJson);
        dialog.setOnShopEntrySelectedListener(shopEntryListener);
        dialog.show(manager, DIALOG_TAG_SHOP_LIST);
    }

    /**
     * チェックインダイアログ
     */
    public final void showCheckinDialog(YLGPSCheckinJSON.Entry shopEntry) {
        String log = "[showCheckinDialog] shopEntry=" + shopEntry;
        // An entry without a transition cannot be checked in, so instead of the check-in dialog it
        // gets an error dialog with an OK button only.
        if ((shopEntry != null) && (shopEntry.transition != null)) {
            FragmentManager manager = fragment.getChildFragmentManager();
            Fragment f = manager.findFragmentByTag(DIALOG_TAG_CHECKIN);
            if (null != f) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(f);
                transaction.commit();
            }
            YLCheckinDialog dialog =
                    YLCheckinDialog.newInstance(shopEntry.title,
                            fragment.getString(R.string.checkin_dialog_checkin_complete),
                            shopEntry.transition._href);
            dialog.setOnCheckinCompletionListener(checkinCompletionListener);
            dialog.show(manager, DIALOG_TAG_CHECKIN);
        } else {
            showErrorDialog(null,
                    fragment.getString(R.string.checkin_dialog_checkin_error),
                    fragment.getString(R.string.checkin_dialog_ok),
                    null,
                    null,
                    null);
        }
    }

    /**
     * The tag argument does not choose the fragment tag: every error dialog is shown under
     * DIALOG_TAG_ERROR, so a newer error replaces an older one. Callers pass null for the negative
     * text and listeners when only an OK button is needed.
     */
    public final void showErrorDialog(String tag, String message,
                                 String positiveText, View.OnClickListener positiveListener,
                                 String negativeText, View.OnClickListener negativeListener){
        new StringBuilder("[showErrorDialog] title=").append(tag).append(", message=").append(message).append(", positiveText=")
                .append(positiveText)
                .append(", positiveListener=").append(positiveListener)
                .append(", negativeText=").append(negativeText)
                .append(", negativeListener=").append(negativeListener).toString();

        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment f = manager.findFragmentByTag(DIALOG_TAG_ERROR);
        if (null != f) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(f);
            transaction.commit();
        }
        YLCheckinErrorDialog dialog = YLCheckinErrorDialog.newInstance(
                message, positiveText, negativeText);
        dialog.setOnPositiveClickListener(positiveListener);
        dialog.setOnNegativeClickListener(negativeListener);
        dialog.show(manager, DIALOG_TAG_ERROR);
    }

    /**
     * Shows only the error dialog; callers that are still searching call dismissGpsDialog
     * afterwards, so the error dialog is shown before the GPS dialog goes away.
     */
    public final void showGpsError() {
        // 位置情報が取得できなかったことを知らせるエラーダイアログを表示
        String message = fragment.getString(R.string.checkin_dialog_gps_error);
        showErrorDialog(null,
                message,
                fragment.getString(R.string.checkin_dialog_ok),
                null,
                null,
                null);
    }

    public final void showConnectionError() {
        // 通信に失敗したことを知らせるエラーダイアログを表示
        String message = fragment.getString(R.string.checkin_dialog_connection_error);
        showErrorDialog(null,
                message,
                fragment.getString(R.string.checkin_dialog_ok),
                null,
                null,
                null);
    }

    /**
     * Does nothing when no fragment has the tag or when it is not a YLGPSDialog, so any failure
     * path can call it, even after the dialog has already closed.
     */
    public final void dismissGpsDialog() {
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment f = manager.findFragmentByTag(DIALOG_TAG_GPS);
        if (null != f) {
            if (f instanceof YLGPSDialog) {
                ((YLGPSDialog) f).dismiss();
            }
        }
    }

    //======================================================================
    // チェックイン処理
    //======================================================================

    /**
     * 座標送信
     */
    public final void sendLocation(Location location) {
        String log = "[send] location=" + location;
        // Checks run in order: a missing fix gives the GPS error, while a null url, or one that
        // lacks a scheme or path (for example "shops/list"), gives the connection error. No
        // request is sent in any of these cases.
        if (location == null) {
            showGpsError();
            dismissGpsDialog();
            return;
        }
        if (url == null) {
            showConnectionError();
            dismissGpsDialog();
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        if ((TextUtils.isEmpty(scheme) == true)
                || (TextUtils.isEmpty(path) == true)) {
            showConnectionError();
            dismissGpsDialog();
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The local variable hides the url field; the coordinates use Java's default double
        // formatting, so 35.681236 and 139.767125 become
        // "latitude=35.681236&longitude=139.767125".
        String url = this.url + "?latitude=" + latitude + "&longitude=" + longitude;
        // The request runs through progressDialogInterface, which supplies the fragment's request
        // cache; the success consumer receives the parsed feed and the error consumer receives the
        // failure.
        new RequestObservable<YLGPSCheckinJSON>(url, YLGPSCheckinJSON.class,
                new Consumer<YLGPSCheckinJSON>() {
                    @Override
                    public void accept(YLGPSCheckinJSON json) throws Exception {
                        String log = "[send][success] json=" + json;
                        if (json != null) {
                            if ((json.feed != null)
                                    && (json.feed.entry != null)) {
                                // The entries are serialized before the empty check, but the
                                // string is used only when there is at least one entry.
                                String shopEntryJson = YLGsonUtil.gson().toJson(json.feed.entry);
                                // An empty list gets the no-shop message, with the cancel label as
                                // its only button.
                                if (json.feed.entry.isEmpty() == true) {
                                    // 店舗がない場合、店舗がない旨のエラーダイアログを表示
                                    String message = fragment.getString(R.string.checkin_dialog_shop_empty);
                                    showErrorDialog(null,
                                            message,
                                            fragment.getString(R.string.checkin_dialog_cancel),
                                            null,
                                            null,
                                            null);
                                } else {
                                    showShopListDialog(shopEntryJson);
                                }
                            } else {
                                // フィードのパースに失敗した場合、エラーダイアログを表示
                                showConnectionError();
                            }
                        } else {
                            // パースに失敗した場合、エラーダイアログを表示
                            showConnectionError();
                        }
                        // Runs after every outcome of the success consumer, so the GPS dialog
                        // closes only after the shop list or error dialog is shown.
                        dismissGpsDialog();
                    }

                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Any failure in the request is logged and treated as a connection error.
                        Log.e("YLGPSCheckin", "[send][error] throwable=" + t);
                        showConnectionError();
                        dismissGpsDialog();
                    }
                }).request(progressDialogInterface);
    }

    /**
     * フィードタップ時の処理
     */
    public final void sendAnalyticsEvent(YLAnalyticsEvent event){
        String log = "[sendEventForGPSCheckin] event=" + event;
        // A detached fragment drops the event silently; the event itself is passed on without a
        // null check.
        if ((fragment != null)
                && (fragment.getActivity() != null)) {
            YLAnalytics.sendEventForGPSCheckin(fragment.getActivity(),event);
        }
    }

    //======================================================================
    // 通信リクエストのコールバック用リスナ
    //======================================================================
    public YLProgressDialogInterface progressDialogInterface = new YLProgressDialogInterface() {
        @Override
        public void showProgressDialog() {
        }
        @Override
        public void hideProgressDialog() {
        }
        @Override
        public Observable<Response> callRequestCache(Request.Builder request) {
            // Returns null when the fragment has no context or no request cache observable;
            // otherwise the request is built through the fragment's cache.
            Context context = fragment.getContext();
            RequestCacheObservable observable = fragment.getRequestCacheObservable();
            if ((context != null)
                    && (observable != null)) {
                return observable.create(context, request);
            }
            return null;
        }
    };
}
