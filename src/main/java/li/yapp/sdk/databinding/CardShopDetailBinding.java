/*
 * Holds a typed reference to each view that the card_shop_detail layout exposes, and ties that
 * layout to a YLShopDetailCardViewModel. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already exists.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Each view field is set once in the constructor and never reassigned.
 * The view model is read through getViewModel, while setViewModel is abstract and left to
 * subclasses.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLLottieSwitchView;
import li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel;

public abstract class CardShopDetailBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked NonNull, so callers may use them without null checks
     * once the binding exists.
     */
    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final RelativeLayout favoriteContainer;

    @NonNull
    public final YLLottieSwitchView favoriteImage;

    @NonNull
    public final ImageView favoriteSquareImage;

    @NonNull
    public final ViewPager imageList;

    @NonNull
    public final RelativeLayout infoContainer;

    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final RelativeLayout progressContainer;

    @NonNull
    public final CardView routeButton;

    @NonNull
    public final ImageView routeButtonImage;

    @NonNull
    public final TextView routeButtonText;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView shopAddress;

    @NonNull
    public final TextView shopDescription;

    @NonNull
    public final TextView shopDistance;

    @NonNull
    public final RelativeLayout shopLocationContainer;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final LinearLayout shopTagContainer;

    @NonNull
    public final CardView slideBar;

    @NonNull
    public final RelativeLayout slideBarContainer;

    @NonNull
    public final RelativeLayout topContainer;

    /**
     * Stays null until a subclass assigns it, so getViewModel can return null.
     */
    public YLShopDetailCardViewModel mViewModel;

    /**
     * super must run first, which Java also requires; it hands the binding component, root view
     * and local field count to ViewDataBinding before the view references are stored.
     */
    public CardShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonContainer, CardView card, LinearLayout detailContainer,
        RelativeLayout favoriteContainer, YLLottieSwitchView favoriteImage,
        ImageView favoriteSquareImage, ViewPager imageList, RelativeLayout infoContainer,
        RelativeLayout parent, RelativeLayout progressContainer, CardView routeButton,
        ImageView routeButtonImage, TextView routeButtonText, NestedScrollView scroll,
        TextView shopAddress, TextView shopDescription, TextView shopDistance,
        RelativeLayout shopLocationContainer, TextView shopName, LinearLayout shopTagContainer,
        CardView slideBar, RelativeLayout slideBarContainer, RelativeLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.card = card;
        this.detailContainer = detailContainer;
        this.favoriteContainer = favoriteContainer;
        this.favoriteImage = favoriteImage;
        this.favoriteSquareImage = favoriteSquareImage;
        this.imageList = imageList;
        this.infoContainer = infoContainer;
        this.parent = parent;
        this.progressContainer = progressContainer;
        this.routeButton = routeButton;
        this.routeButtonImage = routeButtonImage;
        this.routeButtonText = routeButtonText;
        this.scroll = scroll;
        this.shopAddress = shopAddress;
        this.shopDescription = shopDescription;
        this.shopDistance = shopDistance;
        this.shopLocationContainer = shopLocationContainer;
        this.shopName = shopName;
        this.shopTagContainer = shopTagContainer;
        this.slideBar = slideBar;
        this.slideBarContainer = slideBarContainer;
        this.topContainer = topContainer;
    }

    @Nullable
    public YLShopDetailCardViewModel getViewModel() {
        // Returns the field as it stands without creating a model, so callers must handle null
        // before setViewModel has run.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable YLShopDetailCardViewModel viewModel);

    @NonNull
    public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null root and attachToRoot false, so the new view tree
        // has no parent and must be added to a container by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root is only
        // used for layout parameters and the caller attaches the views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component overloads use the same layout resource, so they differ only in the root
        // and attach arguments passed on.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_shop_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to calling the overload above with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_shop_detail, null, false, component);
    }

    @NonNull
    public static CardShopDetailBinding bind(@NonNull View view) {
        // Intended for a view already inflated from card_shop_detail, for example one inflated
        // without data binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes ViewDataBinding.bind returns a binding for card_shop_detail, which
        // holds only when the view was inflated from that layout.
        return (CardShopDetailBinding) ViewDataBinding.bind(component, view, R.layout.card_shop_detail);
    }
}
