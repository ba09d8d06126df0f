/*
 * Declares the binding type for the toolbar_product_detail layout: a custom toolbar LinearLayout,
 * an action and an info ImageButton, and a YLProductDetailViewModel variable. The subclass
 * implements setViewModel to fill mViewModel, which getViewModel returns and the subclass reads
 * for the background color and click handling. The static inflate and bind methods all resolve the
 * toolbar_product_detail layout id, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel;

public abstract class ToolbarProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout customToolbar;
    @NonNull
    public final ImageButton toolbarActionButton;
    @NonNull
    public final ImageButton toolbarInfoButton;
    @Bindable
    public YLProductDetailViewModel mViewModel;

    /**
     * The view arguments come in the order the concrete binding pulls them from its mapped array:
     * slot 3, then 1, then 2.
     */
    public ToolbarProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout customToolbar, ImageButton toolbarActionButton, ImageButton toolbarInfoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.toolbarActionButton = toolbarActionButton;
        this.toolbarInfoButton = toolbarInfoButton;
    }

    /**
     * The concrete binding marks its view-model bit dirty and notifies BR.viewModel listeners.
     */
    public abstract void setViewModel(@Nullable YLProductDetailViewModel viewModel);

    @Nullable
    public YLProductDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes layout
        // parameters from it.
        return (ToolbarProductDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_product_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view with no layout parameters
        // from a parent.
        return (ToolbarProductDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_product_detail, null, false, component);
    }

    public static ToolbarProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from toolbar_product_detail instead of inflating a new
        // one.
        return (ToolbarProductDetailBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_product_detail);
    }
}
