/*
 * A concrete binding for cell_shop_detail_card that maps the five child views by id and keeps the
 * root LinearLayout as rootView. It has no variables and observes no fields. Its flag cycle runs
 * once after construction: invalidateAll marks one bit, and executeBindings clears it without
 * touching any view.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public class CellShopDetailCardBindingImpl extends CellShopDetailCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from these ids and slot 0 is the root, which gives the 6 entries
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.summary, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.border, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootView;

    public CellShopDetailCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellShopDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order; for example, border comes from slot 5
        // and title from slot 1. The 0 means no observable slots.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any id without storing it and always reports success.
        boolean variableSet = true;
            return variableSet;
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
