/*
 * Routes clicks in the pager_photo layout to YLPhotoViewModel. The constructor takes the root
 * FrameLayout, an inner RelativeLayout and the photo from the mapped array, then creates two
 * OnClickListener wrappers with source ids 1 and 2. executeBindings attaches those wrappers when
 * the full-invalidation bit is set. _internalCallbackOnClick turns each source id into a call on
 * the current view model. Because the model is read at click time, replacing it needs no view
 * update.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.view.dialog.YLPhotoViewModel;

public class PagerPhotoBindingImpl extends PagerPhotoBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    /**
     * Bit 1 means the view model was replaced and bit 2 means everything is invalid. The
     * constructor starts at -1 before invalidateAll sets 2.
     */
    public long mDirtyFlags;

    @NonNull
    public final View.OnClickListener outsideClickListener;
    @NonNull
    public final View.OnClickListener photoClickListener;

    static {
        sIncludes = null;
        // No id table is needed: all three views are found by their binding tags, so mapBindings
        // with a count of 3 fills slots 0 to 2.
        sViewsWithIds = null;
    }

    public PagerPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout in tag order (0 is the root)
    private PagerPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.photo.setTag((Object) null);
        this.setRootTag(root);
        // Source ids 1 and 2 are the cases _internalCallbackOnClick switches on. Listener 1 goes
        // to the inner RelativeLayout and listener 2 to the photo.
        this.outsideClickListener = new OnClickListener(this, 1);
        this.photoClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the one bit executeBindings checks, so listeners are attached once
            // per full invalidation.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((YLPhotoViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable YLPhotoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 records the change, but executeBindings does nothing for it alone. The new
            // model takes effect on the next click because the callbacks read mViewModel then.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and resetting under the lock means a flag set by another thread during the
            // update is kept for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after the constructor the flags are 2, so 2 & 2 != 0 and both listeners are
        // attached. After setViewModel alone the flags are 1, so 1 & 2 == 0 and nothing is
        // touched.
        if ((dirtyFlags & 2L) != 0L) {
            this.mboundView1.setOnClickListener(this.outsideClickListener);
            this.photo.setOnClickListener(this.photoClickListener);
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean d;
        switch (localFieldId) {
            default:
                d = false;
        }

        return d;
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        YLPhotoViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // A click that arrives while no view model is set is ignored rather than
                    // failing.
                    viewModel.onOutsideClick();
                }

                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onImageClick();
                }

                return;
            // Any other source id does nothing; only ids 1 and 2 are created in the constructor.
            default:
        }
    }
}
