/*
 * Base binding for the photo-frame fragment layout. It holds final references to that layout's
 * views: the camera texture preview, the frame list and its container, the picture and trimming
 * previews, and the shutter, rotate and change-camera buttons. It also holds the included action
 * bar binding and a bindable YLPhotoFrameViewModel slot. Each static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind against R.layout.fragment_photo_frame, using the
 * default DataBindingComponent when the caller gives none. The concrete subclass must implement
 * setViewModel and pushes view model state into these views.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.AutoFitTextureView;
import li.yapp.sdk.view.custom.YLAnimationImageButton;
import li.yapp.sdk.view.custom.YLTrimmingImageView;
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel;

/**
 * Abstract because setViewModel, along with dirty tracking and executeBindings, comes from a
 * subclass. The inflate and bind factories below return that subclass typed as this base.
 */
abstract public class FragmentPhotoFrameBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitTextureView cameraPreview;

  @NonNull
  public final YLAnimationImageButton changeCameraButton;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final RelativeLayout frameListContainer;

  @NonNull
  public final ImageView framePreview;

  @NonNull
  public final ActionbarPhotoFrameBinding navigationBar;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final FrameLayout picturePreview;

  @NonNull
  public final YLAnimationImageButton rotateButton;

  @NonNull
  public final CoordinatorLayout snackBarBaseLayout;

  @NonNull
  public final LinearLayout splitContainer;

  @NonNull
  public final YLAnimationImageButton takePictureButton;

  @NonNull
  public final YLTrimmingImageView trimmingPreview;

  /**
   * Holds the model the subclass's setViewModel stores, and getViewModel returns it. It stays null
   * until a model is set, and click handlers and bindings then skip all view model reads.
   */
  @Bindable
  public YLPhotoFrameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The photo-frame
   * implementation passes 6, one for each onFieldChange case.
   */
  public FragmentPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFitTextureView cameraPreview, YLAnimationImageButton changeCameraButton,
      FrameLayout footerContainer, RecyclerView frameList, RelativeLayout frameListContainer,
      ImageView framePreview, ActionbarPhotoFrameBinding navigationBar, ImageView overlayImage,
      FrameLayout picturePreview, YLAnimationImageButton rotateButton,
      CoordinatorLayout snackBarBaseLayout, LinearLayout splitContainer,
      YLAnimationImageButton takePictureButton, YLTrimmingImageView trimmingPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.changeCameraButton = changeCameraButton;
    this.footerContainer = footerContainer;
    this.frameList = frameList;
    this.frameListContainer = frameListContainer;
    this.framePreview = framePreview;
    this.navigationBar = navigationBar;
    // Marks the included action bar binding as contained in this one, so its rebinds are handled
    // as part of this binding.
    setContainedBinding(this.navigationBar);
    this.overlayImage = overlayImage;
    this.picturePreview = picturePreview;
    this.rotateButton = rotateButton;
    this.snackBarBaseLayout = snackBarBaseLayout;
    this.splitContainer = splitContainer;
    this.takePictureButton = takePictureButton;
    this.trimmingPreview = trimmingPreview;
  }

  public abstract void setViewModel(@Nullable YLPhotoFrameViewModel viewModel);

  @Nullable
  public YLPhotoFrameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, this overload reaches the two-argument deprecated form. That form inflates
    // with a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. inflateInternal then inflates fragment_photo_frame and returns
    // the binding attached to the new views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_frame, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_frame, null, false, component);
  }

  public static FragmentPhotoFrameBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_photo_frame. The cast in the deprecated
    // overload fails if the view came from a different layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoFrameBinding)bind(component, view, R.layout.fragment_photo_frame);
  }
}
