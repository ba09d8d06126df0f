package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel;

public abstract class FragmentEcConnectListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animationBackground;

  @NonNull
  public final SwipeRefreshLayout emptyRefreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout snackBarBaseLayout;

  @NonNull
  public final ImageView upwardsArrow;

  @Bindable
  protected YLEcConnectListViewModel mViewModel;

  protected FragmentEcConnectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animationBackground,
      SwipeRefreshLayout emptyRefreshLayout,
      RecyclerView list,
      ProgressBar progressBar,
      SwipeRefreshLayout refreshLayout,
      CoordinatorLayout snackBarBaseLayout,
      ImageView upwardsArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationBackground = animationBackground;
    this.emptyRefreshLayout = emptyRefreshLayout;
    this.list = list;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.snackBarBaseLayout = snackBarBaseLayout;
    this.upwardsArrow = upwardsArrow;
  }

  public abstract void setViewModel(@Nullable YLEcConnectListViewModel viewModel);

  @Nullable
  public YLEcConnectListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectListBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectListBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_list, null, false, component);
  }

  public static FragmentEcConnectListBinding bind(@NonNull View view) {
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
  public static FragmentEcConnectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEcConnectListBinding)bind(component, view, R.layout.fragment_ec_connect_list);
  }
}
