/*
 * Fills the cell_pr_detail_old holder by finding its views through resource ids and does no data
 * binding of its own. The static sViewsWithIds table maps each id to a slot in the array that
 * mapBindings returns. The constructor hands slots 1 to 9 to the superclass and keeps slot 0 as
 * the root FrameLayout. With no variables or observed sources, setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears the dirty mask so that
 * hasPendingBindings turns false.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellPrDetailOldBindingImpl extends CellPrDetailOldBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is tied to one array slot, and these numbers must match the casts in the private
        // constructor; for example, R.id.carousel at slot 9 becomes the carousel argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(li.yapp.sdk.R.id.borderLayout, 1);
        sViewsWithIds.put(li.yapp.sdk.R.id.imageComponent, 2);
        sViewsWithIds.put(li.yapp.sdk.R.id.imageFraction, 3);
        sViewsWithIds.put(li.yapp.sdk.R.id.video2, 4);
        sViewsWithIds.put(li.yapp.sdk.R.id.video, 5);
        sViewsWithIds.put(li.yapp.sdk.R.id.innerView, 6);
        sViewsWithIds.put(li.yapp.sdk.R.id.imageButtonContainer, 7);
        sViewsWithIds.put(li.yapp.sdk.R.id.imageButton, 8);
        sViewsWithIds.put(li.yapp.sdk.R.id.carousel, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CellPrDetailOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 holds the root and slots 1 to 9 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellPrDetailOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing observable is ever registered.
        super(bindingComponent, root, 0
            , (li.yapp.sdk.view.custom.YLBorderLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found through their ids.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and its only effect is to make the next bind pass run.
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
        // Stores nothing and returns true for any id, because this class has no variable field to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to update in the views. Clearing the mask is what lets
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
