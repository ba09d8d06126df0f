package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLScrollViewWithListener;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel;

public abstract class FragmentEcConnectSearchBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final YLScrollViewWithListener parentContainer;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LinearLayout searchFilterList;

  @NonNull
  public final LinearLayout searchHistoryContainer;

  @NonNull
  public final ChipGroup searchHistoryGroup;

  @NonNull
  public final TextView sortType;

  @NonNull
  public final RelativeLayout sortTypeContainer;

  @Bindable
  protected YLEcConnectSearchViewModel mViewModel;

  protected FragmentEcConnectSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      LinearLayout buttonArea,
      YLScrollViewWithListener parentContainer,
      EditText searchBar,
      LinearLayout searchFilterList,
      LinearLayout searchHistoryContainer,
      ChipGroup searchHistoryGroup,
      TextView sortType,
      RelativeLayout sortTypeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.buttonArea = buttonArea;
    this.parentContainer = parentContainer;
    this.searchBar = searchBar;
    this.searchFilterList = searchFilterList;
    this.searchHistoryContainer = searchHistoryContainer;
    this.searchHistoryGroup = searchHistoryGroup;
    this.sortType = sortType;
    this.sortTypeContainer = sortTypeContainer;
  }

  public abstract void setViewModel(@Nullable YLEcConnectSearchViewModel viewModel);

  @Nullable
  public YLEcConnectSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectSearchBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEcConnectSearchBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_search, null, false, component);
  }

  public static FragmentEcConnectSearchBinding bind(@NonNull View view) {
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
  public static FragmentEcConnectSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEcConnectSearchBinding)bind(component, view, R.layout.fragment_ec_connect_search);
  }
}
