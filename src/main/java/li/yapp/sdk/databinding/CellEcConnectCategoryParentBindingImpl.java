/*
 * Concrete binding for the parent-category cell. It takes icon visibility and a detail-text colour
 * from the view model and its layout data, and tints the icon from the view model's icon-colour
 * LiveData. Clicks on the root go to the view model. executeBindings reads three dirty bits: 0x1
 * when the observed colour LiveData reports a change, 0x2 when a new view model is set, and 0x4
 * for a full refresh. The LiveData is registered as local field 0 on each pass, so its updates
 * return through onFieldChange and onAllChanged and mark bit 0x1.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLEcConnectLayoutData;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel;

public class CellEcConnectCategoryParentBindingImpl extends CellEcConnectCategoryParentBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final View.OnClickListener mCallback1;
    public final ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;                                                                              // initialize dirty flags to detect a change

    public CellEcConnectCategoryParentBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills three slots: root at 0, name at 1, icon at 2.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private CellEcConnectCategoryParentBindingImpl(DataBindingComponent component, View root, Object[] mBindings) {
        // A local field count of 1 reserves the single observed slot used for the icon-colour
        // LiveData.
        super(component, root, 1, (ImageView) mBindings[2] // parentIcon
                , (TextView) mBindings[1] // parentName
        );
        mboundView0 = (ConstraintLayout) mBindings[0];
        mboundView0.setTag(null);
        this.parentIcon.setTag(null);
        this.parentName.setTag(null);
        setRootTag(root);


        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass writes everything and attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x6 and 0x7 masks, so a full refresh rewrites every value
            // and also attaches the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered. Any other id returns false, which asks for no
        // rebind.
        switch (localFieldId) {
            case 0:
                // local field 0 is the view model's icon color
                MutableLiveData<?> viewModelIconColor = (MutableLiveData<?>) object;
                return onAllChanged(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isVariableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLEcConnectCategoryChildViewModel) variable);
        } else isVariableSet = false;
        return isVariableSet;
    }

    public final boolean onAllChanged(int childViewModelId) {
        // Only a BR._all notification sets bit 0x1 and returns true; any other field id leaves the
        // flags alone and returns false.
        if (childViewModelId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(YLEcConnectCategoryChildViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the layout data, the visibility and the
            // icon-colour LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YLEcConnectCategoryChildViewModel viewModel = this.mViewModel;
        java.lang.Integer viewModelIconColorGetValue = null;
        int android_textColor = 0;
        int android_visibility = 0; // View.VISIBLE
        int android_imageTintList = 0;
        YLEcConnectLayoutData viewModelLayoutData = null;
        LiveData<java.lang.Integer> viewModelIconColor = null;

        // initialize the assigned values
        if ((dirtyFlags & 0x7L) != 0L) {
            // Visibility and text colour are re-read only for a new view model or a full refresh.
            // A colour-only change (flags 0x1) skips this block and the matching view writes
            // below.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (viewModel != null) {
                    // read the assigned values
                    viewModelLayoutData = viewModel.getLayoutData();
                    android_visibility = viewModel.getIconVisibility();
                }
                if (viewModelLayoutData != null) {
                    // With no view model or no layout data the text colour stays 0 and is still
                    // written.
                    android_textColor = viewModelLayoutData.getColorInt("tableviewcell-detailtext-color");
                }
            }
            if (viewModel != null) {
                viewModelIconColor = viewModel.getIconColor();
            }
            // Registering on every pass moves the observer to the LiveData the current view model
            // holds, or drops it when that is null. A replaced view model's colour then no longer
            // marks this binding.
            updateLiveDataRegistration(0, viewModelIconColor);
            if (viewModelIconColor != null) {
                viewModelIconColorGetValue = viewModelIconColor.getValue();                                        // read viewModelIconColorGetValue
            }

            // A null LiveData or a null value leaves the tint at 0.
            if (viewModelIconColorGetValue != null) {
                // read the assigned values
                android_imageTintList = viewModelIconColorGetValue;                                         // read android_imageTintList_1
            }
        }

        // Only a full refresh (0x4) sets the listener; later passes keep it.
        if ((dirtyFlags & 0x4L) != 0L) {
            // set clickListeners
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // set the values to the view
            this.parentIcon.setVisibility(android_visibility);
            this.parentName.setTextColor(android_textColor);
        }
        // Any dirty bit reaches this write, because the colour LiveData is re-read whenever any
        // bit is set. setImageTintList needs API 21.
        if ((dirtyFlags & 0x7L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.parentIcon.setImageTintList(ColorStateList.valueOf(android_imageTintList));
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        YLEcConnectCategoryChildViewModel viewModel = mViewModel;
        boolean viewModel_JavaLangObjectNull = false;

        viewModel_JavaLangObjectNull = (viewModel) != (null);


        // A click with no view model set does nothing.
        if (viewModel_JavaLangObjectNull) {
            viewModel.onClickParentCategory();
        }
    }
}
