/*
 * Declares typed handles to the views of the activity_fragment layout, plus the static ways to
 * obtain them. Each inflate overload ends in inflateInternal with R.layout.activity_fragment. Each
 * bind overload attaches to a view tree already inflated from that layout. When no component is
 * passed, DataBindingUtil's default component is used. A subclass calls the constructor with views
 * and nested bindings it has already found in the inflated tree, and the constructor stores them
 * in final fields.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public abstract class ActivityFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayout contentContainer;
    /**
     * A binding of an included layout, not a view; the included views are reached through it, and
     * it is registered as nested in the constructor.
     */
    @NonNull
    public final CustomBackgroundBinding customBackgroundView;
    @NonNull
    public final LinearLayout navigationBar;
    /**
     * Also an included layout's binding, kept separate from the navigationBar LinearLayout that
     * hosts it.
     */
    @NonNull
    public final NavigationBarBinding navigationBarLayout;
    @NonNull
    public final FrameLayout navigationBarPadding;
    @NonNull
    public final CoordinatorLayout snackBarBaseLayout;

    /**
     * _localFieldCount sizes the parent's table of observed fields; the subclass passes how many
     * nested bindings it watches for changes.
     */
    public ActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RelativeLayout adContainer, FrameLayout content, LinearLayout contentContainer,
                                      CustomBackgroundBinding customBackgroundView, LinearLayout navigationBar,
                                      NavigationBarBinding navigationBarLayout, FrameLayout navigationBarPadding,
                                      CoordinatorLayout snackBarBaseLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.content = content;
        this.contentContainer = contentContainer;
        this.customBackgroundView = customBackgroundView;
        // setContainedBinding marks the included binding as nested in this one, so its rebinds are
        // scheduled along with this binding's rather than on their own.
        setContainedBinding(this.customBackgroundView);
        this.navigationBar = navigationBar;
        this.navigationBarLayout = navigationBarLayout;
        setContainedBinding(this.navigationBarLayout);
        this.navigationBarPadding = navigationBarPadding;
        this.snackBarBaseLayout = snackBarBaseLayout;
    }

    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.activity_fragment is of this type; any
        // other type would throw ClassCastException here.
        return (ActivityFragmentBinding) inflateInternal(inflater, R.layout.activity_fragment,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view has no layout parameters
        // from a container until it is added.
        return (ActivityFragmentBinding) inflateInternal(inflater, R.layout.activity_fragment,
                null, false, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from activity_fragment, because bind maps
     * it against that layout id.
     */
    public static ActivityFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFragmentBinding)bind(component, view, R.layout.activity_fragment);
    }
}
