/*
 * Binds a YLBookCell's title into the title TextView of the book cell layout. setCell stores the
 * cell, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads and clears the dirty
 * bits under the object lock, then copies the title across. Bit 0x2 is set by invalidateAll, which
 * the constructor calls, so the first pass runs even before any cell is set and passes a null
 * title.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLBookCell;

public class CellBookBindingImpl extends CellBookBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps view resource ids to slots in the bindings array for views that carry an id but no
     * expression: cell_container lands in slot 2 and cell_margin_view in slot 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cell_container, 2);
        sViewsWithIds.put(R.id.cell_margin_view, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CellBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: slot 0 is the root, slot 1 the title, and slots
        // 2 and 3 come from sViewsWithIds. The private constructor casts each slot by position, so
        // this numbering must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 alone still passes
                // the 0x3 mask in executeBindings, so every value is rebound anyway.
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
        // Only the cell variable is recognised; any other id returns false. A value that is not a
        // YLBookCell fails the cast with ClassCastException.
        if (BR.cell == variableId) {
            setCell((YLBookCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable YLBookCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered (the 0 passed to super), so there is never an observed
        // field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a setCell that arrives during a pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ylBookCellTitle = null;
        YLBookCell cell = mCell;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cell the title stays null, and null is what reaches the TextView.
                if (cell != null) {
                    // read Cell.title
                    ylBookCellTitle = cell.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ylBookCellTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
