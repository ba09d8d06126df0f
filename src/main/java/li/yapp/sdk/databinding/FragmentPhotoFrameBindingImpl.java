/*
 * Concrete binding for fragment_photo_frame that copies YLPhotoFrameViewModel LiveData values into
 * the views and sends button clicks back to the view model. All change tracking goes through one
 * long bit mask, mDirtyFlags. setViewModel, invalidateAll and LiveData callbacks in onFieldChange
 * set bits, and a rebind request leads to executeBindings. executeBindings takes a snapshot of the
 * mask and clears it under the lock, re-reads only the LiveData whose bits are set, and then
 * applies the results. The two included bindings, navigationBar and toolbarBinding, receive
 * invalidation, the lifecycle owner, the view model and a binding pass from this one. Three
 * OnClickListener instances with source ids 1 to 3 route clicks into _internalCallbackOnClick.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;
import li.yapp.sdk.view.custom.AutoFitTextureView;
import li.yapp.sdk.view.custom.YLAnimationImageButton;
import li.yapp.sdk.view.custom.YLTrimmingImageView;
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel;

public class FragmentPhotoFrameBindingImpl extends FragmentPhotoFrameBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 slots that mapBindings fills. Slot 0, the root, includes
        // actionbar_photo_frame into slot 10, and slot 8, the footer container, includes
        // toolbar_photo_frame into slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_photo_frame"},
            new int[] {10},
            new int[] {R.layout.actionbar_photo_frame});
        sIncludes.setIncludes(8, 
            new String[] {"toolbar_photo_frame"},
            new int[] {11},
            new int[] {R.layout.toolbar_photo_frame});
        // Views that are found only by id, with no expressions bound, go into slots 12 to 15 so
        // that mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_image, 12);
        sViewsWithIds.put(R.id.split_container, 13);
        sViewsWithIds.put(R.id.frame_list, 14);
        sViewsWithIds.put(R.id.snack_bar_base_layout, 15);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ToolbarPhotoFrameBinding toolbarBinding;
    // listeners
    @Nullable
    public final View.OnClickListener shutterClickListener;
    @Nullable
    public final View.OnClickListener rotateClickListener;
    @Nullable
    public final View.OnClickListener changeCameraClickListener;

    public FragmentPhotoFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-element array. The private
        // constructor then casts each slot to its view type, so the slot numbers here must match
        // the layout and the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the observed-slot count, matching onFieldChange cases 0 to 5. Slots map to
        // fields by position, for example bindings[1] is cameraPreview, bindings[9] is
        // takePictureButton and bindings[10] is navigationBar.
        super(bindingComponent, root, 6
            , (AutoFitTextureView) bindings[1]
            , (YLAnimationImageButton) bindings[5]
            , (FrameLayout) bindings[8]
            , (RecyclerView) bindings[14]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[4]
            , (ActionbarPhotoFrameBinding) bindings[10]
            , (ImageView) bindings[12]
            , (FrameLayout) bindings[2]
            , (YLAnimationImageButton) bindings[6]
            , (CoordinatorLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (YLAnimationImageButton) bindings[9]
            , (YLTrimmingImageView) bindings[3]
            );
        // Clears the tags the layout used to mark these views for mapBindings, so the tags hold no
        // binding markers afterwards.
        this.cameraPreview.setTag(null);
        this.changeCameraButton.setTag(null);
        this.footerContainer.setTag(null);
        this.frameListContainer.setTag(null);
        this.framePreview.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar included into the footer container has no field in the base type, so this
        // subclass keeps it and registers it as contained, like navigationBar.
        this.toolbarBinding = (ToolbarPhotoFrameBinding) bindings[11];
        setContainedBinding(this.toolbarBinding);
        this.picturePreview.setTag(null);
        this.rotateButton.setTag(null);
        this.takePictureButton.setTag(null);
        this.trimmingPreview.setTag(null);
        // Stores this binding on the root view so a later bind or lookup from that view returns
        // this instance instead of building a new one.
        setRootTag(root);
        // listeners
        shutterClickListener = new OnClickListener(this, 3);
        rotateClickListener = new OnClickListener(this, 2);
        changeCameraClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x80 alone is enough. Every group test in
                // executeBindings uses a mask that includes 0x80, for example 0xc1 & 0x80 = 0x80,
                // which is non-zero, so the next pass recomputes every view.
                mDirtyFlags = 0x80L;
        }
        // The included layouts keep their own dirty state, so they are invalidated as well, or
        // their views would keep stale values.
        navigationBar.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask has any bit set or either included binding still has work. The mask
        // check is under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel belongs to this layout. For any other id it returns false and leaves
        // all state unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLPhotoFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLPhotoFrameViewModel ViewModel) {
        // The field is written before the flag is set, so the pass this triggers reads the new
        // model. Bit 0x40 is in every view-model mask: 0xc1, 0xc2, 0xc4, 0xd0, 0xe0 and 0xc0. A
        // new model therefore re-reads all five LiveData and moves their observers to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only with a lifecycle owner. Forwarding the owner lets
        // the included layouts' LiveData update too.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 camera mode, 1 frame
        // visibility, 2 change-camera visibility, 4 frame URL, 5 margin. Slot n sets bit 1<<n. A
        // true result reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModelIsCameraMode(fieldId);
            case 1 :
                return onFieldChangeViewModelFrameVisibility(fieldId);
            case 2 :
                return onFieldChangeViewModelChangeCameraButtonVisibility(fieldId);
            case 3 :
                return onFieldChangeNavigationBar(fieldId);
            case 4 :
                return onFieldChangeViewModelSelectedFrameUrl(fieldId);
            case 5 :
                return onFieldChangeViewModelPreviewIconLeftMargin(fieldId);
        }
        return false;
    }
    /**
     * A LiveData change reports BR._all. Only then is bit 0x1 set and true returned; any other
     * field id changes nothing and returns false. The five methods below follow the same rule for
     * their own bits.
     */
    public final boolean onFieldChangeViewModelIsCameraMode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChangeViewModelFrameVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChangeViewModelChangeCameraButtonVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChangeNavigationBar(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChangeViewModelSelectedFrameUrl(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChangeViewModelPreviewIconLeftMargin(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one model even if setViewModel runs on another
        // thread in the meantime.
        YLPhotoFrameViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsCameraMode = null;
        Boolean viewModelIsCameraModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue = false;
        int viewModelIsCameraModeViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsCameraModeViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsCameraModeViewVISIBLEViewGONE = 0;
        int viewModelIsCameraModeViewGONEViewVISIBLE = 0;
        int viewModelIsCameraModeColorPHOTOFRAMEBACKGROUNDCOLORTRANSPARENTColorPHOTOFRAMEBACKGROUNDCOLOR = 0;
        LiveData<Integer> viewModelFrameVisibility = null;
        Integer viewModelFrameVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFrameVisibilityGetValue = 0;
        LiveData<Integer> viewModelChangeCameraButtonVisibility = null;
        Integer viewModelChangeCameraButtonVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelChangeCameraButtonVisibilityGetValue = 0;
        LiveData<String> viewModelSelectedFrameUrl = null;
        String viewModelSelectedFrameUrlGetValue = null;
        LiveData<Float> viewModelPreviewIconLeftMargin = null;
        Float viewModelPreviewIconLeftMarginGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelPreviewIconLeftMarginGetValue = 0.0f;

        // 0xc1 combines the camera-mode LiveData (0x1), a new view model (0x40) and invalidateAll
        // (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCameraMode
                    viewModelIsCameraMode = viewModel.isCameraMode();
                }
                // Points observer slot 0 at the current LiveData. When it is null because there is
                // no model, the old observer is dropped, so a discarded model's changes stop
                // arriving.
                updateLiveDataRegistration(0, viewModelIsCameraMode);


                if (viewModelIsCameraMode != null) {
                    // read viewModel.isCameraMode.getValue()
                    viewModelIsCameraModeGetValue = viewModelIsCameraMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCameraMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue = ViewDataBinding.safeUnbox(viewModelIsCameraModeGetValue);
            if((dirtyFlags & 0xc1L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read safeUnbox(viewModelIsCameraModeGetValue) ? View.INVISIBLE : View.VISIBLE
                viewModelIsCameraModeViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
                // read safeUnbox(viewModelIsCameraModeGetValue) ? View.VISIBLE : View.INVISIBLE
                viewModelIsCameraModeViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
                // read safeUnbox(viewModelIsCameraModeGetValue) ? R.color.photo_frame_background_color_transparent : R.color.photo_frame_background_color
                viewModelIsCameraModeColorPHOTOFRAMEBACKGROUNDCOLORTRANSPARENTColorPHOTOFRAMEBACKGROUNDCOLOR = getColorFromResource(this.picturePreview, (androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue) ? (R.color.photo_frame_background_color_transparent) : (R.color.photo_frame_background_color));
                // read safeUnbox(viewModelIsCameraModeGetValue) ? View.VISIBLE : View.GONE
                viewModelIsCameraModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue) ? (View.VISIBLE) : (View.GONE));
                // read safeUnbox(viewModelIsCameraModeGetValue) ? View.GONE : View.VISIBLE
                viewModelIsCameraModeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCameraModeGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xc2 covers frame visibility. safeUnbox turns a missing value into 0, which is
        // View.VISIBLE, so with no model the frame list and frame preview stay visible.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFrameVisibility
                    viewModelFrameVisibility = viewModel.getFrameVisibility();
                }
                updateLiveDataRegistration(1, viewModelFrameVisibility);


                if (viewModelFrameVisibility != null) {
                    // read viewModel.getFrameVisibility.getValue()
                    viewModelFrameVisibilityGetValue = viewModelFrameVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getFrameVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFrameVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelFrameVisibilityGetValue);
        }
        // Mask 0xc4 covers the change-camera button visibility. A null value also unboxes to 0,
        // View.VISIBLE.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getChangeCameraButtonVisibility
                    viewModelChangeCameraButtonVisibility = viewModel.getChangeCameraButtonVisibility();
                }
                updateLiveDataRegistration(2, viewModelChangeCameraButtonVisibility);


                if (viewModelChangeCameraButtonVisibility != null) {
                    // read viewModel.getChangeCameraButtonVisibility.getValue()
                    viewModelChangeCameraButtonVisibilityGetValue = viewModelChangeCameraButtonVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getChangeCameraButtonVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelChangeCameraButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelChangeCameraButtonVisibilityGetValue);
        }
        // Mask 0xd0 covers the selected frame URL. It is not unboxed, so a null URL reaches
        // urlFitXY as null.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedFrameUrl
                    viewModelSelectedFrameUrl = viewModel.getSelectedFrameUrl();
                }
                updateLiveDataRegistration(4, viewModelSelectedFrameUrl);


                if (viewModelSelectedFrameUrl != null) {
                    // read viewModel.getSelectedFrameUrl.getValue()
                    viewModelSelectedFrameUrlGetValue = viewModelSelectedFrameUrl.getValue();
                }
        }
        // Mask 0xe0 covers the left margin. A null or absent value unboxes to 0.0f.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPreviewIconLeftMargin
                    viewModelPreviewIconLeftMargin = viewModel.getPreviewIconLeftMargin();
                }
                updateLiveDataRegistration(5, viewModelPreviewIconLeftMargin);


                if (viewModelPreviewIconLeftMargin != null) {
                    // read viewModel.getPreviewIconLeftMargin.getValue()
                    viewModelPreviewIconLeftMarginGetValue = viewModelPreviewIconLeftMargin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPreviewIconLeftMargin.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPreviewIconLeftMarginGetValue = ViewDataBinding.safeUnbox(viewModelPreviewIconLeftMarginGetValue);
        }
        // Camera mode true gives cameraPreview VISIBLE, trimmingPreview INVISIBLE,
        // takePictureButton VISIBLE, rotateButton GONE and a transparent picturePreview
        // background. False, including a null value, reverses each of these and uses the solid
        // background color.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.cameraPreview.setVisibility(viewModelIsCameraModeViewVISIBLEViewINVISIBLE);
            // The color is looked up from resources during the pass, and a new ColorDrawable is
            // created each time this group runs.
            this.picturePreview.setBackground(new ColorDrawable(viewModelIsCameraModeColorPHOTOFRAMEBACKGROUNDCOLORTRANSPARENTColorPHOTOFRAMEBACKGROUNDCOLOR));
            this.rotateButton.setVisibility(viewModelIsCameraModeViewGONEViewVISIBLE);
            this.takePictureButton.setVisibility(viewModelIsCameraModeViewVISIBLEViewGONE);
            this.trimmingPreview.setVisibility(viewModelIsCameraModeViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both buttons get the same left margin, so they stay aligned with each other.
            YLBindingAdapterKt.setMarginLeft(this.changeCameraButton, androidxDatabindingViewDataBindingSafeUnboxViewModelPreviewIconLeftMarginGetValue);
            YLBindingAdapterKt.setMarginLeft(this.rotateButton, androidxDatabindingViewDataBindingSafeUnboxViewModelPreviewIconLeftMarginGetValue);
        }
        // Only on full invalidation. The listeners read mViewModel at click time, so they need no
        // rebinding when the model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            YLBindingAdapterKt.setOnAnimationClick(this.changeCameraButton, changeCameraClickListener);
            YLBindingAdapterKt.setOnAnimationClick(this.rotateButton, rotateClickListener);
            YLBindingAdapterKt.setOnAnimationClick(this.takePictureButton, shutterClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.changeCameraButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelChangeCameraButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.frameListContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFrameVisibilityGetValue);
            this.framePreview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFrameVisibilityGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            YLBindingAdapterKt.urlFitXY(this.framePreview, viewModelSelectedFrameUrlGetValue);
        }
        // Mask 0xc0 hands the current model, which may be null, to both included bindings whenever
        // it changes or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            this.navigationBar.setViewModel(viewModel);
        }
        // The included bindings run after their view model has been set above, so they bind
        // against the new model in this same pass.
        executeBindingsOn(navigationBar);
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids match the constructor: 3 is the shutter, 2 rotate and 1 change camera. Each case
        // reads mViewModel once into a local, and clicks made while it is null do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                YLPhotoFrameViewModel viewModel = mViewModel;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {





                    viewModel.onClickShutterButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                YLPhotoFrameViewModel viewModel = mViewModel;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {





                    viewModel.onClickRotateButton();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                YLPhotoFrameViewModel viewModel = mViewModel;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {





                    viewModel.onChangeCameraButton();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCameraMode
        flag 1 (0x2L): viewModel.getFrameVisibility
        flag 2 (0x4L): viewModel.getChangeCameraButtonVisibility
        flag 3 (0x8L): navigationBar
        flag 4 (0x10L): viewModel.getSelectedFrameUrl
        flag 5 (0x20L): viewModel.getPreviewIconLeftMargin
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
        flags 8-17 (0x100L-0x20000L): branches taken on viewModel.isCameraMode
    flag mapping end*/
}
