/*
 * Declares the data binding for the cell_ec_connect_category_parent layout. It holds the parent
 * icon and name views and the YLEcConnectCategoryChildViewModel that drives them. The inflate and
 * bind overloads that take no component forward DataBindingUtil's default component to the
 * overloads that take one. Those overloads hand the layout id to ViewDataBinding, which builds the
 * concrete subclass. setViewModel is abstract so the subclass can flag the change and schedule a
 * rebind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel;

public abstract class CellEcConnectCategoryParentBinding extends ViewDataBinding {

    // views
    public final ImageView parentIcon;
    public final TextView parentName;

    // variables
    public YLEcConnectCategoryChildViewModel mViewModel;


    public CellEcConnectCategoryParentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView parentIcon, TextView parentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentIcon = parentIcon;
        this.parentName = parentName;
    }

    public abstract void setViewModel(YLEcConnectCategoryChildViewModel viewModel);

    public YLEcConnectCategoryChildViewModel getViewModel() {
        return mViewModel;
    }

    public static CellEcConnectCategoryParentBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument overload below with no parent, so the returned view is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static CellEcConnectCategoryParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellEcConnectCategoryParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides which concrete binding is built; root and attachToRoot follow the
        // usual LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, root, attachToRoot, component);
    }

    @Deprecated
    public static CellEcConnectCategoryParentBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, null, false, component);
    }

    public static CellEcConnectCategoryParentBinding bind(View view) {
        // Wraps a view that was already inflated from this layout; the overload below casts the
        // result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static CellEcConnectCategoryParentBinding bind(View view, Object component) {
        return (CellEcConnectCategoryParentBinding) ViewDataBinding.bind(component, view, R.layout.cell_ec_connect_category_parent);
    }
}
