/*
 * Binds a cell layout that has no variables. The constructor looks up the single root
 * LinearLayout, clears its binding tag, attaches this binding to the root and requests a first
 * rebind. The 0x1 dirty bit only records that a pass is pending, and executeBindings clears it
 * without touching any view.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CellBioBindingImpl extends CellBioBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending, and the constructor's invalidateAll sets it to
     * exactly 0x1.
     */
    public long dirtyFlags = -1L;

    public CellBioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 tells mapBindings to collect one view, the root, into slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private CellBioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
