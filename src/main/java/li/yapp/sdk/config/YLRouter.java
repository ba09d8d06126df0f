/*
 * Turns link hrefs into navigation. getType reads the route type from the path of an API-host URL,
 * getFragmentClass looks that type up in ROUTES, and getAction and getTransition classify links
 * met inside a web view. The config-taking redirectToActivity does the routing: non-http links,
 * and foreign http links when the config asks, go to another app through startExternal; music, AR,
 * code reader, GPS and action types get their own handling; any other known type opens its
 * Fragment, either in place of the caller or in a new activity carrying the entry JSON built by
 * makeEntryJson. ROUTES is filled once in the static block and only read afterwards.
 */
package li.yapp.sdk.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.database.YLFavorite;
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent;
import li.yapp.sdk.event.YLRouterActionUseEvent;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.fragment.YLFavoriteFragment;
import li.yapp.sdk.fragment.YLLegalFragment;
import li.yapp.sdk.fragment.YLPDFFragment;
import li.yapp.sdk.fragment.YLPhotoAssetFragment;
import li.yapp.sdk.fragment.YLPhotoDetailFragment;
import li.yapp.sdk.fragment.YLRedirectFragment;
import li.yapp.sdk.fragment.YLScrollMenuFragment;
import li.yapp.sdk.fragment.YLScrollStampcardFragment;
import li.yapp.sdk.fragment.YLStampcardFragment;
import li.yapp.sdk.fragment.YLStreamingVideoFragment;
import li.yapp.sdk.fragment.YLVideoFragment;
import li.yapp.sdk.fragment.home.YLHomeFragment;
import li.yapp.sdk.fragment.webview.YLCustomDetailFragment;
import li.yapp.sdk.fragment.webview.YLMypageFragment;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLBioJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.util.YLGPSCheckin;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLUri;
import li.yapp.sdk.view.YLSupportFragmentActivity;
import li.yapp.sdk.view.activity.YLARCoreActivity;
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity;
import li.yapp.sdk.view.activity.YLFragmentBaseActivity;
import li.yapp.sdk.view.activity.YLMainActivity;
import li.yapp.sdk.view.dialog.YLFreeLayoutDialog;
import li.yapp.sdk.view.fragment.YLBioFragment;
import li.yapp.sdk.view.fragment.YLBookFragment;
import li.yapp.sdk.view.fragment.YLCouponDetailFragment;
import li.yapp.sdk.view.fragment.YLCouponFragment;
import li.yapp.sdk.view.fragment.YLEcConnectListFragment;
import li.yapp.sdk.view.fragment.YLNotificationFragment;
import li.yapp.sdk.view.fragment.YLPhotoFrameFragment;
import li.yapp.sdk.view.fragment.YLPrDetailFragment;
import li.yapp.sdk.view.fragment.YLProductDetailFragment;
import li.yapp.sdk.view.fragment.YLShopFragment;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

/**
 * アプリ内のリンク(link.json#entry の link)から遷移先を決めて遷移するクラス
 *
 * 画面のリンクは API ホストの "/api/tab/{種類}/{ID}" (アプリのスキーム "{app_scheme}:/tab/{種類}/{ID}" も同じ)。
 * {種類} で表示する Fragment を決める(ルート表は ROUTES)。
 * API ホスト以外の http(s) リンクは "/api/tab/custom/_custom_?url=..." として Web 表示(YLCustomDetailFragment)で開く。
 * tel:, mailto: などの http 以外のリンクは端末の他のアプリで開く。
 * アクション "/api/action/close" (閉じる = 1), "/api/action/registered" (登録完了 = 2)、
 * リンクのアクション "/api/action/favorite?id=..." (お気に入り登録/解除), "/api/action/popup?url=..." (フリーレイアウトのポップアップ)、
 * 画面効果 "/api/transition/flip" (ぺらぺら効果 = 1)。
 */
public class YLRouter {
    private static final String TAG = YLRouter.class.getSimpleName();

    /** 画面の種類 → Fragment */
    private static final Map<String, Class<? extends Fragment>> ROUTES = new HashMap<>();

