/*
 * Drives the photo frame toolbar from YLPhotoFrameViewModel. The toolbar is hidden while the
 * model's camera-mode LiveData holds true, and toolbar clicks go to onClickSaveAndShareButton. The
 * toolbar CardView is itself the root (mapBindings with count 1), and local field 0 observes the
 * camera-mode LiveData. Dirty bits: 1 means the camera-mode value changed, 2 the view model was
 * replaced, and 4 everything is invalid. onCameraModeChange, setViewModel and invalidateAll set
 * these bits, and executeBindings consumes them.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel;

public class ToolbarPhotoFrameBindingImpl extends ToolbarPhotoFrameBinding implements OnClickListener.Listener {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    public long mDirtyFlags = -1L;

    @NonNull
    public final View.OnClickListener saveAndShareClickListener;

    public ToolbarPhotoFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The first 1 reserves local field slot 0 for the camera-mode LiveData. The second 1 sizes
        // the mapped array to just the root, which is the toolbar.
        super(bindingComponent, root, 1, ((CardView) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]));
        this.mDirtyFlags = -1L;
        this.toolbar.setTag((Object) null);
        this.setRootTag(root);

        // Source id 1 is the only case _internalCallbackOnClick handles.
        this.saveAndShareClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the mask 7, so a full invalidation both re-reads camera mode and
            // reattaches the click listener.
            this.mDirtyFlags = 4L;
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
            this.setViewModel((YLPhotoFrameViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable YLPhotoFrameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 forces camera mode to be re-read from the new model, because the old model's
            // LiveData may no longer apply.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and resetting under the lock keeps flags set during this pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        YLPhotoFrameViewModel viewModel = this.mViewModel;
        int value;
        boolean flag;
        // Mask 7 covers bits 1, 2 and 4, so a new camera value, a new model or a full invalidation
        // all refresh visibility.
        if ((7L & dirtyFlags) != 0L) {
            LiveData<Boolean> b;
            if (viewModel != null) {
                b = viewModel.isCameraMode();
            } else {
                b = null;
            }
            // Registering under local id 0 swaps observation to the current model's LiveData; with
            // null, observation ends. Later changes come back through onFieldChange with id 0.
            this.updateLiveDataRegistration(0, b);
            // safeUnbox maps a null value, or no LiveData at all, to false, so the toolbar stays
            // visible by default.
            final boolean cameraMode = ViewDataBinding.safeUnbox(b != null ? b.getValue() : null);
            if ((dirtyFlags & 7L) != 0L) {
                if (cameraMode) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (cameraMode) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }

        if ((4L & dirtyFlags) != 0L) {
            // Only a full invalidation (bit 4) attaches the listener. The callback reads
            // mViewModel at click time, so replacing the model needs no reattachment.
            this.toolbar.setOnClickListener(this.saveAndShareClickListener);
        }

        if ((7L & dirtyFlags) != 0L) {
            // The toolbar is hidden while the camera mode is on
            if (flag) {
                value = View.GONE;
            } else {
                // 0 is View.VISIBLE. Example: cameraMode true gives GONE, and false gives 0,
                // showing the toolbar.
                value = 0;
            }
            this.toolbar.setVisibility(value);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean d;
        YLPhotoFrameViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                d = viewModel != null;
                if (d) {
                    // A click with no view model set is ignored.
                    viewModel.onClickSaveAndShareButton();
                }

                return;
            default:
        }
    }


    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                MutableLiveData<Boolean> cameraModeData = (MutableLiveData<Boolean>) object;
                // Local field 0 is the camera-mode LiveData registered in executeBindings.
                return onCameraModeChange(fieldId);
        }
        return false;
    }

    public final boolean onCameraModeChange(int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1. Returning true lets the base class
        // schedule a rebind, while other field ids are ignored.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

}
