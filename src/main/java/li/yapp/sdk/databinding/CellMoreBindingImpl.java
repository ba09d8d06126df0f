/*
 * Sets the cell_more row's icon visibility and title text from a route item. Bit 0x1 marks a new
 * item and bit 0x2 marks a full invalidation. executeBindings takes a copy of the flags, clears
 * them, and then reads and applies both values when either bit is set. The row has no click
 * listener and observes no fields, so its views change only through setRootItem or invalidateAll.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import li.yapp.sdk.BR;

public class CellMoreBindingImpl extends CellMoreBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cell_container has an id but no bound expression, so it is found through this table and
        // placed in slot 3, which the constructor casts to LinearLayout.
        sViewsWithIds.put(li.yapp.sdk.R.id.cell_container, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public CellMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which alone passes the 0x3 test, so both values are read again on
                // the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable is not used by this
        // layout.
        if (BR.rootItem == variableId) {
            setRootItem((li.yapp.sdk.model.YLRouteitem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRootItem(li.yapp.sdk.model.YLRouteitem RootItem) {
        this.mRootItem = RootItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rootItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock keeps a concurrent setRootItem from
            // being lost between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        li.yapp.sdk.model.YLRouteitem rootItem = mRootItem;
        int rootItemIconVisibility = 0;
        java.lang.String rootItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If rootItem is null, visibility stays 0, which equals View.VISIBLE, so the icon
                // is shown next to a null title.
                if (rootItem != null) {
                    // read rootItem.iconVisibility
                    rootItemIconVisibility = rootItem.getIconVisibility();
                    // read rootItem.title
                    rootItemTitle = rootItem.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(rootItemIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, rootItemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rootItem
        flag 1 (0x2L): null
    flag mapping end*/
}