    /** Activityで表示する種類 */
    public static final String TYPE_MUSIC = "music";
    /**
     * AR and code reader links open activities for a result rather than a Fragment, so these types
     * have no ROUTES entry.
     */
    public static final String TYPE_AR = "ar";
    public static final String TYPE_CODE_READER = "codereader";
    public static final String TYPE_PHOTO_FRAME = "photoframe";
    /** GPSチェックイン("/api/gps/checkin"): リンクを開いた画面で YLGPSCheckin を始める */
    public static final String TYPE_GPS_CHECKIN = "gps";

    /** リンクのアクション("/api/action/{名前}") */
    public static final String TYPE_ACTION = "action";

    /** アクション */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_REGISTERED = 2;

    /** 画面効果 */
    public static final int TRANSITION_NONE = 0;
    public static final int TRANSITION_FLIP = 1;

    /** 他画面の結果から遷移するためのリクエストコード (YLBaseFragment#onActivityResult) */
    public static final int REQUEST_CODE_CODE_READER = 2;
    /**
     * Passed to startForResult, so the activity's result comes back under this code.
     */
    public static final int REQUEST_CODE_AR = 4;

    static {
        // Keys are the type segment that getType returns, e.g. "coupon" for "/api/tab/coupon/3"; a
        // type missing here makes getFragmentClass return null.
        ROUTES.put("custom", YLCustomDetailFragment.class);
        ROUTES.put("mypage", YLMypageFragment.class);
        ROUTES.put("home", YLHomeFragment.class);
        ROUTES.put("scrollmenu", YLScrollMenuFragment.class);
        ROUTES.put("photo", YLPhotoDetailFragment.class);
        ROUTES.put("photo_detail", YLPhotoAssetFragment.class);
        ROUTES.put("video", YLVideoFragment.class);
        ROUTES.put("streaming", YLStreamingVideoFragment.class);
        ROUTES.put("stampcard", YLStampcardFragment.class);
        ROUTES.put("stampcard_list", YLScrollStampcardFragment.class);
        ROUTES.put("favorite", YLFavoriteFragment.class);
        ROUTES.put("legal", YLLegalFragment.class);
        ROUTES.put("pdf", YLPDFFragment.class);
        ROUTES.put("redirect", YLRedirectFragment.class);
        ROUTES.put("bio", YLBioFragment.class);
        ROUTES.put("book", YLBookFragment.class);
        ROUTES.put("coupon", YLCouponFragment.class);
        ROUTES.put("coupon_detail", YLCouponDetailFragment.class);
        ROUTES.put("ec", YLEcConnectListFragment.class);
        ROUTES.put("notification", YLNotificationFragment.class);
        ROUTES.put("pr", YLPrDetailFragment.class);
        ROUTES.put("product", YLProductDetailFragment.class);
        ROUTES.put("shop", YLShopFragment.class);
        // The photo frame type is both routed here and given its request URL in the bundle by
        // redirectToActivity(config).
        ROUTES.put(TYPE_PHOTO_FRAME, YLPhotoFrameFragment.class);
    }

    //region ルート表

    /**
     * アプリ内リンクの種類("/api/tab/{種類}/..." の {種類})。アプリ内リンクでなければ null
     */
    public static String getType(Context context, String href) {
        // Null or empty hrefs return null without being parsed.
        if (TextUtils.isEmpty(href)) {
            return null;
        }
        YLUri uri = new YLUri(context, href);
        HttpUrl httpUrl = uri.getHttpUrl();
        // Only URLs that YLUri treats as the API host count; other hosts and non-http links give
        // null.
        if (httpUrl == null || !uri.isApiHost()) {
            return null;
        }
        List<String> segments = httpUrl.pathSegments();
        // The path needs "api" first and at least one more segment, so "/api" alone gives null.
        if (segments.size() < 2 || !"api".equals(segments.get(0))) {
            return null;
        }
        // Example: "/api/tab/coupon/12" has segments [api, tab, coupon, 12] and gives "coupon";
        // "/api/tab" with nothing after it gives null.
        if ("tab".equals(segments.get(1))) {
            return segments.size() > 2 ? segments.get(2) : null;
        }
        // Paths that are not tabs return their second segment as the type: "/api/action/favorite"
        // gives "action" and "/api/gps/checkin" gives "gps", matching TYPE_ACTION and
        // TYPE_GPS_CHECKIN.
        return segments.get(1);
    }

