/*
 * Keeps a toolbar cell's icon and label in step with a YLProductDetailToolbarCell and sends clicks
 * on either view to cell.onClickItem. setCell sets bit 0x1 and invalidateAll sets bit 0x2 in
 * mDirtyFlags. executeBindings takes and clears the mask, copies the cell's resource id,
 * visibilities, text and colour into the views, and attaches the two click listeners only on a
 * full refresh. Only plain getters are read and nothing is observed, so edits inside an already
 * bound cell appear only after setCell or invalidateAll runs again.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;

/**
 * Serves as the Listener for both OnClickListener callbacks; their source ids (1 for the icon, 2
 * for the label) come back in _internalCallbackOnClick.
 */
public class CellProductDetailToolbarBindingImpl extends CellProductDetailToolbarBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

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
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CellProductDetailToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellProductDetailToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarIcon.setTag(null);
        this.toolbarLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Runs the first bind, which attaches the listeners even before any cell is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces both branches of executeBindings, since their masks 0x3 and 0x2 both
                // include it.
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
        // Only the cell variable is accepted; any other id returns false and changes nothing.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLProductDetailToolbarCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLProductDetailToolbarCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x1 reruns the view updates (mask 0x3) but not the listener setup (mask 0x2).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock keeps changes made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // These defaults apply when cell is null: resource id 0, colour 0 and visibility 0.
        // Visibility 0 equals View.VISIBLE, so both views are shown.
        int cellLabelVisibility = 0;
        java.lang.String cellText = null;
        li.yapp.sdk.model.data.YLProductDetailToolbarCell cell = mCell;
        int cellIconColor = 0;
        int cellIconVisibility = 0;
        int cellResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cell != null) {
                    // read cell.getLabelVisibility()
                    cellLabelVisibility = cell.getLabelVisibility();
                    // read cell.getText()
                    cellText = cell.getText();
                    // read cell.getIconColor()
                    cellIconColor = cell.getIconColor();
                    // read cell.getIconVisibility()
                    cellIconVisibility = cell.getIconVisibility();
                    // read cell.getResId()
                    cellResId = cell.getResId();
                }


                li.yapp.sdk.view.binding.YLBindingAdapterKt.setImageResourceId(this.toolbarIcon, cellResId);
                this.toolbarIcon.setVisibility(cellIconVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarLabel, cellText);
                // The same icon colour tints the label text here and the icon image below.
                this.toolbarLabel.setTextColor(cellIconColor);
                this.toolbarLabel.setVisibility(cellLabelVisibility);
            // setImageTintList exists only from API 21, so older devices keep the icon's own
            // colours.
            if(getBuildSdkInt() >= 21) {
                        // api target 21
                        this.toolbarIcon.setImageTintList(ColorStateList.valueOf(cellIconColor));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners read mCell at click time, so they stay valid across setCell calls and
            // are set only on a full refresh.
            this.toolbarIcon.setOnClickListener(mCallback1);
            this.toolbarLabel.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        li.yapp.sdk.model.data.YLProductDetailToolbarCell cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;



        // Both source ids pass the tapped view to onClickItem; a click with no cell does nothing.
        switch(sourceId) {
            case 1: {

                cellJavaLangObjectNull = (cell) != (null);
                if (cellJavaLangObjectNull) {
                    // cell.onClickItem
                    (cell).onClickItem(callbackArg_0);
                }
                break;
            }
            case 2: {

                cellJavaLangObjectNull = (cell) != (null);
                if (cellJavaLangObjectNull) {
                    // cell.onClickItem
                    (cell).onClickItem(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
