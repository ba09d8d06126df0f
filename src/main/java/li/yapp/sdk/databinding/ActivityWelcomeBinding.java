/*
 * Declares the one typed handle of the activity_welcome layout, a LinearLayout, and the static
 * ways to obtain it. Each inflate overload routes to inflateInternal with
 * R.layout.activity_welcome, using DataBindingUtil's default component when none is passed, and
 * bind maps an existing tree against that layout id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentFragment;

    /**
     * A subclass supplies the LinearLayout it found in the inflated tree.
     */
    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout contentFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFragment = contentFragment;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding made for R.layout.activity_welcome is this type.
        return (ActivityWelcomeBinding) inflateInternal(inflater, R.layout.activity_welcome, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates with no parent, so the root has no container layout parameters yet.
        return (ActivityWelcomeBinding) inflateInternal(inflater, R.layout.activity_welcome, null,
                false, component);
    }

    /**
     * The view must be the root of an activity_welcome hierarchy.
     */
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
    }
}