    /**
     * リンクを表示する Fragment のクラス。表示できないリンクなら null
     */
    public static Class<?> getFragmentClass(Context context, String href) {
        String type = getType(context, href);
        if (type == null) {
            return null;
        }
        // Types that are valid but not in ROUTES, such as "ar", "music", "gps" or "action", also
        // give null here.
        return ROUTES.get(type);
    }

    /**
     * Web表示の中のアクションリンク: 1=画面を閉じる, 2=登録完了, 0=アクションではない
     */
    public static int getAction(Context context, String url) {
        YLUri uri = new YLUri(context, url);
        // Links to other hosts and non-http links are never actions.
        if (!uri.isApiHost() || uri.getHttpUrl() == null) {
            return ACTION_NONE;
        }
        List<String> segments = uri.getHttpUrl().pathSegments();
        // Exactly the third segment is compared: "/api/action/close" gives 1, while
        // "/api/action/favorite" gives 0 here because only close and registered are mapped.
        if (segments.size() > 2 && "api".equals(segments.get(0)) && "action".equals(segments.get(1))) {
            String action = segments.get(2);
            if ("close".equals(action)) {
                return ACTION_CLOSE;
            } else if ("registered".equals(action)) {
                return ACTION_REGISTERED;
            }
        }
        return ACTION_NONE;
    }

    /**
     * Web表示の中の画面効果リンク: 1=ぺらぺら効果(表裏の切り替え), 0=画面効果ではない
     */
    public static int getTransition(Context context, String url) {
        YLUri uri = new YLUri(context, url);
        if (!uri.isApiHost() || uri.getHttpUrl() == null) {
            return TRANSITION_NONE;
        }
        List<String> segments = uri.getHttpUrl().pathSegments();
        // Only "/api/transition/flip" matches; any segments after "flip" are ignored.
        if (segments.size() > 2 && "api".equals(segments.get(0)) && "transition".equals(segments.get(1))
                && "flip".equals(segments.get(2))) {
            return TRANSITION_FLIP;
        }
        return TRANSITION_NONE;
    }

    //endregion

    //region 遷移

    public static void redirectToActivity(YLBaseFragment fragment, YLCommonEntry entry) {
        // Routes the entry through a config built from the fragment, which supplies the context.
        YLRedirectConfig.from(fragment).entry(entry).redirect();
    }

    /**
     * For callers without a fragment: the context and the request cache observable are handed to
     * the config instead.
     */
    public static void redirectToActivity(Context context, RequestCacheObservable requestCacheObservable, YLCommonEntry entry) {
        YLRedirectConfig.from(context, requestCacheObservable).entry(entry).redirect();
    }

    /**
     * Routes a bare URL by having the config wrap it as an entry.
     */
    public static void redirectToFakeEntry(YLBaseFragment fragment, String url) {
        YLRedirectConfig.from(fragment).fakeEntry(url).redirect();
    }

    public static void redirectToFakeEntry(Context context, RequestCacheObservable requestCacheObservable, String url) {
        YLRedirectConfig.from(context, requestCacheObservable).fakeEntry(url).redirect();
    }

    /**
     * URLへ遷移する。http(s)のリンクもアプリ内で開く
     */
    public static boolean redirectToUrl(YLBaseFragment fragment, String url) {
        // With handleHttp true, every http link is taken by the app, so this returns true unless
        // the fragment, activity or URL is missing or a non-http link finds no app.
        return redirectToUrl(fragment, url, true);
    }

