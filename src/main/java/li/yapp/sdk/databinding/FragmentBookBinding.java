package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.view.YLHorizontalScrollView;

public abstract class FragmentBookBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final YLHorizontalScrollView scrollView;

  protected FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list,
      LinearLayout scrollContent,
      YLHorizontalScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_book, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_book, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, null, false, component);
  }

  public static FragmentBookBinding bind(@NonNull View view) {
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
  public static FragmentBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookBinding)bind(component, view, R.layout.fragment_book);
  }
}
