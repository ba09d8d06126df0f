/*
 * Fills ActivityMainBinding from an inflated activity_main tree using a twenty-slot array built by
 * mapBindings. It also keeps a dirty-flag word for this binding and its nested bindings. Two
 * layouts are included: custom_background, whose binding stays private here as mboundView01, and
 * navigation_bar, whose binding is the base class's mainNavigationBarLayout. Only the navigation
 * bar binding is watched for changes, setting bit 0x1; bit 0x2 marks a full invalidation. The
 * layout has no expressions of its own, so executeBindings only clears the flags and runs both
 * nested bindings.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.view.YLLoopHScrollView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root, 1 and 2 are tagged containers, 3 and 4 the included
        // bindings, 5 through 19 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // custom_background is included inside the view in slot 1 (main) and its binding lands in
        // slot 3.
        sIncludes.setIncludes(1, new String[] {"custom_background"}, new int[] {3}, new int[] {R.layout.custom_background});
        // navigation_bar is included inside slot 2 (navigationBarContainer) and its binding lands
        // in slot 4.
        sIncludes.setIncludes(2, new String[] {"navigation_bar"}, new int[] {4}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the private constructor reads, for example
        // pull_view_container to slot 5 and overlay_for_pull to slot 19.
        sViewsWithIds.put(R.id.pull_view_container, 5);
        sViewsWithIds.put(R.id.pull_view, 6);
        sViewsWithIds.put(R.id.pull_view_cover, 7);
        sViewsWithIds.put(R.id.navigation_bar_app_bar_layout, 8);
        sViewsWithIds.put(R.id.navigation_bar_app_bar_inner_layout, 9);
        sViewsWithIds.put(R.id.navigation_bar_content_container, 10);
        sViewsWithIds.put(R.id.track_scroller, 11);
        sViewsWithIds.put(R.id.content_navigation_bar_container, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.music_player_container, 15);
        sViewsWithIds.put(R.id.bottom_container, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
        sViewsWithIds.put(R.id.tabbar, 18);
        sViewsWithIds.put(R.id.overlay_for_pull, 19);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Binding of the custom_background include, kept only in this class because the base class
     * does not declare it.
     */
    @Nullable
    public final CustomBackgroundBinding mboundView01;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be built before super() can run, so it is computed here and passed
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched, the navigation bar binding; the custom background binding is
        // nested but not watched, so its changes set no bit here.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[12]
            , (RelativeLayout) bindings[1]
            , (NavigationBarBinding) bindings[4]
            , (FrameLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (AppBarLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[19]
            , (ProgressBar) bindings[13]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[18]
            , (YLLoopHScrollView) bindings[11]
            );
        // main, mboundView0 and navigationBarContainer are absent from sViewsWithIds and were
        // found by tag; their tags are cleared once mapped.
        this.main.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CustomBackgroundBinding) bindings[3];
        // Registers the custom background binding as nested here, the same way the base class does
        // for the navigation bar.
        setContainedBinding(this.mboundView01);
        this.navigationBarContainer.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit; the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        mainNavigationBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the custom background binding first, then the navigation bar; the first pending
        // one ends the check with true.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mainNavigationBarLayout.hasPendingBindings()) {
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
        // Both nested bindings get the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mainNavigationBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the navigation bar binding, is handled; every other id returns false.
        switch (localFieldId) {
            case 0 :
                NavigationBarBinding navigationBarBinding = (NavigationBarBinding) object;
                return onChangeMainNavigationBarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeMainNavigationBarLayout(int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a single-property change returns
        // false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the nested passes means a change made during them sets a new bit and
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(mainNavigationBarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
