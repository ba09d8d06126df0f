/*
 * Keeps the shop card's views in step with YLShopListCardViewModel by watching its LiveData values
 * and writing only what changed. Each of the twelve watched LiveData slots owns one bit of
 * mDirtyFlags, with 0x1000 marking a new view model and 0x2000 a full refresh. Change callbacks
 * and setters only set bits and ask for a rebind. executeBindings then takes and clears the bits,
 * reads only the values whose bits are set, re-registers each LiveData it reads, and applies
 * texts, colours and visibility to the matching views. designConfig is read before its six colour
 * LiveData, because those are fetched from its current value.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLLottieSwitchView;
import li.yapp.sdk.viewmodel.view.YLShopListCardViewModel;

public class CardShopListBindingImpl extends CardShopListBinding  {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 10 of the array that mapBindings fills. These four views are
     * never written in executeBindings, so they are located by id, while slots 0 to 6 are located
     * through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 7);
        sViewsWithIds.put(R.id.shop_location_container, 8);
        sViewsWithIds.put(R.id.favorite_square_image, 9);
        sViewsWithIds.put(R.id.favorite_image, 10);
    }

    /**
     * Bit 1<<N belongs to LiveData slot N (0x1 shopAddressColor up to 0x800 shopDescription),
     * 0x1000 marks a new view model and 0x2000 marks a full refresh. The field starts at -1 so
     * every bit reads as pending until the constructor's invalidateAll narrows it to 0x2000.
     */
    public long mDirtyFlags = -1L;

    /**
     * The frame layout in slot 1, whose background takes designConfig's backgroundColor; the base
     * class has no field for it.
     */
    public final FrameLayout rootLayout;

    /**
     * mapBindings walks the root view and fills an 11-entry array, taking slots 0 to 6 from view
     * tags and slots 7 to 10 from sViewsWithIds.
     */
    public CardShopListBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CardShopListBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 12 here is the number of LiveData slots watched through updateLiveDataRegistration.
        // Each cast fixes which array slot feeds which view field, so the casts must agree with
        // the layout's tags and with the id table above.
        super(bindingComponent, root, 12,
                (CardView) bindings[0], (RelativeLayout) bindings[6],
                (YLLottieSwitchView) bindings[10], (ImageView) bindings[9],
                (RelativeLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4], (RelativeLayout) bindings[8], (TextView) bindings[2]);
        // Clears the tags that mapBindings used to find the views, so each view's tag is free for
        // other code.
        this.card.setTag(null);
        this.favoriteContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.shopAddress.setTag(null);
        this.shopDescription.setTag(null);
        this.shopDistance.setTag(null);
        this.shopName.setTag(null);
        // Links this binding to the root view, so that looking up the root's binding later returns
        // this object.
        setRootTag(root);
        // Requests a first pass so every view gets a value before any model is set. A null model
        // gives empty text, colour 0 and visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment replaces the flags rather than ORing into them, because 0x2000 on its
        // own already passes every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by a LiveData change that has not been
        // applied yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is recognised; any other id returns false and changes nothing. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((YLShopListCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(YLShopListCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x1000, so each value is re-read from the new
            // model. Each slot is also re-registered, which moves every observer off the old
            // model's LiveData.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies any callbacks watching this binding's viewModel property. requestRebind then
        // schedules executeBindings rather than running it inside the setter.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateLiveDataRegistration. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeShopAddressColor(fieldId);
            case 1 :
                return onChangeShopDistance(fieldId);
            case 2 :
                return onChangeShopDistanceColor(fieldId);
            case 3 :
                return onChangeBackgroundColor(fieldId);
            case 4 :
                return onChangeDesignConfig(fieldId);
            case 5 :
                return onChangeContentBackgroundColor(fieldId);
            case 6 :
                return onChangeShopDescriptionColor(fieldId);
            case 7 :
                return onChangeShowFavoriteFlag(fieldId);
            case 8 :
                return onChangeShopNameColor(fieldId);
            case 9 :
                return onChangeShopName(fieldId);
            case 10 :
                return onChangeShopAddress(fieldId);
            case 11 :
                return onChangeShopDescription(fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the field id reported when a LiveData value changes, sets the bit. Returning
     * true tells the base class to schedule a rebind. Bit 0x1 passes the masks 0x317d and 0x3011,
     * so designConfig is re-read and only the address text colour is reapplied.
     */
    public final boolean onChangeShopAddressColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes only the mask 0x3002, so only the distance text is re-read and rewritten.
     */
    public final boolean onChangeShopDistance(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads designConfig and reapplies only the distance text colour, through the mask
     * 0x3014.
     */
    public final boolean onChangeShopDistanceColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches the root layout's background drawable through the mask 0x3018.
     */
    public final boolean onChangeBackgroundColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is contained in all six colour masks, so a new DesignConfig value re-fetches and
     * re-registers all six colour LiveData.
     */
    public final boolean onChangeDesignConfig(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the card's background colour through the mask 0x3030.
     */
    public final boolean onChangeContentBackgroundColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches the description text colour through the mask 0x3050.
     */
    public final boolean onChangeShopDescriptionColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches the favourite container's visibility through the mask 0x3080.
     */
    public final boolean onChangeShowFavoriteFlag(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches the name text colour through the mask 0x3110.
     */
    public final boolean onChangeShopNameColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reaches the shop name text through the mask 0x3200.
     */
    public final boolean onChangeShopName(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reaches the address text through the mask 0x3400.
     */
    public final boolean onChangeShopAddress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reaches the description text through the mask 0x3800.
     */
    public final boolean onChangeShopDescription(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works from a single model even if setViewModel
        // runs meanwhile.
        YLShopListCardViewModel viewModel = mViewModel;
        // These defaults stand whenever a link in a chain is null: null text and 0 for colours and
        // visibility.
        String viewModelShopDistanceGet = null;
        String viewModelShopNameGet = null;
        String viewModelShopAddressGet = null;
        String viewModelShopDescriptionGet = null;
        int safeUnboxViewModelDesignConfigGetShopAddressColorGet = 0;
        int safeUnboxViewModelDesignConfigGetContentBackgroundColorGet = 0;
        int safeUnboxViewModelDesignConfigGetShopDescriptionColorGet = 0;
        int safeUnboxViewModelDesignConfigGetShopDistanceColorGet = 0;
        int safeUnboxViewModelDesignConfigGetBackgroundColorGet = 0;
        int safeUnboxViewModelDesignConfigGetShopNameColorGet = 0;
        int safeUnboxViewModelShowFavoriteGet = 0;

        // 0x3fff covers all fourteen bits. When none is set, nothing is read and, because every
        // write mask below also fails, no view is touched.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // For example, a new distance string sets 0x2, and 0x2 & 0x3002 is nonzero, so only
            // this block and the distance text write run.
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<String> viewModelShopDistance = null;
                if (viewModel != null) {
                    // read viewModel.shopDistance
                    viewModelShopDistance = viewModel.getShopDistance();
                }
                // Points slot 1 at the current distance LiveData. With no model the argument is
                // null, which drops the old observer.
                updateLiveDataRegistration(1, viewModelShopDistance);

                if (viewModelShopDistance != null) {
                    // read viewModel.shopDistance.value
                    viewModelShopDistanceGet = viewModelShopDistance.getValue();
                }
            }
            // 0x317d combines 0x10, the six colour bits and 0x3000. A single colour change still
            // goes through the current DesignConfig, because the colour LiveData is fetched from
            // it.
            if ((dirtyFlags & 0x317dL) != 0) {
                LiveData<YLShopListCardViewModel.DesignConfig> viewModelDesignConfig = null;
                if (viewModel != null) {
                    // read viewModel.designConfig
                    viewModelDesignConfig = viewModel.getDesignConfig();
                }
                // Watching designConfig itself in slot 4 means that replacing the DesignConfig
                // value, not just one colour, triggers a pass.
                updateLiveDataRegistration(4, viewModelDesignConfig);

                YLShopListCardViewModel.DesignConfig viewModelDesignConfigGet = null;
                if (viewModelDesignConfig != null) {
                    // read viewModel.designConfig.value
                    viewModelDesignConfigGet = viewModelDesignConfig.getValue();
                }

                // When shopAddressColor emits, bit 0x1 matches only this colour mask; 0x3014,
                // 0x3018 and the others lack 0x1, so those blocks are skipped.
                if ((dirtyFlags & 0x3011L) != 0) {
                    LiveData<Integer> viewModelDesignConfigGetShopAddressColor = null;
                    if (viewModelDesignConfigGet != null) {
                        // read viewModel.designConfig.value.shopAddressColor
                        viewModelDesignConfigGetShopAddressColor = viewModelDesignConfigGet.getShopAddressColor();
                    }
                    updateLiveDataRegistration(0, viewModelDesignConfigGetShopAddressColor);
                    Integer viewModelDesignConfigGetShopAddressColorGetValue = null;
                    if (viewModelDesignConfigGetShopAddressColor != null) {
                        // read viewModel.designConfig.value.shopAddressColor.value
                        viewModelDesignConfigGetShopAddressColorGetValue = viewModelDesignConfigGetShopAddressColor.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, which as a colour is fully
                    // transparent.
                    safeUnboxViewModelDesignConfigGetShopAddressColorGet = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopAddressColorGetValue);
                }
                if ((dirtyFlags & 0x3014L) != 0) {
                    LiveData<Integer> viewModelDesignConfigGetShopDistanceColor = null;
                    if (viewModelDesignConfigGet != null) {
                        // read viewModel.designConfig.value.shopDistanceColor
                        viewModelDesignConfigGetShopDistanceColor = viewModelDesignConfigGet.getShopDistanceColor();
                    }
                    updateLiveDataRegistration(2, viewModelDesignConfigGetShopDistanceColor);
                    Integer viewModelDesignConfigGetShopDistanceColorGetValue = null;
                    if (viewModelDesignConfigGetShopDistanceColor != null) {
                        // read viewModel.designConfig.value.shopDistanceColor.value
                        viewModelDesignConfigGetShopDistanceColorGetValue = viewModelDesignConfigGetShopDistanceColor.getValue();
                    }
                    safeUnboxViewModelDesignConfigGetShopDistanceColorGet = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopDistanceColorGetValue);
                }
                // backgroundColor feeds the ColorDrawable on rootLayout, not the card itself.
                if ((dirtyFlags & 0x3018L) != 0) {
                    LiveData<Integer> viewModelDesignConfigGetBackgroundColor = null;
                    if (viewModelDesignConfigGet != null) {
                        // read viewModel.designConfig.value.backgroundColor
                        viewModelDesignConfigGetBackgroundColor = viewModelDesignConfigGet.getBackgroundColor();
                    }
                    updateLiveDataRegistration(3, viewModelDesignConfigGetBackgroundColor);
                    Integer viewModelDesignConfigGetBackgroundColorGetValue = null;
                    if (viewModelDesignConfigGetBackgroundColor != null) {
                        // read viewModel.designConfig.value.backgroundColor.value
                        viewModelDesignConfigGetBackgroundColorGetValue = viewModelDesignConfigGetBackgroundColor.getValue();
                    }
                    safeUnboxViewModelDesignConfigGetBackgroundColorGet = ViewDataBinding.safeUnbox(viewModelDesignConfigGetBackgroundColorGetValue);
                }
                // contentBackgroundColor becomes the card's own background colour.
                if ((dirtyFlags & 0x3030L) != 0) {
                    LiveData<Integer> viewModelDesignConfigGetContentBackgroundColor = null;
                    if (viewModelDesignConfigGet != null) {
                        // read viewModel.designConfig.value.contentBackgroundColor
                        viewModelDesignConfigGetContentBackgroundColor = viewModelDesignConfigGet.getContentBackgroundColor();
                    }
                    updateLiveDataRegistration(5, viewModelDesignConfigGetContentBackgroundColor);
                    Integer viewModelDesignConfigGetContentBackgroundColorGetValue = null;
                    if (viewModelDesignConfigGetContentBackgroundColor != null) {
                        // read viewModel.designConfig.value.contentBackgroundColor.value
                        viewModelDesignConfigGetContentBackgroundColorGetValue = viewModelDesignConfigGetContentBackgroundColor.getValue();
                    }
                    safeUnboxViewModelDesignConfigGetContentBackgroundColorGet = ViewDataBinding.safeUnbox(viewModelDesignConfigGetContentBackgroundColorGetValue);
                }
                // When the DesignConfig value is null, each colour LiveData here is null. Its slot
                // is then unregistered and its colour becomes 0.
                if ((dirtyFlags & 0x3050L) != 0) {
                    LiveData<Integer> viewModelDesignConfigGetShopDescriptionColor = null;
                    if (viewModelDesignConfigGet != null) {
                        // read viewModel.designConfig.value.shopDescriptionColor
                        viewModelDesignConfigGetShopDescriptionColor = viewModelDesignConfigGet.getShopDescriptionColor();
                    }
                    updateLiveDataRegistration(6, viewModelDesignConfigGetShopDescriptionColor);
                    Integer viewModelDesignConfigGetShopDescriptionColorGetValue = null;
                    if (viewModelDesignConfigGetShopDescriptionColor != null) {
                        // read viewModel.designConfig.value.shopDescriptionColor.value
                        viewModelDesignConfigGetShopDescriptionColorGetValue = viewModelDesignConfigGetShopDescriptionColor.getValue();
                    }
                    safeUnboxViewModelDesignConfigGetShopDescriptionColorGet = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopDescriptionColorGetValue);
                }
                if ((dirtyFlags & 0x3110L) != 0) {
                    LiveData<Integer> viewModelDesignConfigGetShopNameColor = null;
                    if (viewModelDesignConfigGet != null) {
                        // read viewModel.designConfig.value.shopNameColor
                        viewModelDesignConfigGetShopNameColor = viewModelDesignConfigGet.getShopNameColor();
                    }
                    updateLiveDataRegistration(8, viewModelDesignConfigGetShopNameColor);
                    Integer viewModelDesignConfigGetShopNameColorGetValue = null;
                    if (viewModelDesignConfigGetShopNameColor != null) {
                        // read viewModel.designConfig.value.shopNameColor.value
                        viewModelDesignConfigGetShopNameColorGetValue = viewModelDesignConfigGetShopNameColor.getValue();
                    }
                    safeUnboxViewModelDesignConfigGetShopNameColorGet = ViewDataBinding.safeUnbox(viewModelDesignConfigGetShopNameColorGetValue);
                }
            }
            // showFavorite holds an Integer that is used directly as a visibility value.
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Integer> viewModelShowFavorite = null;
                if (viewModel != null) {
                    // read viewModel.showFavorite
                    viewModelShowFavorite = viewModel.getShowFavorite();
                }
                updateLiveDataRegistration(7, viewModelShowFavorite);
                Integer viewModelShowFavoriteGetValue = null;
                if (viewModelShowFavorite != null) {
                    // read viewModel.showFavorite.value
                    viewModelShowFavoriteGetValue = viewModelShowFavorite.getValue();
                }
                // A null value unboxes to 0, which is View.VISIBLE, so the favourite area shows
                // whenever no value is set.
                safeUnboxViewModelShowFavoriteGet = ViewDataBinding.safeUnbox(viewModelShowFavoriteGetValue);
            }
            // A null model or a null LiveData value leaves the name text null.
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<String> viewModelShopName = null;
                if (viewModel != null) {
                    // read viewModel.shopName
                    viewModelShopName = viewModel.getShopName();
                }
                updateLiveDataRegistration(9, viewModelShopName);

                if (viewModelShopName != null) {
                    // read viewModel.shopName.value
                    viewModelShopNameGet = viewModelShopName.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<String> viewModelShopAddress = null;
                if (viewModel != null) {
                    // read viewModel.shopAddress
                    viewModelShopAddress = viewModel.getShopAddress();
                }
                updateLiveDataRegistration(10, viewModelShopAddress);

                if (viewModelShopAddress != null) {
                    // read viewModel.shopAddress.value
                    viewModelShopAddressGet = viewModelShopAddress.getValue();
                }
            }
            // This is the last LiveData slot (11), matching the count of 12 passed to the base
            // constructor.
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<String> viewModelShopDescription = null;
                if (viewModel != null) {
                    // read viewModel.shopDescription
                    viewModelShopDescription = viewModel.getShopDescription();
                }
                updateLiveDataRegistration(11, viewModelShopDescription);

                if (viewModelShopDescription != null) {
                    // read viewModel.shopDescription.value
                    viewModelShopDescriptionGet = viewModelShopDescription.getValue();
                }
            }
        }
        // Writes happen only after all reads, and only for the bits that changed, so views whose
        // inputs are unchanged keep their current state.
        if ((dirtyFlags & 0x3030L) != 0) {
            this.card.setCardBackgroundColor(safeUnboxViewModelDesignConfigGetContentBackgroundColorGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The value must be one of View.VISIBLE, INVISIBLE or GONE.
            this.favoriteContainer.setVisibility(safeUnboxViewModelShowFavoriteGet);
        }
        if ((dirtyFlags & 0x3018L) != 0) {
            // A new ColorDrawable is created on each pass in which this mask matches.
            ColorDrawable viewModelBackgroundColorDrawable = new ColorDrawable(safeUnboxViewModelDesignConfigGetBackgroundColorGet);
            this.rootLayout.setBackground(viewModelBackgroundColorDrawable);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // The adapter skips the write when the text is unchanged, and it shows a null string
            // as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, viewModelShopAddressGet);
        }
        if ((dirtyFlags & 0x3011L) != 0) {
            // Text colour is applied under its own mask, so a colour change leaves the text
            // untouched, and a text change leaves the colour untouched.
            this.shopAddress.setTextColor(safeUnboxViewModelDesignConfigGetShopAddressColorGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDescription, viewModelShopDescriptionGet);
        }
        if ((dirtyFlags & 0x3050L) != 0) {
            this.shopDescription.setTextColor(safeUnboxViewModelDesignConfigGetShopDescriptionColorGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDistance, viewModelShopDistanceGet);
        }
        if ((dirtyFlags & 0x3014L) != 0) {
            this.shopDistance.setTextColor(safeUnboxViewModelDesignConfigGetShopDistanceColorGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, viewModelShopNameGet);
        }
        if ((dirtyFlags & 0x3110L) != 0) {
            // Name colour is the last write. Because it comes after the name text write, both
            // updates from one pass land together.
            this.shopName.setTextColor(safeUnboxViewModelDesignConfigGetShopNameColorGet);
        }
    }
}
