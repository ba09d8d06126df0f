package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLAnimationImageButton;
import li.yapp.sdk.view.dialog.YLPhotoPagerDialogViewModel;

public abstract class DialogImagePagerBinding extends ViewDataBinding {
  @NonNull
  public final YLAnimationImageButton close;

  @NonNull
  public final ViewPager photoPager;

  @Bindable
  protected YLPhotoPagerDialogViewModel mViewModel;

  protected DialogImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLAnimationImageButton close,
      ViewPager photoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.photoPager = photoPager;
  }

  public abstract void setViewModel(@Nullable YLPhotoPagerDialogViewModel viewModel);

  @Nullable
  public YLPhotoPagerDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_image_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImagePagerBinding>inflateInternal(inflater, R.layout.dialog_image_pager, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_image_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogImagePagerBinding>inflateInternal(inflater, R.layout.dialog_image_pager, null, false, component);
  }

  public static DialogImagePagerBinding bind(@NonNull View view) {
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
  public static DialogImagePagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImagePagerBinding)bind(component, view, R.layout.dialog_image_pager);
  }
}
