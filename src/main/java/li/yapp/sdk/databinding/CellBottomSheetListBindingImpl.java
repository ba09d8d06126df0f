/*
 * Renders one sort option: the label comes from the sort's field, with its own label and check
 * icon colours, and the check icon shows only when this option is the selected sort. A tap
 * anywhere on the row calls onSortClick on the current item. setItem sets bit 0x1 and
 * executeBindings copies all values in one pass. Bit 0x2, from invalidateAll, attaches the row
 * click listener to the root ConstraintLayout. The item is read again on each tap, so reusing the
 * row for another item needs no new listener.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.model.data.YLEcConnectSortCell;

public class CellBottomSheetListBindingImpl extends CellBottomSheetListBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener for the whole row, with source id 1. The handler has a single source and does
     * not read the id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CellBottomSheetListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root ConstraintLayout, 1 sortTitle and 2 sortIcon, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellBottomSheetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortIcon.setTag(null);
        this.sortTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 forces both the listener branch and the value branch on the next
                // pass.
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
        // Only item is recognised; other ids return false, and a value of the wrong type fails the
        // cast.
        if (BR.item == variableId) {
            setItem((YLEcConnectSortCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable YLEcConnectSortCell Item) {
        this.mItem = Item;
        synchronized(this) {
            // Worked example: after construction the dirty value is 0x2. setItem makes it 0x3, so
            // the first pass sets both listener and values. A later setItem gives only 0x1, so the
            // 0x2 listener branch is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Snapshot and clear under the lock, so a setItem arriving during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSortLabelColor = 0;
        int itemCheckIconColor = 0;
        java.lang.String itemLabel = null;
        int itemSelectedInt0ViewGONEViewVISIBLE = 0;
        li.yapp.sdk.model.data.YLEcConnectSortCell item = mItem;
        valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort itemOrder = null;
        boolean itemSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both colours 0 (transparent), itemSelected false and the
                // label null, so the row shows no label and a hidden icon.
                if (item != null) {
                    // read item.sortLabelColor
                    itemSortLabelColor = item.getSortLabelColor();
                    // read item.selectedSort
                    itemSelected = item.isSelectedSort();
                    // read item.sort
                    itemOrder = item.getSort();
                    // read item.checkIconColor
                    itemCheckIconColor = item.getCheckIconColor();
                }
            // Selection decides the icon visibility computed below: selected rows get 0x0
            // (View.VISIBLE) and other rows get 0x8 (View.GONE), so unselected rows leave no space
            // for the icon.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The label is the sort's field string. It is read only when getSort returned
                // non-null; otherwise it stays null.
                if (itemOrder != null) {
                    // read item.sort.field
                    itemLabel = itemOrder.getField();
                }

            // read (item.selectedSort) ? (0x0) : (0x8)
            itemSelectedInt0ViewGONEViewVISIBLE = (itemSelected) ? (0x0) : (0x8);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Set on the whole row rather than the icon, so a tap anywhere in the cell selects
            // this sort.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon tinting needs API 21. Visibility, label and label colour are applied on every
            // version.
            if(getBuildSdkInt() >= 21) {
                this.sortIcon.setImageTintList(ColorStateList.valueOf(itemCheckIconColor));
            }
            this.sortIcon.setVisibility(itemSelectedInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortTitle, itemLabel);
            this.sortTitle.setTextColor(itemSortLabelColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        li.yapp.sdk.model.data.YLEcConnectSortCell item = mItem;



        // The item is read once into a local so the null check and the onSortClick call see the
        // same object. A tap on an empty row is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onSortClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.selectedSort ? 0x0 : 0x8 (false)
        flag 3 (0x8L): item.selectedSort ? 0x0 : 0x8 (true)
    flag mapping end*/
}
