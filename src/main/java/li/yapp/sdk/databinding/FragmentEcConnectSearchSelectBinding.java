package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel;

public abstract class FragmentEcConnectSearchSelectBinding extends ViewDataBinding {
  @Bindable
  protected YLEcConnectSearchSelectViewModel mViewModel;

  protected FragmentEcConnectSearchSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable YLEcConnectSearchSelectViewModel viewModel);

  @Nullable
  public YLEcConnectSearchSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_search_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectSearchSelectBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_search_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectSearchSelectBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search_select, null, false, component);
  }

  public static FragmentEcConnectSearchSelectBinding bind(@NonNull View view) {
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
  public static FragmentEcConnectSearchSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEcConnectSearchSelectBinding)bind(component, view, R.layout.fragment_ec_connect_search_select);
  }
}
