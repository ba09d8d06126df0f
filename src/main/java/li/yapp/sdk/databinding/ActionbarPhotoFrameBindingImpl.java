/*
 * Concrete binding for the photo-frame action bar: it maps the five inflated views, keeps the
 * title and button visibility in step with the view model's isCameraMode LiveData, and forwards
 * clicks to the view model. Changes are recorded as bits in mDirtyFlags by setViewModel, by
 * invalidateAll or by the LiveData observer through onFieldChange. A requested rebind runs
 * executeBindings, which takes and clears the bits under the instance lock and then updates the
 * affected views. Clicks reach _internalCallbackOnClick through three OnClickListener objects,
 * each carrying a source id.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class ActionbarPhotoFrameBindingImpl extends ActionbarPhotoFrameBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables stay null, so mapBindings has no included layouts and no id-only views to
     * collect.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mRootLayout;
    @NonNull
    public final android.widget.TextView mTitleView;
    @NonNull
    public final li.yapp.sdk.view.custom.YLAnimationImageButton mLibraryButton;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCloseButtonCallback;
    @Nullable
    public final android.view.View.OnClickListener mBackButtonCallback;
    @Nullable
    public final android.view.View.OnClickListener mLibraryButtonCallback;

    public ActionbarPhotoFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 binding slots, cast by the private constructor as follows: index 0 is the root
        // RelativeLayout, 1 the back button, 2 the title, 3 the library button and 4 the close
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionbarPhotoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which holds the isCameraMode LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (li.yapp.sdk.view.custom.YLAnimationImageButton) bindings[1]
            , (li.yapp.sdk.view.custom.YLAnimationImageButton) bindings[4]
            );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mLibraryButton = (li.yapp.sdk.view.custom.YLAnimationImageButton) bindings[3];
        this.mLibraryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCloseButtonCallback = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mBackButtonCallback = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mLibraryButtonCallback = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        // Runs at the end of construction so that the first executeBindings both attaches the
        // click listeners and computes the initial title and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 attaches the listeners, and because it falls inside mask 0x7 it also
                // recomputes title and visibility.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings read isCameraMode from the new view model
            // and register slot 0 on that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (isCameraMode) is the only local field. Its change marks flag 0x1, and returning
        // true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                MutableLiveData<Boolean> viewModelIsCameraMode = (MutableLiveData<Boolean>) object;
                return onChangeViewModelIsCameraMode(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsCameraMode(int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id returns false and marks
        // nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during
            // binding sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhotoFrameTitleViewTextRstring = null;
        LiveData<java.lang.Boolean> viewModelIsCameraMode = null;
        li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel viewModel = mViewModel;
        boolean viewModelIsCameraModeGetValue = false;
        int viewModelPhotoFrameVisibilityAndroidViewViewGONEViewVISIBLE = 0;
        int viewModelPhotoFrameLibraryButtonVisibilityViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanViewModelPhotoFrameLayoutVisibilityAndroidViewViewGONE = false;

        // Any of flags 0x1, 0x2 or 0x4 triggers the recompute. With a null view model the LiveData
        // stays null and the camera-mode value stays false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isCameraMode
                    viewModelIsCameraMode = viewModel.isCameraMode();
                }
                // Points observation slot 0 at the current LiveData, or clears it when that is
                // null, so later value changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelIsCameraMode);


                if (viewModelIsCameraMode != null) {
                    // read viewModel.isCameraMode.getValue()
                    viewModelIsCameraModeGetValue = ViewDataBinding.safeUnbox(viewModelIsCameraMode.getValue());
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsCameraModeGetValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isCameraMode.getValue()
                javaLangBooleanViewModelPhotoFrameLayoutVisibilityAndroidViewViewGONE = (viewModelIsCameraModeGetValue) ? (true) : (false);
            // read viewModel.isCameraMode.getValue() ? @string/photo_frame_title_camera : @string/photo_frame_title_select_frame
            viewModelPhotoFrameTitleViewTextRstring = javaLangBooleanViewModelPhotoFrameLayoutVisibilityAndroidViewViewGONE ? mTitleView.getResources().getString(R.string.photo_frame_title_camera) : mTitleView.getResources().getString(R.string.photo_frame_title_select_frame);
            // read viewModel.isCameraMode.getValue() ? View.GONE : View.VISIBLE
            viewModelPhotoFrameVisibilityAndroidViewViewGONEViewVISIBLE = ((javaLangBooleanViewModelPhotoFrameLayoutVisibilityAndroidViewViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.isCameraMode.getValue() ? View.VISIBLE : View.GONE
            viewModelPhotoFrameLibraryButtonVisibilityViewVISIBLEViewGONE = ((javaLangBooleanViewModelPhotoFrameLayoutVisibilityAndroidViewViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only when flag 0x4 is set, which invalidateAll does; the callback
        // objects are final, so rebinding them on other passes is not needed.
        if ((dirtyFlags & 0x4L) != 0) {
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setOnAnimationClick(this.backButton, mBackButtonCallback);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setOnAnimationClick(this.closeButton, mCloseButtonCallback);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setOnAnimationClick(this.mLibraryButton, mLibraryButtonCallback);
        }
        // Camera mode true shows the camera title, hides the back button and shows the library
        // button. False shows the select-frame title, shows back and hides library. E.g. a
        // LiveData holding null counts as false, giving back VISIBLE and library GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.backButton.setVisibility(viewModelPhotoFrameVisibilityAndroidViewViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelPhotoFrameTitleViewTextRstring);
            this.mLibraryButton.setVisibility(viewModelPhotoFrameLibraryButtonVisibilityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so each case checks and calls the same reference;
        // with a null view model the click is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBackButton();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickLibraryButton();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCloseButton();
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCameraMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): branches of viewModel.isCameraMode.getValue()
    flag mapping end*/
}
