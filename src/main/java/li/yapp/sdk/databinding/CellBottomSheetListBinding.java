/*
 * Gives typed access to the cell_bottom_sheet_list row, made up of its sort icon and sort title,
 * together with the YLEcConnectSortCell it displays. setItem is abstract, so the concrete subclass
 * owns the dirty tracking; getItem returns the last stored item. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind using the cell_bottom_sheet_list resource id. The
 * non-deprecated overloads supply DataBindingUtil's default component.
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
import li.yapp.sdk.model.data.YLEcConnectSortCell;

public abstract class CellBottomSheetListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final TextView sortTitle;

    /**
     * Written through setItem and read by getItem; the row's click handler also reads it at tap
     * time.
     */
    @Bindable
    public YLEcConnectSortCell mItem;

    public CellBottomSheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView sortIcon, TextView sortTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortIcon = sortIcon;
        this.sortTitle = sortTitle;
    }

    public abstract void setItem(@Nullable YLEcConnectSortCell item);

    @Nullable
    public YLEcConnectSortCell getItem() {
        return mItem;
    }

    @NonNull
    public static CellBottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and attachToRoot decides whether the row is actually added
        // to it.
        return ViewDataBinding.<CellBottomSheetListBinding>inflateInternal(
            inflater, R.layout.cell_bottom_sheet_list, root, attachToRoot, component);
    }

    @NonNull
    public static CellBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, which suits a caller that adds the row itself.
        return ViewDataBinding.<CellBottomSheetListBinding>inflateInternal(
            inflater, R.layout.cell_bottom_sheet_list, null, false, component);
    }

    public static CellBottomSheetListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBottomSheetListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from cell_bottom_sheet_list.
        return (CellBottomSheetListBinding)bind(component, view, R.layout.cell_bottom_sheet_list);
    }
}
