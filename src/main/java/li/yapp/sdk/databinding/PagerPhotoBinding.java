/*
 * Declares the binding type for the pager_photo layout: a photo ImageView plus a YLPhotoViewModel
 * variable. The subclass implements setViewModel, which fills mViewModel; getViewModel and the
 * subclass's click handling read it back. The @Bindable mark lets change notifications use
 * BR.viewModel. The static inflate and bind methods all resolve the pager_photo layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.dialog.YLPhotoViewModel;

@SuppressWarnings("unused")
public abstract class PagerPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photo;
    @Bindable
    public YLPhotoViewModel mViewModel;

    public PagerPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }

    /**
     * Implemented in the concrete binding, which also marks the binding dirty and sends a
     * BR.viewModel change notification.
     */
    public abstract void setViewModel(@Nullable YLPhotoViewModel viewModel);

    @Nullable
    public YLPhotoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PagerPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pager_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view with no layout parameters
        // taken from a parent.
        return (PagerPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pager_photo, null, false, component);
    }

    public static PagerPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PagerPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from pager_photo instead of inflating a new one.
        return (PagerPhotoBinding) ViewDataBinding.bind(component, view, R.layout.pager_photo);
    }
}
