package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

public abstract class FragmentRootBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final LinearLayout contentTabbar;

  protected FragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFragment,
      LinearLayout contentTabbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFragment = contentFragment;
    this.contentTabbar = contentTabbar;
  }

  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_root, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRootBinding>inflateInternal(inflater, R.layout.fragment_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_root, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRootBinding>inflateInternal(inflater, R.layout.fragment_root, null, false, component);
  }

  public static FragmentRootBinding bind(@NonNull View view) {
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
  public static FragmentRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRootBinding)bind(component, view, R.layout.fragment_root);
  }
}
