/*
 * Base binding for the product detail layout. It holds references to the pager, the scroll view,
 * the info block with its background, title, summary and table, the up and down arrow images, the
 * modal image and the included toolbar binding. It also holds a bindable YLProductDetailViewModel
 * slot whose setter a subclass must supply. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind against R.layout.fragment_product_detail, using the
 * default DataBindingComponent when none is given.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel;

abstract public class FragmentProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downwardsarrow;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final ImageView infoBackground;

  @NonNull
  public final LinearLayout infoInner;

  @NonNull
  public final TextView infoSummary;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView modalView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarProductDetailBinding toolbar;

  @NonNull
  public final ImageView upwardsarrow;

  @NonNull
  public final JazzyViewPager viewPager;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  public YLProductDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observed slots the subclass tracks. The view
   * parameters are stored in the order the subclass passes them.
   */
  public FragmentProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downwardsarrow, RelativeLayout info, ImageView infoBackground,
      LinearLayout infoInner, TextView infoSummary, TableLayout infoTable, TextView infoTitle,
      ImageView modalView, ScrollView scrollView, ToolbarProductDetailBinding toolbar,
      ImageView upwardsarrow, JazzyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downwardsarrow = downwardsarrow;
    this.info = info;
    this.infoBackground = infoBackground;
    this.infoInner = infoInner;
    this.infoSummary = infoSummary;
    this.infoTable = infoTable;
    this.infoTitle = infoTitle;
    this.modalView = modalView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained in this one, so its rebinds are handled
    // as part of this binding.
    setContainedBinding(this.toolbar);
    this.upwardsarrow = upwardsarrow;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable YLProductDetailViewModel viewModel);

  @Nullable
  public YLProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, which inflates with a null parent and
    // attachToRoot false, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same inflation as the photo-frame binding but for fragment_product_detail. The component
    // may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_detail, null, false, component);
  }

  public static FragmentProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_product_detail.
    return (FragmentProductDetailBinding)bind(component, view, R.layout.fragment_product_detail);
  }
}
