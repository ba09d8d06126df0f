/*
 * Binding for an EC connect description cell layout: it looks up eight views and holds a detail
 * view model but writes nothing into the views. setViewModel records the model, sets a dirty bit
 * and requests a rebind. executeBindings then only clears the mask, and with zero observed fields,
 * onFieldChange has nothing to handle.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class CellEcConnectDescriptionBindingImpl extends CellEcConnectDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 go to the id-mapped views. Slot 0 is the root LinearLayout, passed to the
        // base class as descriptionContent.
        sViewsWithIds.put(R.id.body_border, 1);
        sViewsWithIds.put(R.id.description_body, 2);
        sViewsWithIds.put(R.id.description_title, 3);
        sViewsWithIds.put(R.id.description_title_container, 4);
        sViewsWithIds.put(R.id.description_title_icon, 5);
        sViewsWithIds.put(R.id.expand_body, 6);
        sViewsWithIds.put(R.id.title_border, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellEcConnectDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellEcConnectDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no LiveData or observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.descriptionContent.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh and replaces the all-ones starting mask.
                // executeBindings clears it without writing any view.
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
        if (BR.viewModel == variableId) {
            // Only the viewModel variable is accepted. Other ids return false with no change.
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the model as changed. No mask is tested later, so the bit only makes
            // hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the mask makes hasPendingBindings return false. No bit is tested afterwards,
            // so neither dirtyFlags nor viewModel affects any view.
            mDirtyFlags = 0;
        }
        li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
