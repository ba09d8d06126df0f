/*
 * Concrete binding for the notification layout: mapBindings finds the root FrameLayout and the
 * RecyclerView, and the list goes to the parent constructor. Nothing here reads the view model, so
 * setViewModel only stores it and executeBindings only clears the dirty flags.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLNotificationViewModel;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Puts the list's id in slot 1 of the array mapBindings fills; slot 0 is the root frame, so 2
     * slots in all.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.list, 1);
    }

    // views
    @NonNull
    public final FrameLayout rootFrame;

    public FragmentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndexes));
    }
    private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag used to find the root frame, then setRootTag records this binding on
        // root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2, so hasPendingBindings stays true
                // until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value that is not a YLNotificationViewModel throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((YLNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YLNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
