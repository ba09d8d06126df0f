/*
 * Fills ActivityWebBinding from an inflated activity_web tree through a six-slot array and tracks
 * rebinds with a dirty-flag word. The custom_background include's binding is kept privately as
 * mboundView01, while the navigation_bar include's binding goes to the base class. Only the
 * navigation bar binding is watched, setting bit 0x1 on a whole-object change; 0x2 marks a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings pass
 * their work on to both nested bindings.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 a tagged LinearLayout, 2 and 3 the included bindings, 4 and
        // 5 the progress bar and WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // custom_background sits inside the root (slot 0) and its binding goes to slot 2;
        // navigation_bar sits inside the LinearLayout in slot 1 and its binding goes to slot 3.
        sIncludes.setIncludes(0, new String[] {"custom_background"}, new int[] {2}, new int[] {R.layout.custom_background});
        sIncludes.setIncludes(1, new String[] {"navigation_bar"}, new int[] {3}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_progress_bar, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Binding of the custom_background include; only this class holds it.
     */
    @Nullable
    public final CustomBackgroundBinding mboundView01;
    /**
     * The LinearLayout that hosts the navigation_bar include.
     */
    @NonNull
    public final LinearLayout mboundView02;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built before super() so the private constructor can cast from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched local field, the navigation bar binding; the custom background binding is
        // nested but not watched.
        super(bindingComponent, root, 1
            , (NavigationBarBinding) bindings[3]
            , (ProgressBar) bindings[4]
            , (WebView) bindings[5]
            );
        this.mboundView01 = (CustomBackgroundBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root and the LinearLayout were found by tag, not id; their tags are cleared after
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView02 = (LinearLayout) bindings[1];
        this.mboundView02.setTag(null);
        setRootTag(root);
        // Stores this binding on the root, then schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit with the full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        navigationBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks own flags under the lock, then the custom background binding, then the navigation
        // bar; any pending one yields true.
        if (mboundView01.hasPendingBindings()) {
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
        // The same lifecycle owner goes to both nested bindings.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        navigationBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                NavigationBarBinding navigationBarBinding = (NavigationBarBinding) object;
                return onChangeNavigationBarLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeNavigationBarLayout(int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1; a single-property change returns false.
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
            // Cleared first, so changes raised while the nested bindings execute set new bits
            // instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(navigationBarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
