/*
 * Declares the nine views and the bound notification cell of the cell_notification layout, plus
 * static helpers that inflate it or attach to an existing view. The overloads without a component
 * use DataBindingUtil's default component and pass it to the component overloads. Those overloads
 * give the cell_notification layout id to ViewDataBinding, which builds the concrete binding.
 * Subclasses implement setCell to fill the title, body, date, icon and image.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.model.data.YLNotificationCell;

public abstract class CellNotificationBinding extends ViewDataBinding {

  public final TextView body;

  /**
   * The root view of the layout; the binding keeps no separate root field.
   */
  public final FrameLayout cellContainer;

  public final LinearLayout contentContainer;

  public final TextView date;

  /**
   * Located by id only and never written by the binding.
   */
  public final RelativeLayout dateContainer;

  public final ImageView icon;

  /**
   * Like dateContainer, it is found by id and left untouched during binding.
   */
  public final FrameLayout iconContainer;

  public final ImageView image;

  public final TextView title;

  /**
   * Set by the subclass's setCell; getCell returns it without rebinding.
   */
  public YLNotificationCell mCell;

  public CellNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, FrameLayout cellContainer, LinearLayout contentContainer, TextView date,
      RelativeLayout dateContainer, ImageView icon, FrameLayout iconContainer, ImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cellContainer = cellContainer;
    this.contentContainer = contentContainer;
    this.date = date;
    this.dateContainer = dateContainer;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.image = image;
    this.title = title;
  }

  public abstract void setCell(YLNotificationCell cell);

  public YLNotificationCell getCell() {
    return mCell;
  }

  public static CellNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CellNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the parent and attachToRoot through, so the row is attached only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, li.yapp.sdk.R.layout.cell_notification, root, attachToRoot, component);
  }

  @Deprecated
  public static CellNotificationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned root must be added to a container by the caller.
    return ViewDataBinding.inflateInternal(inflater, li.yapp.sdk.R.layout.cell_notification, null, false, component);
  }

  public static CellNotificationBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNotificationBinding bind(View view, Object component) {
    // A view from another layout makes this cast fail.
    return (CellNotificationBinding)bind(component, view, li.yapp.sdk.R.layout.cell_notification);
  }
}
