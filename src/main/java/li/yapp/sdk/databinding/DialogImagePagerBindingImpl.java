/*
 * Binds a photo pager dialog's view model to a root FrameLayout, a close button and a TextView
 * page indicator; the ViewPager is only exposed as a field. Four MutableLiveData are observed in
 * slots 0 to 3. The design config's icon color tints the close button and colors the indicator
 * text, its indicator background color fills the indicator, and the view model's indicator text
 * and visibility drive that TextView. Setting the view model, or a LiveData change, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * rereads and re-registers only the LiveData they mark, then applies the matching view updates.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class DialogImagePagerBindingImpl extends DialogImagePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager is found by its id and placed in slot 3 of the four bindings. The views in
        // slots 0 to 2 are found by tag, and those tags are cleared in the constructor; the
        // pager's tag is not touched.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogImagePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogImagePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (li.yapp.sdk.view.custom.YLAnimationImageButton) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.close.setTag(null);
        // The root and the indicator text view are kept privately, because only executeBindings
        // writes to them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask tested in executeBindings (0x3f, 0x33, 0x31, 0x32,
                // 0x34, 0x38), so a full invalidation rereads every LiveData and updates every
                // view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.view.dialog.YLPhotoPagerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.view.dialog.YLPhotoPagerDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in every mask, because every bound value is reached through the
            // view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the design config's icon and indicator background colors, and slots 2
        // and 3 are the indicator text and visibility; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDesignConfigIconColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDesignConfigIndicatorBackGroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigIconColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDesignConfigIconColor, int fieldId) {
        // Only a whole-value notification (BR._all) marks a bit (0x1 here; 0x2, 0x4 and 0x8 in the
        // next three handlers). Returning true makes the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesignConfigIndicatorBackGroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDesignConfigIndicatorBackGroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIndicatorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step lets a change during binding set a
            // new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDesignConfigIconColor = null;
        java.lang.Integer viewModelDesignConfigIconColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDesignConfigIconColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDesignConfigIndicatorBackGroundColor = null;
        java.lang.Integer viewModelDesignConfigIndicatorBackGroundColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIndicatorText = null;
        java.lang.String viewModelIndicatorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        li.yapp.sdk.view.dialog.YLPhotoPagerDialogViewModel.DesignConfig viewModelDesignConfig = null;
        li.yapp.sdk.view.dialog.YLPhotoPagerDialogViewModel viewModel = mViewModel;

        // 0x3f is the union of all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x33 joins the bits of both design-config colors with the view model and
            // invalidation bits, so designConfig is read once when either color needs it.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.designConfig
                        viewModelDesignConfig = viewModel.getDesignConfig();
                    }

                // Example: only the icon color LiveData emitted, so dirtyFlags is 0x1. It matches
                // 0x3f, 0x33 and 0x31 but not 0x32, 0x34 or 0x38, so only the close tint and the
                // indicator text color are refreshed.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelDesignConfig != null) {
                            // read viewModel.designConfig.iconColor
                            viewModelDesignConfigIconColor = viewModelDesignConfig.getIconColor();
                        }
                        // Registering after each read moves slot 0 onto the current LiveData; a
                        // null view model or design config leaves it null, which drops the
                        // observer on the earlier one.
                        updateLiveDataRegistration(0, viewModelDesignConfigIconColor);


                        if (viewModelDesignConfigIconColor != null) {
                            // read viewModel.designConfig.iconColor.getValue()
                            viewModelDesignConfigIconColorGetValue = viewModelDesignConfigIconColor.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.designConfig.iconColor.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDesignConfigIconColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDesignConfigIconColorGetValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelDesignConfig != null) {
                            // read viewModel.designConfig.indicatorBackGroundColor
                            viewModelDesignConfigIndicatorBackGroundColor = viewModelDesignConfig.getIndicatorBackGroundColor();
                        }
                        // Slot 1 is re-pointed the same way for the indicator background color.
                        updateLiveDataRegistration(1, viewModelDesignConfigIndicatorBackGroundColor);


                        if (viewModelDesignConfigIndicatorBackGroundColor != null) {
                            // read viewModel.designConfig.indicatorBackGroundColor.getValue()
                            viewModelDesignConfigIndicatorBackGroundColorGetValue = viewModelDesignConfigIndicatorBackGroundColor.getValue();
                        }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorText
                        viewModelIndicatorText = viewModel.getIndicatorText();
                    }
                    // Slot 2 follows the current indicator text LiveData.
                    updateLiveDataRegistration(2, viewModelIndicatorText);


                    if (viewModelIndicatorText != null) {
                        // read viewModel.indicatorText.getValue()
                        viewModelIndicatorTextGetValue = viewModelIndicatorText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    // Slot 3 follows the current indicator visibility LiveData.
                    updateLiveDataRegistration(3, viewModelIndicatorVisibility);


                    // If this LiveData or its value is null, safeUnbox gives 0, which equals
                    // View.VISIBLE, so the indicator stays shown.
                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {

                // The tint is applied only on API 21 and later, where setImageTintList exists; the
                // text color below is set on every level. A missing icon color unboxes to 0, a
                // fully transparent color.
                this.close.setImageTintList(android.content.res.ColorStateList.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelDesignConfigIconColorGetValue));
            }
            // api target 1

            this.mboundView2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelDesignConfigIconColorGetValue);
        }
        // The background is the indicator background color wrapped in a ColorDrawable; a missing
        // value gives 0, a transparent fill.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDesignConfigIndicatorBackGroundColorGetValue)));
        }
        // The indicator text is rebound only when its own bit, the view model bit or the
        // invalidation bit is set.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIndicatorTextGetValue);
        }
        // The value goes straight to setVisibility, so the LiveData must hold one of View.VISIBLE,
        // INVISIBLE or GONE.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.designConfig.iconColor
        flag 1 (0x2L): viewModel.designConfig.indicatorBackGroundColor
        flag 2 (0x4L): viewModel.indicatorText
        flag 3 (0x8L): viewModel.indicatorVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
