/*
 * Binding for the cell_bio layout that carries no variables and no view fields. It only offers
 * ways to inflate or bind that layout, and the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that call ViewDataBinding.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public abstract class CellBioBinding extends ViewDataBinding {

    /**
     * The watched-slot count comes from the caller; this type declares no variables to watch.
     */
    public CellBioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The root supplies layout params and, when attachToRoot is true, also becomes the parent.
     */
    public static CellBioBinding inflate(LayoutInflater inflater,
                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply.
     */
    public static CellBioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from cell_bio instead of inflating a new one.
     */
    public static CellBioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioBinding inflate(LayoutInflater inflater,
                                         ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (CellBioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static CellBioBinding inflate(LayoutInflater inflater,
                                         Object _bindingComponent) {
        return (CellBioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio, null, false, _bindingComponent);
    }

    @Deprecated
    public static CellBioBinding bind(View view,
                                      Object _bindingComponent) {
        return (CellBioBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.cell_bio);
    }
}
