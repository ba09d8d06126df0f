/*
 * Binds the item detail layout to a YLEcConnectDetailViewModel by watching six of its LiveData
 * fields: item name, itemYomi, price, price color, caution message and caution message visibility.
 * Each field owns one observation slot (0 to 5) and one dirty bit (0x1 to 0x20); replacing the
 * view model sets 0x40 and invalidateAll assigns 0x80. Change callbacks and setViewModel set bits
 * and request a rebind. executeBindings later takes and clears the bits under the lock, re-reads
 * only the fields whose own bit or the view model bit is set, and pushes the values into five
 * TextViews. Most of the 33 views are looked up by id only and receive no values here.
 */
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
        // Maps view ids to slots in the bindings array for views found by id alone; the indices
        // missing here (0, 6, 16, 23, 24, 25) are the root and five TextViews, which mapBindings
        // locates by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_background, 1);
        sViewsWithIds.put(R.id.blur_view, 2);
        sViewsWithIds.put(R.id.buy_button, 3);
        sViewsWithIds.put(R.id.buy_button_background, 4);
        sViewsWithIds.put(R.id.buy_button_container, 5);
        sViewsWithIds.put(R.id.color_variation_label, 7);
        sViewsWithIds.put(R.id.color_variation_list, 8);
        sViewsWithIds.put(R.id.continue_shopping_button, 9);
        sViewsWithIds.put(R.id.divider_caution_message, 10);
        sViewsWithIds.put(R.id.divider_contact, 11);
        sViewsWithIds.put(R.id.divider_item_detail, 12);
        sViewsWithIds.put(R.id.favorite, 13);
        sViewsWithIds.put(R.id.headerContainer, 14);
        sViewsWithIds.put(R.id.header_favorite, 15);
        sViewsWithIds.put(R.id.image_indicator, 17);
        sViewsWithIds.put(R.id.item_all_container, 18);
        sViewsWithIds.put(R.id.item_count, 19);
        sViewsWithIds.put(R.id.item_count_background, 20);
        sViewsWithIds.put(R.id.item_detail_container, 21);
        sViewsWithIds.put(R.id.item_image_pager, 22);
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
        // 33 is the size of the bindings array, one entry for each index 0 to 32 read by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentEcConnectItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observation slots, one per watched LiveData field, matching the six
        // cases in onFieldChange.
        super(bindingComponent, root, 6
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
        // Clears the tags mapBindings used to locate the bound views; setRootTag then attaches
        // this binding to the root view.
        this.cautionMessage.setTag(null);
        this.headerItemName.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        this.itemYomi.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by flag 7 alone before
                // the rebind is scheduled.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 7 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares; any other id returns false so the
        // caller can tell it was not applied.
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
            // Flag 6 makes every block in executeBindings re-read its LiveData from the new model,
            // since each of the six masks includes 0x40; the old registrations are replaced there,
            // not here.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that its viewModel property changed; requestRebind
        // then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot number passed to updateLiveDataRegistration in
        // executeBindings, so the cast matches the LiveData stored in that slot; ids outside 0 to
        // 5 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItemYomi((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItemPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPriceColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCautionMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCautionMessageVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelItemName, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and returns true so the caller requests
        // a rebind; any other field id changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler sets its own bit: itemYomi 0x2, price 0x4, price color 0x8, caution message
     * 0x10, visibility 0x20, matching slots 1 to 5.
     */
    private boolean onChangeViewModelItemYomi(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelItemYomi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelItemPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPriceColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCautionMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCautionMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCautionMessageVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCautionMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a change that lands while views
            // are being updated sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelItemName = null;
        java.lang.String viewModelItemYomiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelItemYomi = null;
        java.lang.String viewModelItemPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelItemPrice = null;
        java.lang.Integer viewModelPriceColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPriceColor = null;
        java.lang.String viewModelCautionMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCautionMessage = null;
        java.lang.Integer viewModelCautionMessageVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCautionMessageVisibility = null;
        li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;

        // Runs when flag 0 or flag 6 is set. Example: a new item name value sets 0x1, and 0x1 &
        // 0x41 = 0x1, so the name is re-read, while the other five masks give zero and their
        // blocks keep their registrations.
        if ((dirtyFlags & 0x41L) != 0) {

                // With a null view model the LiveData stays null, the registration below clears
                // slot 0, and the text value stays null.
                if (viewModel != null) {
                    // read viewModel.getItemName()
                    viewModelItemName = viewModel.getItemName();
                }
                // Points slot 0 at this LiveData and drops whatever it watched before, so a
                // replaced view model's LiveData no longer reaches this binding.
                updateLiveDataRegistration(0, viewModelItemName);

                if (viewModelItemName != null) {
                    // read viewModel.getItemName().getValue()
                    viewModelItemNameGetValue = viewModelItemName.getValue();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItemYomi()
                    viewModelItemYomi = viewModel.getItemYomi();
                }
                updateLiveDataRegistration(1, viewModelItemYomi);

                if (viewModelItemYomi != null) {
                    // read viewModel.getItemYomi().getValue()
                    viewModelItemYomiGetValue = viewModelItemYomi.getValue();
                }
        }
        // Price text and price color are separate bits (0x4 and 0x8), so a color change alone
        // leaves the text untouched and the reverse.
        if ((dirtyFlags & 0x44L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItemPrice()
                    viewModelItemPrice = viewModel.getItemPrice();
                }
                updateLiveDataRegistration(2, viewModelItemPrice);

                if (viewModelItemPrice != null) {
                    // read viewModel.getItemPrice().getValue()
                    viewModelItemPriceGetValue = viewModelItemPrice.getValue();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPriceColor()
                    viewModelPriceColor = viewModel.getPriceColor();
                }
                updateLiveDataRegistration(3, viewModelPriceColor);

                if (viewModelPriceColor != null) {
                    // read viewModel.getPriceColor().getValue()
                    viewModelPriceColorGetValue = viewModelPriceColor.getValue();
                }
        }
        // Caution text (0x10) and its visibility (0x20) are tracked apart, so toggling visibility
        // does not rewrite the text.
        if ((dirtyFlags & 0x50L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCautionMessage()
                    viewModelCautionMessage = viewModel.getCautionMessage();
                }
                updateLiveDataRegistration(4, viewModelCautionMessage);

                if (viewModelCautionMessage != null) {
                    // read viewModel.getCautionMessage().getValue()
                    viewModelCautionMessageGetValue = viewModelCautionMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCautionMessageVisibility()
                    viewModelCautionMessageVisibility = viewModel.getCautionMessageVisibility();
                }
                updateLiveDataRegistration(5, viewModelCautionMessageVisibility);

                if (viewModelCautionMessageVisibility != null) {
                    // read viewModel.getCautionMessageVisibility().getValue()
                    viewModelCautionMessageVisibilityGetValue = viewModelCautionMessageVisibility.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerItemName, viewModelItemNameGetValue);
            // Both the header and body name views take the same value, so after any pass that runs
            // this block they show identical text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, viewModelItemNameGetValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemYomi, viewModelItemYomiGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, viewModelItemPriceGetValue);
        }
        // safeUnbox turns a null color into 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            this.itemPrice.setTextColor(safeUnbox(viewModelPriceColorGetValue));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cautionMessage, viewModelCautionMessageGetValue);
        }
        // A null visibility value unboxes to 0, which is View.VISIBLE, so a missing value leaves
        // the caution message visible.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.cautionMessage.setVisibility(safeUnbox(viewModelCautionMessageVisibilityGetValue));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelItemName
        flag 1 (0x2L): viewModelItemYomi
        flag 2 (0x4L): viewModelItemPrice
        flag 3 (0x8L): viewModelPriceColor
        flag 4 (0x10L): viewModelCautionMessage
        flag 5 (0x20L): viewModelCautionMessageVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
