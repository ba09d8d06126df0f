/*
 * Declares the binding type for the pager_ec_connect_image layout and exposes its single image
 * view as itemImage. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Each cast relies on the data binding library creating the
 * concrete binding registered for this layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLExpandGestureImageView;

public abstract class PagerEcConnectImageBinding extends ViewDataBinding {
    @NonNull
    public final YLExpandGestureImageView itemImage;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the concrete binding
     * passes 0.
     */
    public PagerEcConnectImageBinding(Object _bindingComponent, View _root, int _localFieldCount, YLExpandGestureImageView itemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
    }

    @NonNull
    public static PagerEcConnectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerEcConnectImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerEcConnectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only uses it for
        // layout parameters.
        return (PagerEcConnectImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pager_ec_connect_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagerEcConnectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned view is detached and
        // gets no layout parameters from a parent.
        return (PagerEcConnectImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pager_ec_connect_image, null, false, component);
    }

    public static PagerEcConnectImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagerEcConnectImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from pager_ec_connect_image instead of inflating a new
        // one.
        return (PagerEcConnectImageBinding) ViewDataBinding.bind(component, view, R.layout.pager_ec_connect_image);
    }
}
