/*
 * Binds a shop detail card layout to a shop detail card view model. Nine LiveData values from the
 * model drive five container visibilities and four text views. Setting the model, or a change in
 * one LiveData, sets bits in one shared dirty mask under a lock and requests a rebind.
 * executeBindings later copies and clears that mask, re-reads and re-observes only the LiveData
 * whose own bit, the model bit or the full-refresh bit is set, and then writes the results into
 * the views. The other looked-up views are only passed to the base class and are not written here.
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

public class CardShopDetailBindingImpl extends CardShopDetailBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
        // root card, so the ids fill slots 1 to 22 and the array needs 23 entries.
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
        // 23 is the array size: the root at index 0 plus the 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings. The public constructor computes it in its own this(...)
     * call because a super call must be the first statement of a constructor.
     */
    private CardShopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable local fields and matches LiveData slots 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange. Each cast must match the view type at that
        // slot in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 9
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
        // The root card is bindings[0]. Its tag is cleared after lookup, and setRootTag then ties
        // the root view to this binding.
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, leaving bit 10 (0x400) alone. That
                // bit is part of every mask tested in executeBindings, so the next pass reads and
                // writes all nine values. It also drops the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while executeBindings is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id leaves the state untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel ViewModel) {
        // The field is assigned before the bit is set so that the rebind reads the new model. Bit
        // 9 (0x200) is in all nine masks, so a new model, or null, makes every LiveData be fetched
        // and registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it, so several setter calls in a row share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // case N must stay in step with the Nth registration. An unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFavorite((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShopName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShopAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShopDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShopDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelImageListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelDetailVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowFavorite(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowFavorite, int fieldId) {
        // LiveData changes arrive as BR._all. Only then is bit 0 (0x1) set, so the next pass
        // refreshes just the favorite visibility, whose mask 0x601 holds that bit. Returning true
        // tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImageListVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelButtonContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDetailVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the only LiveData bit in mask 0x700, the progress container block.
     */
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock. A change that arrives while the views are
        // being written then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null. If the model or a LiveData is null, the texts receive null and
        // the visibilities fall to safeUnbox's 0.
        java.lang.Integer viewModelShowFavoriteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowFavorite = null;
        java.lang.String viewModelShopNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopName = null;
        java.lang.String viewModelShopAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopAddress = null;
        java.lang.String viewModelShopDistanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopDistance = null;
        java.lang.String viewModelShopDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopDescription = null;
        java.lang.Integer viewModelImageListVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImageListVisibility = null;
        java.lang.Integer viewModelButtonContainerVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelButtonContainerVisibility = null;
        java.lang.Integer viewModelDetailVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDetailVisibility = null;
        java.lang.Integer viewModelProgressVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibility = null;
        li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel viewModel = mViewModel;

        // 0x601 combines full refresh (0x400), model replaced (0x200) and favorite changed (0x1).
        // Example: if only the shop name LiveData fires, the mask is 0x2, this test gives 0, and
        // the favorite LiveData is neither read nor registered again.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowFavorite()
                    viewModelShowFavorite = viewModel.getShowFavorite();
                }
                // Runs even when viewModel is null, pointing slot 0 at the current LiveData or at
                // null. After the model is replaced, the old model's LiveData no longer feeds
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelShowFavorite);

                // getValue can be null before the LiveData holds a value, and that null reaches
                // safeUnbox below.
                if (viewModelShowFavorite != null) {
                    // read viewModel.getShowFavorite().getValue()
                    viewModelShowFavoriteGetValue = viewModelShowFavorite.getValue();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShopName()
                    viewModelShopName = viewModel.getShopName();
                }
                updateLiveDataRegistration(1, viewModelShopName);

                if (viewModelShopName != null) {
                    // read viewModel.getShopName().getValue()
                    viewModelShopNameGetValue = viewModelShopName.getValue();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShopAddress()
                    viewModelShopAddress = viewModel.getShopAddress();
                }
                updateLiveDataRegistration(2, viewModelShopAddress);

                if (viewModelShopAddress != null) {
                    // read viewModel.getShopAddress().getValue()
                    viewModelShopAddressGetValue = viewModelShopAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShopDistance()
                    viewModelShopDistance = viewModel.getShopDistance();
                }
                updateLiveDataRegistration(3, viewModelShopDistance);

                if (viewModelShopDistance != null) {
                    // read viewModel.getShopDistance().getValue()
                    viewModelShopDistanceGetValue = viewModelShopDistance.getValue();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShopDescription()
                    viewModelShopDescription = viewModel.getShopDescription();
                }
                updateLiveDataRegistration(4, viewModelShopDescription);

                if (viewModelShopDescription != null) {
                    // read viewModel.getShopDescription().getValue()
                    viewModelShopDescriptionGetValue = viewModelShopDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getImageListVisibility()
                    viewModelImageListVisibility = viewModel.getImageListVisibility();
                }
                updateLiveDataRegistration(5, viewModelImageListVisibility);

                if (viewModelImageListVisibility != null) {
                    // read viewModel.getImageListVisibility().getValue()
                    viewModelImageListVisibilityGetValue = viewModelImageListVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getButtonContainerVisibility()
                    viewModelButtonContainerVisibility = viewModel.getButtonContainerVisibility();
                }
                updateLiveDataRegistration(6, viewModelButtonContainerVisibility);

                if (viewModelButtonContainerVisibility != null) {
                    // read viewModel.getButtonContainerVisibility().getValue()
                    viewModelButtonContainerVisibilityGetValue = viewModelButtonContainerVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDetailVisibility()
                    viewModelDetailVisibility = viewModel.getDetailVisibility();
                }
                updateLiveDataRegistration(7, viewModelDetailVisibility);

                if (viewModelDetailVisibility != null) {
                    // read viewModel.getDetailVisibility().getValue()
                    viewModelDetailVisibilityGetValue = viewModelDetailVisibility.getValue();
                }
        }
        // 0x700 is bit 0x100 for slot 8 together with the two shared bits 0x200 and 0x400.
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgressVisibility()
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateLiveDataRegistration(8, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    // read viewModel.getProgressVisibility().getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            this.favoriteContainer.setVisibility(safeUnbox(viewModelShowFavoriteGetValue));
        }
        // Each view write uses the same mask as its read block, so a view is touched only when its
        // value was just re-read. All reads finish before any view is written.
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, viewModelShopNameGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, viewModelShopAddressGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDistance, viewModelShopDistanceGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDescription, viewModelShopDescriptionGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            this.imageList.setVisibility(safeUnbox(viewModelImageListVisibilityGetValue));
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            this.buttonContainer.setVisibility(safeUnbox(viewModelButtonContainerVisibilityGetValue));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            this.detailContainer.setVisibility(safeUnbox(viewModelDetailVisibilityGetValue));
        }
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing visibility
        // value shows the progress container. The same holds for the other four containers.
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            this.progressContainer.setVisibility(safeUnbox(viewModelProgressVisibilityGetValue));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelShowFavorite
        flag 1 (0x2L): viewModelShopName
        flag 2 (0x4L): viewModelShopAddress
        flag 3 (0x8L): viewModelShopDistance
        flag 4 (0x10L): viewModelShopDescription
        flag 5 (0x20L): viewModelImageListVisibility
        flag 6 (0x40L): viewModelButtonContainerVisibility
        flag 7 (0x80L): viewModelDetailVisibility
        flag 8 (0x100L): viewModelProgressVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