    /**
     * Web表示の中のリンクをアプリで扱う。扱ったら true、Web表示自身に読ませるなら false
     *
     * @param handleHttp API ホスト以外の http(s) リンクもアプリで開くか
     */
    public static boolean redirectToUrl(YLBaseFragment fragment, String url, boolean handleHttp) {
        // Returning false lets the web view load the URL itself.
        if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Context context = fragment.getActivity();
        YLUri uri = new YLUri(context, url);
        // Non-http links such as "tel:" go straight to another app, and the result reports whether
        // one accepted the link.
        if (uri.getHttpUrl() == null) {
            // tel:, mailto: 等
            return startExternal(context, url);
        }
        // When handleHttp is false, only links with a special type or a Fragment route other than
        // the custom web page are taken. A link to another host has no type, and a custom link
        // maps to YLCustomDetailFragment, so both return false; "/api/tab/coupon/3" is taken.
        if (!handleHttp) {
            Class<?> cls = getFragmentClass(context, url);
            String type = getType(context, url);
            // Music counts only inside YLMainActivity, matching redirectToActivity(config), which
            // shows the music player only in that case.
            boolean activity = TYPE_AR.equals(type) || TYPE_CODE_READER.equals(type)
                    || (TYPE_MUSIC.equals(type) && context instanceof YLMainActivity)
                    || TYPE_GPS_CHECKIN.equals(type) || TYPE_ACTION.equals(type);
            if (!activity && (cls == null || cls == YLCustomDetailFragment.class)) {
                return false;
            }
        }
        // Every link taken is wrapped as an entry and redirected through a config.
        YLRedirectConfig.from(fragment).fakeEntry(url).redirect();
        return true;
    }

