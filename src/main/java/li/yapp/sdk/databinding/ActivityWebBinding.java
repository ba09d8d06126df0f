/*
 * Declares typed handles for the activity_web layout (a WebView, its progress bar and a nested
 * navigation bar binding) and the static ways to inflate or bind it. Each inflate overload routes
 * to inflateInternal with R.layout.activity_web, using DataBindingUtil's default component when
 * none is passed.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final NavigationBarBinding navigationBarLayout;
    @NonNull
    public final ProgressBar viewProgressBar;
    @NonNull
    public final WebView webview;

    /**
     * Subclasses pass the nested binding and the views found in the inflated tree, in this order.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 NavigationBarBinding navigationBarLayout, ProgressBar viewProgressBar,
                                 WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBarLayout = navigationBarLayout;
        // Registers the navigation bar binding as nested here, so its rebinds run within this
        // binding's pass.
        setContainedBinding(this.navigationBarLayout);
        this.viewProgressBar = viewProgressBar;
        this.webview = webview;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding made for R.layout.activity_web is of this type.
        return (ActivityWebBinding) inflateInternal(inflater, R.layout.activity_web, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // Inflates detached: no parent container and no layout parameters from one.
        return (ActivityWebBinding) inflateInternal(inflater, R.layout.activity_web, null, false,
                component);
    }

    /**
     * The view must be the root of an activity_web hierarchy.
     */
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}
