/*
 * Resolves which activation code and SKU to use, activates that code, and sends the user on to the
 * welcome, main or sign-in screen. onResume picks the code from the "code" extra, then from a VIEW
 * link's query, then from the stored code. It picks the SKU from the "sku" extra, then the query,
 * then the stored or resource value. With no code it opens the activation screen in preview
 * builds, or else stops there. Otherwise it may first request a device id, then
 * handleActivationCode decides which code to activate and startApp passes the tabbar result to
 * activationCenterDidFinishActivating.
 */
package li.yapp.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.squareup.moshi.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.misc.YLAmostyleUtil;
import li.yapp.sdk.model.YLActivationCenter;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.repository.activity.YLBigBangLocalDataSource;
import li.yapp.sdk.repository.activity.YLBigBangRemoteDataSource;
import li.yapp.sdk.repository.activity.YLBigBangRepository;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLBillingClient;
import li.yapp.sdk.support.YLFirebase;
import li.yapp.sdk.support.YLFirebaseAuthentication;
import li.yapp.sdk.support.YLKarteTracker;
import li.yapp.sdk.support.YLMarketingCloud;
import li.yapp.sdk.support.YLRepro;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLNetworkUtil;
import li.yapp.sdk.view.YLSupportFragmentActivity;
import li.yapp.sdk.view.activity.YLAuthActivity;
import li.yapp.sdk.view.activity.YLMainActivity;
import li.yapp.sdk.view.activity.YLWelcomeActivity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Splash screen whose work runs in onResume, so the whole resolution repeats every time the
 * activity returns to the foreground, for example after the sign-in or activation screen closes.
 */
public class YLSplashActivity extends YLSupportFragmentActivity {
    public static final String TAG = YLSplashActivity.class.getSimpleName();

    /**
     * Static entry that lets other code start activation on a given splash instance; it only
     * forwards to startApp.
     */
    public static void startAppFor(YLSplashActivity activity, String activationCode) {
        activity.startApp(activationCode);
    }

    /**
     * Main-screen intent carrying the notification id extra, the data URI and any Marketing Cloud
     * deep-link bundle from the incoming intent; NEW_TASK with CLEAR_TASK empties the back stack
     * so Back cannot return to the splash.
     */
    public static Intent getNextIntent(Context context, Intent intent) {
        Intent nextIntent = new Intent(context, YLMainActivity.class);
        nextIntent.putExtra("notificationIdentifier", intent.getStringExtra("notificationIdentifier"));
        nextIntent.setData(intent.getData());
        nextIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle marketingCloudDeepLink = YLMarketingCloud.INSTANCE.getDeepLink(intent);
        if (marketingCloudDeepLink != null) {
            nextIntent.putExtras(marketingCloudDeepLink);
        }
        return nextIntent;
    }

