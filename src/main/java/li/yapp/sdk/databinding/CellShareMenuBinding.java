/*
 * Declares the typed holder for the cell_share_menu layout: one TextView for the menu entry and a
 * bindable YLShareItem read through getItem. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view already
 * inflated from it, and forms without a component argument pass DataBindingUtil's default. setItem
 * is left abstract for the subclass to implement.
 */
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

import li.yapp.sdk.model.YLShareItem;

public abstract class CellShareMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareMenuText;

  /**
   * Item shown in the row. It is null until setItem runs, and getItem returns it unchanged.
   */
  @Bindable
  public YLShareItem mItem;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observer tracking from it.
   */
  public CellShareMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareMenuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareMenuText = shareMenuText;
  }

  @Nullable
  public YLShareItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false yields a root attached to nothing, for the caller to
    // add.
    return ViewDataBinding.<CellShareMenuBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_share_menu, null, false, bindingComponent);
  }

  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root joins root during inflation; with false, root only supplies
    // layout params.
    return ViewDataBinding.<CellShareMenuBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_share_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellShareMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellShareMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from cell_share_menu for the cast to hold.
    return (CellShareMenuBinding)bind(bindingComponent, view, li.yapp.sdk.R.layout.cell_share_menu);
  }

  /**
   * The subclass in this package stores the item, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable YLShareItem item);
}
