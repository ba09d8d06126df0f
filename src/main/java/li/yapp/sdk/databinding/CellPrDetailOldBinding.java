/*
 * Declares a typed holder for the cell_pr_detail_old layout and exposes nine of its views as final
 * fields. These are a YLBorderLayout, a RecyclerView carousel, an image button and its container,
 * an image frame and image, an inner ConstraintLayout and two ExoPlayer video views. It declares
 * no bindable variable, so callers fill these views themselves. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with the cell_pr_detail_old layout id. The bind overloads wrap a
 * view already inflated from that layout, and forms without a component argument use
 * DataBindingUtil's default.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import li.yapp.sdk.view.custom.YLBorderLayout;

/**
 * No variable field or setter is declared here, unlike the other cell bindings in this package.
 */
public abstract class CellPrDetailOldBinding extends ViewDataBinding {
  @NonNull
  public final YLBorderLayout borderLayout;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final LinearLayout imageButtonContainer;

  @NonNull
  public final FrameLayout imageComponent;

  @NonNull
  public final ImageView imageFraction;

  @NonNull
  public final ConstraintLayout innerView;

  /**
   * Two player views are kept, each under its own id: video as a PlayerView and video2 as a
   * SimpleExoPlayerView.
   */
  @NonNull
  public final PlayerView video;

  @NonNull
  public final SimpleExoPlayerView video2;

  /**
   * Arguments follow the field order, not the layout order. The subclass maps each array slot to
   * the matching parameter, so adding a view means changing both places.
   */
  public CellPrDetailOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLBorderLayout borderLayout, RecyclerView carousel, ImageView imageButton,
      LinearLayout imageButtonContainer, FrameLayout imageComponent, ImageView imageFraction,
      ConstraintLayout innerView, PlayerView video, SimpleExoPlayerView video2) {
    // _localFieldCount is passed straight to the base class, which uses it to size its tracking of
    // observed sources.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLayout = borderLayout;
    this.carousel = carousel;
    this.imageButton = imageButton;
    this.imageButtonContainer = imageButtonContainer;
    this.imageComponent = imageComponent;
    this.imageFraction = imageFraction;
    this.innerView = innerView;
    this.video = video;
    this.video2 = video2;
  }

  @NonNull
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false yields a root attached to nothing, for the caller to
    // add.
    return ViewDataBinding.<CellPrDetailOldBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_pr_detail_old, null, false, bindingComponent);
  }

  @NonNull
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root joins root during inflation; with false, root only supplies
    // layout params.
    return ViewDataBinding.<CellPrDetailOldBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.cell_pr_detail_old, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellPrDetailOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellPrDetailOldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from cell_pr_detail_old, the layout id
    // passed here.
    return (CellPrDetailOldBinding)bind(bindingComponent, view, li.yapp.sdk.R.layout.cell_pr_detail_old);
  }
}
