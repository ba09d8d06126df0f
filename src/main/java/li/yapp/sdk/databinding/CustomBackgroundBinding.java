package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

public abstract class CustomBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customBackgroundImageView;

  @NonNull
  public final FrameLayout customBackgroundView;

  protected CustomBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customBackgroundImageView,
      FrameLayout customBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBackgroundImageView = customBackgroundImageView;
    this.customBackgroundView = customBackgroundView;
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_background, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomBackgroundBinding>inflateInternal(inflater, R.layout.custom_background, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_background, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomBackgroundBinding>inflateInternal(inflater, R.layout.custom_background, null, false, component);
  }

  public static CustomBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomBackgroundBinding)bind(component, view, R.layout.custom_background);
  }
}
