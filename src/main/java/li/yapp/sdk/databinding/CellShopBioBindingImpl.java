/*
 * A concrete binding for cell_shop_bio that only maps views. Each of the eleven child views is
 * located by id, the root FrameLayout is kept as rootView, and no data variable or LiveData is
 * observed. The dirty-flag cycle still runs, so hasPendingBindings is true after construction
 * until the first executeBindings clears the single flag.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

public class CellShopBioBindingImpl extends CellShopBioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 of the bindings array come from these ids and slot 0 is the root, which is
        // why mapBindings is asked for 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderLayout, 1);
        sViewsWithIds.put(R.id.innerLayout, 2);
        sViewsWithIds.put(R.id.innerView, 3);
        sViewsWithIds.put(R.id.imageComponent, 4);
        sViewsWithIds.put(R.id.imageFraction, 5);
        sViewsWithIds.put(R.id.textComponent, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.publish, 8);
        sViewsWithIds.put(R.id.summary, 9);
        sViewsWithIds.put(R.id.imageButtonContainer, 10);
        sViewsWithIds.put(R.id.imageButton, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootView;

    public CellShopBioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CellShopBioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is registered, and onFieldChange always returns
        // false. Each cast fails with ClassCastException if the view at that id has a different
        // type.
        super(bindingComponent, root, 0
            , (li.yapp.sdk.view.custom.YLBorderLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag and records this binding on root, so that bind on the same view
        // finds this instance.
        this.rootView.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views; clearing the flag is all that ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
