/*
 * Shows a YLShareItem as a single text row: the title becomes the text, and the icon id goes to
 * drawableLeftIcon on the same TextView. setItem sets bit 0x1 and invalidateAll sets bit 0x2 in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears the mask and
 * updates the row when either bit is set. The item's getters are read once per pass and not
 * observed, so edits to a bound item appear only after setItem or invalidateAll.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;

public class CellShareMenuBindingImpl extends CellShareMenuBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CellShareMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellShareMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareMenuText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row shows its null-item values (no text, icon id 0)
        // before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. executeBindings tests the mask 0x3, so either bit
                // updates the row.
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
        // Only the item variable is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((li.yapp.sdk.model.YLShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable li.yapp.sdk.model.YLShareItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Each call sets the same bit and overwrites mItem, so the next pass shows only the
            // latest item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        // These defaults reach the adapters when item is null: icon 0 and a null title.
        int itemIcon = 0;
        li.yapp.sdk.model.YLShareItem item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getIcon()
                    itemIcon = item.getIcon();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareMenuText, itemTitle);
                // drawableLeftIcon receives the raw icon id, which is 0 when item is null.
                li.yapp.sdk.view.binding.YLBindingAdapterKt.drawableLeftIcon(this.shareMenuText, itemIcon);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
