package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLBarcodeReaderViewModel;

public abstract class FragmentBarcodeReaderBinding extends ViewDataBinding {
  @Bindable
  protected YLBarcodeReaderViewModel mViewModel;

  protected FragmentBarcodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable YLBarcodeReaderViewModel viewModel);

  @Nullable
  public YLBarcodeReaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_reader, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeReaderBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_reader, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeReaderBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader, null, false, component);
  }

  public static FragmentBarcodeReaderBinding bind(@NonNull View view) {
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
  public static FragmentBarcodeReaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBarcodeReaderBinding)bind(component, view, R.layout.fragment_barcode_reader);
  }
}
