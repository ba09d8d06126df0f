/*
 * Holds the views of the card_shop_list layout and the shop card view model that feeds them, and
 * supplies the static ways to obtain such a binding. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand R.layout.card_shop_list to ViewDataBinding, which builds or attaches the binding, and cast
 * the result back to this type. A concrete subclass fills the view fields through the constructor
 * and implements setViewModel, which must store the model in mViewModel for getViewModel to return
 * it.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLLottieSwitchView;
import li.yapp.sdk.viewmodel.view.YLShopListCardViewModel;

public abstract class CardShopListBinding extends ViewDataBinding {

    public final CardView card;

    public final RelativeLayout favoriteContainer;

    public final YLLottieSwitchView favoriteImage;

    public final ImageView favoriteSquareImage;

    public final RelativeLayout infoContainer;

    public final TextView shopAddress;

    public final TextView shopDescription;

    public final TextView shopDistance;

    public final RelativeLayout shopLocationContainer;

    public final TextView shopName;


    /**
     * The model last passed to setViewModel, or null until one is set; the subclass reads it again
     * on every binding pass.
     */
    public YLShopListCardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. Each view argument
     * is stored exactly as given, and none is checked for null.
     */
    public CardShopListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card,
                                  RelativeLayout favoriteContainer, YLLottieSwitchView favoriteImage,
                                  ImageView favoriteSquareImage, RelativeLayout infoContainer, TextView shopAddress,
                                  TextView shopDescription,
                                  TextView shopDistance, RelativeLayout shopLocationContainer, TextView shopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.favoriteContainer = favoriteContainer;
        this.favoriteImage = favoriteImage;
        this.favoriteSquareImage = favoriteSquareImage;
        this.infoContainer = infoContainer;
        this.shopAddress = shopAddress;
        this.shopDescription = shopDescription;
        this.shopDistance = shopDistance;
        this.shopLocationContainer = shopLocationContainer;
        this.shopName = shopName;
    }

    /**
     * Implementations store the model and schedule a rebind rather than updating the views at
     * once.
     */
    public abstract void setViewModel(YLShopListCardViewModel viewModel);

    public YLShopListCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The root supplies layout params for the card and, when attachToRoot is true, also becomes
     * its parent.
     */
    public static CardShopListBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the card gets no parent layout params until it is added to a
     * view group.
     */
    public static CardShopListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from card_shop_list instead of inflating a new one.
     */
    public static CardShopListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardShopListBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot,
                                              Object _bindingComponent) {
        return (CardShopListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.card_shop_list, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static CardShopListBinding inflate(LayoutInflater inflater,
                                              Object _bindingComponent) {
        return (CardShopListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.card_shop_list, null, false, _bindingComponent);
    }

    @Deprecated
    public static CardShopListBinding bind(View view,
                                           Object _bindingComponent) {
        return (CardShopListBinding) ViewDataBinding.bind(_bindingComponent, view,
                R.layout.card_shop_list);
    }
}
