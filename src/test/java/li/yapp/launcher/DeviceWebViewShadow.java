package li.yapp.launcher;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/*
 * Host side: a device's WebView.restoreState(null) restores nothing and returns null, Robolectric's shadow throws;
 * a reload finishes (its client hears onPageFinished), Robolectric's shadow only counts it; a page load starts and
 * finishes, as the engine's client callbacks report it, and a javascript: URL runs in the page, whose URL stays.
 */
@Implements(WebView.class)
public class DeviceWebViewShadow extends ShadowWebView {
    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Only the text after the scheme runs. Nothing is loaded, so the last loaded URL and the
        // client's callbacks stay as they were.
        if (url != null && url.startsWith("javascript:")) { // runs in the page, which stays
            evaluateJavascript(url.substring("javascript:".length()), null);
            return;
        }
        // Client callbacks are on for this load only and off again after it, so the client hears
        // this page start and finish.
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
        performNoPageLoadClientCallbacks();
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        if (getWebViewClient() != null) {
            // With no client set there is no callback. The URL reported is the last one loaded.
            getWebViewClient().onPageFinished(webView, getUrl());
        }
    }

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
