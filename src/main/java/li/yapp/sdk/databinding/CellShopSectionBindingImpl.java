/*
 * Binds a shop section cell to a FrameLayout container and a TextView. The text comes from the
 * cell's section, and the text color and container background come from two MutableLiveData colors
 * in the cell's design config. Setting the cell, or a change in either LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock, rereads only what they mark and pushes it to the views. The two LiveData are
 * watched in observer slots 0 and 1.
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

public class CellShopSectionBindingImpl extends CellShopSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, mapBindings fills its slots from the views'
        // binding tags, and slots 0 and 1 become the container and the text view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellShopSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellShopSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // These clear the tags mapBindings used to locate the views; the root gets the binding's
        // own tag instead.
        this.sectionContainer.setTag(null);
        this.sectionText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value. Bit 0x8 on its own is inside every mask
                // in executeBindings (0xc, 0xd, 0xe), so a full invalidation rebinds the text, the
                // text color and the background.
                mDirtyFlags = 0x8L;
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
        // Only the cell variable is known; any other id returns false and changes nothing.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLShopSectionCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable li.yapp.sdk.model.data.YLShopSectionCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x4 is in all three masks, because all three values are read through the cell.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the text color LiveData and slot 1 the background color; any other
                // slot reports no change.
                return onChangeCellDesignConfigSectionTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCellDesignConfigSectionBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellDesignConfigSectionTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> CellDesignConfigSectionTextColor, int fieldId) {
        // Only a whole-value notification (BR._all) marks bit 0x1; returning true lets the base
        // class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellDesignConfigSectionBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> CellDesignConfigSectionBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives while the
        // views update sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellSection = null;
        java.lang.Integer cellDesignConfigSectionTextColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> cellDesignConfigSectionTextColor = null;
        java.lang.Integer cellDesignConfigSectionBackgroundColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> cellDesignConfigSectionBackgroundColor = null;
        li.yapp.sdk.model.data.YLShopSectionCell cell = mCell;

        if ((dirtyFlags & 0xcL) != 0) {

                if (cell != null) {
                    // read cell.getSection()
                    cellSection = cell.getSection();
                }
        }
        // Example: only the text color LiveData changed, so dirtyFlags is 0x1. Then 0x1 & 0xc and
        // 0x1 & 0xe are both 0, so only this block and its apply step run, and the text and
        // background are left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (cell != null) {
                    // read cell.getDesignConfig().getSectionTextColor()
                    cellDesignConfigSectionTextColor = cell.getDesignConfig().getSectionTextColor();
                }
                // Registering after each read moves slot 0 onto the current cell's LiveData; with
                // a null cell the value stays null, which drops the observer on any earlier cell.
                updateLiveDataRegistration(0, cellDesignConfigSectionTextColor);

                if (cellDesignConfigSectionTextColor != null) {
                    // read cell.getDesignConfig().getSectionTextColor().getValue()
                    cellDesignConfigSectionTextColorGetValue = cellDesignConfigSectionTextColor.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (cell != null) {
                    // read cell.getDesignConfig().getSectionBackgroundColor()
                    cellDesignConfigSectionBackgroundColor = cell.getDesignConfig().getSectionBackgroundColor();
                }
                updateLiveDataRegistration(1, cellDesignConfigSectionBackgroundColor);

                if (cellDesignConfigSectionBackgroundColor != null) {
                    // read cell.getDesignConfig().getSectionBackgroundColor().getValue()
                    cellDesignConfigSectionBackgroundColorGetValue = cellDesignConfigSectionBackgroundColor.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionText, cellSection);
        }
        // A null cell or an unset LiveData unboxes to 0, which as an ARGB color is fully
        // transparent.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.sectionText.setTextColor(safeUnbox(cellDesignConfigSectionTextColorGetValue));
        }
        // convertColorToDrawable wraps the unboxed color in a ColorDrawable, so a missing color
        // gives a transparent background.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sectionContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(cellDesignConfigSectionBackgroundColorGetValue)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellDesignConfigSectionTextColor
        flag 1 (0x2L): cellDesignConfigSectionBackgroundColor
        flag 2 (0x4L): cell
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
