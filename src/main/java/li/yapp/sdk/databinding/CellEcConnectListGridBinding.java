package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLEcConnectCell;
import li.yapp.sdk.view.custom.YLLottieSwitchView;

public abstract class CellEcConnectListGridBinding extends ViewDataBinding {
  @NonNull
  public final YLLottieSwitchView favorite;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final FrameLayout newIconContainer;

  @NonNull
  public final FrameLayout saleIconContainer;

  @NonNull
  public final ImageView skeletonImage;

  @NonNull
  public final View skeletonItemPrice;

  @NonNull
  public final View skeletonItemText;

  @Bindable
  protected YLEcConnectCell mItem;

  protected CellEcConnectListGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLLottieSwitchView favorite,
      ImageView itemImage,
      TextView itemName,
      TextView itemPrice,
      FrameLayout newIconContainer,
      FrameLayout saleIconContainer,
      ImageView skeletonImage,
      View skeletonItemPrice,
      View skeletonItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.newIconContainer = newIconContainer;
    this.saleIconContainer = saleIconContainer;
    this.skeletonImage = skeletonImage;
    this.skeletonItemPrice = skeletonItemPrice;
    this.skeletonItemText = skeletonItemText;
  }

  public abstract void setItem(@Nullable YLEcConnectCell item);

  @Nullable
  public YLEcConnectCell getItem() {
    return mItem;
  }

  @NonNull
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_list_grid, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectListGridBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_list_grid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectListGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectListGridBinding>inflateInternal(inflater, R.layout.cell_ec_connect_list_grid, null, false, component);
  }

  public static CellEcConnectListGridBinding bind(@NonNull View view) {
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
  public static CellEcConnectListGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellEcConnectListGridBinding)bind(component, view, R.layout.cell_ec_connect_list_grid);
  }
}
