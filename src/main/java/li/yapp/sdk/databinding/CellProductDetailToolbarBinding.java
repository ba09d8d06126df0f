/*
 * Declares the typed holder for the cell_product_detail_toolbar layout. It holds final references
 * to an icon ImageButton and a label TextView, plus a bindable YLProductDetailToolbarCell read
 * through getCell. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads wrap a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component. setCell is left abstract for the subclass to
 * implement.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.model.data.YLProductDetailToolbarCell;

public abstract class CellProductDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton toolbarIcon;

  @NonNull
  public final TextView toolbarLabel;

  /**
   * Cell that drives the icon and label. It stays null until setCell runs, and getCell returns it
   * unchanged.
   */
  @Bindable
  public YLProductDetailToolbarCell mCell;

  /**
   * _localFieldCount is passed straight to the base class to size its observer tracking.
   */
  public CellProductDetailToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton toolbarIcon, TextView toolbarLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIcon = toolbarIcon;
    this.toolbarLabel = toolbarLabel;
  }

  @Nullable
  public YLProductDetailToolbarCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the caller receives a root attached to nothing.
    return ViewDataBinding.<CellProductDetailToolbarBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_product_detail_toolbar, null, false, bindingComponent);
  }

  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellProductDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<CellProductDetailToolbarBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_product_detail_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellProductDetailToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellProductDetailToolbarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result for this layout id, so the view must come from
    // cell_product_detail_toolbar.
    return (CellProductDetailToolbarBinding)bind(bindingComponent, view, li.yapp.sdk.R.layout.cell_product_detail_toolbar);
  }

  /**
   * The subclass in this package stores the cell, marks it dirty and requests a rebind.
   */
  public abstract void setCell(@Nullable YLProductDetailToolbarCell cell);
}
