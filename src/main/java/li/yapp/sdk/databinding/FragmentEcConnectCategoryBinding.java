package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLScrollableViewPager;

public abstract class FragmentEcConnectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final YLScrollableViewPager categoryPager;

  protected FragmentEcConnectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLScrollableViewPager categoryPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPager = categoryPager;
  }

  @NonNull
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectCategoryBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectCategoryBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category, null, false, component);
  }

  public static FragmentEcConnectCategoryBinding bind(@NonNull View view) {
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
  public static FragmentEcConnectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEcConnectCategoryBinding)bind(component, view, R.layout.fragment_ec_connect_category);
  }
}
