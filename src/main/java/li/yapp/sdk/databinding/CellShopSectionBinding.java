/*
 * Gives typed access to the cell_shop_section layout, a FrameLayout container with a section
 * TextView, plus the YLShopSectionCell it shows. The cell is held in mCell and set through the
 * abstract setCell, whose implementation decides how the cell reaches the views; getCell reads the
 * field back. inflate builds the view tree for the layout and bind wraps one already inflated.
 * Both go through ViewDataBinding with the cell_shop_section layout id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLShopSectionCell;

public abstract class CellShopSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout sectionContainer;

  @NonNull
  public final TextView sectionText;

  /**
   * This is null until a cell is set. It is marked bindable so that observers of this binding can
   * be told when it changes.
   */
  @Bindable
  public YLShopSectionCell mCell;

  public CellShopSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout sectionContainer, TextView sectionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionContainer = sectionContainer;
    this.sectionText = sectionText;
  }

  public abstract void setCell(@Nullable YLShopSectionCell cell);

  @Nullable
  public YLShopSectionCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellShopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root gives layout parameters and adopts the view only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellShopSectionBinding>inflateInternal(inflater, R.layout.cell_shop_section, root, attachToRoot, component);
  }

  @NonNull
  public static CellShopSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent and is not attached, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellShopSectionBinding>inflateInternal(inflater, R.layout.cell_shop_section, null, false, component);
  }

  public static CellShopSectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from cell_shop_section instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellShopSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellShopSectionBinding)bind(component, view, R.layout.cell_shop_section);
  }
}
