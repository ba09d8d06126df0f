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
import li.yapp.sdk.model.data.YLEcConnectVariationCell;

public abstract class CellEcConnectTypeVariationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView typeFrame;

  @NonNull
  public final TextView typeText;

  @Bindable
  protected YLEcConnectVariationCell mItem;

  protected CellEcConnectTypeVariationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView typeFrame,
      TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeFrame = typeFrame;
    this.typeText = typeText;
  }

  public abstract void setItem(@Nullable YLEcConnectVariationCell item);

  @Nullable
  public YLEcConnectVariationCell getItem() {
    return mItem;
  }

  @NonNull
  public static CellEcConnectTypeVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_type_variation_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectTypeVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectTypeVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_type_variation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectTypeVariationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_type_variation_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectTypeVariationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectTypeVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_type_variation_item, null, false, component);
  }

  public static CellEcConnectTypeVariationItemBinding bind(@NonNull View view) {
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
  public static CellEcConnectTypeVariationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellEcConnectTypeVariationItemBinding)bind(component, view, R.layout.cell_ec_connect_type_variation_item);
  }
}
