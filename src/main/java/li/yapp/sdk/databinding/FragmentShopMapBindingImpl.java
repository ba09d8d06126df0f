/*
 * Drives the visibility of three views on the shop map screen: the map, the shop pager and an
 * empty-message text. Each takes its View visibility from a MutableLiveData<Integer> on
 * YLShopMapViewModel. setViewModel sets bit 0x8, a change in one of the three LiveData slots sets
 * bit 0x1, 0x2 or 0x4 through onFieldChange, and invalidateAll sets 0x10. executeBindings
 * snapshots and clears these bits under the lock, re-reads and re-registers only the LiveData
 * whose mask is hit, and then applies each visibility. Bits set between passes pile up and are
 * handled together in one pass.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class FragmentShopMapBindingImpl extends FragmentShopMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the detail card is found by id. It has no bound value and ends up in slot 4 of the
        // mapped array.
        sViewsWithIds.put(R.id.detail_card, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentShopMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the map, the shop pager, the empty-message text and the detail card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShopMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per visibility LiveData, matching ids
        // 0 to 2 in onFieldChange and updateLiveDataRegistration. The views are passed in the base
        // constructor's order, detail card first, even though its slot is last.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The empty-message text has no public field, so it is kept here for executeBindings to
        // set its visibility.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.map.setTag(null);
        this.shopList.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three masks that executeBindings tests (0x19, 0x1a and
                // 0x1c), so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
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
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLShopMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLShopMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, so a new view model, or null, re-reads and
            // re-registers every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. An unknown slot
        // returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShopListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyMessageVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets its own bit (0x1, 0x2 or 0x4), and only for a BR._all
     * notification; returning true lets the base class schedule a rebind. Any other field id
     * returns false and sets nothing.
     */
    private boolean onChangeViewModelMapVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMapVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShopListVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessageVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a LiveData change during
            // this pass sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMapVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMapVisibility = null;
        java.lang.Integer viewModelShopListVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShopListVisibility = null;
        java.lang.Integer viewModelEmptyMessageVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyMessageVisibility = null;
        li.yapp.sdk.viewmodel.fragment.YLShopMapViewModel viewModel = mViewModel;

        // 0x19 is 0x10 | 0x8 | 0x1. For example, a change in shopListVisibility alone gives flags
        // 0x2. Both 0x2 & 0x19 and 0x2 & 0x1c are 0, so only the shop-pager block runs.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMapVisibility()
                    viewModelMapVisibility = viewModel.getMapVisibility();
                }
                // This runs even with null, so the slot drops a LiveData left over from an old
                // view model. A non-null LiveData is observed in slot 0 from here on.
                updateLiveDataRegistration(0, viewModelMapVisibility);

                // A null view model or a null LiveData leaves the value null.
                if (viewModelMapVisibility != null) {
                    // read viewModel.getMapVisibility().getValue()
                    viewModelMapVisibilityGetValue = viewModelMapVisibility.getValue();
                }
        }
        // 0x1a is 0x10 | 0x8 | 0x2: invalidate, view model or shop-list LiveData.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShopListVisibility()
                    viewModelShopListVisibility = viewModel.getShopListVisibility();
                }
                updateLiveDataRegistration(1, viewModelShopListVisibility);

                if (viewModelShopListVisibility != null) {
                    // read viewModel.getShopListVisibility().getValue()
                    viewModelShopListVisibilityGetValue = viewModelShopListVisibility.getValue();
                }
        }
        // 0x1c is 0x10 | 0x8 | 0x4, the last bit being the empty-message LiveData.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEmptyMessageVisibility()
                    viewModelEmptyMessageVisibility = viewModel.getEmptyMessageVisibility();
                }
                updateLiveDataRegistration(2, viewModelEmptyMessageVisibility);

                if (viewModelEmptyMessageVisibility != null) {
                    // read viewModel.getEmptyMessageVisibility().getValue()
                    viewModelEmptyMessageVisibilityGetValue = viewModelEmptyMessageVisibility.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.map.setVisibility(safeUnbox(viewModelMapVisibilityGetValue));
        }
        // As in the map block above, safeUnbox turns a null Integer into 0, which equals
        // View.VISIBLE. The pager is therefore shown while there is no view model or no value yet.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.shopList.setVisibility(safeUnbox(viewModelShopListVisibilityGetValue));
        }
        // Views are written only after all reads, and each only when its mask was hit, so an
        // unchanged view keeps its current visibility.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(safeUnbox(viewModelEmptyMessageVisibilityGetValue));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelMapVisibility
        flag 1 (0x2L): viewModelShopListVisibility
        flag 2 (0x4L): viewModelEmptyMessageVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
