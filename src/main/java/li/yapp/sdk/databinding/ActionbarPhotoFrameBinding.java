/*
 * Abstract data-binding class for the actionbar_photo_frame layout that exposes the back and close
 * buttons and the bound YLPhotoFrameViewModel. The inflate and bind overloads fill in the default
 * binding component and pass the layout id to ViewDataBinding's inflateInternal or bind.
 * ActionbarPhotoFrameBindingImpl below supplies view mapping, setViewModel and the actual
 * bindings.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.view.custom.YLAnimationImageButton;
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel;

public abstract class ActionbarPhotoFrameBinding extends ViewDataBinding {
  @NonNull
  public final YLAnimationImageButton backButton;

  @NonNull
  public final YLAnimationImageButton closeButton;

  /**
   * Assigned by the subclass's setViewModel and read by getViewModel, by the subclass's bindings
   * and by its click dispatch.
   */
  @Bindable
  public YLPhotoFrameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks (1 in the
   * implementation below). The two buttons are views already located in the inflated tree.
   */
  public ActionbarPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLAnimationImageButton backButton, YLAnimationImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable YLPhotoFrameViewModel viewModel);

  @Nullable
  public YLPhotoFrameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. The overloads without a parent
   * pass null and false, so the view is inflated detached.
   */
  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionbarPhotoFrameBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.actionbar_photo_frame, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionbarPhotoFrameBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.actionbar_photo_frame, null, false, component);
  }

  public static ActionbarPhotoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionbarPhotoFrameBinding)bind(component, view, li.yapp.sdk.R.layout.actionbar_photo_frame);
  }
}
