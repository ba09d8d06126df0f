package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLShopListViewModel;

public abstract class FragmentShopListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchBarText;

  @Bindable
  protected YLShopListViewModel mViewModel;

  protected FragmentShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list,
      EditText searchBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.searchBarText = searchBarText;
  }

  public abstract void setViewModel(@Nullable YLShopListViewModel viewModel);

  @Nullable
  public YLShopListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_shop_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopListBinding>inflateInternal(inflater, R.layout.fragment_shop_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_shop_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopListBinding>inflateInternal(inflater, R.layout.fragment_shop_list, null, false, component);
  }

  public static FragmentShopListBinding bind(@NonNull View view) {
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
  public static FragmentShopListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopListBinding)bind(component, view, R.layout.fragment_shop_list);
  }
}
