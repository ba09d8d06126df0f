/*
 * Connects the item-detail screen layout to typed view references and a
 * YLEcConnectDetailViewModel. Callers get an instance in one of two ways: the static inflate
 * overloads build a new view tree, and the bind overloads wrap a view tree that already exists.
 * Both paths pass the layout id to ViewDataBinding, which creates the concrete binding and hands
 * the views to the constructor. After that, the view model is attached through setViewModel, which
 * a subclass implements, and read back through getViewModel.
 */
package li.yapp.sdk.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLBlockTouchBlurView;
import li.yapp.sdk.view.custom.YLLottieSwitchView;
import li.yapp.sdk.view.custom.YLScrollViewWithListener;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel;

import me.relex.circleindicator.CircleIndicator;

/**
 * Suppresses lint's restricted-API warning for the calls into ViewDataBinding below, such as
 * inflateInternal and the three-argument bind.
 */
@SuppressLint("RestrictedApi")
public abstract class FragmentEcConnectItemDetailBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor, so these references stay fixed for
     * the whole life of the binding. The NonNull annotations state a contract; the constructor
     * does not check them.
     */
    @NonNull
    public final FrameLayout  animationBackground;
    @NonNull
    public final YLBlockTouchBlurView blurView;
    @NonNull
    public final TextView  buyButton;
    @NonNull
    public final ImageView  buyButtonBackground;
    @NonNull
    public final ConstraintLayout  buyButtonContainer;
    @NonNull
    public final TextView  cautionMessage;
    @NonNull
    public final TextView  colorVariationLabel;
    @NonNull
    public final RecyclerView  colorVariationList;
    @NonNull
    public final TextView  continueShoppingButton;
    @NonNull
    public final View  dividerCautionMessage;
    @NonNull
    public final View  dividerContact;
    @NonNull
    public final View  dividerItemDetail;
    @NonNull
    public final YLLottieSwitchView  favorite;
    @NonNull
    public final ConstraintLayout  headerContainer;
    @NonNull
    public final YLLottieSwitchView  headerFavorite;
    @NonNull
    public final TextView  headerItemName;
    @NonNull
    public final CircleIndicator  imageIndicator;
    @NonNull
    public final ConstraintLayout  itemAllContainer;
    @NonNull
    public final TextView  itemCount;
    @NonNull
    public final ImageView  itemCountBackground;
    @NonNull
    public final LinearLayout  itemDetailContainer;
    @NonNull
    public final ViewPager  itemImagePager;
    @NonNull
    public final TextView  itemName;
    @NonNull
    public final TextView  itemPrice;
    @NonNull
    public final TextView  itemYomi;
    @NonNull
    public final LinearLayout  labelContainer;
    @NonNull
    public final ProgressBar  progressBar;
    @NonNull
    public final YLScrollViewWithListener  scrollView;
    @NonNull
    public final CoordinatorLayout  snackBarBaseLayout;
    @NonNull
    public final TextView  taxLabel;
    @NonNull
    public final TextView  typeVariationLabel;
    @NonNull
    public final RecyclerView  typeVariationList;

    /**
     * Marked Bindable so that changes to it can be announced to observers. getViewModel returns
     * this field as it is, so it reads null until something stores a model here.
     */
    @Bindable
    public YLEcConnectDetailViewModel mViewModel;

    /**
     * The view arguments are assigned one-to-one to the fields of the same name, so callers must
     * pass them in exactly this order. _localFieldCount goes to the superclass, which uses it to
     * size its tracking of observed fields.
     */
    public FragmentEcConnectItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout animationBackground, YLBlockTouchBlurView blurView, TextView buyButton, ImageView buyButtonBackground, ConstraintLayout buyButtonContainer, TextView cautionMessage, TextView colorVariationLabel, RecyclerView colorVariationList, TextView continueShoppingButton, View dividerCautionMessage, View dividerContact, View dividerItemDetail, YLLottieSwitchView favorite, ConstraintLayout headerContainer, YLLottieSwitchView headerFavorite, TextView headerItemName, CircleIndicator imageIndicator, ConstraintLayout itemAllContainer, TextView itemCount, ImageView itemCountBackground, LinearLayout itemDetailContainer, ViewPager itemImagePager, TextView itemName, TextView itemPrice, TextView itemYomi, LinearLayout labelContainer, ProgressBar progressBar, YLScrollViewWithListener scrollView, CoordinatorLayout snackBarBaseLayout, TextView taxLabel, TextView typeVariationLabel, RecyclerView typeVariationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationBackground = animationBackground;
        this.blurView = blurView;
        this.buyButton = buyButton;
        this.buyButtonBackground = buyButtonBackground;
        this.buyButtonContainer = buyButtonContainer;
        this.cautionMessage = cautionMessage;
        this.colorVariationLabel = colorVariationLabel;
        this.colorVariationList = colorVariationList;
        this.continueShoppingButton = continueShoppingButton;
        this.dividerCautionMessage = dividerCautionMessage;
        this.dividerContact = dividerContact;
        this.dividerItemDetail = dividerItemDetail;
        this.favorite = favorite;
        this.headerContainer = headerContainer;
        this.headerFavorite = headerFavorite;
        this.headerItemName = headerItemName;
        this.imageIndicator = imageIndicator;
        this.itemAllContainer = itemAllContainer;
        this.itemCount = itemCount;
        this.itemCountBackground = itemCountBackground;
        this.itemDetailContainer = itemDetailContainer;
        this.itemImagePager = itemImagePager;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemYomi = itemYomi;
        this.labelContainer = labelContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.snackBarBaseLayout = snackBarBaseLayout;
        this.taxLabel = taxLabel;
        this.typeVariationLabel = typeVariationLabel;
        this.typeVariationList = typeVariationList;
    }

    /**
     * A subclass supplies the body, which decides how the model is stored and the views refreshed.
     * Null is accepted, which detaches the current model.
     */
    public abstract void setViewModel(@Nullable YLEcConnectDetailViewModel viewModel);
    @Nullable
    public YLEcConnectDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component and delegates to the overload below, which passes a null
     * parent and attachToRoot false. The caller must therefore add the returned root view to a
     * parent itself.
     */
    @NonNull
    public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pass an explicit binding component instead of the default. With no parent,
     * the root view's layout params are not resolved against any container.
     */
    @NonNull
    @Deprecated
    public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEcConnectItemDetailBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_item_detail, null, false, component);
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. When it is false, root only
     * supplies layout params, which suits fragments that must return their view unattached.
     */
    @NonNull
    public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but with an explicit binding component passed through to
     * inflateInternal along with the layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEcConnectItemDetailBinding>inflateInternal(inflater, R.layout.fragment_ec_connect_item_detail, root, attachToRoot, component);
    }

    /**
     * Wraps an already-inflated view instead of inflating a new one, using the default binding
     * component.
     */
    public static FragmentEcConnectItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the binding returned for this layout id is of this type. Passing a view
     * inflated from a different layout would make that assumption fail.
     */
    @Deprecated
    public static FragmentEcConnectItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEcConnectItemDetailBinding)bind(component, view, R.layout.fragment_ec_connect_item_detail);
    }
}
