/*
 * Abstract data-binding class for the activity_auth layout that holds its five views (login,
 * loginContainer, mask, the multimedia GLSurfaceView and the snackBarBaseLayout CoordinatorLayout)
 * together with the bound YLAuthViewModel. Its inflate and bind overloads supply the default
 * binding component and the activity_auth layout id to ViewDataBinding's inflateInternal or bind.
 * ActivityAuthBindingImpl below maps the views and implements setViewModel.
 */
package li.yapp.sdk.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.viewmodel.activity.YLAuthViewModel;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout login;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final GLSurfaceView multimedia;

  @NonNull
  public final CoordinatorLayout snackBarBaseLayout;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  public YLAuthViewModel mViewModel;

  /**
   * Receives the views the subclass found in the inflated tree. The subclass passes a local field
   * count of 0, as it tracks nothing observable.
   */
  public ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout login, FrameLayout loginContainer, FrameLayout mask, GLSurfaceView multimedia,
      CoordinatorLayout snackBarBaseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.loginContainer = loginContainer;
    this.mask = mask;
    this.multimedia = multimedia;
    this.snackBarBaseLayout = snackBarBaseLayout;
  }

  public abstract void setViewModel(@Nullable YLAuthViewModel viewModel);

  @Nullable
  public YLAuthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. The overloads without a parent
   * pass null and false.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, li.yapp.sdk.R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already-inflated activity_auth view tree instead of inflating a new one.
   */
  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthBinding)bind(component, view, li.yapp.sdk.R.layout.activity_auth);
  }
}
