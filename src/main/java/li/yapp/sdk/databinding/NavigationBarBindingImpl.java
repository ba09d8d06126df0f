/*
 * Binds the navigation bar layout's views to fields, with no variables or observed data behind
 * them. The public constructor maps the inflated tree into a 12-slot array using viewIdToIndex and
 * passes the entries to the superclass. It then marks the binding dirty. Since nothing depends on
 * data, executeBindings only clears mDirtyFlags, setVariable accepts every id, and onFieldChange
 * never reports a change. hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags
 * under the instance lock.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.YLImageView;

public class NavigationBarBindingImpl extends NavigationBarBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 of the mapped array is the root, so ids start at 1. The count passed to mapBindings
     * must stay one above the highest index here: 11 + 1 = 12.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.background_container, 1);
        viewIdToIndex.put(R.id.background_color_layout, 2);
        viewIdToIndex.put(R.id.background_image, 3);
        viewIdToIndex.put(R.id.content_container, 4);
        viewIdToIndex.put(R.id.left_container, 5);
        viewIdToIndex.put(R.id.title_container, 6);
        viewIdToIndex.put(R.id.title_image, 7);
        viewIdToIndex.put(R.id.title_text, 8);
        viewIdToIndex.put(R.id.debug_icon, 9);
        viewIdToIndex.put(R.id.center_content_title_text, 10);
        viewIdToIndex.put(R.id.right_container, 11);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single bit 1.
     */
    public long mDirtyFlags = -1L;

    public NavigationBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex));
    }

    // Receives the views mapped from the layout, indexed as in viewIdToIndex (0 is the root)
    private NavigationBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (CardView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[10], (RelativeLayout) bindings[4], (ImageView) bindings[9],
                (LinearLayout) bindings[5], (RelativeLayout) bindings[0], (LinearLayout) bindings[11],
                (RelativeLayout) bindings[6], (YLImageView) bindings[7], (TextView) bindings[8]);
        // Clears the view's tag once it has been mapped. setRootTag then stores this binding on
        // the root view so the view can be mapped back to it.
        navigationBarContainer.setTag(null);
        setRootTag(root);

        // Sets bit 1 and schedules a rebind; the resulting executeBindings has nothing to update
        // and just resets the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id even though this layout declares none, so callers
        // never see a rejection.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            default:
                // No local fields are observed (the superclass is given a count of 0), so every id
                // falls through to false and no rebind is scheduled.
                return false;
        }
    }
}
