/*
 * Declares the data binding for the cell_ec_connect_color_variation_item layout. It holds two
 * image views, variationFrame and variationImage, and the YLEcConnectVariationCell bound to them.
 * The inflate and bind overloads that take no component pass DataBindingUtil's default component
 * on. Only the component-taking overloads call ViewDataBinding with this layout id, and
 * ViewDataBinding returns the concrete subclass. setItem is abstract so that subclass can mark the
 * change and request a rebind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLEcConnectVariationCell;

public abstract class CellEcConnectColorVariationItemBinding extends ViewDataBinding {

    // views
    public final ImageView variationFrame;
    public final ImageView variationImage;

    // variables
    public YLEcConnectVariationCell mItem;


    public CellEcConnectColorVariationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView variationFrame, ImageView variationImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.variationFrame = variationFrame;
        this.variationImage = variationImage;
    }

    public abstract void setItem(YLEcConnectVariationCell item);

    public YLEcConnectVariationCell getItem() {
        return mItem;
    }

    public static CellEcConnectColorVariationItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static CellEcConnectColorVariationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellEcConnectColorVariationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides which concrete binding ViewDataBinding builds; root and
        // attachToRoot act as in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, root, attachToRoot, component);
    }

    @Deprecated
    public static CellEcConnectColorVariationItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, null, false, component);
    }

    public static CellEcConnectColorVariationItemBinding bind(View view) {
        // For a view already inflated from this layout; the overload below casts the result to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static CellEcConnectColorVariationItemBinding bind(View view, Object component) {
        return (CellEcConnectColorVariationItemBinding) ViewDataBinding.bind(component, view, R.layout.cell_ec_connect_color_variation_item);
    }
}
