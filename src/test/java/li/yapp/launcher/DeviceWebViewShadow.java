package li.yapp.launcher;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/*
 * Host side: a device's WebView.restoreState(null) restores nothing and returns null, Robolectric's shadow throws.
 */
@Implements(WebView.class)
public class DeviceWebViewShadow extends ShadowWebView {
    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
