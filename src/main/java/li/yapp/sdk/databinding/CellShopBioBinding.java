/*
 * Gives typed access to the views of the cell_shop_bio layout: a YLBorderLayout frame, nested
 * containers, an image, title, publish and summary texts, and an image button with its container.
 * It declares no bindable data, so the public view fields are the only link to its content. The
 * inflate overloads create the view tree together with its binding, and bind wraps a tree that was
 * already inflated. Both resolve through ViewDataBinding with the cell_shop_bio layout id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLBorderLayout;

public abstract class CellShopBioBinding extends ViewDataBinding {
  @NonNull
  public final YLBorderLayout borderLayout;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final LinearLayout imageButtonContainer;

  @NonNull
  public final FrameLayout imageComponent;

  @NonNull
  public final ImageView imageFraction;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final LinearLayout innerView;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout textComponent;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots. The views
   * arrive already cast and are stored as given.
   */
  public CellShopBioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLBorderLayout borderLayout, ImageView imageButton, LinearLayout imageButtonContainer,
      FrameLayout imageComponent, ImageView imageFraction, LinearLayout innerLayout,
      LinearLayout innerView, TextView publish, TextView summary, LinearLayout textComponent,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLayout = borderLayout;
    this.imageButton = imageButton;
    this.imageButtonContainer = imageButtonContainer;
    this.imageComponent = imageComponent;
    this.imageFraction = imageFraction;
    this.innerLayout = innerLayout;
    this.innerView = innerView;
    this.publish = publish;
    this.summary = summary;
    this.textComponent = textComponent;
    this.title = title;
  }

  @NonNull
  public static CellShopBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root only provides layout parameters unless attachToRoot
    // is true, in which case the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShopBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellShopBioBinding>inflateInternal(inflater, R.layout.cell_shop_bio, root, attachToRoot, component);
  }

  @NonNull
  public static CellShopBioBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent and is not attached, so the caller must add the returned root view to
    // its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellShopBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellShopBioBinding>inflateInternal(inflater, R.layout.cell_shop_bio, null, false, component);
  }

  public static CellShopBioBinding bind(@NonNull View view) {
    // Binds a view already inflated from cell_shop_bio without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellShopBioBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellShopBioBinding)bind(component, view, R.layout.cell_shop_bio);
  }
}
