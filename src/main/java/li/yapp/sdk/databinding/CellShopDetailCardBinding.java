/*
 * Gives typed access to the views of the cell_shop_detail_card layout: title and summary texts, a
 * Space, an image and a RelativeLayout border. It carries no bindable data, so content reaches the
 * views only through these public fields. Instances come from inflate, which builds the tree for
 * the layout, or from bind, which attaches to a tree that was already inflated.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public abstract class CellShopDetailCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout border;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public CellShopDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout border, ImageView image, Space space, TextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.image = image;
    this.space = space;
    this.summary = summary;
    this.title = title;
  }

  @NonNull
  public static CellShopDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root lends layout parameters and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShopDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellShopDetailCardBinding>inflateInternal(inflater, R.layout.cell_shop_detail_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellShopDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShopDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellShopDetailCardBinding>inflateInternal(inflater, R.layout.cell_shop_detail_card, null, false, component);
  }

  public static CellShopDetailCardBinding bind(@NonNull View view) {
    // Wraps an existing cell_shop_detail_card view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellShopDetailCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellShopDetailCardBinding)bind(component, view, R.layout.cell_shop_detail_card);
  }
}
