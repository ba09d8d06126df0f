/*
 * Hosts a WebView in a fragment and loads a tab's page, either straight from a link or after
 * fetching a JSON feed that supplies the real URL, per-URL CSS, credential fill rules, exception
 * links and behaviour flags. setupWebview configures each newly inflated WebView and attaches the
 * download listener, chrome client and back-key handling. updateWebview, run from onResume and
 * reloadData, either reloads the current page or fetches the feed and loads it. The nested
 * WebViewClient classes send navigations through the app router, show a bundled error page, inject
 * styles, XHR headers and saved form values after pages finish, and report screens to analytics. A
 * JavaScript bridge, registered again before loads, lets pages store encrypted credentials in
 * AccountManager, set cookies, push marketing attributes, query a federated ID and change
 * brightness.
 */
package li.yapp.sdk.fragment.webview;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.fragment.YLPDFFragment;
import li.yapp.sdk.helper.YLPermissionHelper;
import li.yapp.sdk.helper.YLSystemDialogHelperKt;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLBrightness;
import li.yapp.sdk.model.YLSecurity;
import li.yapp.sdk.model.gson.YLContributor;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLCustomDetailJSON;
import li.yapp.sdk.model.gson.fragmented.YLFederation;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.model.gson.javascriptinterface.SMCUserAttributes;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLAppsFlyer;
import li.yapp.sdk.support.YLMarketingCloud;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLNetworkUtil;
import li.yapp.sdk.util.YLStringUtil;
import li.yapp.sdk.util.YLUri;
import li.yapp.sdk.view.activity.YLFragmentBaseActivity;
import li.yapp.sdk.view.activity.YLMainActivity;
import li.yapp.sdk.view.custom.YLSwipeRefreshWebView;
import li.yapp.sdk.view.dialog.YLMessageDialog;

import okhttp3.OkHttpClient;

/**
 * Implements YLFileChooserCallbackSetter so the chrome client can hand over the page's pending
 * file callback and the camera output URI, which onActivityResult later delivers back to the page.
 */
public class YLCustomDetailFragment extends YLBaseFragment implements YLFileChooserCallbackSetter {
    /**
     * Request codes passed to the permission helper by the download listener and the chrome
     * client; onRequestPermissionsResult switches on them to decide whether to resume a download
     * or ask the user to retry an upload.
     */
    public static final int TYPE_WEBVIEW_DOWNLOAD = 102;
    public static final int TYPE_WEBVIEW_UPLOAD = 105;
    public static final String TAG = YLCustomDetailFragment.class.getSimpleName();

    public YLSwipeRefreshWebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public View rootView;
    /**
     * Pending file-chooser callback from the page, set through setUploadMessage and answered and
     * cleared when request code 3 returns.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * MediaStore URI the camera was told to write to; returned as the result when the chooser
     * comes back OK but with no selected data.
     */
    public Uri fileUri;
    /**
     * Feed fetched in updateWebview; null until the JSON request succeeds, and then handed to
     * every new MyWebViewClient for CSS, exception links and credentials.
     */
    public YLCustomDetailJSON.Feed feed;
    /**
     * Last started progress animation; startProgress cancels it so an older animation does not
     * keep moving the bar after it is reset to 0.
     */
    public ObjectAnimator progressAnimator;

    /**
     * Set by every onActivityResult, not only the file chooser's, so the next onResume skips the
     * automatic reload.
     */
    public boolean returningFromFileChooser = false;
    /**
     * Set once a PDF fragment has replaced this one; onCreateView then reuses the existing view
     * and onResume only restores focus instead of reloading.
     */
    public boolean returningFromPdf = false;
    /**
     * Taken from the feed category; while false, onCreateView keeps the existing view and onResume
     * does not reload. onDestroy resets it to true.
     */
    public boolean isAutoReloading = true;
    /**
     * Taken from the feed category; the back key walks WebView history only while this is true.
     */
    public boolean canGoBack = true;
    /**
     * Kept in a field so onRequestPermissionsResult can resume the download whose URL and MIME
     * type were parked before the permission prompt.
     */
    public MyDownloadListener downloadListener;

    /**
     * このクラス自身がメインアクティビティに表示されているかどうかを返す
     */
    public final boolean isInMainActivity() {
        // True only for this exact class, never a subclass, hosted by YLMainActivity; it gates use
        // of the activity's shared progress bar, the pull-to-refresh setup and the feed colour
        // tint.
        return (this.getClass() == YLCustomDetailFragment.class
                && getActivity() instanceof YLMainActivity);
    }

    /**
     * Handles a feed link to the API host whose path starts with /api/tab/custom by loading its
     * decoded url query parameter directly, with identification headers. Returns false when the
     * host or path differs or the parameter is missing or empty, so the error callback in
     * updateWebview then logs and shows its snackbar.
     */
    public final boolean handleTabCustomUrl(Context context, WebView webView, String url) {
        YLUri yLUri = new YLUri(context, url);
        if (yLUri.isApiHost() && yLUri.getHttpUrl().encodedPath().startsWith("/api/tab/custom")) {
            String urlForCustomTab = yLUri.getHttpUrl().queryParameter("url");
            if (urlForCustomTab != null && !urlForCustomTab.isEmpty()) {
                Map<String, String> extraHeaders = getExtraHeaders(context, urlForCustomTab);
                loadUrl(context, webView, urlForCustomTab, extraHeaders);
                return true;
            }
        }
        return false;
    }

