/*
 * Declares the views and bound route item of the cell_more row, plus static helpers that inflate
 * the layout or attach to an already inflated view. The overloads without a component use
 * DataBindingUtil's default component and pass it to the component overloads. Those overloads hand
 * the cell_more layout id to ViewDataBinding, which returns the concrete binding. Subclasses must
 * implement setRootItem.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.model.YLRouteitem;

public abstract class CellMoreBinding extends ViewDataBinding {

  public final LinearLayout cellContainer;

  public final ImageView icon;

  public final TextView title;

  /**
   * Written by the subclass's setRootItem; getRootItem returns it without triggering a rebind.
   */
  public YLRouteitem mRootItem;

  public CellMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellContainer, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellContainer = cellContainer;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setRootItem(YLRouteitem rootItem);

  public YLRouteitem getRootItem() {
    return mRootItem;
  }

  public static CellMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CellMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Returns the binding that ViewDataBinding creates for the cell_more layout id.
    return ViewDataBinding.inflateInternal(inflater, li.yapp.sdk.R.layout.cell_more, root, attachToRoot, component);
  }

  @Deprecated
  public static CellMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.inflateInternal(inflater, li.yapp.sdk.R.layout.cell_more, null, false, component);
  }

  public static CellMoreBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMoreBinding bind(View view, Object component) {
    // Fails with a cast error if the view was not inflated from cell_more.
    return (CellMoreBinding)bind(component, view, li.yapp.sdk.R.layout.cell_more);
  }
}
