/*
 * Declares the data binding for the cell_ec_connect_description layout. It holds references to
 * that layout's eight views, among them two borders, two text views, two relative layouts, an icon
 * and a linear layout, along with the YLEcConnectDetailViewModel bound to them. The inflate and
 * bind overloads that take no component forward DataBindingUtil's default component. The overloads
 * that take one pass this layout id to ViewDataBinding, which creates the concrete binding.
 * setViewModel is abstract, so recording the change and scheduling a rebind belong to a subclass.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel;

public abstract class CellEcConnectDescriptionBinding extends ViewDataBinding {

    // views
    public final View bodyBorder;
    public final TextView descriptionBody;
    public final LinearLayout descriptionContent;
    public final TextView descriptionTitle;
    public final RelativeLayout descriptionTitleContainer;
    public final ImageView descriptionTitleIcon;
    public final RelativeLayout expandBody;
    public final View titleBorder;

    // variables
    public YLEcConnectDetailViewModel mViewModel;


    /**
     * A subclass supplies each view by position, so its argument order must match this parameter
     * list. Otherwise a view would land in the wrong field or fail the type check at the call.
     */
    public CellEcConnectDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, View bodyBorder, TextView descriptionBody, LinearLayout descriptionContent, TextView descriptionTitle, RelativeLayout descriptionTitleContainer, ImageView descriptionTitleIcon, RelativeLayout expandBody, View titleBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyBorder = bodyBorder;
        this.descriptionBody = descriptionBody;
        this.descriptionContent = descriptionContent;
        this.descriptionTitle = descriptionTitle;
        this.descriptionTitleContainer = descriptionTitleContainer;
        this.descriptionTitleIcon = descriptionTitleIcon;
        this.expandBody = expandBody;
        this.titleBorder = titleBorder;
    }

    public abstract void setViewModel(YLEcConnectDetailViewModel viewModel);

    public YLEcConnectDetailViewModel getViewModel() {
        return mViewModel;
    }

    public static CellEcConnectDescriptionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned view is not attached and gets no parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static CellEcConnectDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellEcConnectDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides which concrete binding ViewDataBinding builds; root and
        // attachToRoot behave as in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_description, root, attachToRoot, component);
    }

    @Deprecated
    public static CellEcConnectDescriptionBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_description, null, false, component);
    }

    public static CellEcConnectDescriptionBinding bind(View view) {
        // Wraps a view that was already inflated from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static CellEcConnectDescriptionBinding bind(View view, Object component) {
        // The cast assumes the view came from this layout, so ViewDataBinding returns a binding of
        // this type.
        return (CellEcConnectDescriptionBinding) ViewDataBinding.bind(component, view, R.layout.cell_ec_connect_description);
    }
}
