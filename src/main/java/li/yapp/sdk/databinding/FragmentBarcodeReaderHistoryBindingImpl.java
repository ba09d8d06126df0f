/*
 * Binds the fragment_barcode_reader_history layout and keeps the history list's visibility in step
 * with a MutableLiveData<Integer> taken from the view model. setViewModel and changes to that
 * LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings then clears the
 * bits, re-reads the LiveData from the current view model, moves the single observed slot onto it,
 * and applies its value to historyList.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class FragmentBarcodeReaderHistoryBindingImpl extends FragmentBarcodeReaderHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone. The root and the list both carry binding tags, which fill
        // slots 0 and 1 of the two-slot array built by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBarcodeReaderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the watched visibility LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.historyList.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for bindings with no variable. Because executeBindings tests the
                // mask 0x7, any of the three flags triggers the full visibility update.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLBarcodeReaderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLBarcodeReaderHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other id falls through to false and causes no rebind.
                return onChangeViewModelHistoryListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHistoryListVisibility, int fieldId) {
        // Only a whole-object change, reported as BR._all, marks flag 0x1. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelHistoryListVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHistoryListVisibility = null;
        li.yapp.sdk.viewmodel.fragment.YLBarcodeReaderHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model leaves the LiveData null, which clears slot 0 below.
                if (viewModel != null) {
                    // read viewModel.getHistoryListVisibility()
                    viewModelHistoryListVisibility = viewModel.getHistoryListVisibility();
                }
                // Re-points slot 0 at the current LiveData, replacing any observer on a previous
                // one; passing null clears the slot. LiveData values are delivered only once a
                // lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelHistoryListVisibility);

                // getValue can be null before any value is set. safeUnbox then turns null into 0,
                // which is View.VISIBLE, so with no view model or no value the list is shown.
                if (viewModelHistoryListVisibility != null) {
                    // read viewModel.getHistoryListVisibility().getValue()
                    viewModelHistoryListVisibilityGetValue = viewModelHistoryListVisibility.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.historyList.setVisibility(safeUnbox(viewModelHistoryListVisibilityGetValue));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelHistoryListVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
