/*
 * Fills a notification row from a notification cell: title, body and date text, two images loaded
 * from URLs, and title, body and image visibility. Tapping the content area calls the cell's
 * onClick. Bit 0x1 marks a new cell and bit 0x2 marks a full invalidation. executeBindings copies
 * and clears the flags under the lock, then reads all fields and applies them when either bit is
 * set. The click listener is attached only on full invalidation. No observable fields are
 * registered, so the row changes only through setCell or invalidateAll.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import li.yapp.sdk.BR;

public class CellNotificationBindingImpl extends CellNotificationBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The date and icon containers have ids but no bound expressions, so they fill slots 7 and
        // 8 through this table.
        sViewsWithIds.put(li.yapp.sdk.R.id.date_container, 7);
        sViewsWithIds.put(li.yapp.sdk.R.id.icon_container, 8);
    }
    public final android.view.View.OnClickListener mCallback1;
    public long dirtyFlags = -1L;

    public CellNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the cell container (the root), 1 to 6 are the tagged content views, and
        // 7 and 8 are the id-only containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to the cellContainer field, so the root view is reached through that
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.body.setTag(null);
        this.cellContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.date.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which passes the 0x3 tests, so every field is read again and the
                // listener is attached on the next pass.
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
        // Returns false for any other id so that the caller knows the variable was not used.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLNotificationCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(li.yapp.sdk.model.data.YLNotificationCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered, so no field change can arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setCell during binding raises 0x1 again for a later
            // pass.
            this.dirtyFlags = 0;
        }
        li.yapp.sdk.model.data.YLNotificationCell cell = mCell;
        int cellTitleVisibility = 0;
        int cellImageVisibility = 0;
        java.lang.String cellDateString = null;
        java.lang.String cellIconUrl = null;
        java.lang.String cellBody = null;
        java.lang.String cellImageUrl = null;
        int cellBodyVisibility = 0;
        java.lang.String cellTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cell every visibility stays 0, which equals View.VISIBLE, so the
                // title, body and image are shown with null text and null URLs.
                if (cell != null) {
                    // read cell.titleVisibility
                    cellTitleVisibility = cell.getTitleVisibility();
                    // read cell.imageVisibility
                    cellImageVisibility = cell.getImageVisibility();
                    // read cell.dateString
                    cellDateString = cell.getDateString();
                    // read cell.iconUrl
                    cellIconUrl = cell.getIconUrl();
                    // read cell.body
                    cellBody = cell.getBody();
                    // read cell.imageUrl
                    cellImageUrl = cell.getImageUrl();
                    // read cell.bodyVisibility
                    cellBodyVisibility = cell.getBodyVisibility();
                    // read cell.title
                    cellTitle = cell.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes on contentContainer, not on the root cellContainer, so only taps
            // on that child reach the cell.
            this.contentContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, cellBody);
            this.body.setVisibility(cellBodyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, cellDateString);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.icon, cellIconUrl);
            // The visibility is set before loadImage, so a hidden image still has its URL passed
            // in.
            this.image.setVisibility(cellImageVisibility);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.image, cellImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
            this.title.setVisibility(cellTitleVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cell
        li.yapp.sdk.model.data.YLNotificationCell cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;



        cellJavaLangObjectNull = (cell) != (null);
        // Taps with no cell set are ignored.
        if (cellJavaLangObjectNull) {


            cell.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
