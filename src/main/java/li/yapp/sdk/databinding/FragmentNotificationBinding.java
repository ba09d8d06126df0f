/*
 * Gives typed access to the notification layout's single RecyclerView and its bindable
 * YLNotificationViewModel. The inflate and bind overloads without a component add
 * DataBindingUtil's default component and forward to the overloads that pass
 * R.layout.fragment_notification to ViewDataBinding, casting the result. The concrete subclass
 * supplies setViewModel.
 */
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
import li.yapp.sdk.viewmodel.fragment.YLNotificationViewModel;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * Changed through the subclass's setViewModel; getViewModel returns null until one is set.
     */
    @Bindable
    public YLNotificationViewModel mViewModel;

    public FragmentNotificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setViewModel(@Nullable YLNotificationViewModel viewModel);

    @Nullable
    public YLNotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and attachToRoot false, so the returned root view is not yet
        // in any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
    }

    public static FragmentNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must come from the fragment_notification layout, or the cast of the returned
        // binding fails.
        return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
    }
}
