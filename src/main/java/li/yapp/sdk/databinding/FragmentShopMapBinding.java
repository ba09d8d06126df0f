package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLShopMapViewModel;

public abstract class FragmentShopMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailCard;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ViewPager shopList;

  @Bindable
  protected YLShopMapViewModel mViewModel;

  protected FragmentShopMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout detailCard,
      FrameLayout map,
      ViewPager shopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCard = detailCard;
    this.map = map;
    this.shopList = shopList;
  }

  public abstract void setViewModel(@Nullable YLShopMapViewModel viewModel);

  @Nullable
  public YLShopMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_shop_map, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopMapBinding>inflateInternal(inflater, R.layout.fragment_shop_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_shop_map, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopMapBinding>inflateInternal(inflater, R.layout.fragment_shop_map, null, false, component);
  }

  public static FragmentShopMapBinding bind(@NonNull View view) {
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
  public static FragmentShopMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopMapBinding)bind(component, view, R.layout.fragment_shop_map);
  }
}
