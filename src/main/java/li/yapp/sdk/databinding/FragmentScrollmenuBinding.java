package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.uphyca.android.loopviewpager.LoopViewPager;
import li.yapp.sdk.R;

public abstract class FragmentScrollmenuBinding extends ViewDataBinding {
  @NonNull
  public final LoopViewPager pager;

  protected FragmentScrollmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scrollmenu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScrollmenuBinding>inflateInternal(inflater, R.layout.fragment_scrollmenu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scrollmenu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentScrollmenuBinding>inflateInternal(inflater, R.layout.fragment_scrollmenu, null, false, component);
  }

  public static FragmentScrollmenuBinding bind(@NonNull View view) {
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
  public static FragmentScrollmenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScrollmenuBinding)bind(component, view, R.layout.fragment_scrollmenu);
  }
}
