/*
 * Declares the binding type for the fragment_auth layout: 33 final view references plus a bindable
 * YLAuthViewModel slot. A concrete subclass hands every view to the constructor and implements
 * setViewModel. Callers get an instance through inflate, which builds the layout, or through bind,
 * which wraps an already inflated root of that layout. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so all routes end at
 * inflateInternal or the base class bind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLAnimationImageButton;
import li.yapp.sdk.viewmodel.activity.YLAuthViewModel;

public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView forgetBody;

  /**
   * The layout element and this field type must agree, because the subclass casts the looked-up
   * view to the declared type, and a mismatch throws ClassCastException when the binding is built.
   */
  @NonNull
  public final YLAnimationImageButton forgetClose;

  @NonNull
  public final FrameLayout forgetContainer;

  @NonNull
  public final ImageView forgetEmailDelete;

  @NonNull
  public final EditText forgetEmailInput;

  @NonNull
  public final TextView forgetEmailLabel;

  @NonNull
  public final FrameLayout forgetEmailUnderline;

  @NonNull
  public final TextView forgetLabel;

  @NonNull
  public final CardView forgetSendMailContainer;

  @NonNull
  public final TextView forgetSendMailLabel;

  @NonNull
  public final TextView forgetTitle;

  @NonNull
  public final ImageView idDelete;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final FrameLayout idUnderline;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final CardView loginContainer;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatTextView logoText;

  @NonNull
  public final ImageView passwordDelete;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final FrameLayout passwordUnderline;

  /**
   * LottieAnimationView comes from the Lottie library; the same cast rule applies, so the layout
   * element must use this class or a subclass of it.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView sendMailCompleteBody;

  @NonNull
  public final FrameLayout sendMailCompleteContainer;

  @NonNull
  public final TextView sendMailCompleteTitle;

  @NonNull
  public final FrameLayout sendMailContainer;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashLogoImage;

  @NonNull
  public final AppCompatTextView splashLogoText;

  @Bindable
  protected YLAuthViewModel mViewModel;

  /**
   * Parameters are sorted by field name and must match the order in which the subclass passes its
   * looked-up views. Swapping two arguments of the same type, such as two TextViews, would still
   * compile and silently bind the wrong view.
   */
  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TextView forgetBody,
      YLAnimationImageButton forgetClose,
      FrameLayout forgetContainer,
      ImageView forgetEmailDelete,
      EditText forgetEmailInput,
      TextView forgetEmailLabel,
      FrameLayout forgetEmailUnderline,
      TextView forgetLabel,
      CardView forgetSendMailContainer,
      TextView forgetSendMailLabel,
      TextView forgetTitle,
      ImageView idDelete,
      EditText idInput,
      TextView idLabel,
      FrameLayout idUnderline,
      FrameLayout inputContainer,
      CardView loginContainer,
      TextView loginLabel,
      ImageView logoImage,
      AppCompatTextView logoText,
      ImageView passwordDelete,
      EditText passwordInput,
      TextView passwordLabel,
      FrameLayout passwordUnderline,
      LottieAnimationView progress,
      TextView sendMailCompleteBody,
      FrameLayout sendMailCompleteContainer,
      TextView sendMailCompleteTitle,
      FrameLayout sendMailContainer,
      FrameLayout splashContainer,
      ImageView splashLogoImage,
      AppCompatTextView splashLogoText) {
    // _localFieldCount tells the base class how many observable slots to reserve for expressions
    // the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forgetBody = forgetBody;
    this.forgetClose = forgetClose;
    this.forgetContainer = forgetContainer;
    this.forgetEmailDelete = forgetEmailDelete;
    this.forgetEmailInput = forgetEmailInput;
    this.forgetEmailLabel = forgetEmailLabel;
    this.forgetEmailUnderline = forgetEmailUnderline;
    this.forgetLabel = forgetLabel;
    this.forgetSendMailContainer = forgetSendMailContainer;
    this.forgetSendMailLabel = forgetSendMailLabel;
    this.forgetTitle = forgetTitle;
    this.idDelete = idDelete;
    this.idInput = idInput;
    this.idLabel = idLabel;
    this.idUnderline = idUnderline;
    this.inputContainer = inputContainer;
    this.loginContainer = loginContainer;
    this.loginLabel = loginLabel;
    this.logoImage = logoImage;
    this.logoText = logoText;
    this.passwordDelete = passwordDelete;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.passwordUnderline = passwordUnderline;
    this.progress = progress;
    this.sendMailCompleteBody = sendMailCompleteBody;
    this.sendMailCompleteContainer = sendMailCompleteContainer;
    this.sendMailCompleteTitle = sendMailCompleteTitle;
    this.sendMailContainer = sendMailContainer;
    this.splashContainer = splashContainer;
    this.splashLogoImage = splashLogoImage;
    this.splashLogoText = splashLogoText;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel and schedules a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable YLAuthViewModel viewModel);

  @Nullable
  public YLAuthViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, a non-null root is
    // still used to build layout params for the top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auth, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_auth and wraps the result in this binding type;
    // component may be null.
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top element's layout attributes get no parent params, so the caller must
    // supply them when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auth, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }

  public static FragmentAuthBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_auth layout.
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
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed to the base bind selects which binding type is
    // created.
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}
