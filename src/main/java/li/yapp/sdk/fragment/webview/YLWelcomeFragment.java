/*
 * Shows a sequence of welcome pages in a WebView, one link at a time, then hands control back to
 * the main flow. Links come either from a JSON list in the arguments or from the tabbar feed, and
 * YLWelcomeActivity filters them first. If no link is left, the fragment returns at once.
 * Otherwise MyWebViewClient keeps an index into the list. Each "native" scheme URL moves to the
 * next link, or, once the links run out or the URL has a path, closes, registers or redirects
 * through YLRouter. finish always ends in returnToMainActivity, which starts the splash activity's
 * next intent unless the intro was opened after the app launched, and then finishes the activity.
 */
package li.yapp.sdk.fragment.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLUri;
import li.yapp.sdk.view.activity.YLWelcomeActivity;

public class YLWelcomeFragment extends YLCustomDetailFragment {

    public static void returnToMainActivity(Fragment fragment) {
        Bundle args = fragment.getArguments();

        Activity activity = fragment.getActivity();

        // When the intro was opened after the app was already launched, nothing new is started,
        // because the screen underneath is still there.
        boolean isShowIntro = args.getBoolean("BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED", false);
        if(!isShowIntro){
            fragment.startActivity(YLSplashActivity.getNextIntent(activity, activity.getIntent()));
        }
        activity.finish();
    }

    public static void setLoaded(Context context, YLLink url) {
        if (url != null) {
            // Links with rel "via" are never recorded as loaded, so skipping never removes them
            // from later runs.
            if (url._rel.equals("via")) return;
            YLDefaultManager.getInstance(context).addToStringSet(YLDefaultManager.LOADED_WELCOME_URLS, url._href);
        }
    }

    @Override
    public void setupWebview(WebView webView) {
        super.setupWebview(webView);
        webView.setOnKeyListener(null);
    }

    @Override
    public void updateWebview() {

        // Links given in the arguments take priority. Otherwise the tabbar JSON is fetched and its
        // links are used.
        if (args.containsKey("BUNDLE_KEY_AVAILABLE_LINKS")) {
            Gson gson = YLGsonUtil.gson();
            List<YLLink> links = gson.fromJson(args.getString("BUNDLE_KEY_AVAILABLE_LINKS"), new TypeToken<List<YLLink>>(){}.getType());
            loadAvailableLinks(links);
        } else {
            ((YLApplication) getActivity().getApplication()).getAndSetupTabbarJSON(new YLApplication.OnRetrieveTabbarJSONListener() {
                @Override
                public void onRetrieve(YLTabbarJSON tabbarJSON) {
                    List<YLLink> links = tabbarJSON.feed.link;
                    loadLinksInFragment(YLWelcomeFragment.this, links);
                }
            });
        }
    }

    public static void loadLinksInFragment(YLWelcomeFragment fragment, List<YLLink> links) {
        fragment.loadAvailableLinks(links);
    }

    public final void loadAvailableLinks(List<YLLink> links) {
        FragmentActivity activity = getActivity();
        Bundle args = getArguments();
        // Defaults to false when the key is missing. When true, the activity's filter may leave
        // out links already recorded as loaded, and links skipped here are recorded.
        final boolean isSkipLoadedLink = args.containsKey("skipLoadedLink") ? args.getBoolean("skipLoadedLink") : false;
        links = YLWelcomeActivity.Companion.availableLinks(activity, links, isSkipLoadedLink);

        if (links.size() > 0) {
            boolean shouldShowMainActivityLater = args.getBoolean("BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED", false);
            // A new client starts at index 0 each time, so the page sequence restarts whenever the
            // links are loaded again.
            webView.setWebViewClient(new MyWebViewClient(this, links, isSkipLoadedLink, shouldShowMainActivityLater));

            String url = links.get(0)._href;
            loadUrl(activity, webView, url, YLCustomDetailFragment.getExtraHeaders(activity, url));
            isAutoReloading = false;
        } else {
            // When no link is left after filtering, no page is shown and the main flow starts
            // right away.
            returnToMainActivity(this);
        }
    }

    public static class MyWebViewClient extends YLCustomDetailFragment.BaseWebViewClient {
        public List<YLLink> links;
        public int currentIndex;
        public boolean skipLoaded;

        public MyWebViewClient(YLBaseFragment fragment, List<YLLink> links, boolean skipLoaded, boolean shouldShowMainActivityLater) {
            super(fragment, shouldShowMainActivityLater);
            currentIndex = 0;
            this.links = links;
            this.skipLoaded = skipLoaded;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                YLAnalytics.sendScreenTrackingForIntroduction(activity, url);
            }
        }

        @Override
        public boolean overrideUrlLoading(Context context, WebView webView, Uri uri) {
            String scheme = uri.toString();
            String raw = uri.getScheme();
            String path = uri.getPath();
            // A "native" scheme URL is always handled here and never loaded. The return value is
            // true for every such URL.
            if (raw.equals("native")) {
                
                //とばした url は loaded リストに登録しておく
                if (skipLoaded && links.size() > currentIndex) setLoaded(context, links.get(currentIndex));
                
                //次のURLを開く
                currentIndex += 1;
                YLLink url = null;
                if (links.size() > currentIndex) url = links.get(currentIndex);
                if (path == null && url != null) {
                    webView.loadUrl(url._href, getExtraHeaders(context, url._href));
                } else {
                    int action = YLRouter.getAction(context, uri.toString());
                    // ACTION_CLOSE finishes the welcome flow, and ACTION_REGISTERED calls
                    // registrationOk. Any other action redirects if the URL has a non-empty path,
                    // then finishes.
                    if (action == YLRouter.ACTION_CLOSE) {
                        finish();
                    } else if (action == YLRouter.ACTION_REGISTERED) {
                        registrationOk(context);
                    } else {
                        if (path != null && !path.isEmpty()) {
                            YLRedirectConfig.Builder config = YLRedirectConfig.from(fragment).fakeEntry(scheme);
                            config.redirect();
                        }
                        Activity activity = fragment.getActivity();
                        Bundle arguments = fragment.getArguments();
                        if (activity != null && arguments != null) {
                            boolean shouldShowMainActivityLater = arguments.getBoolean("BUNDLE_KEY_SHOW_INTRO_AFTER_APP_LAUNCHED", false);
                            Intent intent = activity.getIntent();
                            if(intent != null){
                                if(!shouldShowMainActivityLater){
                                    // Putting the URL on the activity's intent lets
                                    // returnToMainActivity pass it on, since it builds the next
                                    // intent from activity.getIntent().
                                    intent.setData(uri);
                                }
                            }
                        }
                        finish();
                    }
                }
                return true;
            }
            boolean redirected = YLRouter.redirectToUrl(fragment, uri.toString(), false);
            YLUri ylUrl = new YLUri(context,scheme);
            // A URL the router did not redirect is still loaded in this WebView, with the extra
            // headers, if it is http or https and isValvania is true. Any other URL returns the
            // router's result.
            if (!redirected && ylUrl.isHttpOrHttps() && ylUrl.isValvania()) {
                    webView.loadUrl(scheme, getExtraHeaders(context, scheme));
                return true;
            }
            return redirected;
        }

        @Override
        public boolean isExceptionUrl(String url) {
            return false;
        }

        /**
         * Every exit path of the client, including ACTION_CLOSE, goes through
         * returnToMainActivity.
         */
        @Override
        public void finish() {
            returnToMainActivity(fragment);
        }
    }
}