    /**
     * プログレスバーの表示/非表示を切り替えます。
     *
     * @param visible true:表示、false:非表示
     */
    public final void setProgressVisible(boolean visible) {
        // Showing takes effect only while a load is under way, with progress strictly between 0
        // and 100, so an idle or finished bar stays hidden when the fragment becomes visible;
        // hiding is unconditional.
        if (progressBar != null) {
            if (visible)   {
                if (progressBar.getProgress() > 0 && progressBar.getProgress() < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers the bridge for this URL first, then loads only URLs whose scheme is the app's own
     * scheme, native, http or https; a URL with no scheme or another scheme is ignored without any
     * message.
     */
    public void loadUrl(Context context, WebView webView, String url, Map<String, String> extraHeaders) {
        setAndroidInterface(context, webView, url);
        boolean isJSURL = false;
        String protocol = null;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                // Only hosts ending with this domain suffix receive the extra identification
                // headers; every other allowed URL is loaded without them.
                if (host.endsWith("appvendor.example")
                        ) isJSURL = true;
            }
            protocol = uri.getScheme();
        }
        boolean isProtocolOk = false;
        if (protocol != null) {
            isProtocolOk = protocol.equals(context.getString(R.string.app_scheme))
                        || protocol.equals("native")
                        || protocol.equals("http")
                        || protocol.equals("https")
                    ;
        }
        boolean isUrlOk = isProtocolOk;
        if (isUrlOk) {
            if (isJSURL) {
                webView.loadUrl(url, extraHeaders);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Set before the request code is checked, so any activity result makes the following
        // onResume skip its reload.
        returningFromFileChooser = true;

        // Request code 3 is the one onShowFileChooser starts the chooser with. The callback is
        // answered on every return, with null on cancel or failure, and then both pending fields
        // are cleared so a later chooser starts fresh.
        if(requestCode==3) {
            Uri[] results = null;
            if (filePathCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                    // A camera capture returns no data in the intent, so parseResult yields
                    // nothing and the MediaStore URI inserted before launch becomes the single
                    // result.
                    if (results == null || results.length == 0) {
                        if (fileUri!=null) results = new Uri[]{fileUri};
                    }
                }
                filePathCallback.onReceiveValue(results);
            }
            filePathCallback = null;
            fileUri = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The old view hierarchy is reused only when one exists and the PDF viewer is being left
        // or auto reloading is off; in every other case a fresh WebView is inflated and fully set
        // up again.
        if (rootView == null || (!returningFromPdf && isAutoReloading)) {
            rootView = inflater.inflate(R.layout.fragment_custom_detail, container, false);
            webView = rootView.findViewById(R.id.webview);

            // History is restored before setupWebview so the saved back stack belongs to the newly
            // configured view.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            setupWebview(webView);

            swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
            // Pull-to-refresh starts disabled; updateWebview enables it only when the feed's app
            // config supplies a non-empty colour.
            swipeRefreshLayout.setEnabled(false);

            if (isInMainActivity()) {
                YLMainActivity activity = (YLMainActivity)getActivity();
                // The progress bar belongs to the activity and is shared, so its visibility
                // follows this fragment's user-visible hint.
                progressBar = activity.getProgressBar();
                setProgressVisible(getUserVisibleHint());

                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        webView.reload();
                    }
                });

                // Lets the refresh gesture start only when the page is scrolled to its very top;
                // with no WebView the child counts as scrollable, so no refresh can start.
                swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                    @Override
                    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                        if (webView != null) {
                            return webView.getScrollY() > 0;
                        }
                        return true;
                    }
                });
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            Activity activity = getActivity();
            // In preview builds, SSL proceed decisions remembered by the WebView are cleared so
            // the next session prompts again.
            if (activity!=null && ((YLApplication)activity.getApplication()).isPreview())
                webView.clearSslPreferences();
            webView.destroy();
            webView = null;
            // Resetting the flag makes the next onCreateView inflate a new view instead of reusing
            // the hierarchy that held the destroyed WebView.
            isAutoReloading = true;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The activity's bar outlives this fragment, so progress is zeroed and hidden to avoid
        // leaving a half-filled bar on screen.
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Brightness is restored only for this exact class while it is the visible page, undoing
        // any change made through the bridge's brightness method.
        webView.onPause();

        // 明るさを元に戻す
        if (this.getClass() == YLCustomDetailFragment.class
            && getUserVisibleHint())
            YLBrightness.INSTANCE.switchBrightness(getActivity(), YLBrightness.INSTANCE.getBRIGHTNESS_RESET());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // On a download grant, the parked download starts and is cleared so a later grant cannot
        // repeat it. On an upload grant, onShowFileChooser has already returned false without
        // keeping the callback, so the user is only asked to start the upload again. Denials show
        // the missing-storage message; other codes go to the base fragment.
        switch (requestCode) {
            case TYPE_WEBVIEW_DOWNLOAD:
                if (YLPermissionHelper.INSTANCE.isGranted(grantResults)) {
                    if (downloadListener.pendingUrl != null && downloadListener.pendingMimeType != null) {
                        downloadListener.startDownload(downloadListener.pendingUrl, downloadListener.pendingMimeType);
                        downloadListener.pendingUrl = null;
                        downloadListener.pendingMimeType = null;
                    }
                } else {
                    YLPermissionHelper.INSTANCE.showMessageDialog(this, getString(R.string.notification), getString(R.string.not_found_storage_permission),
                            null);
                }
                break;
            case TYPE_WEBVIEW_UPLOAD:
                if (YLPermissionHelper.INSTANCE.isGranted(grantResults)) {
                    YLPermissionHelper.INSTANCE.showMessageDialog(this, getString(R.string.notification), getString(R.string.prompt_to_restart_upload), null);
                } else {
                    YLPermissionHelper.INSTANCE.showMessageDialog(this, getString(R.string.notification), getString(R.string.not_found_storage_permission), null);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();

        // The branches exclude each other, so one resume consumes at most one flag: a file-chooser
        // return skips the reload even when auto reloading is on, and a PDF return only restores
        // focus.
        if (returningFromFileChooser) {
            returningFromFileChooser = false;
        } else if (returningFromPdf) {
            returningFromPdf = false;
            rootView.requestFocus();
        } else if (isAutoReloading) {
            updateWebview();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView back stack into the fragment state so onCreateView and
        // onViewStateRestored can bring it back.
        webView.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void reloadData() {
      // Delegates to updateWebview, which reloads the current page or refetches the tab link when
      // no page is loaded yet.
      updateWebview();
    }

    /**
     * Called by the download listener right after it commits the PDF fragment transaction.
     */
    public void setPdfFragmentCalled() {
        returningFromPdf = true;
    }

    /**
     * Stores both values for onActivityResult, which consumes and clears them when request code 3
     * returns.
     */
    @Override
    public void setUploadMessage(ValueCallback<Uri[]> filePathCallback, Uri fileUri) {
        this.filePathCallback = filePathCallback;
        this.fileUri = fileUri;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visible hint also drives the shared progress bar, so swiping between pages hides it
        // for pages that are not shown.
        setProgressVisible(isVisibleToUser);
    }

    @SuppressWarnings("deprecation")
    public void setupWebview(WebView webView) {

        final FragmentActivity activity = getActivity();
        // Black at alpha 1 of 255, so the WebView background is practically see-through;
        // onPageFinished later paints a white page background when the page sets none inline.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // An initial scale of 100 means 100 percent, overriding the WebView's own default scaling.
        webView.setInitialScale(100);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);

        // html5 localstorage用のデータベースパスの指定
        String activityCode = YLActivationCodeManager.getInstance(activity).getActivationCode();
        // The directory name includes the activation code, so pages under different activation
        // codes keep separate local storage; getDir creates it in app-private storage.
        File dbDirectory = activity.getDir("customDetailFragmentLocalStorage_" + activityCode, Context.MODE_PRIVATE);
        String dbPath = dbDirectory.getPath();
        webSettings.setDatabasePath(dbPath);

        // mixedContentMode
        webView.getSettings()
                .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // WebView debug
        if (YLApplication.isDebuggable(activity)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // UA
        String originalUserAgentString = webView.getSettings().getUserAgentString();
        // The SDK user agent is appended after a space to the WebView's default string, so servers
        // see both the browser agent and the app identifier.
        String uaSuffix = YLAPIUtil.getUserAgent(getActivity());
        webView.getSettings().setUserAgentString(new StringBuilder(originalUserAgentString)
                .append(" ").append(uaSuffix).toString());

        // ダウンロード
        downloadListener = new MyDownloadListener(activity, this, getOkHttpClient(), webView);
        webView.setDownloadListener(downloadListener);

        // Third-party cookies are accepted for this WebView only, which embedded pages from other
        // hosts need to keep their sessions.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // WebChromeClientの設定
        webView.setWebChromeClient(new MyWebChromeClient(this, this));

        // Override Back Key
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed only on ACTION_UP when history exists and canGoBack is
                // true; every other case, including the ACTION_DOWN of the same press, returns
                // false so other handlers still see the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // backで戻る処理
                        if (webView.canGoBack() && canGoBack) {
                            // webviewの履歴
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void showProgressDialog() {
        //このメソッド内で、自身のwebViewにまだURLがpublishされていない場合(responseがerrorの場合など)はshowProgressDialogしない。
        if(!(webView.getUrl() == null)){
            super.showProgressDialog();
        }
    }

    /**
     * プログレスを開始します。
     */
    public void startProgress() {
        if (progressBar != null) {
            // Cancelling first stops a running animation from moving the bar back toward its old
            // target after the reset to 0.
            if (progressAnimator != null) progressAnimator.cancel();

            progressBar.setProgress(0);
            // The bar appears only if this fragment is the visible page; otherwise progress is
            // tracked silently.
            if (getUserVisibleHint()) progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * プログレスをアニメーションで更新します。
     *
     * @param newProgress プログレス
     */
    public void updateProgress(int newProgress) {
        // Each call starts a new 500 ms decelerating animation from the bar's current value to
        // newProgress. Only a target of 100 or more adds a listener that, at the animation's end,
        // zeroes and hides the bar; for example 30, 70 and 100 animate in turn and the last one
        // hides it.
        if (progressBar != null) {
            progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", newProgress);
            progressAnimator.setDuration(500);
            progressAnimator.setInterpolator(new DecelerateInterpolator());

            if (newProgress >= 100) {
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
            }

            progressAnimator.start();
        }
    }

    /**
     * webviewをアップデートする
     */
    public void updateWebview() {
        // showProgressDialog is skipped when the WebView has no URL yet, so the first load after
        // an error does not open a dialog.
        showProgressDialog();

        final Activity hostActivity = getActivity();
        final String url = webView.getUrl();
        // A loaded page other than the bundled error page is simply reloaded with a fresh client
        // bound to the current feed; with no page, or the error page showing, the tab link is
        // loaded from scratch.
        if ((url != null) && (!ValvaniaErrorPage.isErrorPageUrl(url))) {
            webView.setWebViewClient(new YLCustomDetailFragment.MyWebViewClient(this, feed));
            // The bridge is registered again with the current URL before the reload, since its
            // host checks compare against the URL given at registration.
            setAndroidInterface(hostActivity, webView, webView.getUrl());
            webView.reload();
        } else {
            // A link of type application/json is a feed that must be fetched first; any other type
            // is taken as the page URL and loaded with a client built from the current feed, which
            // may still be null.
            if (tabbarLink._type.equals("application/json")) {

                setRequestObservable(new RequestObservable<YLCustomDetailJSON>(tabbarLink._href, YLCustomDetailJSON.class,
                        new Consumer<YLCustomDetailJSON>() {
                        @Override
                        public void accept(YLCustomDetailJSON customDetailJSON) throws Exception {
                            // The feed's first link replaces tabbarLink, so later updates with no
                            // page loaded use that link and its type.
                            feed = customDetailJSON.feed;
                            tabbarLink = feed.link.get(0);
                            final Activity activity = getActivity();
                            // The WebView is switched to software rendering unless the feed
                            // category asks for hardware acceleration.
                            if (!feed.getParsedCategory(hostActivity).needsHardwareAcceleration) {
                                // ソフトウェアレイヤーで描画する
                                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }
                            webView.setWebViewClient(new MyWebViewClient(YLCustomDetailFragment.this, feed));
                            if (isInMainActivity()) {

                                // The navigation bar back-item colour tints the shared progress
                                // bar, and pull-to-refresh is enabled only when that colour
                                // exists.
                                String colorStr = ((YLApplication)getActivity().getApplication()).getConfig("navigationbar-back-item-title-color");
                                if (colorStr != null && !colorStr.isEmpty()) {
                                    int color = Color.parseColor(colorStr);
                                    progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                                    swipeRefreshLayout.setEnabled(true);
                                }
                            }
                            // When the router handles the link itself, the WebView loads nothing,
                            // and a YLFragmentBaseActivity host is finished. Only the loading
                            // branch updates isAutoReloading, while canGoBack below is updated on
                            // both branches.
                            if(YLRouter.redirectToUrl(YLCustomDetailFragment.this, tabbarLink._href, false)){
                                if(activity instanceof YLFragmentBaseActivity) {
                                    activity.finish();
                                }
                            } else {
                                loadUrl(hostActivity, webView, tabbarLink._href, getExtraHeaders(hostActivity, tabbarLink._href));
                                isAutoReloading = feed.getParsedCategory(hostActivity).isAutoReloading;
                            }
                            canGoBack = feed.getParsedCategory(hostActivity).canGoBack;
                        }
                    },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // A failed feed request first tries the custom-tab API form of the
                                // link; only when that does not apply is the error logged and the
                                // snackbar shown.
                                if (!handleTabCustomUrl(hostActivity, webView, tabbarLink._href)) {
                                    Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                                    showReloadDataErrorSnackbar();
                                }
                            }
                        }
                ));
            } else {
                String href = tabbarLink._href;
                webView.setWebViewClient(new YLCustomDetailFragment.MyWebViewClient(this, feed));
                loadUrl(hostActivity, webView, href, getExtraHeaders(hostActivity, href));
            }
        }
    }

    /**
     * Object exposed to page scripts under the name androidInterface. Its url is the one passed
     * when it was last registered, and the host checks in overrideCredentials and setc compare
     * against that URL. Methods marked as JavaScript interfaces are called on a WebView background
     * thread, which is why UI work below is posted.
     */
    public static class MyAndroidInterface {
        public Context context;
        public String url;
        public WebView webView;

        public MyAndroidInterface(Context context, String url, WebView webView) {
            this.context = context;
            this.url = url;
            this.webView = webView;
        }

        @JavascriptInterface
        public void overrideCredentials(String url, String json){
            String encryptedJson = encryptCredentials(json);
            boolean ignoreHostCheckOnJsInterface = context.getResources().getBoolean(R.bool.ignore_host_check_on_javascript_interface);
            Uri currentUri = Uri.parse(this.url);
            YLUri yLUri = YLUri.from(context, currentUri);
            if (ignoreHostCheckOnJsInterface || yLUri.isValvania() ||yLUri.isSameOriginAndPathOnAccountType(url)) {
                final AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
                // The package_name string is the account type, which getCurrentAccount and
                // autoCompleteCredentials use to list these accounts.
                final String type = context.getString(R.string.package_name);

                Account account = getCurrentAccount(context, accountManager, type, url);
                if(account != null){
                    accountManager.setPassword(account, encryptedJson);
                } else {
                    String accountName = new YLSecurity().encrypt(OVERRIDE_URL_KEY, null, url);
                    account = new Account(accountName, type);
                    accountManager.addAccountExplicitly(account, encryptedJson, null);
                }
            }
        }

        @JavascriptInterface
        public void setc(String name, String value){
            boolean ignoreHostCheckOnJsInterface = context.getResources().getBoolean(R.bool.ignore_host_check_on_javascript_interface);
            YLUri yLUri = new YLUri(context, this.url);
            if (ignoreHostCheckOnJsInterface || yLUri.isValvania()) {
                CookieManager manager = CookieManager.getInstance();
                manager.setCookie(name, value);
                manager.flush(); // 永続化
            }
        }

        @JavascriptInterface
        public void sendSMC(String json) {
            // Parses the page's JSON into SMCUserAttributes; a missing or empty subscriber key or
            // attribute map is skipped, so either part can be sent alone.
            SMCUserAttributes smcUserAttributes = new Gson().fromJson(json, SMCUserAttributes.class);
            if (smcUserAttributes.subscriberKey != null && !smcUserAttributes.subscriberKey.isEmpty()) {
                YLMarketingCloud.INSTANCE.setContactKey(smcUserAttributes.subscriberKey);
            }
            if (smcUserAttributes.attributes != null && !smcUserAttributes.attributes.isEmpty()) {
                YLMarketingCloud.INSTANCE.setAttributes(smcUserAttributes.attributes);
            }
        }

        @JavascriptInterface
        public void getFederatedIdAsync(String name) {
            // Only the KARTE federation name is answered; any other name gets no callback at all.
            if (name.equals(YLFederation.Name.KARTE.getValue())) {
                YLDefaultManager instance = YLDefaultManager.getInstance(context);
                final String karteId = instance.getKarteId();

                // The answer is delivered asynchronously by running script on the WebView's
                // thread, since this method runs on a bridge thread. An empty ID adds a third,
                // error-message argument to the page's federatedIdCallback.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        String js;
                        if (TextUtils.isEmpty(karteId)) {
                            js = "javascript:Valvania.federatedIdCallback(\"" + name + "\", \"" + karteId + "\", \"not found federated id with key: " + name + "\");";
                        } else  {
                            js = "javascript:Valvania.federatedIdCallback(\"" + name + "\", \"" + karteId + "\");";
                        }
                        webView.loadUrl(js);
                    }
                });
            }
        }

        @JavascriptInterface
        public void brightness(int brightnessLevel) {
            // Works only when the bridge context is an Activity. Any level above 0 selects high
            // brightness and 0 or below restores the default; for example brightness(1) brightens
            // and brightness(0) resets.
            if (context instanceof Activity) {
                final Activity activity = (Activity)context;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        int brightness = (brightnessLevel > 0) ?
                                YLBrightness.INSTANCE.getBRIGHTNESS_HIGH() : YLBrightness.INSTANCE.getBRIGHTNESS_RESET();
                        YLBrightness.INSTANCE.switchBrightness(activity, brightness);
                    }
                });
            }
        }
    }

