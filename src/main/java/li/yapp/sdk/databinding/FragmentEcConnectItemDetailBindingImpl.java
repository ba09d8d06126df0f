package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class FragmentEcConnectItemDetailBindingImpl extends FragmentEcConnectItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_background, 1);
        sViewsWithIds.put(R.id.blur_view, 2);
        sViewsWithIds.put(R.id.buy_button, 3);
        sViewsWithIds.put(R.id.buy_button_background, 4);
        sViewsWithIds.put(R.id.buy_button_container, 5);
        sViewsWithIds.put(R.id.caution_message, 6);
        sViewsWithIds.put(R.id.color_variation_label, 7);
        sViewsWithIds.put(R.id.color_variation_list, 8);
        sViewsWithIds.put(R.id.continue_shopping_button, 9);
        sViewsWithIds.put(R.id.divider_caution_message, 10);
        sViewsWithIds.put(R.id.divider_contact, 11);
        sViewsWithIds.put(R.id.divider_item_detail, 12);
        sViewsWithIds.put(R.id.favorite, 13);
        sViewsWithIds.put(R.id.headerContainer, 14);
        sViewsWithIds.put(R.id.header_favorite, 15);
        sViewsWithIds.put(R.id.header_item_name, 16);
        sViewsWithIds.put(R.id.image_indicator, 17);
        sViewsWithIds.put(R.id.item_all_container, 18);
        sViewsWithIds.put(R.id.item_count, 19);
        sViewsWithIds.put(R.id.item_count_background, 20);
        sViewsWithIds.put(R.id.item_detail_container, 21);
        sViewsWithIds.put(R.id.item_image_pager, 22);
        sViewsWithIds.put(R.id.item_name, 23);
        sViewsWithIds.put(R.id.item_price, 24);
        sViewsWithIds.put(R.id.item_yomi, 25);
        sViewsWithIds.put(R.id.label_container, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.scroll_view, 28);
        sViewsWithIds.put(R.id.snack_bar_base_layout, 29);
        sViewsWithIds.put(R.id.tax_label, 30);
        sViewsWithIds.put(R.id.type_variation_label, 31);
        sViewsWithIds.put(R.id.type_variation_list, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEcConnectItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentEcConnectItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (li.yapp.sdk.view.custom.YLBlockTouchBlurView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (me.relex.circleindicator.CircleIndicator) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[27]
            , (li.yapp.sdk.view.custom.YLScrollViewWithListener) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel ViewModel) {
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
        li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;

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
