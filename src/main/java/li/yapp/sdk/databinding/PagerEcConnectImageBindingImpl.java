/*
 * Concrete binding for the pager image layout, with no variables. Construction maps a two-slot
 * array: the root FrameLayout at 0 and item_image at 1. It hands the image to the superclass,
 * clears the root's tag and marks everything dirty. The dirty-flag methods share mDirtyFlags under
 * the instance lock. executeBindings only resets it, since no view property depends on data.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLExpandGestureImageView;

public class PagerEcConnectImageBindingImpl extends PagerEcConnectImageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_image gets index 1 because slot 0 holds the root; the count of 2 given to
        // mapBindings covers both slots.
        sViewsWithIds.put(R.id.item_image, 1);
    }

    public PagerEcConnectImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds (0 is the root)
    private PagerEcConnectImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (YLExpandGestureImageView) bindings[1]);
        // All bits set, so the binding is pending from the start; invalidateAll then replaces this
        // with 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view so a later lookup on the view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id even though no variable exists, so setVariable never reports a
        // rejection.
        return true;
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch(localFieldId) {
            default:
                // No observed fields exist, so no change ever triggers a rebind.
                return false;
        }
    }
}
