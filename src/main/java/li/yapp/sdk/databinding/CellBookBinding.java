/*
 * Declares the binding for the cell_book layout: the container, the margin view and the title text
 * it exposes, the YLBookCell model slot mCell, and static factories that inflate or bind that
 * layout. Each factory ends in inflateInternal or bind with R.layout.cell_book and casts the
 * result. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * setCell is abstract, leaving rebind scheduling to the concrete binding.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public abstract class CellBookBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cellContainer;

    @NonNull
    public final View cellMarginView;

    @NonNull
    public final TextView title;

    /**
     * Null until setCell stores a model; getCell returns it unchanged.
     */
    public li.yapp.sdk.model.data.YLBookCell mCell;

    public CellBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout cellContainer,
                              View cellMarginView,
                              TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellContainer = cellContainer;
        this.cellMarginView = cellMarginView;
        this.title = title;
    }

    public abstract void setCell(@Nullable li.yapp.sdk.model.data.YLBookCell Cell);

    @Nullable
    public li.yapp.sdk.model.data.YLBookCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellBookBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup 	root,
                                          boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBookBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup 	root,
                                          boolean attachToRoot,
                                          @Nullable Object 	component)
    {
        // With attachToRoot true, the inflated view is added to root directly.
        return (CellBookBinding) inflateInternal(inflater, R.layout.cell_book, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CellBookBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object 	component)
    {
        return (CellBookBinding) inflateInternal(inflater, R.layout.cell_book, null, false, component);
    }

    @NonNull
    public static CellBookBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBookBinding bind(@NonNull View view, Object component) {
        // The cast assumes the view was inflated from the cell_book layout.
        return (CellBookBinding)bind(component, view, R.layout.cell_book);
    }
}
