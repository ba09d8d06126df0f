/*
 * Gives typed access to the cell_coupon_list layout and the YLCouponCell it shows. The views are
 * the card and its containers, the image with its title and title background, the expiration
 * labels and dates, the favourite switch, a mask FrameLayout, and the registration container with
 * its link and message. The constructor only stores the nineteen view references it is handed.
 * setCell is abstract, so a concrete subclass must supply the binding. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with the cell_coupon_list id,
 * and the short forms supply DataBindingUtil's default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLCouponCell;
import li.yapp.sdk.view.custom.YLLottieSwitchView;

public abstract class CellCouponListBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final RelativeLayout couponContainer;

    @NonNull
    public final RelativeLayout expirationContainer;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView expirationDateLabel;

    @NonNull
    public final TextView expirationUsedDate;

    @NonNull
    public final TextView expirationUsedLabel;

    /**
     * The only field of a project view type, YLLottieSwitchView, rather than a platform widget.
     */
    @NonNull
    public final YLLottieSwitchView favorite;

    @NonNull
    public final FrameLayout favoriteContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView imageTitle;

    @NonNull
    public final ImageView imageTitleBackground;

    @NonNull
    public final RelativeLayout imageTitleContainer;

    @NonNull
    public final FrameLayout mask;

    @NonNull
    public final CardView registrationContainer;

    @NonNull
    public final TextView registrationLink;

    @NonNull
    public final TextView registrationMessage;

    @NonNull
    public final TextView title;

    /**
     * Read by getCell; only a subclass's setCell can change it.
     */
    @Bindable
    public YLCouponCell mCell;

    /**
     * Parameters come in alphabetical name order, not layout order. A caller must pass each view
     * in the position of its name and type, because the fields are final and cannot be corrected
     * afterwards.
     */
    public CellCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, RelativeLayout couponContainer, RelativeLayout expirationContainer,
        TextView expirationDate, TextView expirationDateLabel, TextView expirationUsedDate,
        TextView expirationUsedLabel, YLLottieSwitchView favorite, FrameLayout favoriteContainer,
        ImageView image, FrameLayout imageContainer, TextView imageTitle,
        ImageView imageTitleBackground, RelativeLayout imageTitleContainer, FrameLayout mask,
        CardView registrationContainer, TextView registrationLink, TextView registrationMessage,
        TextView title) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.couponContainer = couponContainer;
        this.expirationContainer = expirationContainer;
        this.expirationDate = expirationDate;
        this.expirationDateLabel = expirationDateLabel;
        this.expirationUsedDate = expirationUsedDate;
        this.expirationUsedLabel = expirationUsedLabel;
        this.favorite = favorite;
        this.favoriteContainer = favoriteContainer;
        this.image = image;
        this.imageContainer = imageContainer;
        this.imageTitle = imageTitle;
        this.imageTitleBackground = imageTitleBackground;
        this.imageTitleContainer = imageTitleContainer;
        this.mask = mask;
        this.registrationContainer = registrationContainer;
        this.registrationLink = registrationLink;
        this.registrationMessage = registrationMessage;
        this.title = title;
    }

    public abstract void setCell(@Nullable YLCouponCell cell);

    @Nullable
    public YLCouponCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the card is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is passed even when not attaching, so the inflated view can take layout params from
        // it.
        return ViewDataBinding.<CellCouponListBinding>inflateInternal(
            inflater, R.layout.cell_coupon_list, root, attachToRoot, component);
    }

    @NonNull
    public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the view itself.
        return ViewDataBinding.<CellCouponListBinding>inflateInternal(
            inflater, R.layout.cell_coupon_list, null, false, component);
    }

    public static CellCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCouponListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cell_coupon_list.
        return (CellCouponListBinding)bind(component, view, R.layout.cell_coupon_list);
    }
}
