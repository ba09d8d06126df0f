/*
 * Binds the category child layout to a YLEcConnectCategoryChildViewModel, painting the
 * RecyclerView's background from the model's bgColor LiveData. setViewModel, the LiveData change
 * callback and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-registers the single watched LiveData in slot 0 and repaints the
 * list. Each method reads or writes the flags only inside synchronized(this).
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

public class FragmentEcConnectCategoryChildBindingImpl extends FragmentEcConnectCategoryChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-only views exist here, so mapBindings fills both slots
        // from the views' binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEcConnectCategoryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEcConnectCategoryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observation slots: only bgColor is watched, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with flag 2, which the 0x7
                // mask in executeBindings still catches.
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
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The old bgColor observation is not dropped here; executeBindings swaps it when it
            // registers the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBgColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBgColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBgColor, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0; returning true makes the caller request
        // a rebind.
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
            // Copying and clearing in one locked step means a change arriving mid-pass sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelBgColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBgColor = null;
        li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;

        // Any of the three flags triggers this block: a new color value gives 0x1 & 0x7 = 1, a new
        // model gives 0x2, and invalidateAll gives 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBgColor()
                    viewModelBgColor = viewModel.getBgColor();
                }
                // Points slot 0 at the current LiveData and drops the old one; a null model passes
                // null and the slot is cleared, and safeUnbox later turns the missing color into
                // 0, a transparent background.
                updateLiveDataRegistration(0, viewModelBgColor);

                if (viewModelBgColor != null) {
                    // read viewModel.getBgColor().getValue()
                    viewModelBgColorGetValue = viewModelBgColor.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.list, androidx.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(viewModelBgColorGetValue)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBgColor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
