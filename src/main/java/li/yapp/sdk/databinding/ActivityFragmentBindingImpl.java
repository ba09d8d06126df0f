/*
 * Fills ActivityFragmentBinding from an inflated activity_fragment tree and keeps a dirty-flag
 * word recording whether this binding or its two included layouts must rebind. mapBindings walks
 * the view tree once into a nine-slot array guided by sIncludes and sViewsWithIds, and the private
 * constructor casts each slot into the parent's fields. The layout binds no expressions of its
 * own, so invalidation, pending checks, lifecycle owner and execution are passed on to the custom
 * background and navigation bar bindings. Bits 0x1 and 0x2 mark a whole-object change of the
 * navigation bar and custom background bindings; 0x4 marks a full invalidation.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class ActivityFragmentBindingImpl extends ActivityFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the navigation bar LinearLayout, 2 and 3 the included
        // bindings, 4 through 8 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The custom_background include lives inside the view in slot 0 and its binding goes to
        // slot 2; the navigation_bar include lives inside slot 1 and its binding goes to slot 3.
        sIncludes.setIncludes(0, new String[] {"custom_background"}, new int[] {2}, new int[] {R.layout.custom_background});
        sIncludes.setIncludes(1, new String[] {"navigation_bar"}, new int[] {3}, new int[] {R.layout.navigation_bar});
        // Views listed here are located by android:id; each id is mapped to the slot the
        // constructor later reads, for example content_container to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.navigation_bar_padding, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
        sViewsWithIds.put(R.id.snack_bar_base_layout, 8);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array must exist before super() runs, so it is built here and handed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: field 0 is the navigation bar binding and field 1 the
        // custom background binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (CustomBackgroundBinding) bindings[2]
            , (LinearLayout) bindings[1]
            , (NavigationBarBinding) bindings[3]
            , (FrameLayout) bindings[5]
            , (CoordinatorLayout) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root and the navigation bar are not in sViewsWithIds, so mapBindings found them by
        // their tags; clearing the tags removes those markers from the live views.
        this.mboundView0.setTag(null);
        this.navigationBar.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier partial bits are replaced by the single
                // full bit 0x4.
                mDirtyFlags = 0x4L;
        }
        customBackgroundView.invalidateAll();
        navigationBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, then each included binding in turn; the first
            // true ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customBackgroundView.hasPendingBindings()) {
            return true;
        }
        if (navigationBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to both included bindings, so they observe under the owner set
        // on this binding.
        customBackgroundView.setLifecycleOwner(lifecycleOwner);
        navigationBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets bit 0x1 and field 1 sets bit 0x2; any other id returns false and leaves the
        // flags untouched.
        switch (localFieldId) {
            case 0 :
                NavigationBarBinding navigationBarBinding = (NavigationBarBinding) object;
                return onChangeNavigationBarLayout(fieldId);
            case 1 :
                CustomBackgroundBinding customBackgroundBinding = (CustomBackgroundBinding) object;
                return onChangeCustomBackgroundView(fieldId);
        }
        return false;
    }
    public final boolean onChangeNavigationBarLayout(int fieldId) {
        // Only a change reported for the whole object (BR._all) marks this binding dirty; a
        // single-property change of the navigation bar returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCustomBackgroundView(int fieldId) {
        // Same rule as for the navigation bar, but recorded in bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during their pass
            // sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(customBackgroundView);
        executeBindingsOn(navigationBarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
