/*
 * Gives typed access to the cell_coupon_detail_information layout: a LinearLayout container
 * holding a title TextView and a description TextView, plus the YLCouponDetailInformationCell they
 * show. setCell is abstract, and the concrete subclass copies text, colour and visibility from the
 * cell. getCell returns whatever was last set. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The short forms pass
 * DataBindingUtil's default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLCouponDetailInformationCell;

public abstract class CellCouponDetailInformationBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    /**
     * The implementation passes slot 0 here, which is the layout's root view.
     */
    @NonNull
    public final LinearLayout informationContainer;

    @NonNull
    public final TextView title;

    /**
     * Read by getCell; it changes only through setCell, which also requests the rebind.
     */
    @Bindable
    public YLCouponDetailInformationCell mCell;

    public CellCouponDetailInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView description, LinearLayout informationContainer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.informationContainer = informationContainer;
        this.title = title;
    }

    public abstract void setCell(@Nullable YLCouponDetailInformationCell cell);

    @Nullable
    public YLCouponDetailInformationCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot controls whether the new view joins
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellCouponDetailInformationBinding>inflateInternal(
            inflater, R.layout.cell_coupon_detail_information, root, attachToRoot, component);
    }

    @NonNull
    public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false attach give a detached view with no parent layout params.
        return ViewDataBinding.<CellCouponDetailInformationBinding>inflateInternal(
            inflater, R.layout.cell_coupon_detail_information, null, false, component);
    }

    public static CellCouponDetailInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCouponDetailInformationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from cell_coupon_detail_information.
        return (CellCouponDetailInformationBinding)bind(component, view, R.layout.cell_coupon_detail_information);
    }
}
