package li.yapp.sdk.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLARCoreAugmentedImageViewModel;

public abstract class FragmentArcoreAugmentedImageBinding extends ViewDataBinding {
  @NonNull
  public final GLSurfaceView surfaceView;

  @Bindable
  protected YLARCoreAugmentedImageViewModel mViewModel;

  protected FragmentArcoreAugmentedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GLSurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  public abstract void setViewModel(@Nullable YLARCoreAugmentedImageViewModel viewModel);

  @Nullable
  public YLARCoreAugmentedImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_arcore_augmented_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArcoreAugmentedImageBinding>inflateInternal(inflater, R.layout.fragment_arcore_augmented_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_arcore_augmented_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentArcoreAugmentedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentArcoreAugmentedImageBinding>inflateInternal(inflater, R.layout.fragment_arcore_augmented_image, null, false, component);
  }

  public static FragmentArcoreAugmentedImageBinding bind(@NonNull View view) {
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
  public static FragmentArcoreAugmentedImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArcoreAugmentedImageBinding)bind(component, view, R.layout.fragment_arcore_augmented_image);
  }
}
