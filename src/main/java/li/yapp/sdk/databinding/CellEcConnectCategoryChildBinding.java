/*
 * Declares the data binding for the cell_ec_connect_category_child layout. It holds the icon and
 * name views and the child-category cell bound to them. The static inflate and bind overloads that
 * take no component pass DataBindingUtil's default component to the overloads that take one. Only
 * those overloads call ViewDataBinding, which returns the concrete subclass for this layout id.
 * setChild is abstract so a subclass can record the change and schedule a rebind.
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
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell;

public abstract class CellEcConnectCategoryChildBinding extends ViewDataBinding {

    // views
    public final ImageView childIcon;
    public final TextView childName;

    // variables
    public YLEcConnectCategoryChildCell mChild;


    public CellEcConnectCategoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView childIcon, TextView childName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childIcon = childIcon;
        this.childName = childName;
    }

    public abstract void setChild(YLEcConnectCategoryChildCell child);

    public YLEcConnectCategoryChildCell getChild() {
        return mChild;
    }

    public static CellEcConnectCategoryChildBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument overload below with no parent: the view comes back unattached
        // and with no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static CellEcConnectCategoryChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellEcConnectCategoryChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id picks which concrete binding ViewDataBinding builds; root and attachToRoot
        // follow the usual LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_child, root, attachToRoot, component);
    }

    @Deprecated
    public static CellEcConnectCategoryChildBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_child, null, false, component);
    }

    public static CellEcConnectCategoryChildBinding bind(View view) {
        // For a view that was already inflated from this layout; the cast inside the overload
        // below assumes it was.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static CellEcConnectCategoryChildBinding bind(View view, Object component) {
        return (CellEcConnectCategoryChildBinding) ViewDataBinding.bind(component, view, R.layout.cell_ec_connect_category_child);
    }
}
