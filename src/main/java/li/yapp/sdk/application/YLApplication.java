/*
 * Starts the app process. onCreate builds the Dagger component, injects this object's client and
 * request cache, creates the notification channel, then runs each SDK setup helper in turn. The
 * class keeps the latest tab bar JSON and derives from its categories a map of appearance settings
 * that getConfig reads; getAndSetupTabbarJSON refreshes both from the API. A static instance field
 * lets static helpers such as getIconPath reach the application. The other statics report display
 * size, density, debug and preview state, and whether a service or job is running.
 */
package li.yapp.sdk.application;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import li.yapp.sdk.R;
import li.yapp.sdk.model.YLNotifier;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.module.AppComponent;
import li.yapp.sdk.module.DaggerAppComponent;
import li.yapp.sdk.module.OkHttpClientModule;
import li.yapp.sdk.rx.Gsonizer;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.support.YLAppsFlyer;
import li.yapp.sdk.support.YLFirebase;
import li.yapp.sdk.support.YLKarteTracker;
import li.yapp.sdk.support.YLMarketingCloud;
import li.yapp.sdk.support.YLRakutenPointCard;
import li.yapp.sdk.support.YLRepro;
import li.yapp.sdk.support.YLZendeskChat;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLSnackbarUtil;
import li.yapp.sdk.view.YLTabBar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * アプリケーションクラス
 *
 * DIのルート、タブバーJSON(とそのカテゴリーから作る外観設定)の保持、画面サイズ等のヘルパーを持つ
 */
public class YLApplication extends Application {
    private static final String TAG = YLApplication.class.getSimpleName();

    /** アイコン画像のパス */
    private static final String ICON_PATH = "static/2x/icon/";

    /** 外観設定のカテゴリー名の接頭辞 */
    private static final String APPEARANCE_PREFIX = "appearance?";

    /**
     * Assigned first thing in onCreate; until then getIconPath returns its input unchanged.
     */
    private static YLApplication instance;

    /**
     * Set by applicationComponent.inject(this) in onCreate, so it is null before that runs.
     */
    @Inject
    public OkHttpClient client;

    @Inject
    public RequestCacheObservable requestCacheObservable;

    /** 通信環境警告をタブバーに出すか */
    public boolean isTabbarWarning = false;

    /** 通信環境警告の表示先 */
    public YLSnackbarUtil.WarningTarget warningTarget = YLSnackbarUtil.WarningTarget.NONE;

    /** タブバー */
    public YLTabBar tabBar;

    private AppComponent applicationComponent;
    private YLTabbarJSON tabbarJson;
    /**
     * setTabbarJson swaps in a new map rather than editing this one, so a map returned earlier by
     * getConfig keeps the old settings.
     */
    private Map<String, String> config = new HashMap<>();
    private Tracker tracker;

    public interface OnRetrieveTabbarJSONListener {
        void onRetrieve(YLTabbarJSON tabbarJSON);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        applicationComponent = DaggerAppComponent.builder()
                .okHttpClientModule(new OkHttpClientModule(this))
                .build();
        applicationComponent.inject(this);
        // Injects the RequestCacheObservable's own members. It must follow inject(this), which is
        // what fills the field, or this call would pass null.
        applicationComponent.inject(requestCacheObservable);
        YLNotifier.getInstance(this).createNotificationChannel();

        YLFirebase.INSTANCE.setup(this);
        YLMarketingCloud.INSTANCE.initialize(this);
        YLAppsFlyer.setup(this);
        YLRepro.Companion.setup(this);
        YLKarteTracker.Companion.setup(this);
        YLZendeskChat.Companion.setup(this);
        YLRakutenPointCard.Companion.initialize(this);
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public RequestCacheObservable getRequestCacheObservable() {
        return requestCacheObservable;
    }

    /**
     * GoogleAnalyticsのトラッカー。トラッキングIDが無ければnull
     */
    public synchronized Tracker getTracker() {
        // The synchronized method makes concurrent first calls create only one tracker; with an
        // empty tracking id the field stays null and each call looks again.
        if (tracker == null) {
            String trackingId = getString(R.string.ga_trackingId);
            if (trackingId != null && !trackingId.isEmpty()) {
                tracker = GoogleAnalytics.getInstance(this).newTracker(trackingId);
            }
        }
        return tracker;
    }

    //region タブバーJSON / 外観設定

    public YLTabbarJSON getTabbarJson() {
        return tabbarJson;
    }

