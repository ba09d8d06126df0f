package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLEcConnectSearchCell;

public abstract class CellEcConnectSearchRefineItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView refineIcon;

  @NonNull
  public final TextView refineType;

  @Bindable
  protected YLEcConnectSearchCell mCell;

  protected CellEcConnectSearchRefineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView refineIcon,
      TextView refineType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refineIcon = refineIcon;
    this.refineType = refineType;
  }

  public abstract void setCell(@Nullable YLEcConnectSearchCell cell);

  @Nullable
  public YLEcConnectSearchCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellEcConnectSearchRefineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_search_refine_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectSearchRefineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectSearchRefineItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_refine_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectSearchRefineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_search_refine_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectSearchRefineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectSearchRefineItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_refine_item, null, false, component);
  }

  public static CellEcConnectSearchRefineItemBinding bind(@NonNull View view) {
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
  public static CellEcConnectSearchRefineItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellEcConnectSearchRefineItemBinding)bind(component, view, R.layout.cell_ec_connect_search_refine_item);
  }
}
