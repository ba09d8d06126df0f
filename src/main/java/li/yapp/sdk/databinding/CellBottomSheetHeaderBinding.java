/*
 * Gives typed access to the cell_bottom_sheet_header layout's close icon and header text, plus the
 * YLSortListViewModel they display. setViewModel is abstract, so a concrete subclass supplies the
 * dirty tracking and binding. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout's resource id and casts the result to this type. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones that take a component explicitly.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.dialog.YLSortListViewModel;

public abstract class CellBottomSheetHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView headerText;

    /**
     * Read by getViewModel; it is written only through setViewModel, which also schedules the
     * rebind.
     */
    @Bindable
    public YLSortListViewModel mViewModel;

    public CellBottomSheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.headerText = headerText;
    }

    public abstract void setViewModel(@Nullable YLSortListViewModel viewModel);

    @Nullable
    public YLSortListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CellBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. root is passed either
        // way so the view's layout params can be taken from it.
        return ViewDataBinding.<CellBottomSheetHeaderBinding>inflateInternal(
            inflater, R.layout.cell_bottom_sheet_header, root, attachToRoot, component);
    }

    @NonNull
    public static CellBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the inflated root gets no layout params from a container.
        return ViewDataBinding.<CellBottomSheetHeaderBinding>inflateInternal(
            inflater, R.layout.cell_bottom_sheet_header, null, false, component);
    }

    public static CellBottomSheetHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBottomSheetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cell_bottom_sheet_header.
        return (CellBottomSheetHeaderBinding)bind(component, view, R.layout.cell_bottom_sheet_header);
    }
}