    /**
     * タブバーJSONを保持し、そのカテゴリーから外観設定を作り直す
     */
    public void setTabbarJson(YLTabbarJSON tabbarJson) {
        this.tabbarJson = tabbarJson;
        Map<String, String> newConfig = new HashMap<>();
        // Any null along feed and category leaves the new map empty, so the old settings are
        // cleared rather than kept.
        if (tabbarJson != null && tabbarJson.feed != null && tabbarJson.feed.category != null) {
            for (YLCategory category : tabbarJson.feed.category) {
                if (category == null || category._scheme == null) {
                    continue;
                }
                // The prefix may sit anywhere in the scheme, and the key is what follows it.
                // Scheme "x/appearance?tab_color" with term "red" stores tab_color -> red, a null
                // term stores "", and a later category with the same key overwrites an earlier
                // one.
                int index = category._scheme.indexOf(APPEARANCE_PREFIX);
                if (index >= 0) {
                    newConfig.put(category._scheme.substring(index + APPEARANCE_PREFIX.length()),
                            category._term == null ? "" : category._term);
                }
            }
        }
        // Assigned after the loop, so getConfig keeps returning the old settings while the new map
        // is built.
        config = newConfig;
    }

    /**
     * タブバーJSONを取得(最新をAPIから取り直す)して保持し、listenerに渡す。
     * 取得できなかった場合は保持しているJSONを渡す
     */
    public void getAndSetupTabbarJSON(final OnRetrieveTabbarJSONListener listener) {
        String url = YLAPIUtil.getAbsoluteUrl(this, "api/tabbar");
        // Requested and converted by Gsonizer on the io scheduler, then delivered on the main
        // thread, so both callbacks below run there.
        requestCacheObservable.create(this, new Request.Builder().url(url).get())
                .subscribeOn(Schedulers.io())
                .map(new Gsonizer<>(YLTabbarJSON.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YLTabbarJSON>() {
                    @Override
                    public void accept(YLTabbarJSON json) throws Exception {
                        // Stored first, so getConfig and getTabbarJson already reflect the new
                        // JSON inside onRetrieve.
                        setTabbarJson(json);
                        listener.onRetrieve(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "[getAndSetupTabbarJSON] e.message=" + throwable.getMessage(), throwable);
                        // Falls back to the kept JSON; if none was ever stored, the listener gets
                        // no call at all.
                        if (tabbarJson != null) {
                            listener.onRetrieve(tabbarJson);
                        }
                    }
                });
    }

    /**
     * 外観設定(タブバーJSONのappearanceカテゴリー)
     */
    public Map<String, String> getConfig() {
        return config;
    }

    public String getConfig(String key) {
        return config.get(key);
    }

    //endregion

    //region static helpers

    /**
     * プレビュー用アプリ(アクセスコードが組み込まれていない)かどうか
     */
    public static boolean isPreview(Context context) {
        return context.getString(R.string.activation_code).isEmpty();
    }

    public boolean isPreview() {
        return isPreview(this);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        // Prefers the default display's metrics from WindowManager and uses the resources' metrics
        // only when that service is unavailable.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return metrics;
    }

    public static int getDisplayWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * iOSの画面幅(320pt)を基準にした表示との差を埋める左右の追加余白(px)
     */
    public static int getAdditionalPadding(Context context) {
        // Display width minus 320 dp in pixels, halved. Width 1080 at density 3.0 gives (1080 -
        // 960) / 2 = 60 px per side, and a display narrower than 320 dp yields a negative value
        // that is clamped to 0.
        int padding = (int) ((getDisplayWidth(context) - 320 * getDensity(context)) / 2);
        return Math.max(padding, 0);
    }

    /**
     * アイコン画像のURL。URLでなければAPIホストのアイコン置き場のファイル名とみなす
     */
    public static String getIconPath(String src) {
        if (src == null || src.isEmpty() || src.startsWith("http://") || src.startsWith("https://")
                || instance == null) {
            return src;
        }
        return YLAPIUtil.getAbsoluteUrl(instance, ICON_PATH + src);
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for as many services as the system will list; matching uses the
        // full class name, so only that exact class counts.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMyJobServiceRunning(Context context, int jobId) {
        // JobScheduler needs API 21, so older devices always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return false;
        }
        // Only this app's pending jobs are scanned; an id that is not scheduled returns false.
        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == jobId) {
                return true;
            }
        }
        return false;
    }

    //endregion
}