    public void activationCenterDidFinishActivating(YLTabbarJSON tabbarJson) {
        // A null tabbar ends the flow: the stored activation code is cleared and the splash closes
        // without opening another screen.
        if (tabbarJson == null) {
            YLActivationCodeManager.getInstance(this).clear();
            finish();
        } else {
            YLApplication application =
                    ((YLApplication) getApplication());
            // The tabbar is stored on the application before routing, so the screens opened below
            // can read it from there.
            application.setTabbarJson(tabbarJson);
            final boolean showWelcome = YLWelcomeActivity.Companion.hasWelcome(this, tabbarJson);
            final Intent currentIntent = getIntent();
            // Routing waits for the sign-in check callback; signed-in users go to welcome or main,
            // and others go to the sign-in screen while the splash stays open.
            YLFirebaseAuthentication.Companion.isSignedIn(this, new Function1<Boolean, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(Boolean isSignedIn) {
                    if (isSignedIn) {
                        if (showWelcome) {
                            Intent intent = new Intent(YLSplashActivity.this, YLWelcomeActivity.class);
                            // Mirrors the extras of getNextIntent but adds skipLoadedLink and sets
                            // no clear-task flags.
                            intent.putExtra("skipLoadedLink", true);
                            intent.putExtra("notificationIdentifier", currentIntent.getStringExtra("notificationIdentifier"));
                            intent.setData(currentIntent.getData());
                            Bundle marketingCloudDeepLink = YLMarketingCloud.INSTANCE.getDeepLink(currentIntent);
                            if (marketingCloudDeepLink != null) {
                                intent.putExtras(marketingCloudDeepLink);
                            }
                            startActivity(intent);
                            finish();
                        } else {
                            Intent nextIntent = getNextIntent(YLSplashActivity.this, currentIntent);
                            startActivity(nextIntent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(YLSplashActivity.this, YLAuthActivity.class);
                        // Request code 1000 is matched in onActivityResult; when this screen
                        // returns, onResume runs again and restarts resolution and activation.
                        startActivityForResult(intent, 1000);
                    }
                    return null;
                }
            });
        }
    }

    /**
     * The HTTP cache is evicted only when both the client and its cache exist; an IOException is
     * logged and not rethrown. The notification log database is deleted in every case, even with a
     * null client.
     */
    public void clearCache(Context context, OkHttpClient client) {
        if (client != null) {
            try {
                if (client.cache() != null) {
                    client.cache().evictAll();
                }
            } catch(IOException e) {
                Log.e(TAG, "[clearCache][client] e.message=" + e.getMessage(), e);
            }
        }
        context.deleteDatabase("notification_log.sqlite");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled: a cancel closes the splash. Any other result, and
        // request code 0 from the activation screen, fall through to the next onResume.
        if(requestCode == 1000) {
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, because Android rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = getIntent();
        YLActivationCodeManager activationCodeManager = YLActivationCodeManager.getInstance(this);
        YLDefaultManager manager = YLDefaultManager.getInstance(this);

        final String originalActivationCode = activationCodeManager.getOriginalActivationCode();
        final String originalCodeLog = "originalActivationCode = " + originalActivationCode;
        String extracode = intent.getStringExtra("code");
        // An empty extra counts as absent so the later fallbacks apply; a non-empty code clears
        // the HTTP cache and notification log before it is used.
        if (extracode == null || extracode.isEmpty()) {
            extracode = null;
        } else {
            clearCache(this, getOkHttpClient());
            final String infoLog = "extracode = " + extracode;
        }
        String querysku = null;
        String extrasku = intent.getStringExtra("sku");
        if (!TextUtils.isEmpty(extrasku)) {
            final String infoLog = "extrasku = " + extrasku;
        } else {
            extrasku = null;
        }

        CharSequence action = intent.getAction();
        // A deep link is read only when no code came as an extra. The URI must be hierarchical
        // because getQueryParameter throws on opaque URIs such as mailto: ones.
        if(extracode == null && Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if(data != null && data.isHierarchical()) {
                // May set the code to null when the link has no code parameter; the check below
                // then falls back to the stored code.
                extracode = data.getQueryParameter("code");
                clearCache(this, getOkHttpClient());
                String query = "query = " + extracode;
                querysku = data.getQueryParameter("sku");
                // An SKU from the extra wins over one from the query; for example, no extra and a
                // query sku "abc" leave extrasku as "abc".
                if(TextUtils.isEmpty(extrasku) && !TextUtils.isEmpty(querysku)){
                    final String infoLog = "querySku = " + querysku;
                    extrasku = querysku;
                }
                String host = data.getQueryParameter("host");
                String hostLog = "host = " + host;
                // The host override is honoured only in preview builds with a non-empty host;
                // otherwise the stored host is reset to an empty string for any hierarchical VIEW
                // link.
                if(!TextUtils.isEmpty(host) && YLApplication.isPreview(this)){
                    YLAPIUtil.setHostToSharedPreferences(getApplicationContext(), host);
                }else{
                    YLAPIUtil.setHostToSharedPreferences(getApplicationContext(), "");
                }
            }
        }
        // Last fallback for the code: the stored activation code.
        if (extracode == null || extracode.isEmpty()) {
            extracode = activationCodeManager.getActivationCode();
            final String infoLog = "default = " + extracode;
        }
        // Preview builds reuse the stored SKU and other builds use the resource value; the result
        // is saved in every case, so later reads of manager.getSKU() see it.
        if(TextUtils.isEmpty(extrasku)){
            if(YLApplication.isPreview(this)) {
                extrasku = manager.getSKU();
            }else{
                extrasku = getString(R.string.sku);
            }
        }
        manager.setSKU(extrasku);

        // Still no code: preview builds open the activation screen by class name, so a build
        // without that class reaches the catch and shows a toast. Non-preview builds return, and
        // the splash stays on screen with nothing started.
        if (extracode == null || extracode.isEmpty()) {
            if(YLApplication.isPreview(this)) {
                try {
                    Class<?> cls = Class.forName("li.yapp.sdk.view.activity.YLActivationActivity");
                    Intent activationIntent = new Intent(this, cls);
                    startActivityForResult(activationIntent, 0);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "[applicationDidBecomeActive] e.message=" + e.getMessage());
                    Toast.makeText(this, getString(R.string.splash_message_preview_login_error), Toast.LENGTH_LONG).show();
                }
            }
            return;
        }

        // When Karte or Repro tracking is on, a device id is requested before activation through a
        // Retrofit instance built here. On error, retry(5) resubscribes up to five more times, six
        // attempts in all.
        if (YLKarteTracker.Companion.isEnabled(this) || YLRepro.Companion.isEnabled(this)) {
            YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(this);

            Moshi.Builder moshiBuilder = new Moshi.Builder();
            moshiBuilder.add(new KotlinJsonAdapterFactory());
            Moshi moshi = moshiBuilder.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires the base URL to end with "/", so the https scheme and a trailing
            // slash are added around the endpoint host.
            builder.baseUrl("https://" + endpoint.getHost() + "/");
            builder.addConverterFactory(MoshiConverterFactory.create(moshi));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            Retrofit retrofit = builder.build();

            YLService service = retrofit.create(YLService.class);
            YLBigBangLocalDataSource bigBangLocalDataSource = new YLBigBangLocalDataSource(manager);
            YLBigBangRemoteDataSource bigBangRemoteDataSource = new YLBigBangRemoteDataSource(service, manager);
            final YLBigBangRepository bigBangRepository = new YLBigBangRepository(this.getApplication(), bigBangLocalDataSource, bigBangRemoteDataSource);

            // These headers send both device ids and the SKU resolved above, since setSKU has
            // already run.
            String uuidV1 = manager.getUUID(false);
            String uuidV2 = manager.getUDID_v2();
            Map<String, String> headerOptions = new HashMap<>();
            headerOptions.put("X-UUID", uuidV1);
            headerOptions.put("X-UDID", uuidV2);
            headerOptions.put("X-SKU", manager.getSKU());

            // Work runs on the IO scheduler and results arrive on the main thread. The completion
            // handler gets everything handleActivationCode needs, and the error handler gets only
            // the activity.
            bigBangRepository.requestApplicationDeviceId(headerOptions)
                    .retry(5L)
                    .flatMapCompletable(new YLSplashActivity$3(this, bigBangRepository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YLSplashActivity$1(this, activationCodeManager, originalActivationCode, extracode),
                            new YLSplashActivity$2(this));
        } else {
            handleActivationCode(activationCodeManager, originalActivationCode, extracode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the messaging token and the UUID first on every path. originalActivationCode must not
     * be null, because equals is called on it.
     */
    public final void handleActivationCode(YLActivationCodeManager activationCodeManager, final String originalActivationCode, final String activationCode) {
        YLFirebase.INSTANCE.sendToken(this, this.getRequestCacheObservable(), activationCode);
        YLAmostyleUtil.INSTANCE.sendUuid(this);
        final String currentActivationCodeInfo = "current ActivationCode = " + activationCode;

        // The switch branch runs only when a code was activated before and the new one differs;
        // for example, original "A" and new "B" take this branch, while original "" or "A" again
        // go straight to startApp.
        if (!originalActivationCode.equals(activationCode) && !originalActivationCode.isEmpty()) {
            // 一度有効化されているが、アクセスコードが異なる場合はアクセスコードをアクティベートし、
            // アクセスコードを保存し、キャッシュをクリアします。
            String url = YLAPIUtil.getAbsoluteUrl(YLSplashActivity.this, "api/tabbar");
            // The new code is saved and the caches cleared before the tabbar request is made.
            activationCodeManager.setActivationCode(activationCode);
            clearCache(this, getOkHttpClient());
            new RequestObservable<>(url, YLTabbarJSON.class, new Consumer<YLTabbarJSON>() {
                @SuppressLint("CheckResult")
                @Override
                public void accept(YLTabbarJSON tabbarJson) throws Exception {
                    // A null tabbar from the request does nothing further, so no screen is opened.
                    if (tabbarJson != null) {
                        YLBillingClient.Companion.shouldSwitchApp(YLSplashActivity.this, tabbarJson, activationCode, new Function2<Boolean, Throwable, Unit>() {
                            @Override
                            public Unit invoke(Boolean shouldSwitch, Throwable throwable) {
                                if (throwable == null) {
                                    if (shouldSwitch) {
                                        // The billing check chose to switch, so the original code
                                        // is activated, not the new one.
                                        startApp(originalActivationCode);
                                    } else {
                                        startApp(activationCode);
                                    }
                                } else {
                                    final String errorInfo = "[startNextActivity][shouldSwitchApp][onError] throwable.message" + throwable.getMessage();
                                    Log.e(TAG, errorInfo, throwable);

                                    // A failed billing check shows only this dialog with an OK
                                    // button; nothing is activated and the splash remains.
                                    String message = "\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f: " + throwable.getMessage();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(YLSplashActivity.this);
                                    builder.setMessage(message);
                                    builder.setPositiveButton("OK", null);
                                    final String showingDialogInfo = "Showing alert dialog: " + message;
                                    builder.create().show();
                                }
                                return null;
                            }
                        });
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    final String errorInfo = "[RequestObservable][error] e.message=" + throwable.getMessage();
                    Log.e(TAG, errorInfo, throwable);
                    // A failed tabbar fetch shows a toast and leaves the splash open, with no
                    // retry.
                    Toast.makeText(YLSplashActivity.this, R.string.no_data_found, Toast.LENGTH_LONG).show();
                }
            }).request(YLSplashActivity.this, this.getRequestCacheObservable());
        } else {
            // 同じコードが入った場合、そのままTabbarの画面へ遷移します
            startApp(activationCode);
        }
    }

    /**
     * Activates the given code; the result is passed to {@link #activationCenterDidFinishActivating}.
     */
    @SuppressLint("CheckResult")
    public final void startApp(String activationCode) {
        final String activatingInfo = "[startApp] activationCode=" + activationCode;
        YLActivationCenter activationCenter = YLActivationCenter.defaultCenter(this);
        YLApplication application = (YLApplication) getApplication();
        // Being offline only flags a tabbar warning on the application; activation is still
        // attempted, and the call below may then answer from stored data.
        if (!YLNetworkUtil.isOnline(this)) {
            application.isTabbarWarning = true;
        }

        // No schedulers are set here, so which thread the callbacks use depends on the returned
        // observable. On success the result is passed to activationCenterDidFinishActivating.
        activationCenter.activateWithActivationCodeObservable(activationCode).subscribe(new Consumer<YLTabbarJSON>() {
            @Override
            public void accept(YLTabbarJSON tabbarJSON) throws Exception {
                YLSplashActivity.this.activationCenterDidFinishActivating(tabbarJSON);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                final String errorInfo = "[activationCenter][error] e.message=" + throwable.getMessage();
                Log.e(TAG, errorInfo, throwable);
                // An activation error shows a toast and the splash stays open without navigation.
                Toast.makeText(YLSplashActivity.this,R.string.no_data_found , Toast.LENGTH_LONG).show();
            }
        });
    }
}