    /**
     * Encrypts with CREDENTIAL_JSON_KEY; autoCompleteCredentials decrypts with the same key before
     * reading the stored fields.
     */
    public static String encryptCredentials(String json) {
        YLSecurity yLSecurity = new YLSecurity();
        String value = yLSecurity.encrypt(CREDENTIAL_JSON_KEY, null, json);
        return value;
    }

    /**
     * Decrypts each account name of the given type back into its URL and returns the first account
     * matching the page URL, either by the origin-and-path rule or, as a fallback, by the page URL
     * starting with the stored URL on the same authority. For example a stored URL ending in
     * /login matches a page at /login?next=1 on the same host. Returns null when none match.
     */
    public static Account getCurrentAccount(Context context,
                                             AccountManager accountManager,
                                             String type, String url) {
        Account[] accounts = accountManager.getAccountsByType(type);
        for (Account account : accounts) {
            YLSecurity yLSecurity = new YLSecurity();
            String accountUrl = yLSecurity.decrypt(OVERRIDE_URL_KEY, null, account.name);
            YLUri yLUri = new YLUri(context, accountUrl);
            if (yLUri.isSameOriginAndPathOnAccountType(url)
                    || (url.startsWith(accountUrl) && isSameAuthority(url, accountUrl))
                    ) {
                return account;
            }
        }
        return null;
    }

