/*
 * Declares the typed view holder for the cell_photo_frame layout. It holds final references to the
 * image, selection-border and title views, plus a bindable YLPhotoFrameCell read through getCell.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with the cell_photo_frame layout
 * id, and the bind overloads wrap a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component. setCell is left to a subclass; the one in
 * this package stores the cell and schedules a rebind.
 */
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

import li.yapp.sdk.model.data.YLPhotoFrameCell;

public abstract class CellPhotoFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectBorder;

  @NonNull
  public final TextView title;

  /**
   * Cell whose data the views show. It is null until setCell runs, and getCell returns it
   * unchanged.
   */
  @Bindable
  public YLPhotoFrameCell mCell;

  /**
   * _localFieldCount tells the base class how many observable sources this binding may track. The
   * three views arrive already located in the inflated tree.
   */
  public CellPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView selectBorder, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.selectBorder = selectBorder;
    this.title = title;
  }

  public abstract void setCell(@Nullable YLPhotoFrameCell cell);

  @Nullable
  public YLPhotoFrameCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is attached to nothing and the
    // caller must add it.
    return ViewDataBinding.<CellPhotoFrameBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_photo_frame, null, false, bindingComponent);
  }

  @NonNull
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to root during inflation; with false, root only
    // supplies layout params.
    return ViewDataBinding.<CellPhotoFrameBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_photo_frame, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellPhotoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellPhotoFrameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from cell_photo_frame, the layout id passed
    // here.
    return (CellPhotoFrameBinding)bind(bindingComponent, view, li.yapp.sdk.R.layout.cell_photo_frame);
  }
}