    /**
     * 地図アプリで現在地から指定地点への経路を表示する
     */
    public static void redirectToRoute(Activity activity, LatLng latLng) {
        // Builds a maps directions URL with the destination written as "latitude,longitude";
        // startExternal opens it in whatever app handles it, and its result is ignored.
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination="
                + latLng.latitude + "," + latLng.longitude);
        startExternal(activity, uri.toString());
    }

    /**
     * スプラッシュからアプリを起動し直す
     */
    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, YLSplashActivity.class);
        // CLEAR_TASK together with NEW_TASK throws away the existing task, so the splash screen
        // starts a fresh back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The calling activity is finished as well when there is one.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 設定に従って遷移する
     */
    public static void redirectToActivity(YLRedirectConfig config) {
        Context context = config.getContext();
        YLCommonEntry entry = config.getEntry();
        // Without a context or an entry nothing happens, not even a log.
        if (context == null || entry == null) {
            return;
        }
        YLLink link = config.link;
        // The config's own link wins; the entry's first link is used only when the config's link
        // is missing or has an empty href.
        if ((link == null || TextUtils.isEmpty(link._href)) && entry.link != null && !entry.link.isEmpty()) {
            link = entry.link.get(0);
        }
        if (link == null || TextUtils.isEmpty(link._href)) {
            Log.w(TAG, "[redirectToActivity] no link: entry=" + entry);
            return;
        }
        String href = link._href;

        YLUri uri = new YLUri(context, href);
        // No HttpUrl means a non-http scheme, which another app opens instead of this router.
        if (uri.getHttpUrl() == null) {
            // http以外(tel:, mailto:, geo: 等)は他のアプリで開く
            startExternal(context, href);
            return;
        }
        // A foreign host either goes to another app when the config asks for it, or is rewritten
        // with getFakeCustomUrl so the rewritten href is what gets routed below; uri still holds
        // the original URL, so later fallbacks open that one.
        if (!uri.isApiHost()) {
            if (config.isSendExternalIntentOnHttp()) {
                startExternal(context, uri.toString());
                return;
            }
            // アプリ内のWeb表示で開く
            href = YLUri.getFakeCustomUrl(context, uri.toString()).toString();
        }

        // Extras are added to a copy, so the photo frame URL and the entry never land in the
        // config's own bundle.
        Bundle bundle = config.getBundle() != null ? new Bundle(config.getBundle()) : new Bundle();
        String type = getType(context, href);
        // Outside YLMainActivity a music link falls through, and since "music" is not in ROUTES it
        // ends in the unknown-route branch and opens in another app.
        if (TYPE_MUSIC.equals(type) && context instanceof YLMainActivity) {
            ((YLMainActivity) context).showMusicPlayer(href);
            return;
        }
        if (TYPE_AR.equals(type)) {
            Intent intent = new Intent(context, YLARCoreActivity.class);
            intent.putExtra(YLARCoreActivity.EX_REQUEST_URL, href);
            // The AR activity gets the href as its request URL.
            startForResult(config, intent, REQUEST_CODE_AR);
            return;
        }
        if (TYPE_CODE_READER.equals(type)) {
            Intent intent = new Intent(context, YLBarcodeReaderActivity.class);
            // The completion query parameter is passed only when present, and history is true only
            // when the parameter is exactly "1".
            String completion = uri.getHttpUrl().queryParameter("completion");
            if (completion != null) {
                intent.putExtra(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION, completion);
            }
            intent.putExtra(YLBarcodeReaderActivity.EX_HISTORY, "1".equals(uri.getHttpUrl().queryParameter("history")));
            startForResult(config, intent, REQUEST_CODE_CODE_READER);
            return;
        }
        // GPS check-in needs a fragment; without one the link falls through, and because "gps" is
        // not in ROUTES it is opened externally.
        if (TYPE_GPS_CHECKIN.equals(type) && config.getFragment() != null) {
            new YLGPSCheckin(config.getFragment(), href).startCheckin();
            return;
        }
        // Photo frame does not return: it adds its URL here and then routes to
        // YLPhotoFrameFragment like any other type.
        if (TYPE_PHOTO_FRAME.equals(type)) {
            bundle.putString("BUNDLE_REQUEST_URL", href);
        }
        if (TYPE_ACTION.equals(type)) {
            redirectToAction(config, uri.getHttpUrl());
            return;
        }

        // Type can still be null here for API paths getType rejects, such as "/api" alone.
        Class<?> cls = type == null ? null : ROUTES.get(type);
        if (cls == null) {
            // 表示できない画面はブラウザで開く
            Log.w(TAG, "[redirectToActivity] unknown route: " + href);
            // Opens the original URL held by uri, not a rewritten href.
            startExternal(context, uri.toString());
            return;
        }

        YLLink routeLink = new YLLink();
        routeLink._href = href;
        // The routed link keeps the original link's title and rel, and its type defaults to
        // "application/json" when empty.
        routeLink._type = TextUtils.isEmpty(link._type) ? "application/json" : link._type;
        routeLink._title = link._title;
        routeLink._rel = link._rel;
        String entryJson = makeEntryJson(entry, link, routeLink);

        // 戻り先を残さない場合は遷移元のFragmentをその場で置き換える
        YLBaseFragment fragment = config.getFragment();
        // Replacing in place needs a skip-backstack config and an added fragment with a container
        // id; getId() returns 0 for a fragment that is not in a container, so that case uses the
        // activity path.
        if (config.isSkipBackstack() && fragment != null && fragment.isAdded() && fragment.getId() != 0) {
            try {
                // newInstance needs a public no-argument constructor; if it fails, the error is
                // logged and the activity path below runs instead.
                Fragment next = (Fragment) cls.newInstance();
                bundle.putString("entry", entryJson);
                // The Fragment receives the routed link as its own "link" argument, beside the
                // entry JSON.
                bundle.putString("link", YLGsonUtil.gson().toJson(routeLink));
                next.setArguments(bundle);
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null) {
                    // commitAllowingStateLoss commits even after the activity has saved its state,
                    // at the cost of the change being lost if that state is restored.
                    fragmentManager.beginTransaction().replace(fragment.getId(), next).commitAllowingStateLoss();
                    return;
                }
            } catch (InstantiationException | IllegalAccessException e) {
                Log.e(TAG, "[redirectToActivity] e.message=" + e.getMessage(), e);
            }
        }

        Class<? extends YLSupportFragmentActivity> activityClass = config.getActivityClass();
        // Uses the config's activity class, or YLFragmentBaseActivity when none is set.
        Intent intent = new Intent(context, activityClass != null ? activityClass : YLFragmentBaseActivity.class);
        // The config bundle goes in first, then "entry"; unlike the in-place path, no "link" extra
        // is added.
        intent.putExtras(bundle);
        intent.putExtra("entry", entryJson);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * リンクのアクションを実行する
     * "favorite?id={ID}": お気に入りを登録/解除し、サーバーが応えたら YLFavoriteSaveDoneEvent を送る
     * "popup?url={フリーレイアウトのフィード}": フィードを読み込んでポップアップ(YLFreeLayoutDialog)で表示する
     */
    private static void redirectToAction(YLRedirectConfig config, HttpUrl httpUrl) {
        Context context = config.getContext();
        List<String> segments = httpUrl.pathSegments();
        // A missing action segment becomes "", which falls into the unknown-action log.
        String action = segments.size() > 2 ? segments.get(2) : "";
        // The favorite action needs an id query parameter; without one it is logged as unknown.
        if ("favorite".equals(action) && httpUrl.queryParameter("id") != null) {
            YLFavorite favorite = YLFavorite.Companion.getInstance(context, httpUrl.queryParameter("id"));
            // The event is posted only when the server answers, so listeners refresh after the
            // change is saved.
            favorite.setConsumer(response -> EventBus.getDefault().post(new YLFavoriteSaveDoneEvent()));
            // Toggles: an item already stored is deleted, otherwise it is saved.
            if (favorite.has()) {
                favorite.delete(config.getRequestCacheObservable());
            } else {
                favorite.save(config.getRequestCacheObservable());
            }
            // 表示中のポップアップを閉じる(画面は変わらないので閉じるボタンと同じ扱い)
            EventBus.getDefault().post(new YLRouterActionUseEvent(true));
        } else if ("popup".equals(action) && context instanceof FragmentActivity) {
            // The popup needs a FragmentActivity, because the dialog is shown with its support
            // FragmentManager.
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // Loads the URL named in the url query parameter as YLBioJSON and shows its feed in a
            // dialog tagged with TAG; failures are only logged.
            new RequestObservable<>(httpUrl.queryParameter("url"), YLBioJSON.class,
                    json -> YLFreeLayoutDialog.Companion.newInstance(json.feed).show(fragmentManager, TAG),
                    e -> Log.e(TAG, "[redirectToAction] url=" + httpUrl + " e.message=" + e.getMessage(), e))
                    .request(context, config.getRequestCacheObservable());
        } else {
            // Also reached for popup when the context is not a FragmentActivity.
            Log.w(TAG, "[redirectToAction] unknown action: " + httpUrl);
        }
    }

    /**
     * 遷移先に渡す entry の JSON。遷移に使うリンクを遷移先で表示するリンクに置き換える
     */
    private static String makeEntryJson(YLCommonEntry entry, YLLink link, YLLink routeLink) {
        // A Gson round trip gives a separate YLEntry, so editing its links leaves the caller's
        // entry unchanged.
        YLEntry result = YLGsonUtil.gson().fromJson(YLGsonUtil.gson().toJson(entry), YLEntry.class);
        List<YLLink> links = new ArrayList<>();
        boolean replaced = false;
        if (result.link != null) {
            for (YLLink l : result.link) {
                // Only the first link whose href equals the one used is replaced by routeLink;
                // other non-null links are kept only if canLoadUrl() is true.
                if (!replaced && l != null && TextUtils.equals(l._href, link._href)) {
                    links.add(routeLink);
                    replaced = true;
                } else if (l != null && l.canLoadUrl()) {
                    links.add(l);
                }
            }
        }
        // If no link matched, for example when the link came from the config, the result holds
        // routeLink alone. Example: links [A, B] with A used give [routed A, B if loadable]; with
        // C used they give [routed C].
        if (!replaced) {
            links.clear();
            links.add(routeLink);
        }
        result.link = links;
        // An empty entry title is filled from the link title.
        if (TextUtils.isEmpty(result.title) && !TextUtils.isEmpty(routeLink._title)) {
            result.title = routeLink._title;
        }
        return YLGsonUtil.gson().toJson(result);
    }

    private static void startForResult(YLRedirectConfig config, Intent intent, int requestCode) {
        YLBaseFragment fragment = config.getFragment();
        Context context = config.getContext();
        // The fragment is preferred so the result reaches its onActivityResult; an Activity
        // context gets the result itself.
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // With neither, no result can come back and the activity starts in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 他のアプリでURLを開く。開けたら true
     */
    private static boolean startExternal(Context context, String url) {
        try {
            Intent intent;
            // "intent:" URIs are parsed into full intents. Adding BROWSABLE and clearing the
            // component and selector makes the intent resolve by its action, data and categories
            // to a browsable activity instead of naming a component.
            if (url.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            // NEW_TASK is required when the context is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | URISyntaxException e) {
            // No app for the URL, or a malformed intent URI, is logged and reported as false.
            Log.e(TAG, "[startExternal] url=" + url + " e.message=" + e.getMessage(), e);
            return false;
        }
    }

    //endregion
}
