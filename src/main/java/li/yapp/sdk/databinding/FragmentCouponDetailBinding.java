/*
 * Declares the public side of the coupon detail screen binding: final references to seventeen
 * views of the fragment_coupon_detail layout, the bindable view model field, and static factories
 * that inflate or bind that layout. Instances come only from the static methods, which pass the
 * fixed layout id to ViewDataBinding and cast the result to this type. The one-argument and
 * three-argument forms supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Callers then hand a view model to setViewModel, whose body lives in the subclass.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLLottieSwitchView;
import li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel;

/**
 * Left abstract because setViewModel has no body here, so a concrete subclass must supply the
 * update logic. All view fields are final and filled once in the constructor, so a binding keeps
 * the same view objects for its whole life.
 */
public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout confirmationContainer;

  @NonNull
  public final RelativeLayout confirmationTitleContainer;

  @NonNull
  public final TextView confirmationUse;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final CardView countdownContainer;

  @NonNull
  public final RelativeLayout couponContainer;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final TextView expirationUsedDate;

  @NonNull
  public final TextView expirationUsedLabel;

  @NonNull
  public final YLLottieSwitchView favorite;

  @NonNull
  public final RecyclerView information;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout useButton;

  @NonNull
  public final TextView useButtonText;

  @NonNull
  public final CardView useContainer;

  @NonNull
  public final TextView useCouponButtonText;

  @Bindable
  protected YLCouponDetailViewModel mViewModel;

  /**
   * Receives views already looked up by the subclass. The view parameters must stay in the same
   * order as the arguments the subclass passes, because several share a type and a swap would
   * still compile.
   */
  protected FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout confirmationContainer,
      RelativeLayout confirmationTitleContainer,
      TextView confirmationUse,
      LinearLayout copyContainer,
      CardView countdownContainer,
      RelativeLayout couponContainer,
      TextView expirationDate,
      TextView expirationDateLabel,
      TextView expirationUsedDate,
      TextView expirationUsedLabel,
      YLLottieSwitchView favorite,
      RecyclerView information,
      ScrollView scroll,
      RelativeLayout useButton,
      TextView useButtonText,
      CardView useContainer,
      TextView useCouponButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationContainer = confirmationContainer;
    this.confirmationTitleContainer = confirmationTitleContainer;
    this.confirmationUse = confirmationUse;
    this.copyContainer = copyContainer;
    this.countdownContainer = countdownContainer;
    this.couponContainer = couponContainer;
    this.expirationDate = expirationDate;
    this.expirationDateLabel = expirationDateLabel;
    this.expirationUsedDate = expirationUsedDate;
    this.expirationUsedLabel = expirationUsedLabel;
    this.favorite = favorite;
    this.information = information;
    this.scroll = scroll;
    this.useButton = useButton;
    this.useButtonText = useButtonText;
    this.useContainer = useContainer;
    this.useCouponButtonText = useCouponButtonText;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. Null is accepted and
   * leaves the views on default values after the next pass.
   */
  public abstract void setViewModel(@Nullable YLCouponDetailViewModel viewModel);

  /**
   * Returns only what was last given to setViewModel, and null until then.
   */
  @Nullable
  public YLCouponDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this overload can only produce a coupon detail binding. The
    // component may be null.
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentCouponDetailBinding bind(@NonNull View view) {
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
  public static FragmentCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that ViewDataBinding can build the binding for view. The result
    // is cast to this abstract type.
    return (FragmentCouponDetailBinding)bind(component, view, R.layout.fragment_coupon_detail);
  }
}
