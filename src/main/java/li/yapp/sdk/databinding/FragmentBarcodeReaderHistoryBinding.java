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
import li.yapp.sdk.viewmodel.fragment.YLBarcodeReaderHistoryViewModel;

public abstract class FragmentBarcodeReaderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @Bindable
  protected YLBarcodeReaderHistoryViewModel mViewModel;

  protected FragmentBarcodeReaderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
  }

  public abstract void setViewModel(@Nullable YLBarcodeReaderHistoryViewModel viewModel);

  @Nullable
  public YLBarcodeReaderHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_reader_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeReaderHistoryBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_reader_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeReaderHistoryBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader_history, null, false, component);
  }

  public static FragmentBarcodeReaderHistoryBinding bind(@NonNull View view) {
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
  public static FragmentBarcodeReaderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBarcodeReaderHistoryBinding)bind(component, view, R.layout.fragment_barcode_reader_history);
  }
}
