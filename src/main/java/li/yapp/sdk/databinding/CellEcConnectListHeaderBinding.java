package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel;

public abstract class CellEcConnectListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortType;

  @NonNull
  public final TextView totalCount;

  @Bindable
  protected YLEcConnectListViewModel mViewModel;

  protected CellEcConnectListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortType,
      TextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortType = sortType;
    this.totalCount = totalCount;
  }

  public abstract void setViewModel(@Nullable YLEcConnectListViewModel viewModel);

  @Nullable
  public YLEcConnectListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellEcConnectListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_list_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectListHeaderBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_list_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectListHeaderBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_header, null, false, component);
  }

  public static CellEcConnectListHeaderBinding bind(@NonNull View view) {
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
  public static CellEcConnectListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellEcConnectListHeaderBinding)bind(component, view, R.layout.cell_ec_connect_list_header);
  }
}
