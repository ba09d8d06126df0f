/*
 * Declares typed handles to the views of the activity_main layout, including pull-to-refresh
 * containers, an app bar, a progress bar, a scrolling track, a tab bar and an ad container. It
 * also offers static ways to obtain them. Each inflate overload routes to inflateInternal with
 * R.layout.activity_main, and each bind overload maps an existing tree against that layout id. The
 * default DataBindingUtil component is used when none is passed. A subclass supplies every view
 * and the one nested navigation bar binding through the constructor, and the constructor stores
 * them in final fields.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import li.yapp.sdk.R;
import li.yapp.sdk.view.YLLoopHScrollView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final FrameLayout contentNavigationBarContainer;
    /**
     * The view that hosts the custom_background include; the matching binding is held by the
     * subclass, not here.
     */
    @NonNull
    public final RelativeLayout main;
    /**
     * The navigation_bar include's binding; it is the only nested binding this base class
     * registers.
     */
    @NonNull
    public final NavigationBarBinding mainNavigationBarLayout;
    @NonNull
    public final FrameLayout musicPlayerContainer;
    @NonNull
    public final RelativeLayout navigationBarAppBarInnerLayout;
    @NonNull
    public final AppBarLayout navigationBarAppBarLayout;
    /**
     * The container that hosts the navigation_bar include whose binding is
     * mainNavigationBarLayout.
     */
    @NonNull
    public final FrameLayout navigationBarContainer;
    @NonNull
    public final FrameLayout navigationBarContentContainer;
    @NonNull
    public final FrameLayout overlayForPull;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout pullView;
    @NonNull
    public final RelativeLayout pullViewContainer;
    @NonNull
    public final RelativeLayout pullViewCover;
    @NonNull
    public final LinearLayout tabbar;
    /**
     * A custom scroller view from the SDK's own view package, stored with its concrete type so
     * callers can use its own methods.
     */
    @NonNull
    public final YLLoopHScrollView trackScroller;

    /**
     * The parameter order must match the subclass's super call exactly, since several parameters
     * share a type and a swap would not fail to compile.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout adContainer, LinearLayout bottomContainer, FrameLayout content,
                                  FrameLayout contentNavigationBarContainer, RelativeLayout main,
                                  NavigationBarBinding mainNavigationBarLayout, FrameLayout musicPlayerContainer,
                                  RelativeLayout navigationBarAppBarInnerLayout, AppBarLayout navigationBarAppBarLayout,
                                  FrameLayout navigationBarContainer, FrameLayout navigationBarContentContainer,
                                  FrameLayout overlayForPull, ProgressBar progressBar, RelativeLayout pullView,
                                  RelativeLayout pullViewContainer, RelativeLayout pullViewCover, LinearLayout tabbar,
                                  YLLoopHScrollView trackScroller) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bottomContainer = bottomContainer;
        this.content = content;
        this.contentNavigationBarContainer = contentNavigationBarContainer;
        this.main = main;
        this.mainNavigationBarLayout = mainNavigationBarLayout;
        // Registers the navigation bar binding as nested here, so its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.mainNavigationBarLayout);
        this.musicPlayerContainer = musicPlayerContainer;
        this.navigationBarAppBarInnerLayout = navigationBarAppBarInnerLayout;
        this.navigationBarAppBarLayout = navigationBarAppBarLayout;
        this.navigationBarContainer = navigationBarContainer;
        this.navigationBarContentContainer = navigationBarContentContainer;
        this.overlayForPull = overlayForPull;
        this.progressBar = progressBar;
        this.pullView = pullView;
        this.pullViewContainer = pullViewContainer;
        this.pullViewCover = pullViewCover;
        this.tabbar = tabbar;
        this.trackScroller = trackScroller;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root view; root then only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding made for R.layout.activity_main is this type; otherwise a
        // ClassCastException is thrown.
        return (ActivityMainBinding) inflateInternal(inflater, R.layout.activity_main, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the root view gets no container layout parameters until the
        // caller adds it.
        return (ActivityMainBinding) inflateInternal(inflater, R.layout.activity_main, null, false,
                component);
    }

    /**
     * The view must be the root of an activity_main hierarchy, since the lookup uses that layout
     * id.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the given tree against R.layout.activity_main and casts the result to this type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
