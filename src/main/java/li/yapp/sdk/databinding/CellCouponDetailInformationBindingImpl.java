/*
 * Copies six values from a YLCouponDetailInformationCell onto the title and description: text,
 * colour and visibility for each. setCell records the cell, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock; when 0x1 or 0x2 is set, it reads
 * every getter and applies all six together. Visibility values come straight from the cell, so the
 * cell decides whether each text is shown. No listeners or observed fields are involved.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.model.data.YLCouponDetailInformationCell;

public class CellCouponDetailInformationBindingImpl extends CellCouponDetailInformationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CellCouponDetailInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the container, which is also the root; 1 is title and 2 is description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellCouponDetailInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.informationContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass runs even with no cell and resets both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, which is harmless because 0x2 already
                // triggers the full rebind.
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
        // Only cell is recognised; other ids return false, and a value of the wrong type throws in
        // the cast.
        if (BR.cell == variableId) {
            setCell((YLCouponDetailInformationCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable YLCouponDetailInformationCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // There is one bit for the whole cell, so any change rewrites all six properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the 0 passed to super), so nothing is reported as
        // changed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a concurrent setCell from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellDescription = null;
        int cellDescriptionColor = 0;
        int cellTitleColor = 0;
        int cellDescriptionVisibility = 0;
        int cellTitleVisibility = 0;
        java.lang.String cellTitle = null;
        li.yapp.sdk.model.data.YLCouponDetailInformationCell cell = mCell;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null cell leaves both strings null and all ints 0. Visibility 0 equals
                // View.VISIBLE and colour 0 is transparent, so both TextViews stay visible but
                // show no text.
                if (cell != null) {
                    // read cell.description
                    cellDescription = cell.getDescription();
                    // read cell.descriptionColor
                    cellDescriptionColor = cell.getDescriptionColor();
                    // read cell.titleColor
                    cellTitleColor = cell.getTitleColor();
                    // read cell.descriptionVisibility
                    cellDescriptionVisibility = cell.getDescriptionVisibility();
                    // read cell.titleVisibility
                    cellTitleVisibility = cell.getTitleVisibility();
                    // read cell.title
                    cellTitle = cell.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All six values are applied together whenever either bit is set. There is no
            // per-property bit, so the order of these setters does not depend on what changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cellDescription);
            this.description.setTextColor(cellDescriptionColor);
            this.description.setVisibility(cellDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
            this.title.setTextColor(cellTitleColor);
            this.title.setVisibility(cellTitleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
