/*
 * Concrete binding for activity_auth that only locates views. sViewsWithIds sends the multimedia,
 * mask, login and snack-bar views to slots 1–4, and the root becomes slot 0 as loginContainer.
 * setViewModel just stores the model and executeBindings only takes and clears the dirty flags, so
 * setting a view model changes no view.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class ActivityAuthBindingImpl extends ActivityAuthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array that the private
        // constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multimedia, 1);
        sViewsWithIds.put(R.id.mask, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.snack_bar_base_layout, 4);
    }

    public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: index 0 is the root FrameLayout and indices 1–4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so login is slot 3 and
        // loginContainer is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.opengl.GLSurfaceView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            );
        this.loginContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only one defined, and executeBindings clears it without acting
                // on it.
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
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.activity.YLAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.activity.YLAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
