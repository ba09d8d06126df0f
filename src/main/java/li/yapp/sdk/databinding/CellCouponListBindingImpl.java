/*
 * Binds one coupon list cell's views to a YLCouponCell. It reads the cell's LiveData fields and
 * its design config's LiveData colors, then applies them as text, color, visibility, image and
 * click settings on the views. Changes arrive either through setCell or through LiveData observers
 * that call back into onFieldChange, and each path raises one bit in mDirtyFlags. requestRebind
 * then leads to executeBindings, which takes and clears those bits and updates only the views tied
 * to them. Bit 25 marks a new cell and bit 26 a full invalidation, and every update guard includes
 * both, so either one refreshes every view.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLCouponCell;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;

/**
 * Adds to the parent binding's view references the root LinearLayout and two favorite click
 * callbacks. The mutable binding state is mDirtyFlags plus the inherited mCell, and every flag
 * write is made while synchronized on this instance.
 */
public class CellCouponListBindingImpl extends CellCouponListBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three container ids to slots 17, 18 and 19 of the bindings array, so
        // mapBindings finds these views by id rather than by layout tag; the private constructor
        // then casts those slots and passes them to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_container, 17);
        sViewsWithIds.put(R.id.image_container, 18);
        sViewsWithIds.put(R.id.expiration_container, 19);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * mCallback2 is attached to favorite and mCallback1 to favoriteContainer, and both report back
     * through _internalCallbackOnClick with source ids 2 and 1.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;
    // listeners
    public OnClickListenerImpl mCellClickListener;

    /**
     * Collects the 20 views under root into slots 0 to 19 and hands that array to the private
     * constructor.
     */
    public CellCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The count 25 passed to the parent is the number of observed local fields, ids 0 to 24, which
     * matches the cases in onFieldChange and the ids given to updateLiveDataRegistration in
     * executeBindings.
     */
    private CellCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 25
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on each bound view now that mapBindings has used it to locate that view.
        this.card.setTag(null);
        this.expirationDate.setTag(null);
        this.expirationDateLabel.setTag(null);
        this.expirationUsedDate.setTag(null);
        this.expirationUsedLabel.setTag(null);
        this.favorite.setTag(null);
        this.favoriteContainer.setTag(null);
        this.image.setTag(null);
        this.imageTitle.setTag(null);
        this.imageTitleBackground.setTag(null);
        this.imageTitleContainer.setTag(null);
        this.mask.setTag(null);
        // The root LinearLayout is held here rather than in the parent, and executeBindings
        // changes its visibility.
        this.mboundView0 = (android.widget.LinearLayout) bindings[14];
        this.mboundView0.setTag(null);
        this.registrationContainer.setTag(null);
        this.registrationLink.setTag(null);
        this.registrationMessage.setTag(null);
        this.title.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so the views are filled even before
        // setCell runs; with no cell, every value falls back to null or 0.
        invalidateAll();
    }

    /**
     * Assigns bit 26 instead of OR-ing it in. Every update guard in executeBindings includes this
     * bit, so any bits pending before the call would change nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit of mDirtyFlags is set, which means executeBindings still has work
     * to do; the read takes the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the cell variable. Any other id leaves the binding unchanged and returns false,
     * telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLCouponCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the cell before raising bit 25, so executeBindings, which reads mCell after taking
     * the flags, sees the new cell. A null cell is accepted and makes the next bind reset every
     * value to null or 0.
     */
    @Override
    public void setCell(li.yapp.sdk.model.data.YLCouponCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Tells listeners on this binding that the cell property changed, then asks for a rebind
        // so the new cell reaches the views.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    /**
     * Runs when a LiveData registered through updateLiveDataRegistration changes, with
     * localFieldId being the id used at registration. Each handler raises the bit 1 shifted left
     * by that id; for example, id 6 (expiration date) raises 0x40. A true result tells the caller
     * a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextOnlyImageIdChanged(fieldId);
            case 1 :
                return onUsedLabelColorChanged(fieldId);
            case 2 :
                return onUsedDateColorChanged(fieldId);
            case 3 :
                return onFavoriteVisibilityChanged(fieldId);
            case 4 :
                return onTitleVisibilityChanged(fieldId);
            case 5 :
                return onMaskVisibilityChanged(fieldId);
            case 6 :
                return onExpirationDateChanged(fieldId);
            case 7 :
                return onExpirationDateColorChanged(fieldId);
            case 8 :
                return onTitleBackgroundColorChanged(fieldId);
            case 9 :
                return onUsedVisibilityChanged(fieldId);
            case 10 :
                return onExpirationLabelColorChanged(fieldId);
            case 11 :
                return onExpirationDateLabelChanged(fieldId);
            case 12 :
                return onUsedDateChanged(fieldId);
            case 13 :
                return onTextOnlyImageVisibilityChanged(fieldId);
            case 14 :
                return onRegistrationMessageColorChanged(fieldId);
            case 15 :
                return onRegistrationLinkColorChanged(fieldId);
            case 16 :
                return onTitleColorChanged(fieldId);
            case 17 :
                return onTitleChanged(fieldId);
            case 18 :
                return onImageVisibilityChanged(fieldId);
            case 19 :
                return onRegistrationVisibilityChanged(fieldId);
            case 20 :
                return onImageUrlChanged(fieldId);
            case 21 :
                return onUsedLabelTextChanged(fieldId);
            case 22 :
                return onTitleNoImageColorChanged(fieldId);
            case 23 :
                return onRegistrationBackgroundColorChanged(fieldId);
            case 24 :
                return onMaskColorChanged(fieldId);
        }
        // An id outside 0 to 24 is not an observed field, so it requests no rebind.
        return false;
    }
    /**
     * Every per-field handler here follows one pattern. Only a whole-value change (BR._all, the id
     * a LiveData change reports) raises the field's bit and returns true; any other field id is
     * ignored and returns false.
     */
    public final boolean onTextOnlyImageIdChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsedLabelColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsedDateColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFavoriteVisibilityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleVisibilityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMaskVisibilityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 6 (0x40), which executeBindings tests with 0x6000040 to reread and reset the
     * expiration date text.
     */
    public final boolean onExpirationDateChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExpirationDateColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleBackgroundColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 9 (0x200). This one bit drives four views: the used label and date take the
     * value, and the expiration label and date take its opposite.
     */
    public final boolean onUsedVisibilityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExpirationLabelColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExpirationDateLabelChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsedDateChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextOnlyImageVisibilityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegistrationMessageColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegistrationLinkColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 17 (0x20000), which refreshes the text of both title views at once.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageVisibilityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegistrationVisibilityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageUrlChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsedLabelTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleNoImageColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegistrationBackgroundColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 24 (0x1000000), the highest per-field bit; its guard 0x7000000 is this bit plus
     * the cell and full-invalidate bits.
     */
    public final boolean onMaskColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads each dirty LiveData value into a local and moves that
     * field's observer onto the current LiveData, then it pushes each local onto its views under
     * the same bit test. Locals whose bits are clear keep null or 0 but are never written, because
     * the second phase checks the same bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the shared flags under the lock. A LiveData change that arrives
            // while views are being updated then raises fresh bits and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLCouponCell cell = mCell;
        OnClickListenerImpl cellClickListener;
        String expirationDateText;
        int usedVisibilityValue;
        int expirationVisibility;
        int expirationDateColorValue;
        Integer titleBackgroundColorValue;
        Integer maskColorValue;
        String usedLabelTextValue;
        String imageUrlValue;
        int textOnlyImageIdValue;
        int titleVisibilityValue;
        int maskVisibilityValue;
        int registrationVisibilityValue;
        int registrationBackgroundColorValue;
        int expirationLabelColorValue;
        int registrationMessageColorValue;
        int registrationLinkColorValue;
        int titleColorValue;
        int titleNoImageColorValue;
        String expirationDateLabelText;
        int textOnlyImageVisibilityValue;
        int usedDateColorValue;
        int favoriteVisibilityValue;
        int usedLabelColorValue;
        String usedDateText;
        int imageVisibilityValue;
        String titleText;

        // 0x7ffffff covers bits 0 to 26; when none is set, there is nothing to read and every
        // local takes its default.
        if ((dirtyFlags & 0x7ffffffL) != 0) {
            // The card listener depends only on which cell is bound, so it is rebuilt only on bit
            // 25 or 26. With no cell it stays null, and the card's click handler is removed.
            if ((dirtyFlags & 0x6000000L) != 0 && cell != null) {
                OnClickListenerImpl listener = mCellClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mCellClickListener = listener;
                }
                // The same listener object is reused across binds, and setValue repoints it at the
                // current cell before returning it.
                cellClickListener = listener.setValue(cell);
            } else {
                cellClickListener = null;
            }
            // Each read block below repeats one pattern. The guard is bit 25 or 26 plus the
            // field's own bit, the getter is called on the cell (null when there is none),
            // updateLiveDataRegistration moves the observer for that local id onto the new
            // LiveData or drops it for null, and the current value is read.
            if ((dirtyFlags & 0x6000001L) != 0) {
                LiveData<Integer> textOnlyImageId = cell != null ? cell.getTextOnlyImageId() : null;
                updateLiveDataRegistration(0, textOnlyImageId);
                // safeUnbox turns a missing Integer into 0, so a textOnlyImageId LiveData that
                // holds no value yet yields 0 here.
                textOnlyImageIdValue = ViewDataBinding.safeUnbox(textOnlyImageId != null ? textOnlyImageId.getValue() : null);
            } else {
                textOnlyImageIdValue = 0;
            }
            if ((dirtyFlags & 0x6000008L) != 0) {
                LiveData<Integer> favoriteVisibility = cell != null ? cell.getFavoriteVisibility() : null;
                updateLiveDataRegistration(3, favoriteVisibility);
                favoriteVisibilityValue = ViewDataBinding.safeUnbox(favoriteVisibility != null ? favoriteVisibility.getValue() : null);
            } else {
                favoriteVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                LiveData<Integer> titleVisibility = cell != null ? cell.getTitleVisibility() : null;
                updateLiveDataRegistration(4, titleVisibility);
                titleVisibilityValue = ViewDataBinding.safeUnbox(titleVisibility != null ? titleVisibility.getValue() : null);
            } else {
                titleVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6000020L) != 0) {
                LiveData<Integer> maskVisibility = cell != null ? cell.getMaskVisibility() : null;
                updateLiveDataRegistration(5, maskVisibility);
                maskVisibilityValue = ViewDataBinding.safeUnbox(maskVisibility != null ? maskVisibility.getValue() : null);
            } else {
                maskVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                LiveData<String> expirationDate = cell != null ? cell.getExpirationDate() : null;
                updateLiveDataRegistration(6, expirationDate);
                // String values are passed through without unboxing, so a missing value becomes
                // null text on the view.
                expirationDateText = expirationDate != null ? expirationDate.getValue() : null;
            } else {
                expirationDateText = null;
            }
            // Whether the coupon is used drives two view pairs: the used label and date get
            // usedVisibilityValue, and the expiration label and date get the opposite visibility.
            long usedVisibilityFlags = dirtyFlags & 0x6000200L;
            if (usedVisibilityFlags != 0) {
                LiveData<Integer> usedVisibility = cell != null ? cell.getUsedVisibility() : null;
                updateLiveDataRegistration(9, usedVisibility);
                usedVisibilityValue = ViewDataBinding.safeUnbox(usedVisibility != null ? usedVisibility.getValue() : null);
                // View.VISIBLE is 0 and safeUnbox maps null to 0. So when the usedVisibility
                // LiveData is absent, for example with no cell, or holds no value, the used pair
                // counts as visible and the expiration pair is set to GONE.
                boolean usedVisible = usedVisibilityValue == View.VISIBLE;
                if (usedVisibilityFlags != 0) {
                    dirtyFlags |= usedVisible ? 0x10000000L : 0x8000000L;
                }
                // the expiration date is hidden while the used date is shown
                expirationVisibility = usedVisible ? View.GONE : View.VISIBLE;
            } else {
                usedVisibilityValue = 0;
                expirationVisibility = 0;
            }
            // 0x7c1c586 is bits 25 and 26 plus the eleven design-config color bits (1, 2, 7, 8,
            // 10, 14, 15, 16, 22, 23 and 24), so the design config is fetched only when at least
            // one of its colors must be read.
            if ((dirtyFlags & 0x7c1c586L) != 0) {
                // A null cell gives a null design config, and every color below then reads as 0,
                // or null for the two kept boxed.
                YLCouponCell.DesignConfig designConfig = cell != null ? cell.getDesignConfig() : null;
                if ((dirtyFlags & 0x6000002L) != 0) {
                    LiveData<Integer> usedLabelColor = designConfig != null ? designConfig.getUsedLabelColor() : null;
                    updateLiveDataRegistration(1, usedLabelColor);
                    usedLabelColorValue = ViewDataBinding.safeUnbox(usedLabelColor != null ? usedLabelColor.getValue() : null);
                } else {
                    usedLabelColorValue = 0;
                }
                if ((dirtyFlags & 0x6000004L) != 0) {
                    LiveData<Integer> usedDateColor = designConfig != null ? designConfig.getUsedDateColor() : null;
                    updateLiveDataRegistration(2, usedDateColor);
                    usedDateColorValue = ViewDataBinding.safeUnbox(usedDateColor != null ? usedDateColor.getValue() : null);
                } else {
                    usedDateColorValue = 0;
                }
                if ((dirtyFlags & 0x6000080L) != 0) {
                    LiveData<Integer> expirationDateColor = designConfig != null ? designConfig.getExpirationDateColor() : null;
                    updateLiveDataRegistration(7, expirationDateColor);
                    expirationDateColorValue = ViewDataBinding.safeUnbox(expirationDateColor != null ? expirationDateColor.getValue() : null);
                } else {
                    expirationDateColorValue = 0;
                }
                if ((dirtyFlags & 0x6000100L) != 0) {
                    LiveData<Integer> titleBackgroundColor = designConfig != null ? designConfig.getTitleBackgroundColor() : null;
                    updateLiveDataRegistration(8, titleBackgroundColor);
                    // The title background color stays a nullable Integer here and is unboxed only
                    // where it becomes the title's background drawable.
                    titleBackgroundColorValue = titleBackgroundColor != null ? titleBackgroundColor.getValue() : null;
                } else {
                    titleBackgroundColorValue = null;
                }
                if ((dirtyFlags & 0x6000400L) != 0) {
                    LiveData<Integer> expirationLabelColor = designConfig != null ? designConfig.getExpirationLabelColor() : null;
                    updateLiveDataRegistration(10, expirationLabelColor);
                    expirationLabelColorValue = ViewDataBinding.safeUnbox(expirationLabelColor != null ? expirationLabelColor.getValue() : null);
                } else {
                    expirationLabelColorValue = 0;
                }
                if ((dirtyFlags & 0x6004000L) != 0) {
                    LiveData<Integer> registrationMessageColor = designConfig != null ? designConfig.getRegistrationMessageColor() : null;
                    updateLiveDataRegistration(14, registrationMessageColor);
                    registrationMessageColorValue = ViewDataBinding.safeUnbox(registrationMessageColor != null ? registrationMessageColor.getValue() : null);
                } else {
                    registrationMessageColorValue = 0;
                }
                if ((dirtyFlags & 0x6008000L) != 0) {
                    LiveData<Integer> registrationLinkColor = designConfig != null ? designConfig.getRegistrationLinkColor() : null;
                    updateLiveDataRegistration(15, registrationLinkColor);
                    registrationLinkColorValue = ViewDataBinding.safeUnbox(registrationLinkColor != null ? registrationLinkColor.getValue() : null);
                } else {
                    registrationLinkColorValue = 0;
                }
                if ((dirtyFlags & 0x6010000L) != 0) {
                    LiveData<Integer> titleColor = designConfig != null ? designConfig.getTitleColor() : null;
                    updateLiveDataRegistration(16, titleColor);
                    titleColorValue = ViewDataBinding.safeUnbox(titleColor != null ? titleColor.getValue() : null);
                } else {
                    titleColorValue = 0;
                }
                if ((dirtyFlags & 0x6400000L) != 0) {
                    LiveData<Integer> titleNoImageColor = designConfig != null ? designConfig.getTitleNoImageColor() : null;
                    updateLiveDataRegistration(22, titleNoImageColor);
                    titleNoImageColorValue = ViewDataBinding.safeUnbox(titleNoImageColor != null ? titleNoImageColor.getValue() : null);
                } else {
                    titleNoImageColorValue = 0;
                }
                if ((dirtyFlags & 0x6800000L) != 0) {
                    LiveData<Integer> registrationBackgroundColor = designConfig != null ? designConfig.getRegistrationBackgroundColor() : null;
                    updateLiveDataRegistration(23, registrationBackgroundColor);
                    registrationBackgroundColorValue = ViewDataBinding.safeUnbox(registrationBackgroundColor != null ? registrationBackgroundColor.getValue() : null);
                } else {
                    registrationBackgroundColorValue = 0;
                }
                if ((dirtyFlags & 0x7000000L) != 0) {
                    LiveData<Integer> maskColor = designConfig != null ? designConfig.getMaskColor() : null;
                    updateLiveDataRegistration(24, maskColor);
                    // The mask color is also kept boxed until it is applied, for the same reason
                    // as the title background.
                    maskColorValue = maskColor != null ? maskColor.getValue() : null;
                } else {
                    maskColorValue = null;
                }
            } else {
                // When no design-config bit is set, these defaults are never applied, since each
                // color's view update tests the same bit as its read.
                maskColorValue = null;
                usedDateColorValue = 0;
                expirationDateColorValue = 0;
                registrationBackgroundColorValue = 0;
                usedLabelColorValue = 0;
                titleBackgroundColorValue = null;
                expirationLabelColorValue = 0;
                registrationMessageColorValue = 0;
                registrationLinkColorValue = 0;
                titleColorValue = 0;
                titleNoImageColorValue = 0;
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                LiveData<String> expirationDateLabel = cell != null ? cell.getExpirationDateLabel() : null;
                updateLiveDataRegistration(11, expirationDateLabel);
                expirationDateLabelText = expirationDateLabel != null ? expirationDateLabel.getValue() : null;
            } else {
                expirationDateLabelText = null;
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                LiveData<String> usedDate = cell != null ? cell.getUsedDate() : null;
                updateLiveDataRegistration(12, usedDate);
                usedDateText = usedDate != null ? usedDate.getValue() : null;
            } else {
                usedDateText = null;
            }
            if ((dirtyFlags & 0x6002000L) != 0) {
                LiveData<Integer> textOnlyImageVisibility = cell != null ? cell.getTextOnlyImageVisibility() : null;
                updateLiveDataRegistration(13, textOnlyImageVisibility);
                textOnlyImageVisibilityValue = ViewDataBinding.safeUnbox(textOnlyImageVisibility != null ? textOnlyImageVisibility.getValue() : null);
            } else {
                textOnlyImageVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6020000L) != 0) {
                LiveData<String> title = cell != null ? cell.getTitle() : null;
                updateLiveDataRegistration(17, title);
                titleText = title != null ? title.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x6040000L) != 0) {
                LiveData<Integer> imageVisibility = cell != null ? cell.getImageVisibility() : null;
                updateLiveDataRegistration(18, imageVisibility);
                imageVisibilityValue = ViewDataBinding.safeUnbox(imageVisibility != null ? imageVisibility.getValue() : null);
            } else {
                imageVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6080000L) != 0) {
                LiveData<Integer> registrationVisibility = cell != null ? cell.getRegistrationVisibility() : null;
                updateLiveDataRegistration(19, registrationVisibility);
                registrationVisibilityValue = ViewDataBinding.safeUnbox(registrationVisibility != null ? registrationVisibility.getValue() : null);
            } else {
                registrationVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6100000L) != 0) {
                LiveData<String> imageUrl = cell != null ? cell.getImageUrl() : null;
                updateLiveDataRegistration(20, imageUrl);
                imageUrlValue = imageUrl != null ? imageUrl.getValue() : null;
            } else {
                imageUrlValue = null;
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                LiveData<String> usedLabelText = cell != null ? cell.getUsedLabelText() : null;
                updateLiveDataRegistration(21, usedLabelText);
                usedLabelTextValue = usedLabelText != null ? usedLabelText.getValue() : null;
            } else {
                usedLabelTextValue = null;
            }
        } else {
            // Defaults for a pass with no bits in range; none of them reach a view, because every
            // update guard below is also false.
            expirationDateLabelText = null;
            expirationLabelColorValue = 0;
            usedDateText = null;
            cellClickListener = null;
            usedDateColorValue = 0;
            expirationDateColorValue = 0;
            usedLabelTextValue = null;
            usedLabelColorValue = 0;
            favoriteVisibilityValue = 0;
            imageVisibilityValue = 0;
            expirationDateText = null;
            usedVisibilityValue = 0;
            expirationVisibility = 0;
            titleBackgroundColorValue = null;
            maskColorValue = null;
            imageUrlValue = null;
            titleText = null;
            titleNoImageColorValue = 0;
            textOnlyImageIdValue = 0;
            textOnlyImageVisibilityValue = 0;
            registrationVisibilityValue = 0;
            maskVisibilityValue = 0;
            registrationBackgroundColorValue = 0;
            registrationLinkColorValue = 0;
            registrationMessageColorValue = 0;
            titleColorValue = 0;
            titleVisibilityValue = 0;
        }
        // From here on, each view update repeats its read guard, so a view is touched only when
        // its source value was just read.
        if ((dirtyFlags & 0x6000000L) != 0) {
            this.card.setOnClickListener(cellClickListener);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDate, expirationDateText);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            this.expirationDate.setTextColor(expirationDateColorValue);
        }
        // Sets both pairs in the same pass, so the used row and the expiration row always switch
        // together.
        if ((dirtyFlags & 0x6000200L) != 0) {
            this.expirationDate.setVisibility(expirationVisibility);
            this.expirationDateLabel.setVisibility(expirationVisibility);
            this.expirationUsedDate.setVisibility(usedVisibilityValue);
            this.expirationUsedLabel.setVisibility(usedVisibilityValue);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDateLabel, expirationDateLabelText);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            this.expirationDateLabel.setTextColor(expirationLabelColorValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationUsedDate, usedDateText);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            this.expirationUsedDate.setTextColor(usedDateColorValue);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationUsedLabel, usedLabelTextValue);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            this.expirationUsedLabel.setTextColor(usedLabelColorValue);
        }
        // Tests bit 26 alone: the favorite callbacks need attaching only on a full invalidation,
        // because they look up mCell when clicked.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.favorite.setOnClickListener(mCallback2);
            this.favoriteContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            this.favoriteContainer.setVisibility(favoriteVisibilityValue);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            this.image.setVisibility(imageVisibilityValue);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            // Hands the image URL to the project's binding adapter, passing a null URL on
            // unchanged.
            YLBindingAdapterKt.urlFitXY(this.image, imageUrlValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            // The same title text goes to both the text shown over the image area and the plain
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageTitle, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            this.imageTitle.setTextColor(titleNoImageColorValue);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            YLBindingAdapterKt.setImageResourceId(this.imageTitleBackground, textOnlyImageIdValue);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            this.imageTitleContainer.setVisibility(textOnlyImageVisibilityValue);
        }
        // Unboxing here turns a missing mask color into 0, which makes a fully transparent
        // ColorDrawable the mask background.
        if ((dirtyFlags & 0x7000000L) != 0) {
            int maskColor = ViewDataBinding.safeUnbox(maskColorValue);
            ColorDrawable maskDrawable = new ColorDrawable(maskColor);
            int sdkInt = Build.VERSION.SDK_INT;
            this.mask.setBackground(maskDrawable);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            this.mboundView0.setVisibility(registrationVisibilityValue);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            this.registrationContainer.setVisibility(maskVisibilityValue);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            this.registrationContainer.setCardBackgroundColor(registrationBackgroundColorValue);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            this.registrationLink.setTextColor(registrationLinkColorValue);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            this.registrationMessage.setTextColor(registrationMessageColorValue);
        }
        // For example, a title background LiveData holding 0xFF000000 gives an opaque black
        // background, while no value unboxes to 0 and gives a transparent one.
        if ((dirtyFlags & 0x6000100L) != 0) {
            int titleBackgroundColor = ViewDataBinding.safeUnbox(titleBackgroundColorValue);
            ColorDrawable titleDrawable = new ColorDrawable(titleBackgroundColor);
            int sdkInt = Build.VERSION.SDK_INT;
            this.title.setBackground(titleDrawable);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            this.title.setTextColor(titleColorValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            this.title.setVisibility(titleVisibilityValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes clicks from the two numbered callbacks: the favorite view (2) and its container
        // (1) both call onFavoriteClick on the bound cell. A click that arrives while no cell is
        // bound does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                li.yapp.sdk.model.data.YLCouponCell cellCell = mCell;
                boolean cellCellJavaLangObjectNull = false;

                cellCellJavaLangObjectNull = (cellCell) != (null);
                if (cellCellJavaLangObjectNull) {

                    cellCell.onFavoriteClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                li.yapp.sdk.model.data.YLCouponCell cellCell = mCell;
                boolean cellCellJavaLangObjectNull = false;

                cellCellJavaLangObjectNull = (cellCell) != (null);
                if (cellCellJavaLangObjectNull) {

                    cellCell.onFavoriteClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The cell the card's clicks are forwarded to; each bind that rebuilds the card listener
         * replaces it through setValue.
         */
        public li.yapp.sdk.model.data.YLCouponCell value;
        /**
         * Returns null rather than this when given null, so the caller attaches no listener to the
         * card instead of one that points at no cell.
         */
        public OnClickListenerImpl setValue(li.yapp.sdk.model.data.YLCouponCell value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on to the stored cell's coupon click handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCouponClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell.textOnlyImageId
        flag 1 (0x2L): cell.designConfig.usedLabelColor
        flag 2 (0x4L): cell.designConfig.usedDateColor
        flag 3 (0x8L): cell.favoriteVisibility
        flag 4 (0x10L): cell.titleVisibility
        flag 5 (0x20L): cell.maskVisibility
        flag 6 (0x40L): cell.expirationDate
        flag 7 (0x80L): cell.designConfig.expirationDateColor
        flag 8 (0x100L): cell.designConfig.titleBackgroundColor
        flag 9 (0x200L): cell.usedVisibility
        flag 10 (0x400L): cell.designConfig.expirationLabelColor
        flag 11 (0x800L): cell.expirationDateLabel
        flag 12 (0x1000L): cell.usedDate
        flag 13 (0x2000L): cell.textOnlyImageVisibility
        flag 14 (0x4000L): cell.designConfig.registrationMessageColor
        flag 15 (0x8000L): cell.designConfig.registrationLinkColor
        flag 16 (0x10000L): cell.designConfig.titleColor
        flag 17 (0x20000L): cell.title
        flag 18 (0x40000L): cell.imageVisibility
        flag 19 (0x80000L): cell.registrationVisibility
        flag 20 (0x100000L): cell.imageUrl
        flag 21 (0x200000L): cell.usedLabelText
        flag 22 (0x400000L): cell.designConfig.titleNoImageColor
        flag 23 (0x800000L): cell.designConfig.registrationBackgroundColor
        flag 24 (0x1000000L): cell.designConfig.maskColor
        flag 25 (0x2000000L): cell
        flag 26 (0x4000000L): null
    flag mapping end*/
}
