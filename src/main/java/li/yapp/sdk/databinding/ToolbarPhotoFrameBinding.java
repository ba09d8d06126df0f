/*
 * Declares the binding type for the toolbar_photo_frame layout: a toolbar CardView and a
 * YLPhotoFrameViewModel variable. The subclass implements setViewModel to fill mViewModel, which
 * getViewModel returns and the subclass's bindings and click handling read. All static inflate and
 * bind methods resolve the toolbar_photo_frame layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel;

public abstract class ToolbarPhotoFrameBinding extends ViewDataBinding {
    @NonNull
    public final CardView toolbar;
    @Bindable
    public YLPhotoFrameViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable fields the subclass can register; the concrete
     * binding passes 1.
     */
    public ToolbarPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * The concrete binding marks its view-model bit dirty and notifies BR.viewModel listeners.
     */
    public abstract void setViewModel(@Nullable YLPhotoFrameViewModel viewModel);

    @Nullable
    public YLPhotoFrameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ToolbarPhotoFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_photo_frame, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false yields a detached view without layout parameters
        // from a parent.
        return (ToolbarPhotoFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_photo_frame, null, false, component);
    }

    public static ToolbarPhotoFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from toolbar_photo_frame instead of inflating a new one.
        return (ToolbarPhotoFrameBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_photo_frame);
    }
}
