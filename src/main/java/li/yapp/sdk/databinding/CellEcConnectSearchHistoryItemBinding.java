package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell;

public abstract class CellEcConnectSearchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchHistory;

  @Bindable
  protected YLEcConnectSearchHistoryCell mHistory;

  protected CellEcConnectSearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHistory = searchHistory;
  }

  public abstract void setHistory(@Nullable YLEcConnectSearchHistoryCell history);

  @Nullable
  public YLEcConnectSearchHistoryCell getHistory() {
    return mHistory;
  }

  @NonNull
  public static CellEcConnectSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_search_history_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectSearchHistoryItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellEcConnectSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_ec_connect_search_history_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellEcConnectSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectSearchHistoryItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_history_item, null, false, component);
  }

  public static CellEcConnectSearchHistoryItemBinding bind(@NonNull View view) {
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
  public static CellEcConnectSearchHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellEcConnectSearchHistoryItemBinding)bind(component, view, R.layout.cell_ec_connect_search_history_item);
  }
}
