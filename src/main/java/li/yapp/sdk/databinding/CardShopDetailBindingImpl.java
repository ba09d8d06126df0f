package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class CardShopDetailBindingImpl extends CardShopDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_container, 1);
        sViewsWithIds.put(R.id.detail_container, 2);
        sViewsWithIds.put(R.id.favorite_container, 3);
        sViewsWithIds.put(R.id.favorite_image, 4);
        sViewsWithIds.put(R.id.favorite_square_image, 5);
        sViewsWithIds.put(R.id.image_list, 6);
        sViewsWithIds.put(R.id.info_container, 7);
        sViewsWithIds.put(R.id.parent, 8);
        sViewsWithIds.put(R.id.progress_container, 9);
        sViewsWithIds.put(R.id.route_button, 10);
        sViewsWithIds.put(R.id.route_button_image, 11);
        sViewsWithIds.put(R.id.route_button_text, 12);
        sViewsWithIds.put(R.id.scroll, 13);
        sViewsWithIds.put(R.id.shop_address, 14);
        sViewsWithIds.put(R.id.shop_description, 15);
        sViewsWithIds.put(R.id.shop_distance, 16);
        sViewsWithIds.put(R.id.shop_location_container, 17);
        sViewsWithIds.put(R.id.shop_name, 18);
        sViewsWithIds.put(R.id.shop_tag_container, 19);
        sViewsWithIds.put(R.id.slide_bar, 20);
        sViewsWithIds.put(R.id.slide_bar_container, 21);
        sViewsWithIds.put(R.id.top_container, 22);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardShopDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CardShopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            );
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel viewModel = mViewModel;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
