/*
 * Keeps the photo-frame views in step with a YLPhotoFrameCell. It shows the cell's title, loads
 * its url into the image through urlFitXY, shows the selection border only while the cell's
 * isSelected LiveData holds true, and sends clicks on the root layout to cell.onSelectFrame.
 * Changes land as bits in mDirtyFlags: 0x2 from setCell, 0x1 from the observed isSelected
 * LiveData, and 0x4 from invalidateAll. requestRebind then schedules executeBindings, which takes
 * and clears the mask under the lock and updates only the views whose bits are set.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;

/**
 * Acts as the Listener for its own OnClickListener callback, so root clicks come back through
 * _internalCallbackOnClick with source id 1.
 */
public class CellPhotoFrameBindingImpl extends CellPhotoFrameBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, mapBindings fills the four slots from the
        // layout's own bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CellPhotoFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots: 0 is the root LinearLayout, 1 the image, 2 selectBorder and
        // 3 the title, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellPhotoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The single observed source is cell.isSelected, tracked
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers once the views have been mapped.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectBorder.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the click listener and default views are set even
        // before any cell is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Every branch of executeBindings tests a mask
                // containing it (0x7, 0x6 or 0x4), so all of them run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cell variable is known. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLPhotoFrameCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLPhotoFrameCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x2 selects both the title/url branch (mask 0x6) and the selection branch (mask
            // 0x7) on the next bind.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change first; the view update itself waits for the
        // scheduled rebind.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isSelected LiveData registered in executeBindings; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> cellIsSelected = (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object;
                return onChangeCellIsSelected(fieldId);
        }
        return false;
    }
    public final boolean onChangeCellIsSelected(int fieldId) {
        // LiveData changes arrive as BR._all. Only that id sets bit 0x1 and returns true, which
        // lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means changes made during this pass set
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean cellIsSelected = null;
        int cellIsSelectedViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> cellIsSelected1 = null;
        java.lang.String cellUrl = null;
        java.lang.String cellTitle = null;
        li.yapp.sdk.model.data.YLPhotoFrameCell cell = mCell;
        boolean cellIsSelectedGetValue = false;

        // Runs when the LiveData value, the cell or the full-refresh bit changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (cell != null) {
                    // read cell.isSelected
                    cellIsSelected1 = cell.isSelected();
                }
                // Registers the current LiveData as local field 0, or drops the old registration
                // when it is null, so a replaced cell stops driving the border.
                updateLiveDataRegistration(0, cellIsSelected1);


                // A null cell, a null LiveData or a null value all unbox to false through
                // safeUnbox, which hides the border.
                if (cellIsSelected1 != null) {
                    // read cell.isSelected.getValue()
                    cellIsSelected = cellIsSelected1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cell.isSelected.getValue())
                cellIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cellIsSelected);
            if((dirtyFlags & 0x7L) != 0) {
                if(cellIsSelectedGetValue) {
                        // Bits 0x10 and 0x8 record which side of the visibility choice was taken,
                        // in the local copy only.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read cellIsSelected ? View.VISIBLE : View.INVISIBLE
                cellIsSelectedViewVISIBLEViewINVISIBLE = ((cellIsSelectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Title and url depend only on the cell reference, so a change to isSelected alone (bit
        // 0x1) does not reload the image.
        if ((dirtyFlags & 0x6L) != 0) {



                if (cell != null) {
                    // read cell.getTitle()
                    cellTitle = cell.getTitle();
                    // read cell.getUrl()
                    cellUrl = cell.getUrl();
                }


                // With a null cell both cellUrl and cellTitle stay null and are passed on as null.
                li.yapp.sdk.view.binding.YLBindingAdapterKt.urlFitXY(this.image, cellUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh. The callback reads mCell at click time, so replacing the
            // cell needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.selectBorder.setVisibility(cellIsSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // cell != null
        boolean cellJavaLangObjectNull = false;
        // mCell is read when the click happens, so a click with no cell does nothing. sourceId is
        // not checked because only callback 1 exists.
        li.yapp.sdk.model.data.YLPhotoFrameCell cell = mCell;


        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {



            cell.onSelectFrame(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell.isSelected
        flag 1 (0x2L): cell
        flag 2 (0x4L): null
        flag 3 (0x8L): cell.isSelected.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): cell.isSelected.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
