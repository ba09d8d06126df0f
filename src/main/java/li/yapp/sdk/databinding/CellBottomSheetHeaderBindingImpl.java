/*
 * Colours the bottom sheet header from the view model's layout data and forwards taps on the close
 * icon to the view model. setViewModel sets bit 0x1 and requests a rebind. executeBindings then
 * reads two colours through getLayoutData().getColorInt: the detail-text colour tints the close
 * icon and the accessory-text colour goes to the header text. Bit 0x2, set by invalidateAll from
 * the constructor, drives attaching the click listener. Taps arrive in _internalCallbackOnClick,
 * which calls onCloseClick on whichever view model is current at that moment.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.viewmodel.dialog.YLSortListViewModel;

public class CellBottomSheetHeaderBindingImpl extends CellBottomSheetHeaderBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no included layouts and no id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Single click listener for the close icon. Source id 1 is passed back as sourceId, but the
     * handler has only one source and does not read it.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CellBottomSheetHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 headerText and 2 closeIcon, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellBottomSheetHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.closeIcon.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned just before this call; the 0x2 pass requested here is the one
        // that attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next pass re-attach the listener. Because 0x2 is inside
                // the 0x3 mask, that pass also re-reads both colours.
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
        // Only viewModel is recognised; other ids return false, and a value of the wrong type
        // throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((YLSortListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLSortListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so a new view model refreshes the colours but leaves the listener
            // alone. For example, after the first pass the dirty value is 0x1, 0x1 & 0x2 is 0, and
            // setOnClickListener is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Snapshot and clear under the lock, so a setter racing with this pass re-marks its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLayoutDataTableviewcellAccessorytextColor = 0;
        int viewModelLayoutDataTableviewcellDetailtextColor = 0;
        li.yapp.sdk.viewmodel.dialog.YLSortListViewModel viewModel = mViewModel;
        li.yapp.sdk.model.data.YLEcConnectLayoutData viewModelLayoutData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves layoutData null, which skips both colour reads below.
                if (viewModel != null) {
                    // read viewModel.layoutData
                    viewModelLayoutData = viewModel.getLayoutData();
                }


                // When either object is missing, both colours stay 0, which as an ARGB int is
                // fully transparent.
                if (viewModelLayoutData != null) {
                    // read viewModel.layoutData.getColorInt(tableviewcell-accessorytext-color)
                    viewModelLayoutDataTableviewcellAccessorytextColor = viewModelLayoutData.getColorInt("tableviewcell-accessorytext-color");
                    // read viewModel.layoutData.getColorInt(tableviewcell-detailtext-color)
                    viewModelLayoutDataTableviewcellDetailtextColor = viewModelLayoutData.getColorInt("tableviewcell-detailtext-color");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists only from API 21. On older devices the icon keeps its own
            // colours, while the text colour below is still applied.
            if(getBuildSdkInt() >= 21) {
                this.closeIcon.setImageTintList(ColorStateList.valueOf(viewModelLayoutDataTableviewcellDetailtextColor));
            }
            this.headerText.setTextColor(viewModelLayoutDataTableviewcellAccessorytextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        YLSortListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is read once into a local, so a concurrent setViewModel cannot swap it between
        // the check and the call. With no view model, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
