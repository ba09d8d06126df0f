package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel;

public abstract class FragmentEcConnectCategoryChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected YLEcConnectCategoryChildViewModel mViewModel;

  protected FragmentEcConnectCategoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable YLEcConnectCategoryChildViewModel viewModel);

  @Nullable
  public YLEcConnectCategoryChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_category_child, null, false, component);
  }

  public static FragmentEcConnectCategoryChildBinding bind(@NonNull View view) {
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
  public static FragmentEcConnectCategoryChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEcConnectCategoryChildBinding)bind(component, view, R.layout.fragment_ec_connect_category_child);
  }
}
