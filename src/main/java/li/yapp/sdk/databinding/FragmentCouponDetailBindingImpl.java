/*
 * Keeps the views of the coupon detail layout in step with a YLCouponDetailViewModel and routes
 * five click targets back to it. Changes arrive either through setViewModel or through thirteen
 * observed MutableLiveData slots (ids 0 to 12). Each slot sets its own bit in mDirtyFlags; bit 13
 * marks a new view model and bit 14 marks a full refresh. executeBindings snapshots and clears
 * those bits under the lock, re-reads only the values whose masks overlap the snapshot,
 * re-registers the LiveData it read, and then writes only to the affected views. Click listeners
 * are attached once, on the full refresh, and they read mViewModel only when a click arrives.
 */
package li.yapp.sdk.databinding;
import li.yapp.sdk.R;
import li.yapp.sdk.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Implements the callback Listener so that each numbered click wrapper can call back into
 * _internalCallbackOnClick. The unchecked warnings come from the casts of Object to parameterised
 * MutableLiveData types in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class FragmentCouponDetailBindingImpl extends FragmentCouponDetailBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no binding expression but are still
     * exposed as public fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 27 to 32 follow the 27 slots (0 to 26) held by views with expressions, giving 33
        // slots in all, which is the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 27);
        sViewsWithIds.put(R.id.use_container, 28);
        sViewsWithIds.put(R.id.confirmation_container, 29);
        sViewsWithIds.put(R.id.confirmation_title_container, 30);
        sViewsWithIds.put(R.id.confirmation_use, 31);
        sViewsWithIds.put(R.id.information, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Image loaded from couponData.imageUrl through urlFitXY. Its visibility comes from
     * imageVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Container whose only binding is its visibility, taken from textOnlyImageVisibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Receives textOnlyImageId through setImageResourceId.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows the coupon title coloured with titleNoImageColor. Its visibility is not bound.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Second title view, using titleColor and titleVisibility. Both title views get the same text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Only its visibility is bound, from the expirationContainerVisibility LiveData in slot 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Barcode image from barcodeImageUrl, shown or hidden by barcodeVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * Plain View whose only binding is dividerVisibility.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Coupon code text in countdownCouponCodeColor. It shares couponCodeVisibility with
     * copyContainer.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Countdown text from countdownRemain (slot 7), coloured from countdownTimeColor (slot 8).
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Confirmation title in confirmationTextColor.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Confirmation subtitle, the only confirmation text that uses confirmationNoticeColor.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Confirmation message in confirmationTextColor.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Cancel text whose clicks go to callback 3, which calls onNotUseClick.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Visibility from closeVisibility (slot 12). Its clicks go to callback 5, which calls
     * onCloseClick.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Wraps source id 5 and is attached to mboundView26. Each callback is final, built once in the
     * constructor, and the number in its name is the id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Wraps source id 1 and is attached to favorite.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Wraps source id 4 and is attached to useButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Wraps source id 2 and is attached to copyContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 33-slot array, using sViewsWithIds for the views it
        // finds by id. The private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array. Every index read below must lie between 0 and 32.
     */
    private FragmentCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData slots this binding observes, matching ids 0 to 12 in
        // onFieldChange. The view arguments follow the parent constructor's order; for example,
        // slot 29 becomes confirmationContainer and slot 24 becomes useCouponButtonText.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.TextView) bindings[24]
            );
        // Views that carry expressions have their tags reset to null once found. The views in
        // slots 27 to 32 are not touched here.
        this.copyContainer.setTag(null);
        this.countdownContainer.setTag(null);
        this.couponContainer.setTag(null);
        this.expirationDate.setTag(null);
        this.expirationDateLabel.setTag(null);
        this.expirationUsedDate.setTag(null);
        this.expirationUsedLabel.setTag(null);
        this.favorite.setTag(null);
        // Views that have expressions but no public field are kept privately, named mboundView
        // plus their slot number.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.useButton.setTag(null);
        this.useButtonText.setTag(null);
        this.useCouponButtonText.setTag(null);
        // Tags the root view with this binding. This runs after the other tags are cleared.
        setRootTag(root);
        // listeners
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mCallback5 = new li.yapp.sdk.generated.callback.OnClickListener(this, 5);
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback4 = new li.yapp.sdk.generated.callback.OnClickListener(this, 4);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass. Until it runs, the views keep whatever the layout
        // file set.
        invalidateAll();
    }

    /**
     * Forces every binding to be re-evaluated on the next pass. The flag field starts with every
     * bit set, and this replaces that value with bit 14 alone. Bit 14 is in every mask that
     * executeBindings tests, so this one bit runs every block, including the one that attaches
     * click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because bit 14 already covers any bits that
                // were pending.
                mDirtyFlags = 0x4000L;
        }
        // Schedules the pass that consumes the flag, after the lock has been released.
        requestRebind();
    }

    /**
     * True while any recorded change has not yet been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers and executeBindings use, so a bit is
            // never seen half-cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for code that knows only the variable id. viewModel is the only variable this
     * layout handles.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id with a value of another type throws ClassCastException in the cast below;
        // null passes through.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel) variable);
        }
        else {
            // An unknown id leaves all state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 13 so the next pass re-reads everything reachable from
     * it. No listener is added to the model itself; its LiveData are registered during
     * executeBindings.
     */
    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 (0x2000) is in every data mask, so a new model refreshes all views. The click
            // listeners are not rebound, because they depend only on bit 14.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass. The old model's LiveData stay registered until that pass calls
        // updateLiveDataRegistration for each slot.
        super.requestRebind();
    }

    /**
     * Sends a change from observed slot localFieldId to its handler. The cases must match the ids
     * passed to updateLiveDataRegistration in executeBindings. A true return tells the base class
     * to schedule a rebind; ids outside 0 to 12 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the outer couponData LiveData. Every other slot holds a LiveData read
                // from the current cell or from its designConfig.
                return onChangeViewModelCouponData((androidx.lifecycle.MutableLiveData<li.yapp.sdk.model.data.YLCouponDetailCell>) object, fieldId);
            case 1 :
                return onChangeViewModelCouponDataExpirationContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCouponDataExpirationDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCouponDataDesignConfigExpirationDateColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCouponDataUsedLabelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCouponDataUsedDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCouponDataCountdownVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCouponDataCountdownRemain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCouponDataDesignConfigCountdownTimeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCouponDataUseButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelCouponDataUseButtonAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 11 :
                return onChangeViewModelCouponDataUseButtonElevation((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 12 :
                return onChangeViewModelCouponDataCloseVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows the same pattern: a LiveData change arrives with fieldId BR._all, sets
     * the slot's own bit (bit n for slot n) and returns true. Any other fieldId is ignored and
     * returns false.
     */
    private boolean onChangeViewModelCouponData(androidx.lifecycle.MutableLiveData<li.yapp.sdk.model.data.YLCouponDetailCell> viewModelCouponData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 is in every data mask, so a new cell value re-reads all of its fields,
                    // including the inner LiveData.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataExpirationContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataExpirationContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 reaches only the 0x6003 blocks, which update mboundView7's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataExpirationDate(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataExpirationDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 refreshes only the expirationDate text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataDesignConfigExpirationDateColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataDesignConfigExpirationDateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 refreshes the expirationDate text colour and also causes designConfig
                    // to be read again.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUsedLabelText(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataUsedLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 refreshes the expirationUsedLabel text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUsedDate(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataUsedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 5 refreshes the expirationUsedDate text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataCountdownVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataCountdownVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 6 refreshes the countdownContainer visibility.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataCountdownRemain(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataCountdownRemain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 7 refreshes the countdown text in mboundView17.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataDesignConfigCountdownTimeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataDesignConfigCountdownTimeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 8 refreshes the countdown text colour, which is read through
                    // designConfig.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUseButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataUseButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 9 refreshes the useButton visibility.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUseButtonAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelCouponDataUseButtonAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 10 refreshes the useButton alpha, on API 11 and above.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataUseButtonElevation(androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelCouponDataUseButtonElevation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 11 refreshes the useButton elevation, on API 21 and above.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponDataCloseVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataCloseVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 12 refreshes the mboundView26 visibility.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: snapshot the dirty bits, read values only for the groups those bits
     * touch, refresh the LiveData registrations, then write the views. Example: if only usedDate
     * changes, the snapshot is 0x20. 0x20 & 0x7fff is non-zero, so couponData and its value are
     * read again. Of the later masks only 0x6021 matches, so expirationUsedDate gets new text and
     * nothing else is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A change that lands while this
            // pass runs sets a fresh bit and requests another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, 0, 0f or false. When the model, couponData or its value is
        // null they stay that way, giving null text, colour 0 (transparent), visibility 0
        // (View.VISIBLE) and isUsed false.
        androidx.lifecycle.MutableLiveData<li.yapp.sdk.model.data.YLCouponDetailCell> viewModelCouponData = null;
        li.yapp.sdk.model.data.YLCouponDetailCell viewModelCouponDataGetValue = null;
        li.yapp.sdk.model.data.YLCouponDetailCell.DesignConfig viewModelCouponDataDesignConfig = null;
        java.lang.String viewModelCouponDataImageUrl = null;
        int viewModelCouponDataImageVisibility = 0;
        int viewModelCouponDataTextOnlyImageVisibility = 0;
        int viewModelCouponDataTextOnlyImageId = 0;
        java.lang.String viewModelCouponDataTitle = null;
        int viewModelCouponDataFavoriteVisibility = 0;
        int viewModelCouponDataTitleVisibility = 0;
        java.lang.String viewModelCouponDataExpirationLabel = null;
        int viewModelCouponDataExpirationDateVisibility = 0;
        int viewModelCouponDataUsedLabelVisibility = 0;
        int viewModelCouponDataUsedDateVisibility = 0;
        java.lang.String viewModelCouponDataBarcodeImageUrl = null;
        int viewModelCouponDataBarcodeVisibility = 0;
        int viewModelCouponDataDividerVisibility = 0;
        java.lang.String viewModelCouponDataCouponCode = null;
        int viewModelCouponDataCouponCodeVisibility = 0;
        boolean viewModelCouponDataIsUsed = false;
        java.lang.String viewModelCouponDataConfirmationTitle = null;
        java.lang.String viewModelCouponDataConfirmationSubTitle = null;
        java.lang.String viewModelCouponDataConfirmationMessage = null;
        java.lang.String viewModelCouponDataCancelButtonText = null;
        java.lang.String viewModelCouponDataUseButtonText = null;
        int viewModelCouponDataIsUsedViewGONEViewVISIBLE = 0;
        int viewModelCouponDataDesignConfigTitleNoImageColor = 0;
        int viewModelCouponDataDesignConfigTitleColor = 0;
        int viewModelCouponDataDesignConfigExpirationLabelColor = 0;
        int viewModelCouponDataDesignConfigUsedLabelColor = 0;
        int viewModelCouponDataDesignConfigUsedDateColor = 0;
        int viewModelCouponDataDesignConfigCountdownCouponCodeColor = 0;
        int viewModelCouponDataDesignConfigConfirmationTextColor = 0;
        int viewModelCouponDataDesignConfigConfirmationNoticeColor = 0;
        int viewModelCouponDataDesignConfigUseButtonBackgroundColor = 0;
        int viewModelCouponDataDesignConfigUseButtonTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataExpirationContainerVisibility = null;
        java.lang.Integer viewModelCouponDataExpirationContainerVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataExpirationContainerVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataExpirationDate = null;
        java.lang.String viewModelCouponDataExpirationDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataDesignConfigExpirationDateColor = null;
        java.lang.Integer viewModelCouponDataDesignConfigExpirationDateColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataDesignConfigExpirationDateColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataUsedLabelText = null;
        java.lang.String viewModelCouponDataUsedLabelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataUsedDate = null;
        java.lang.String viewModelCouponDataUsedDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataCountdownVisibility = null;
        java.lang.Integer viewModelCouponDataCountdownVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataCountdownVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponDataCountdownRemain = null;
        java.lang.String viewModelCouponDataCountdownRemainGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataDesignConfigCountdownTimeColor = null;
        java.lang.Integer viewModelCouponDataDesignConfigCountdownTimeColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataDesignConfigCountdownTimeColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataUseButtonVisibility = null;
        java.lang.Integer viewModelCouponDataUseButtonVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelCouponDataUseButtonAlpha = null;
        java.lang.Float viewModelCouponDataUseButtonAlphaGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonAlphaGetValue = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelCouponDataUseButtonElevation = null;
        java.lang.Float viewModelCouponDataUseButtonElevationGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonElevationGetValue = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCouponDataCloseVisibility = null;
        java.lang.Integer viewModelCouponDataCloseVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataCloseVisibilityGetValue = 0;
        // Read once into a local so that the whole pass uses one model, even if setViewModel runs
        // meanwhile.
        li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel viewModel = mViewModel;

        // 0x7fff covers bits 0 to 14, so any pending change enters this block and re-reads
        // couponData first.
        if ((dirtyFlags & 0x7fffL) != 0) {


                // With no model, viewModelCouponData stays null, and slot 0 is then updated with
                // null.
                if (viewModel != null) {
                    // read viewModel.couponData
                    viewModelCouponData = viewModel.getCouponData();
                }
                // Re-registering on every pass keeps slot 0 tied to the LiveData of the current
                // model, so a new model's couponData is observed from then on.
                updateLiveDataRegistration(0, viewModelCouponData);


                // getValue may be null even when the LiveData exists, for example before any value
                // is set. Every read below checks for that.
                if (viewModelCouponData != null) {
                    // read viewModel.couponData.getValue()
                    viewModelCouponDataGetValue = viewModelCouponData.getValue();
                }
            // The plain fields of the cell are re-read only for bit 0, 13 or 14: a new cell value,
            // a new model or a full refresh. Changes made inside a cell that is already posted
            // therefore show only after couponData emits again. isUsed true later hides
            // couponContainer (View.GONE); false or a null cell shows it. Example: after
            // setViewModel the snapshot is 0x2000, and 0x2000 & 0x6001 is non-zero, so every field
            // here is read.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.imageUrl
                        viewModelCouponDataImageUrl = viewModelCouponDataGetValue.getImageUrl();
                        // read viewModel.couponData.imageVisibility
                        viewModelCouponDataImageVisibility = viewModelCouponDataGetValue.getImageVisibility();
                        // read viewModel.couponData.textOnlyImageVisibility
                        viewModelCouponDataTextOnlyImageVisibility = viewModelCouponDataGetValue.getTextOnlyImageVisibility();
                        // read viewModel.couponData.textOnlyImageId
                        viewModelCouponDataTextOnlyImageId = viewModelCouponDataGetValue.getTextOnlyImageId();
                        // read viewModel.couponData.title
                        viewModelCouponDataTitle = viewModelCouponDataGetValue.getTitle();
                        // read viewModel.couponData.favoriteVisibility
                        viewModelCouponDataFavoriteVisibility = viewModelCouponDataGetValue.getFavoriteVisibility();
                        // read viewModel.couponData.titleVisibility
                        viewModelCouponDataTitleVisibility = viewModelCouponDataGetValue.getTitleVisibility();
                        // read viewModel.couponData.expirationLabel
                        viewModelCouponDataExpirationLabel = viewModelCouponDataGetValue.getExpirationLabel();
                        // read viewModel.couponData.expirationDateVisibility
                        viewModelCouponDataExpirationDateVisibility = viewModelCouponDataGetValue.getExpirationDateVisibility();
                        // read viewModel.couponData.usedLabelVisibility
                        viewModelCouponDataUsedLabelVisibility = viewModelCouponDataGetValue.getUsedLabelVisibility();
                        // read viewModel.couponData.usedDateVisibility
                        viewModelCouponDataUsedDateVisibility = viewModelCouponDataGetValue.getUsedDateVisibility();
                        // read viewModel.couponData.barcodeImageUrl
                        viewModelCouponDataBarcodeImageUrl = viewModelCouponDataGetValue.getBarcodeImageUrl();
                        // read viewModel.couponData.barcodeVisibility
                        viewModelCouponDataBarcodeVisibility = viewModelCouponDataGetValue.getBarcodeVisibility();
                        // read viewModel.couponData.dividerVisibility
                        viewModelCouponDataDividerVisibility = viewModelCouponDataGetValue.getDividerVisibility();
                        // read viewModel.couponData.couponCode
                        viewModelCouponDataCouponCode = viewModelCouponDataGetValue.getCouponCode();
                        // read viewModel.couponData.couponCodeVisibility
                        viewModelCouponDataCouponCodeVisibility = viewModelCouponDataGetValue.getCouponCodeVisibility();
                        // read viewModel.couponData.isUsed
                        viewModelCouponDataIsUsed = viewModelCouponDataGetValue.isUsed();
                        // read viewModel.couponData.confirmationTitle
                        viewModelCouponDataConfirmationTitle = viewModelCouponDataGetValue.getConfirmationTitle();
                        // read viewModel.couponData.confirmationSubTitle
                        viewModelCouponDataConfirmationSubTitle = viewModelCouponDataGetValue.getConfirmationSubTitle();
                        // read viewModel.couponData.confirmationMessage
                        viewModelCouponDataConfirmationMessage = viewModelCouponDataGetValue.getConfirmationMessage();
                        // read viewModel.couponData.cancelButtonText
                        viewModelCouponDataCancelButtonText = viewModelCouponDataGetValue.getCancelButtonText();
                        // read viewModel.couponData.useButtonText
                        viewModelCouponDataUseButtonText = viewModelCouponDataGetValue.getUseButtonText();
                    }


                    // read viewModel.couponData.isUsed ? View.GONE : View.VISIBLE
                    viewModelCouponDataIsUsedViewGONEViewVISIBLE = ((viewModelCouponDataIsUsed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // designConfig is needed for the static colours (bit 0) and for the two colour
            // LiveData (bits 3 and 8). 0x6109 is the union of those bits with bits 13 and 14.
            if ((dirtyFlags & 0x6109L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.designConfig
                        viewModelCouponDataDesignConfig = viewModelCouponDataGetValue.getDesignConfig();
                    }
                // The ten static colours are read only when the cell itself may have changed.
                // Example: a change in slot 8 alone gives 0x100. 0x100 & 0x6109 is non-zero, so
                // designConfig is read; 0x100 & 0x6001 is 0, so these colours are skipped; 0x100 &
                // 0x6101 refreshes only the countdown colour.
                if ((dirtyFlags & 0x6001L) != 0) {

                        if (viewModelCouponDataDesignConfig != null) {
                            // read viewModel.couponData.designConfig.titleNoImageColor
                            viewModelCouponDataDesignConfigTitleNoImageColor = viewModelCouponDataDesignConfig.getTitleNoImageColor();
                            // read viewModel.couponData.designConfig.titleColor
                            viewModelCouponDataDesignConfigTitleColor = viewModelCouponDataDesignConfig.getTitleColor();
                            // read viewModel.couponData.designConfig.expirationLabelColor
                            viewModelCouponDataDesignConfigExpirationLabelColor = viewModelCouponDataDesignConfig.getExpirationLabelColor();
                            // read viewModel.couponData.designConfig.usedLabelColor
                            viewModelCouponDataDesignConfigUsedLabelColor = viewModelCouponDataDesignConfig.getUsedLabelColor();
                            // read viewModel.couponData.designConfig.usedDateColor
                            viewModelCouponDataDesignConfigUsedDateColor = viewModelCouponDataDesignConfig.getUsedDateColor();
                            // read viewModel.couponData.designConfig.countdownCouponCodeColor
                            viewModelCouponDataDesignConfigCountdownCouponCodeColor = viewModelCouponDataDesignConfig.getCountdownCouponCodeColor();
                            // read viewModel.couponData.designConfig.confirmationTextColor
                            viewModelCouponDataDesignConfigConfirmationTextColor = viewModelCouponDataDesignConfig.getConfirmationTextColor();
                            // read viewModel.couponData.designConfig.confirmationNoticeColor
                            viewModelCouponDataDesignConfigConfirmationNoticeColor = viewModelCouponDataDesignConfig.getConfirmationNoticeColor();
                            // read viewModel.couponData.designConfig.useButtonBackgroundColor
                            viewModelCouponDataDesignConfigUseButtonBackgroundColor = viewModelCouponDataDesignConfig.getUseButtonBackgroundColor();
                            // read viewModel.couponData.designConfig.useButtonTextColor
                            viewModelCouponDataDesignConfigUseButtonTextColor = viewModelCouponDataDesignConfig.getUseButtonTextColor();
                        }
                }
                // Slot 3: expirationDateColor is a LiveData inside designConfig. It is registered
                // here so that a colour change alone triggers a pass.
                if ((dirtyFlags & 0x6009L) != 0) {

                        if (viewModelCouponDataDesignConfig != null) {
                            // read viewModel.couponData.designConfig.expirationDateColor
                            viewModelCouponDataDesignConfigExpirationDateColor = viewModelCouponDataDesignConfig.getExpirationDateColor();
                        }
                        // If designConfig is null, null is registered for slot 3 and the colour
                        // below unboxes to 0.
                        updateLiveDataRegistration(3, viewModelCouponDataDesignConfigExpirationDateColor);

                        if (viewModelCouponDataDesignConfigExpirationDateColor != null) {
                            // read viewModel.couponData.designConfig.expirationDateColor.getValue()
                            viewModelCouponDataDesignConfigExpirationDateColorGetValue = viewModelCouponDataDesignConfigExpirationDateColor.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.designConfig.expirationDateColor.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataDesignConfigExpirationDateColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataDesignConfigExpirationDateColorGetValue);
                }
                // Slot 8 follows the same pattern for countdownTimeColor.
                if ((dirtyFlags & 0x6101L) != 0) {

                        if (viewModelCouponDataDesignConfig != null) {
                            // read viewModel.couponData.designConfig.countdownTimeColor
                            viewModelCouponDataDesignConfigCountdownTimeColor = viewModelCouponDataDesignConfig.getCountdownTimeColor();
                        }
                        // Registered under id 8, matching case 8 in onFieldChange.
                        updateLiveDataRegistration(8, viewModelCouponDataDesignConfigCountdownTimeColor);

                        if (viewModelCouponDataDesignConfigCountdownTimeColor != null) {
                            // read viewModel.couponData.designConfig.countdownTimeColor.getValue()
                            viewModelCouponDataDesignConfigCountdownTimeColorGetValue = viewModelCouponDataDesignConfigCountdownTimeColor.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.designConfig.countdownTimeColor.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataDesignConfigCountdownTimeColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataDesignConfigCountdownTimeColorGetValue);
                }
            }
            // Slot 1 gives the visibility of mboundView7. A null value unboxes to 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x6003L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.expirationContainerVisibility
                        viewModelCouponDataExpirationContainerVisibility = viewModelCouponDataGetValue.getExpirationContainerVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelCouponDataExpirationContainerVisibility);

                    if (viewModelCouponDataExpirationContainerVisibility != null) {
                        // read viewModel.couponData.expirationContainerVisibility.getValue()
                        viewModelCouponDataExpirationContainerVisibilityGetValue = viewModelCouponDataExpirationContainerVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.expirationContainerVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataExpirationContainerVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataExpirationContainerVisibilityGetValue);
            }
            // Slot 2 gives the expiration date text. Strings are passed through without unboxing,
            // so a null value sets null text.
            if ((dirtyFlags & 0x6005L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.expirationDate
                        viewModelCouponDataExpirationDate = viewModelCouponDataGetValue.getExpirationDate();
                    }
                    updateLiveDataRegistration(2, viewModelCouponDataExpirationDate);

                    if (viewModelCouponDataExpirationDate != null) {
                        // read viewModel.couponData.expirationDate.getValue()
                        viewModelCouponDataExpirationDateGetValue = viewModelCouponDataExpirationDate.getValue();
                    }
            }
            // Slot 4 gives the used label text.
            if ((dirtyFlags & 0x6011L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.usedLabelText
                        viewModelCouponDataUsedLabelText = viewModelCouponDataGetValue.getUsedLabelText();
                    }
                    updateLiveDataRegistration(4, viewModelCouponDataUsedLabelText);

                    if (viewModelCouponDataUsedLabelText != null) {
                        // read viewModel.couponData.usedLabelText.getValue()
                        viewModelCouponDataUsedLabelTextGetValue = viewModelCouponDataUsedLabelText.getValue();
                    }
            }
            // Slot 5 gives the used date text.
            if ((dirtyFlags & 0x6021L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.usedDate
                        viewModelCouponDataUsedDate = viewModelCouponDataGetValue.getUsedDate();
                    }
                    updateLiveDataRegistration(5, viewModelCouponDataUsedDate);

                    if (viewModelCouponDataUsedDate != null) {
                        // read viewModel.couponData.usedDate.getValue()
                        viewModelCouponDataUsedDateGetValue = viewModelCouponDataUsedDate.getValue();
                    }
            }
            // Slot 6 gives the countdownContainer visibility, which is 0 (View.VISIBLE) when the
            // value is null.
            if ((dirtyFlags & 0x6041L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.countdownVisibility
                        viewModelCouponDataCountdownVisibility = viewModelCouponDataGetValue.getCountdownVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelCouponDataCountdownVisibility);

                    if (viewModelCouponDataCountdownVisibility != null) {
                        // read viewModel.couponData.countdownVisibility.getValue()
                        viewModelCouponDataCountdownVisibilityGetValue = viewModelCouponDataCountdownVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.countdownVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataCountdownVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataCountdownVisibilityGetValue);
            }
            // Slot 7 gives the remaining countdown text.
            if ((dirtyFlags & 0x6081L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.countdownRemain
                        viewModelCouponDataCountdownRemain = viewModelCouponDataGetValue.getCountdownRemain();
                    }
                    updateLiveDataRegistration(7, viewModelCouponDataCountdownRemain);

                    if (viewModelCouponDataCountdownRemain != null) {
                        // read viewModel.couponData.countdownRemain.getValue()
                        viewModelCouponDataCountdownRemainGetValue = viewModelCouponDataCountdownRemain.getValue();
                    }
            }
            // Slot 9 gives the useButton visibility, which is 0 (View.VISIBLE) when the value is
            // null.
            if ((dirtyFlags & 0x6201L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.useButtonVisibility
                        viewModelCouponDataUseButtonVisibility = viewModelCouponDataGetValue.getUseButtonVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelCouponDataUseButtonVisibility);

                    if (viewModelCouponDataUseButtonVisibility != null) {
                        // read viewModel.couponData.useButtonVisibility.getValue()
                        viewModelCouponDataUseButtonVisibilityGetValue = viewModelCouponDataUseButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.useButtonVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataUseButtonVisibilityGetValue);
            }
            // Slot 10 gives the useButton alpha. A null value unboxes to 0f, which setAlpha treats
            // as fully transparent.
            if ((dirtyFlags & 0x6401L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.useButtonAlpha
                        viewModelCouponDataUseButtonAlpha = viewModelCouponDataGetValue.getUseButtonAlpha();
                    }
                    updateLiveDataRegistration(10, viewModelCouponDataUseButtonAlpha);

                    if (viewModelCouponDataUseButtonAlpha != null) {
                        // read viewModel.couponData.useButtonAlpha.getValue()
                        viewModelCouponDataUseButtonAlphaGetValue = viewModelCouponDataUseButtonAlpha.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.useButtonAlpha.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataUseButtonAlphaGetValue);
            }
            // Slot 11 gives the useButton elevation, which is 0f when the value is null.
            if ((dirtyFlags & 0x6801L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.useButtonElevation
                        viewModelCouponDataUseButtonElevation = viewModelCouponDataGetValue.getUseButtonElevation();
                    }
                    updateLiveDataRegistration(11, viewModelCouponDataUseButtonElevation);

                    if (viewModelCouponDataUseButtonElevation != null) {
                        // read viewModel.couponData.useButtonElevation.getValue()
                        viewModelCouponDataUseButtonElevationGetValue = viewModelCouponDataUseButtonElevation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.useButtonElevation.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonElevationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataUseButtonElevationGetValue);
            }
            // Slot 12 gives the mboundView26 visibility.
            if ((dirtyFlags & 0x7001L) != 0) {

                    if (viewModelCouponDataGetValue != null) {
                        // read viewModel.couponData.closeVisibility
                        viewModelCouponDataCloseVisibility = viewModelCouponDataGetValue.getCloseVisibility();
                    }
                    updateLiveDataRegistration(12, viewModelCouponDataCloseVisibility);

                    if (viewModelCouponDataCloseVisibility != null) {
                        // read viewModel.couponData.closeVisibility.getValue()
                        viewModelCouponDataCloseVisibilityGetValue = viewModelCouponDataCloseVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.couponData.closeVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataCloseVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponDataCloseVisibilityGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            li.yapp.sdk.view.binding.YLBindingAdapterKt.urlFitXY(this.mboundView1, viewModelCouponDataImageUrl);
            // The writes that depend on the cell's plain fields run under the same 0x6001 mask as
            // the block that reads them, so the locals used here are always freshly read.
            this.mboundView1.setVisibility(viewModelCouponDataImageVisibility);
            this.mboundView2.setVisibility(viewModelCouponDataTextOnlyImageVisibility);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setImageResourceId(this.mboundView3, viewModelCouponDataTextOnlyImageId);
            // Both title views get the same text. This one uses titleNoImageColor and has no bound
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCouponDataTitle);
            this.mboundView4.setTextColor(viewModelCouponDataDesignConfigTitleNoImageColor);
            this.favorite.setVisibility(viewModelCouponDataFavoriteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCouponDataTitle);
            this.mboundView6.setTextColor(viewModelCouponDataDesignConfigTitleColor);
            this.mboundView6.setVisibility(viewModelCouponDataTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDateLabel, viewModelCouponDataExpirationLabel);
            this.expirationDateLabel.setTextColor(viewModelCouponDataDesignConfigExpirationLabelColor);
            // expirationDateLabel and expirationDate share expirationDateVisibility, while the
            // date's text and colour come from slots 2 and 3.
            this.expirationDateLabel.setVisibility(viewModelCouponDataExpirationDateVisibility);
            this.expirationDate.setVisibility(viewModelCouponDataExpirationDateVisibility);
            // Only the colour and visibility of the used label and date are set here. Their text
            // comes from slots 4 and 5.
            this.expirationUsedLabel.setTextColor(viewModelCouponDataDesignConfigUsedLabelColor);
            this.expirationUsedLabel.setVisibility(viewModelCouponDataUsedLabelVisibility);
            this.expirationUsedDate.setTextColor(viewModelCouponDataDesignConfigUsedDateColor);
            this.expirationUsedDate.setVisibility(viewModelCouponDataUsedDateVisibility);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.urlFitXY(this.mboundView13, viewModelCouponDataBarcodeImageUrl);
            this.mboundView13.setVisibility(viewModelCouponDataBarcodeVisibility);
            this.mboundView14.setVisibility(viewModelCouponDataDividerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelCouponDataCouponCode);
            this.mboundView15.setTextColor(viewModelCouponDataDesignConfigCountdownCouponCodeColor);
            this.mboundView15.setVisibility(viewModelCouponDataCouponCodeVisibility);
            // copyContainer shares couponCodeVisibility with the code text, so hiding the code
            // also hides the copy target.
            this.copyContainer.setVisibility(viewModelCouponDataCouponCodeVisibility);
            // Uses the value derived from isUsed: GONE when used, VISIBLE otherwise.
            this.couponContainer.setVisibility(viewModelCouponDataIsUsedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelCouponDataConfirmationTitle);
            // The confirmation title, message and cancel text share confirmationTextColor. The
            // subtitle alone uses confirmationNoticeColor.
            this.mboundView19.setTextColor(viewModelCouponDataDesignConfigConfirmationTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelCouponDataConfirmationSubTitle);
            this.mboundView20.setTextColor(viewModelCouponDataDesignConfigConfirmationNoticeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelCouponDataConfirmationMessage);
            this.mboundView21.setTextColor(viewModelCouponDataDesignConfigConfirmationTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelCouponDataCancelButtonText);
            this.mboundView22.setTextColor(viewModelCouponDataDesignConfigConfirmationTextColor);
            // Converters.convertColorToDrawable turns the colour int into a ColorDrawable for the
            // background. Colour 0 gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.useButton, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCouponDataDesignConfigUseButtonBackgroundColor));
            // useButtonText and useCouponButtonText show the same text in the same colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useButtonText, viewModelCouponDataUseButtonText);
            this.useButtonText.setTextColor(viewModelCouponDataDesignConfigUseButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useCouponButtonText, viewModelCouponDataUseButtonText);
            this.useCouponButtonText.setTextColor(viewModelCouponDataDesignConfigUseButtonTextColor);
        }
        // Each remaining block writes one property backed by a LiveData and uses the same mask as
        // its read block.
        if ((dirtyFlags & 0x6003L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataExpirationContainerVisibilityGetValue);
        }
        // Text for expirationDate from slot 2.
        if ((dirtyFlags & 0x6005L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDate, viewModelCouponDataExpirationDateGetValue);
        }
        // Colour of expirationDate from slot 3. Its visibility is set separately in the block
        // above.
        if ((dirtyFlags & 0x6009L) != 0) {
            // api target 1

            this.expirationDate.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataDesignConfigExpirationDateColorGetValue);
        }
        // Text for expirationUsedLabel from slot 4.
        if ((dirtyFlags & 0x6011L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationUsedLabel, viewModelCouponDataUsedLabelTextGetValue);
        }
        // Text for expirationUsedDate from slot 5.
        if ((dirtyFlags & 0x6021L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationUsedDate, viewModelCouponDataUsedDateGetValue);
        }
        // Visibility of countdownContainer from slot 6.
        if ((dirtyFlags & 0x6041L) != 0) {
            // api target 1

            this.countdownContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataCountdownVisibilityGetValue);
        }
        // Countdown text from slot 7.
        if ((dirtyFlags & 0x6081L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelCouponDataCountdownRemainGetValue);
        }
        // Countdown colour from slot 8.
        if ((dirtyFlags & 0x6101L) != 0) {
            // api target 1

            this.mboundView17.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataDesignConfigCountdownTimeColorGetValue);
        }
        // Visibility of useButton from slot 9.
        if ((dirtyFlags & 0x6201L) != 0) {
            // api target 1

            this.useButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonVisibilityGetValue);
        }
        // setAlpha exists from API 11. Below that level the value is read but not applied.
        if ((dirtyFlags & 0x6401L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.useButton.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonAlphaGetValue);
            }
        }
        // setElevation exists from API 21, so on older devices the elevation is read but never
        // applied.
        if ((dirtyFlags & 0x6801L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {

                this.useButton.setElevation(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataUseButtonElevationGetValue);
            }
        }
        // Visibility of mboundView26 from slot 12.
        if ((dirtyFlags & 0x7001L) != 0) {
            // api target 1

            this.mboundView26.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponDataCloseVisibilityGetValue);
        }
        // Listeners are attached only on bit 14, that is, after invalidateAll. A new model does
        // not rebind them, and none is needed, because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.copyContainer.setOnClickListener(mCallback2);
            this.favorite.setOnClickListener(mCallback1);
            this.mboundView22.setOnClickListener(mCallback3);
            this.mboundView26.setOnClickListener(mCallback5);
            this.useButton.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener wrapper was built with. Ids outside 1 to 5
        // do nothing.
        switch(sourceId) {
            // Id 3 comes from mboundView22 and calls onNotUseClick.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel viewModel = mViewModel;



                // mViewModel is copied to a local first, so a concurrent setViewModel(null) cannot
                // clear it between the check and the call. With no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNotUseClick();
                }
                break;
            }
            // Id 5 comes from mboundView26 and calls onCloseClick.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClick();
                }
                break;
            }
            // Id 1 comes from favorite and calls onFavoriteClick.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFavoriteClick();
                }
                break;
            }
            // Id 4 comes from useButton and calls onUseClick.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUseClick();
                }
                break;
            }
            // Id 2 comes from copyContainer and calls onCopyClick.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCopyClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.couponData
        flag 1 (0x2L): viewModel.couponData.expirationContainerVisibility
        flag 2 (0x4L): viewModel.couponData.expirationDate
        flag 3 (0x8L): viewModel.couponData.designConfig.expirationDateColor
        flag 4 (0x10L): viewModel.couponData.usedLabelText
        flag 5 (0x20L): viewModel.couponData.usedDate
        flag 6 (0x40L): viewModel.couponData.countdownVisibility
        flag 7 (0x80L): viewModel.couponData.countdownRemain
        flag 8 (0x100L): viewModel.couponData.designConfig.countdownTimeColor
        flag 9 (0x200L): viewModel.couponData.useButtonVisibility
        flag 10 (0x400L): viewModel.couponData.useButtonAlpha
        flag 11 (0x800L): viewModel.couponData.useButtonElevation
        flag 12 (0x1000L): viewModel.couponData.closeVisibility
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
    //end
}
