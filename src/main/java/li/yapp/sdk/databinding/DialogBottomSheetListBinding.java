package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.dialog.YLSortListViewModel;

public abstract class DialogBottomSheetListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected YLSortListViewModel mViewModel;

  protected DialogBottomSheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable YLSortListViewModel viewModel);

  @Nullable
  public YLSortListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSheetListBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSheetListBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_list, null, false, component);
  }

  public static DialogBottomSheetListBinding bind(@NonNull View view) {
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
  public static DialogBottomSheetListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomSheetListBinding)bind(component, view, R.layout.dialog_bottom_sheet_list);
  }
}
