/*
 * Each time the fragment resumes, it requests the tab link as a YLRedirectJSON and passes the HTTP
 * response carried by that JSON to redirectIfNeeded. When that response was reached by following a
 * 302, the fragment builds extras from its own arguments and visibility and redirects through
 * YLRedirectConfig to the URL that produced the final response. Request failures are logged and
 * reported with the reload error snackbar.
 */
package li.yapp.sdk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.fragmented.YLRedirectJSON;
import li.yapp.sdk.rx.request.RequestObservable;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class YLRedirectFragment extends YLBaseFragment {
    public static final String TAG = YLRedirectFragment.class.getSimpleName();
    public static final String BUNDLE_KEY_IS_FROM_REDIRECT = "BUNDLE_KEY_IS_FROM_REDIRECT";
    public static final String BUNDLE_KEY_USER_VISIBLE_HINT = "BUNDLE_KEY_USER_VISIBLE_HINT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the redirect check run again each time the fragment
        // becomes active, not only on first creation.
        this.reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The request targets tabbarLink._href; success forwards json.getResponse() to
        // handleRedirect, and failure logs the throwable and shows the snackbar.
        this.setRequestObservable(new RequestObservable(tabbarLink._href, YLRedirectJSON.class, new Consumer<YLRedirectJSON>() {
            @Override
            public void accept(YLRedirectJSON json) throws Exception {
                handleRedirect(YLRedirectFragment.this, json.getResponse());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                showReloadDataErrorSnackbar();
            }
        }));
    }

    /**
     * Static entry point used by the success callback; it returns true only when redirectIfNeeded
     * started a redirect.
     */
    public static boolean handleRedirect(YLRedirectFragment fragment, Response response) {
        return fragment.redirectIfNeeded(response);
    }

    /**
     * The response must have a request and a prior response whose code is exactly 302; any other
     * status, such as 301 or 307, returns false. Example: a request to A answers 302 to B and the
     * redirect is followed, so the final response has request URL B and a prior response of 302; B
     * becomes the fake entry.
     */
    public final boolean redirectIfNeeded(Response response) {
        if (response != null) {
            Response priorResponse = response.priorResponse();
            Request request = response.request();
            if (priorResponse != null && request != null) {
                HttpUrl priorHttpUrl = request.url();
                if (priorResponse.code() == 302 && priorHttpUrl != null) {
                    //302リダイレクトが発生した場合、リダイレクトする
                    Bundle extras = new Bundle();
                    extras.putBoolean(BUNDLE_KEY_IS_FROM_REDIRECT, true);
                    // The current user-visible hint is passed on so the target can be shown in the
                    // same visibility state.
                    extras.putBoolean(BUNDLE_KEY_USER_VISIBLE_HINT, this.getUserVisibleHint());
                    // Copies the scroll-menu flag from the arguments; if the arguments are null or
                    // lack the key, false is stored.
                    extras.putBoolean("BUNDLE_IS_IN_SCROLL_MENU", (getArguments() != null && this.getArguments().containsKey("BUNDLE_IS_IN_SCROLL_MENU")) ? this.getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) : false);
                    // Copies the scroll view height the same way, storing 0 when the arguments are
                    // null or lack the key.
                    extras.putInt("BUNDLE_SCROLL_VIEW_HEIGHT", (getArguments() != null && this.getArguments().containsKey("BUNDLE_SCROLL_VIEW_HEIGHT")) ? this.getArguments().getInt("BUNDLE_SCROLL_VIEW_HEIGHT", 0) : 0);
                    YLRedirectConfig.from(this)
                            .fakeEntry(priorHttpUrl.toString())
                            .bundle(extras)
                            .skipBackstack()
                            .build()
                            .redirect();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean needsScrollMenuTabBarMargin() {
        return false;
    }

    @Override
    public boolean needsScrollMenuNavigationBarMargin() {
        return false;
    }
}
