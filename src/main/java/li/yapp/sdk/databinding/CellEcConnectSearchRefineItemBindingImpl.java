/*
 * Binds one refine row to a YLEcConnectSearchCell, filling a type label and a value label with
 * their text and colors. No listeners are attached and no fields are observed. setCell sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings reapplies all four values when either bit is
 * set.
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

public class CellEcConnectSearchRefineItemBindingImpl extends CellEcConnectSearchRefineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // refine_icon has no binding expression, so mapBindings finds it by its view id and puts
        // it in slot 3 rather than locating it by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refine_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellEcConnectSearchRefineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is refineType, 2 is the value text view and 3 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellEcConnectSearchRefineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // refineIcon is not listed here because it was found by id and carries no binding tag.
        this.refineType.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls in mask 0x3, so a full invalidation reapplies every value.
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
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLEcConnectSearchCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable li.yapp.sdk.model.data.YLEcConnectSearchCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Marks the cell-dependent values; the 0x3 mask in executeBindings picks this bit up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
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
            // Copying and clearing under the lock lets a setCell made during binding trigger
            // another pass.
            mDirtyFlags = 0;
        }
        int cellRefineValueColor = 0;
        int cellType = 0;
        java.lang.String cellValue = null;
        int cellRefineTypeColor = 0;
        li.yapp.sdk.model.data.YLEcConnectSearchCell cell = mCell;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cell the value text stays null and the type id and both colors stay
                // 0.
                if (cell != null) {
                    // read cell.getRefineValueColor()
                    cellRefineValueColor = cell.getRefineValueColor();
                    // read cell.getType()
                    cellType = cell.getType();
                    // read cell.getValue()
                    cellValue = cell.getValue();
                    // read cell.getRefineTypeColor()
                    cellRefineTypeColor = cell.getRefineTypeColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cellValue);
            this.mboundView2.setTextColor(cellRefineValueColor);
            // Because cellType is an int, this TextView overload treats it as a string resource id
            // to look up, not as text to display.
            this.refineType.setText(cellType);
            this.refineType.setTextColor(cellRefineTypeColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
