package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.view.YLImageView;

public abstract class NavigationBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundColorLayout;

  @NonNull
  public final CardView backgroundContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView centerContentTitleText;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView debugIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RelativeLayout navigationBarContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final YLImageView titleImage;

  @NonNull
  public final TextView titleText;

  protected NavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backgroundColorLayout,
      CardView backgroundContainer,
      ImageView backgroundImage,
      TextView centerContentTitleText,
      RelativeLayout contentContainer,
      ImageView debugIcon,
      LinearLayout leftContainer,
      RelativeLayout navigationBarContainer,
      LinearLayout rightContainer,
      RelativeLayout titleContainer,
      YLImageView titleImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundColorLayout = backgroundColorLayout;
    this.backgroundContainer = backgroundContainer;
    this.backgroundImage = backgroundImage;
    this.centerContentTitleText = centerContentTitleText;
    this.contentContainer = contentContainer;
    this.debugIcon = debugIcon;
    this.leftContainer = leftContainer;
    this.navigationBarContainer = navigationBarContainer;
    this.rightContainer = rightContainer;
    this.titleContainer = titleContainer;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.navigation_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationBarBinding>inflateInternal(inflater, R.layout.navigation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.navigation_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NavigationBarBinding>inflateInternal(inflater, R.layout.navigation_bar, null, false, component);
  }

  public static NavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavigationBarBinding)bind(component, view, R.layout.navigation_bar);
  }
}