    /**
     * Compares authorities case-insensitively, and the authority includes the port, so Host:8080
     * equals host:8080 but host differs from host:8080. Two null authorities count as equal.
     */
    private static boolean isSameAuthority(String url1, String url2) {
        String authority1 = Uri.parse(url1).getAuthority();
        String authority2 = Uri.parse(url2).getAuthority();
        return authority1 == null ? authority2 == null : authority1.equalsIgnoreCase(authority2);
    }

    /**
     * Client bound to one feed and tab entry at construction; updateWebview creates a new one
     * whenever the feed may have changed.
     */
    public static class MyWebViewClient extends BaseWebViewClient {
        public YLCustomDetailJSON.Feed feed;
        public YLTabbarJSON.Entry tabbarEntry;

        public MyWebViewClient(YLBaseFragment fragment, YLCustomDetailJSON.Feed feed) {
            super(fragment);
            this.feed = feed;
            this.tabbarEntry = fragment.getTabbarEntry();
        }

        @Override
        public void finish() {
            Activity activity = fragment.getActivity();
            if (activity != null && !(activity instanceof YLMainActivity)) {
                activity.finish();
            }
            else {
                fragment.reloadData();
            }
        }

        @Override
        public boolean isExceptionUrl(String url) {
            // With no feed there are no exception links. A URL is an exception when it starts with
            // any link's href, so an href ending in /pay also matches /payment.
            if (feed == null) return false;
            for (YLLink link : feed.exceptionLink) {
                if (url.startsWith(link._href)) return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Closes the dialog opened by showProgressDialog in updateWebview.
            fragment.hideProgressDialog();

            if (fragment instanceof YLCustomDetailFragment) {
                YLCustomDetailFragment f = (YLCustomDetailFragment) fragment;
                // Stops the refresh spinner only when pull-to-refresh was enabled and a refresh is
                // running.
                if (f.swipeRefreshLayout != null && f.swipeRefreshLayout.isEnabled()) {
                    if(f.swipeRefreshLayout.isRefreshing()) {
                        f.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            final Context context = webView.getContext();
            if (context == null) {
                return;
            }
            if (feed != null) {
                // Paints the html element white only when the page set no inline background
                // colour, because the WebView itself has a near-transparent background.
                webView.loadUrl("javascript:(function(){" +
                        "if(!document.getElementsByTagName('html')[0].style['background-color'])" +
                        "{document.getElementsByTagName('html')[0].style['background-color']='#fff'}})()");

                for (YLCustomDetailJSON.Entry entry : feed.entry) {
                    String js = entry.content;
                    String regex = entry.title.replace("*", "\\S*");
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(url);

                    // URLがパターンに一致したらスタイルを追加する
                    if (matcher.find()) {
                        webView.loadUrl("javascript:(function(){" +
                                "var a=document.createElement('style');" +
                                "a.appendChild(document.createTextNode('" + js + "'));" +
                                "document.getElementsByTagName('head')[0].appendChild(a);" +
                                "})()");
                    }
                }

                // credentialを適用
                final AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
                final String type = context.getString(R.string.package_name);
                autoCompleteCredentials(webView, feed.contributor, url, accountManager, type);
            }

            // アナリティクスにidを送信
            if (tabbarEntry != null) {
                String title = tabbarEntry.title;
                String id = tabbarEntry.id;
                if(feed!=null) {
                    if (!TextUtils.isEmpty(feed.title)) {
                        title = feed.title;
                    }
                    if (feed.id != null) id = feed.id;
                }
                if (title != null || id != null) {
                    trackScreen(fragment, title, id, title,  webView.getUrl());
                }
                else {
                    trackScreenCustom2(fragment, webView.getUrl());
                }
            }

        }
    }

    public static class MyDownloadListener implements DownloadListener {
        /**
         * Writing to public storage is required before DownloadManager may save files; PDFs skip
         * this check because they open in-app.
         */
        public List<YLPermissionHelper.Permission> requiredPermissions = Arrays.asList(
                new YLPermissionHelper.Permission[]{YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE});
        public String pendingUrl;
        public String pendingMimeType;
        public FragmentActivity activity;
        public YLCustomDetailFragment fragment;
        public OkHttpClient okHttpClient;
        public WebView webView;

        public MyDownloadListener(FragmentActivity activity, YLCustomDetailFragment fragment,OkHttpClient okHttpClient,  WebView webView) {
            this.activity = activity;
            this.fragment = fragment;
            this.okHttpClient = okHttpClient;
            this.webView = webView;
        }

        @Override
        public void onDownloadStart(final String url, final String userAgent, String contentDisposition, final String mimeType,
                                    long contentLength) {
            String finalMime = mimeType;
            // An .apk from a Valvania host is given the Android package MIME type even if the
            // server sent another; every other download keeps the server's MIME type.
            if(url != null && url.endsWith(".apk") && YLUri.from(webView.getContext(),url).isValvania()) {
                finalMime = "application/vnd.android.package-archive";
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(finalMime);
            // A MIME type with no known extension ends the download silently.
            if(extension == null) {
                return;
            }
            // PDFs are fetched through OkHttp and shown in YLPDFFragment, replacing the parent
            // fragment's content container, so a parent fragment is required here.
            if (extension.equals("pdf")) {
                fragment.showProgressDialog();
                final String previousUrl = webView.getUrl();

                YLNetworkUtil.downloadPDF(activity, okHttpClient, url, new YLNetworkUtil.OnDownloadPDF() {
                    @Override
                    public void onDownload(File pdfFile) {
                        fragment.hideProgressDialog();
                        YLPDFFragment yLpdfFragment = new YLPDFFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("path", pdfFile.getPath());
                        bundle.putBoolean("deleteOnDestroy", false); // ダウンロードした場合はfalse
                        yLpdfFragment.setArguments(bundle);

                        FragmentTransaction fragmentTransaction = fragment.getParentFragment().getChildFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.content_fragment, yLpdfFragment);
                        // The PDF goes on the back stack only when it differs from the page
                        // currently shown and a page exists, so back returns to that page; when
                        // the page itself was the PDF URL, it is replaced outright.
                        if (!url.equals(previousUrl) && previousUrl != null) {
                            fragmentTransaction.addToBackStack(null);
                        }
                        fragmentTransaction.commit();
                        // Makes onCreateView and onResume keep this WebView as it is when the user
                        // returns from the PDF.
                        fragment.setPdfFragmentCalled();
                    }

                    @Override
                    public void onFailure() {
                        fragment.hideProgressDialog();
                    }
                });
            } else if(! YLPermissionHelper.INSTANCE.hasPermissions(activity, requiredPermissions)) {
                // パーミッションが許可されたらダウンロードを再開するため保持しておく
                pendingUrl = url;
                pendingMimeType = finalMime;
                // The request code routes the answer to onRequestPermissionsResult, which resumes
                // the parked download on a grant.
                YLPermissionHelper.INSTANCE.requestPermissions(fragment, requiredPermissions, true, TYPE_WEBVIEW_DOWNLOAD);
            } else {
                startDownload(url, finalMime);
            }
        }

        /**
         * Queues the file with DownloadManager, sending the WebView's cookies for the URL so
         * session-bound downloads work. The name is the last path segment or, if that is empty,
         * the URL-encoded URL, and the MIME extension is added when missing: a segment of report
         * with text/csv becomes report.csv.
         */
        public final void startDownload(String url, String mimeType) {
            Uri uri = Uri.parse(url);

            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request  = new DownloadManager.Request(uri);

            String cookie = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("Cookie", cookie);

            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String extension = new StringBuilder(".").append(mime.getExtensionFromMimeType(mimeType)).toString();

            // uriの最後のパスセグメントを取得する
            String fileName = uri.getLastPathSegment();
            if (fileName == null || fileName.isEmpty()) {
                // Kept as the name only if URL encoding fails.
                fileName = "download";
                try {
                    fileName = URLEncoder.encode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, "[startDownload][filename] e.message=" +e.getMessage(), e);
                }
            }
            // ファイル名に拡張子がない場合はつける。
            if (!fileName.endsWith(extension)) {
                fileName = new StringBuilder(fileName).append(extension).toString();
            }

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            File path1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The public Downloads directory is created if missing, so the DownloadManager request
            // can write there; the URL becomes the notification description.
            path1.mkdirs();
            request.setDescription(url);

            downloadManager.enqueue(request);
        }
    }

    /**
     * WebChromeClient
     */
    public static class MyWebChromeClient extends WebChromeClient {
        /**
         * Both storage and camera permission are needed before the chooser opens, since it also
         * offers taking a photo.
         */
        public List<YLPermissionHelper.Permission> permissions = Arrays.asList(YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE, YLPermissionHelper.Permission.CAMERA);
        public YLFileChooserCallbackSetter fileChooserCallbackSetter;
        public Fragment fragment;

        public MyWebChromeClient(Fragment fragment, YLFileChooserCallbackSetter fileChooserCallbackSetter) {
            this.fragment = fragment;
            this.fileChooserCallbackSetter = fileChooserCallbackSetter;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // the page has the location only when the user allows it
            YLMessageDialog dialog = YLMessageDialog.Companion.newInstance(
                    fragment.getString(R.string.webview_message_geolocation, origin),
                    fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel)
            );
            dialog.setPositiveClickListener(new kotlin.jvm.functions.Function0() {
                public final Object invoke() {
                    callback.invoke(origin, true, false);
                    return null;
                }
            });
            dialog.setNegativeClickListener(new kotlin.jvm.functions.Function0() {
                public final Object invoke() {
                    callback.invoke(origin, false, false);
                    return null;
                }
            });
            dialog.setCancelable(false);
            dialog.show(fragment.getChildFragmentManager(), "GeolocationDialog");
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Progress is forwarded only when the fragment is a YLCustomDetailFragment, which owns
            // updateProgress.
            if (this.fragment instanceof YLCustomDetailFragment) {
                YLCustomDetailFragment yLCustomDetailFragment = (YLCustomDetailFragment) this.fragment;
                yLCustomDetailFragment.updateProgress(newProgress);
            }

        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {

            // API 23以上 and パーミッションなし
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Context context = fragment.getContext();
                // A missing context counts as missing permission. Returning false tells the
                // WebView no chooser opened and keeps no callback, so the page must trigger the
                // upload again after the grant.
                if(context == null || !(YLPermissionHelper.INSTANCE.hasPermissions(context, permissions))) {
                    YLPermissionHelper.INSTANCE.requestPermissions(fragment, permissions, true, TYPE_WEBVIEW_UPLOAD);
                    return false;
                }
            }

            Intent takePictureIntent;
            Intent contentSelectionIntent;

            // The content intent comes from the page's accept types and multiple-selection flag.
            contentSelectionIntent = fileChooserParams.createIntent();

            String imageFileName = new StringBuilder().append(System.currentTimeMillis()).append(".jpg").toString();

            ContentValues values = new ContentValues();
            values.put( MediaStore.Images.Media.TITLE, imageFileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // An empty MediaStore image entry, named with the current time in milliseconds, is
            // created before the camera runs so its URI can be both the capture target and the
            // fallback result in onActivityResult.
            Uri tempUri = fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);

            // Stored before launch so onActivityResult finds the callback and URI when request
            // code 3 comes back.
            fileChooserCallbackSetter.setUploadMessage(filePathCallback, tempUri);

            // The chooser offers the page's content picker with the camera as an extra choice;
            // code 3 must match the check in onActivityResult.
            Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Picture");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent});

            fragment.startActivityForResult(chooserIntent, 3);
            return true;
        }

    }

    /**
     * Bundled asset page shown when a Valvania page fails; the close variant adds the query
     * close=true.
     */
    public static final class ValvaniaErrorPage {
        public static String ERROR_PAGE_URL = "file:///android_asset/error_page.html";
        public static String ERROR_PAGE_URL_WITH_CLOSE = new StringBuilder(ERROR_PAGE_URL).append("?close=true").toString();
        public boolean closeEnabled = false;

        public ValvaniaErrorPage(boolean closeEnabled) {
            this.closeEnabled = closeEnabled;
        }
        /**
         * Prefix matching, so both the plain and the close variant count as the error page.
         */
        public static boolean isErrorPageUrl(String urlStr) {
            return urlStr.startsWith(ERROR_PAGE_URL);
        }
    }

    /**
     * BaseWebViewClient
     */
    public static abstract class BaseWebViewClient extends WebViewClient {
        public YLBaseFragment fragment;
        public ValvaniaErrorPage errorPage;

        /**
         * closeEnabled selects which error page variant handleLoadError and onReceivedSslError
         * load.
         */
        public BaseWebViewClient(YLBaseFragment fragment, boolean closeEnabled) {
            this.fragment = fragment;
            this.errorPage = new ValvaniaErrorPage(closeEnabled);
        }

        public BaseWebViewClient(YLBaseFragment fragment) {
            this(fragment, false);
        }

        public abstract boolean isExceptionUrl(String url);
        public abstract void finish();

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return _shouldOverrideUrlLoading(webView, uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Uri uri = Uri.parse(url);
            return _shouldOverrideUrlLoading(webView, uri);
        }

        public boolean _shouldOverrideUrlLoading(WebView webView, Uri uri) {
            Context context = webView.getContext();
            // With no context or URI the load is cancelled by returning true.
            if (context == null || uri == null) return true;

            // 例外URLは外部アプリで開く
            String url = uri.toString();
            boolean isExceptionUrl = isExceptionUrl(url);

            // An exception URL is decoded and opened with ACTION_VIEW; when no app can handle it,
            // the exception is ignored and the URL continues through normal handling.
            if (isExceptionUrl) {
                boolean matched = false;
                Uri decodedUri = Uri.parse(Uri.decode(url));
                Intent intent = new Intent(Intent.ACTION_VIEW, decodedUri);

                try {
                    context.startActivity(intent);
                    matched = true;
                } catch (ActivityNotFoundException e) {
                }
                if (matched) {
                    return true;
                }
            }

            // The bridge is registered again with the new URL so its host checks apply to the page
            // about to load.
            YLCustomDetailFragment.setAndroidInterface(context, webView, url);

            // Every navigation that reaches this point is reported through YLAppsFlyer.
            YLAppsFlyer.INSTANCE.sendWebViewEvent(context, url);

            return overrideUrlLoading(context, webView, uri);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // The older callback receives only the failing URL, which is turned into a Uri for the
            // shared handler.
            Uri failingUri = Uri.parse(failingUrl);
            handleLoadError(webView, failingUri);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError error) {
            // Only main-frame failures are handled, so a broken image or script does not replace
            // the page.
            if (req.isForMainFrame()) {
                Uri uri = req.getUrl();
                handleLoadError(webView, uri);
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedHttpError(WebView webView, WebResourceRequest req, WebResourceResponse response) {
            // HTTP errors for any resource arrive here, but handleLoadError shows the error page
            // only when the failing URL is the current page.
            super.onReceivedHttpError(webView, req, response);
            handleLoadError(webView, req.getUrl());
        }

        /**
         * Non-http(s) failures are first offered to the router, and nothing more happens when it
         * handles them. Otherwise the bundled error page appears only when the failing URL is the
         * page being shown and is an http(s) Valvania URL; for example a 404 for an image on that
         * page changes nothing.
         */
        public final void handleLoadError(WebView webView, Uri failingUri) {
            Context context = webView.getContext();
            if (context == null) return;

            // overrideUrlLoadingの処理
            boolean shouldOverrideUrlLoading = false;
            YLUri yLUri = YLUri.from(context, failingUri);
            if (!yLUri.isHttpOrHttps()) {
                shouldOverrideUrlLoading = overrideUrlLoading(context, webView, failingUri);
            }
            if (shouldOverrideUrlLoading) {
                return;
            }

            // アプリ提供元のURLがローディングに失敗したときの処理
            String failingUrl = failingUri.toString();
            boolean shouldShowValvaniaErrorPage = false;
            if (failingUrl.equals(webView.getUrl())) {
                YLUri failingYLUri = YLUri.from(webView.getContext(), failingUri);
                shouldShowValvaniaErrorPage = failingYLUri.isHttpOrHttps() && failingYLUri.isValvania();
            }

            if (shouldShowValvaniaErrorPage) {
                String urlStr = errorPage.closeEnabled ?
                        ValvaniaErrorPage.ERROR_PAGE_URL_WITH_CLOSE : ValvaniaErrorPage.ERROR_PAGE_URL;
                webView.loadUrl(urlStr);
            }
        }

        @Override
        public void onReceivedSslError(final WebView webView, final SslErrorHandler handler, final SslError error) {
            YLApplication app = ((YLApplication) fragment.getActivity().getApplication());
            boolean isPreview = app.isPreview();
            // A partial error is one for a resource other than the page itself.
            boolean isPartial = !webView.getUrl().equals(error.getUrl());
            int messageResId = isPartial ? R.string.webview_message_partial_ssl_error : R.string.webview_message_ssl_error;
            // Preview apps let the user proceed or cancel, and cancelling opens the detail dialog.
            // Other apps cancel a partial error silently so only that resource fails, and replace
            // the page with the error page when the page itself fails.
            if (isPreview) {
                YLMessageDialog dialog = YLMessageDialog.Companion.newInstance(
                        fragment.getString(messageResId),
                        fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel)
                );
                dialog.setPositiveClickListener(new kotlin.jvm.functions.Function0() {
                    public final Object invoke() {
                        handler.proceed();
                        return null;
                    }
                });
                dialog.setNegativeClickListener(new kotlin.jvm.functions.Function0() {
                    public final Object invoke() {
                        handler.cancel();
                        showSslErrorDialog(BaseWebViewClient.this, error);
                        return null;
                    }
                });
                dialog.setCancelable(false);
                dialog.show(fragment.getChildFragmentManager(), "SSLErrorDialog");
            } else {
                if (isPartial) {
                    handler.cancel();
                } else {
                    String urlStr = errorPage.closeEnabled ?
                            ValvaniaErrorPage.ERROR_PAGE_URL_WITH_CLOSE : ValvaniaErrorPage.ERROR_PAGE_URL;
                    webView.loadUrl(urlStr);
                }
            }
        }

        /**
         * Shows the SSL error text with a copy button only, the second button label being empty.
         * Copying puts the error text on the clipboard and then offers to open the mail app with
         * the report message id and a subject ending in the failing URL.
         */
        public static void showSslErrorDialog(final BaseWebViewClient client, final SslError error) {
            String messageStr = client.fragment.getString(R.string.webview_message_ssl_error_detail_message,
                    error.toString());
            YLMessageDialog dialog = YLMessageDialog.Companion.newInstance(
                    messageStr,
                    client.fragment.getString(R.string.common_text_copy), ""
            );
            dialog.setPositiveClickListener(new kotlin.jvm.functions.Function0() {
                public final Object invoke() {
                    String id = "ssl_error_report_id";
                    YLSystemDialogHelperKt.showTextCopyMessage(
                            client.fragment,
                            client.fragment.getString(R.string.text_already_copied_clipboard),
                            id,
                            error.toString()
                    );
                    YLMessageDialog dialog = YLMessageDialog.Companion.newInstance(
                            client.fragment.getString(R.string.webview_message_ssl_error_detail_message_open_mail_app_title),
                            client.fragment.getString(android.R.string.ok), client.fragment.getString(android.R.string.cancel)
                    );
                    dialog.setPositiveClickListener(new kotlin.jvm.functions.Function0<Object>() {
                        public final Object invoke() {
                            String messageId = client.fragment.getString(R.string.webview_message_mailer_message_id);
                            String subject = client.fragment.getString(R.string.common_text_subject_report_use_the_app) + error.getUrl();
                            YLSystemDialogHelperKt.openDefaultMailer(client.fragment,
                                    new String[] {messageId}, subject, id, null);
                            return null;
                        }
                    });
                    dialog.setNegativeClickListener(new kotlin.jvm.functions.Function0<Object>() {
                        public final Object invoke() {
                            return null;
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show(client.fragment.getChildFragmentManager(), "SSLErrorDialog");
                    return null;
                }
            });
            dialog.setCancelable(false);
            dialog.show(client.fragment.getChildFragmentManager(), "SSLErrorDialog");
        }

        /**
         * ACTION_CLOSE and ACTION_REGISTERED are handled here and consume the navigation.
         * Otherwise the router may take the URL; if it does not and the URL is http(s) on a
         * Valvania host, it is loaded again with the extra headers and true is returned so the
         * WebView does not load it a second time without them. Other URLs return the router's
         * result.
         */
        public boolean overrideUrlLoading(Context context, WebView webView, Uri uri) {
            String urlStr  = uri.toString();
            int action = YLRouter.getAction(context, urlStr);
            switch (action) {
                case YLRouter.ACTION_CLOSE:
                    finish();
                    return true;
                case YLRouter.ACTION_REGISTERED:
                    registrationOk(context);
                    return true;
                default:
                    break;
            }

            boolean result = YLRouter.redirectToUrl(fragment, urlStr, false);

            YLUri yLUri = new YLUri(context, urlStr);
            if (!result && yLUri.isHttpOrHttps()) {
                // アプリ提供元のURLは追加ヘッダー付きで読み込む
                if(yLUri.isValvania()) {
                    Map<String, String> extraHeaders = YLCustomDetailFragment.getExtraHeaders(context, urlStr);
                    webView.loadUrl(urlStr, extraHeaders);
                    return true;
                } else {
                    return result;
                }
            } else {
                return result;
            }
        }

        /**
         * Marks the app as registered in YLDefaultManager when a page sends the registration
         * action.
         */
        public void registrationOk(Context context) {
            YLDefaultManager manager = YLDefaultManager.getInstance(context);
            manager.setRegistered();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Starts the progress bar only for YLCustomDetailFragment hosts, which own it.
            super.onPageStarted(webView, url, favicon);
            if (fragment instanceof YLCustomDetailFragment) {
                YLCustomDetailFragment f = (YLCustomDetailFragment) fragment;
                f.startProgress();
            }
        }

        /**
         * Finds the account stored for the page URL, then the first contributor whose non-empty
         * uri matches it by the same two rules as getCurrentAccount. Its comma-separated,
         * URL-encoded field names are decoded, escaped and looked up in the decrypted credential
         * map; each non-empty value is written into the input of that name. Returns true once a
         * matching contributor is processed, even if no field was filled.
         */
        public boolean autoCompleteCredentials(WebView webView, List<YLContributor> contributors, String url,
                                                  AccountManager accountManager, String accountType) {
            boolean result = false;
            final Context context = webView.getContext();

            String baseUrl = url;
            Account account = getCurrentAccount(context, accountManager, accountType, baseUrl);

            // 配信されてきたcontributorのURLが、baseUrlに一致するかを判定し、一致した場合、パスワード文字列をデコードして記入する
            if (account != null && contributors.size() > 0) {
                for (YLContributor con : contributors) {
                    String contributorUriStr = con.uri;
                    Uri baseUri = Uri.parse(contributorUriStr);
                    YLUri yLBaseUri = YLUri.from(context, baseUri);

                    if (!contributorUriStr.isEmpty()
                            && ( yLBaseUri.isSameOriginAndPathOnAccountType(baseUrl)
                                 || (baseUrl.startsWith(contributorUriStr) && isSameAuthority(baseUrl, contributorUriStr)) // Fallback URL matching method
                            )
                       ) {

                        String json = accountManager.getPassword(account);
                        YLSecurity yLSecurity = new YLSecurity();
                        String decryptedJson = yLSecurity.decrypt(CREDENTIAL_JSON_KEY, null, json);
                        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                        // The decrypted JSON must be a flat object of string names to string
                        // values.
                        Map<String, String> credentials = YLGsonUtil.gson().fromJson(decryptedJson, type);

                        String[] names = con.name.split(",");
                        for (String name : names) {
                            try {
                                String decodedName = URLDecoder.decode(name, "UTF-8");
                                // Names are escaped as HTML attribute text before the lookup, so
                                // the stored map is expected to use the same escaped form.
                                String escapedKey = YLStringUtil.escapeForHTMLAttribute(decodedName);

                                String value = credentials.get(escapedKey);

                                if (value != null && (!value.isEmpty())) {
                                    // Double quotes are backslash-escaped because the key ends up
                                    // inside the name="..." attribute selector.
                                    escapedKey = escapedKey.replaceAll("\"", "\\\\\"");
                                    // Key and value are base64-encoded and decoded in the page
                                    // with atob, so quotes in them cannot end the script's string
                                    // literals.
                                    escapedKey = Base64.encodeToString(escapedKey.getBytes(), Base64.DEFAULT);

                                    String escapedValue = Base64.encodeToString(value.getBytes(), Base64.DEFAULT);

                                    if (!escapedKey.isEmpty() && (!escapedValue.isEmpty())) {
                                        String js = "javascript:(function(){\n" +
                                                "            var key = atob('" + escapedKey + "');\n" +
                                                "            var data = atob('" + escapedValue + "');\n" +
                                                "            var el = document.querySelector('input[name=\"'+key+'\"]');\n" +
                                                "            if(el) {\n" +
                                                "              el.value = data;\n" +
                                                "            }\n" +
                                                "            })();\n";
                                        webView.loadUrl(js);
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                Log.e(TAG, "[autoCompleteCredentials][escapedKey] e.message=" +e.getMessage(), e);
                            }
                        }
                        result = true;
                        break;
                    }
                }
            }

            return result;
        }

        /**
         * Wraps XMLHttpRequest open to remember each request's hostname and send to add an X-UDID
         * header when that hostname ends with one of the three checked suffixes; other hosts get
         * no header.
         */
        public void injectXhrHeaders(WebView webView) {
            Context context = webView.getContext();
            if (context == null) {
                return;
            }
            webView.loadUrl("javascript:(function() {\n" +
                    "    var open = XMLHttpRequest.prototype.open;\n" +
                    "    XMLHttpRequest.prototype.open = function(method, url) {\n" +
                    "        var a = document.createElement('a');\n" +
                    "        a.href = url;\n" +
                    "        this.hostname = a.hostname;\n" +
                    "        return open.apply(this, arguments)\n" +
                    "    };\n" +
                    "    var send = XMLHttpRequest.prototype.send;\n" +
                    "    XMLHttpRequest.prototype.send = function() {\n" +
                    "        if (this.hostname.endsWith('appvendor.example') ||" +
                    " this.hostname.endsWith('hostedpages.example') ||" +
                    " this.hostname.endsWith('vendorapi.example')) {\n" +
                    "            this.setRequestHeader('X-UDID', '" +
                    YLDefaultManager.getInstance(context).getUDID_v2() +
                    "')\n        }\n" +
                    "        return send.apply(this, arguments)\n" +
                    "    };\n" +
                    "})();");
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            CookieManager.getInstance().flush(); // 永続化
            // Runs on every finished page; in MyWebViewClient this happens before the CSS and
            // credential scripts because the subclass calls this first.
            injectXhrHeaders(webView);
        }
    }

    /**
     * Key names handed to YLSecurity: the first for the stored credential JSON, the second for the
     * URL kept as the account name.
     */
    public static final String CREDENTIAL_JSON_KEY = "<credential-json-key>";
    public static final String OVERRIDE_URL_KEY = "<override-url-key>";

    /**
     * X-UDID is always sent; X-UDID-OLD, X-ADID and X-IDFA are added only when their values are
     * non-empty.
     */
    public static Map<String, String> getExtraHeaders(Context context, String url) {
        Map<String, String> extraHeaders = new HashMap<>();

        YLDefaultManager instance = YLDefaultManager.getInstance(context);
        extraHeaders.put("X-UDID", instance.getUDID_v2());

        String oldUDID = instance.getOldUDID();
        if (oldUDID != null && !oldUDID.isEmpty()) {
            extraHeaders.put("X-UDID-OLD", oldUDID);
        }

        String sku = instance.getSKU();
        String adid = instance.getADID(sku);
        if (!TextUtils.isEmpty(adid)) {
            extraHeaders.put("X-ADID", adid);
        }

        String idfa = YLAdIDManager.getInstance().getFromCache();
        if (idfa != null && !idfa.isEmpty()) {
            extraHeaders.put("X-IDFA", idfa);
        }

        return extraHeaders;
    }

    /**
     * Each call registers a new bridge under the same name, replacing the earlier one, bound to
     * the given URL.
     */
    public static void setAndroidInterface(Context context, WebView webView, String url) {
        webView.addJavascriptInterface(new MyAndroidInterface(context, url, webView), "androidInterface");
    }

    public static void trackScreen(Fragment fragment, String title, String path, String resultId, String webViewUrl) {
        // Screens shown inside a scroll menu, as flagged in the fragment arguments, are not
        // reported; a detached fragment reports nothing.
        if(fragment.getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) return;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            YLAnalytics.sendScreenTrackingForCustom1(activity, title, path, resultId, webViewUrl);
        }
    }
    public static void trackScreenCustom2(Fragment fragment, String webViewUrl) {
        // Same scroll-menu and attachment checks as trackScreen, but reports only the WebView URL.
        if(fragment.getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) return;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            YLAnalytics.sendScreenTrackingForCustom2(activity, webViewUrl);
        }
    }
}
