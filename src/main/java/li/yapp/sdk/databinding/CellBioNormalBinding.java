/*
 * Binds the cell_bio_normal layout to a YLBioNormalCell model: it holds final references to the
 * layout's views, the current cell, and static factories that either inflate the layout or wrap a
 * view that is already inflated. A concrete subclass receives the views through the constructor
 * and implements setCell, which stores the cell and schedules a rebind. The inflate and bind
 * overloads without a component argument forward to the ones that take DataBindingUtil's default
 * component.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLBioNormalCell;
import li.yapp.sdk.view.custom.YLBorderLayout;

public abstract class CellBioNormalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accessoryContainer;

  @NonNull
  public final ImageView accessoryImage;

  @NonNull
  public final TextView accessoryText;

  @NonNull
  public final FrameLayout backgroundColor;

  @NonNull
  public final ImageView backgroundImageOnce;

  @NonNull
  public final FrameLayout backgroundImageRepeat;

  @NonNull
  public final TextView body;

  @NonNull
  public final RelativeLayout bodyContainer;

  @NonNull
  public final YLBorderLayout border;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout padding;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final PlayerView video;

  /**
   * Last cell passed to setCell; getCell returns it, so it is null until a cell has been set or
   * after null is set.
   */
  @Bindable
  public YLBioNormalCell mCell;

  /**
   * The subclass locates each view in the inflated hierarchy and passes it here in this fixed
   * parameter order; _localFieldCount tells ViewDataBinding how many observable fields the binding
   * tracks.
   */
  public CellBioNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessoryContainer, ImageView accessoryImage, TextView accessoryText,
      FrameLayout backgroundColor, ImageView backgroundImageOnce,
      FrameLayout backgroundImageRepeat, TextView body, RelativeLayout bodyContainer,
      YLBorderLayout border, RelativeLayout container, RelativeLayout padding,
      LinearLayout textContainer, TextView title, PlayerView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryContainer = accessoryContainer;
    this.accessoryImage = accessoryImage;
    this.accessoryText = accessoryText;
    this.backgroundColor = backgroundColor;
    this.backgroundImageOnce = backgroundImageOnce;
    this.backgroundImageRepeat = backgroundImageRepeat;
    this.body = body;
    this.bodyContainer = bodyContainer;
    this.border = border;
    this.container = container;
    this.padding = padding;
    this.textContainer = textContainer;
    this.title = title;
    this.video = video;
  }

  /**
   * Implementations must store the cell in mCell and schedule a rebind so that the views reflect
   * the new values.
   */
  public abstract void setCell(@Nullable YLBioNormalCell cell);

  @Nullable
  public YLBioNormalCell getCell() {
    return mCell;
  }

  /**
   * When root is given, it supplies layout params to the inflated view, and attachToRoot decides
   * whether the view is also added to root.
   */
  @NonNull
  public static CellBioNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBioNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_bio_normal and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<CellBioNormalBinding>inflateInternal(inflater, R.layout.cell_bio_normal, root, attachToRoot, component);
  }

  @NonNull
  public static CellBioNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBioNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root view gets no layout params from
    // a container.
    return ViewDataBinding.<CellBioNormalBinding>inflateInternal(inflater, R.layout.cell_bio_normal, null, false, component);
  }

  public static CellBioNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBioNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_bio_normal layout; the result is cast from the binding
    // that DataBindingUtil maps to that layout.
    return (CellBioNormalBinding)bind(component, view, R.layout.cell_bio_normal);
  }
}
