/*
 * Binds the list header cell to a YLEcConnectListViewModel: two LiveData fields of the view model
 * supply the background color and the total-count text, and three views pass clicks back to it.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. Clicks go through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which picks the view-model method by source id.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class CellEcConnectListHeaderBindingImpl extends CellEcConnectListHeaderBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellEcConnectListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six-slot array is filled from the inflated tree: slot 0 is the root, slots 2 and 3
        // are the base class's text views, and slots 4 and 5 are the two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellEcConnectListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks, matching registration ids
        // 0 and 1 used for the two LiveData in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags serve only to locate views while mapping, so each one is cleared once its view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.sortType.setTag(null);
        this.totalCount.setTag(null);
        // Stores this binding on the root view so that bind(view) can find it again.
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x8, so the first executeBindings fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: the masks 0xd and 0xe in executeBindings both contain 0x8, so
                // it refreshes both LiveData values as well as the listeners.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel) variable);
        }
        else {
            // Returning false for an unknown id tells the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe, so a new view model re-reads and
            // re-observes both LiveData. The listeners are left alone because they depend only on
            // 0x8 and read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers are the registration ids passed to updateLiveDataRegistration
                // in executeBindings.
                return onChangeViewModelHeaderBgColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalCountView((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderBgColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeaderBgColor, int fieldId) {
        // A LiveData change arrives with BR._all. Any other field id marks nothing and returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCountView(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCountView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set marks fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelHeaderBgColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeaderBgColor = null;
        java.lang.String viewModelTotalCountViewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCountView = null;
        li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeaderBgColor()
                    viewModelHeaderBgColor = viewModel.getHeaderBgColor();
                }
                // This is called even when the LiveData is null, so swapping or dropping the view
                // model releases the observer on the previous LiveData under id 0.
                updateLiveDataRegistration(0, viewModelHeaderBgColor);

                // With no view model or an empty LiveData the value stays null; safeUnbox then
                // yields 0, which as an ARGB color is fully transparent, so the background is
                // cleared.
                if (viewModelHeaderBgColor != null) {
                    // read viewModel.getHeaderBgColor().getValue()
                    viewModelHeaderBgColorGetValue = viewModelHeaderBgColor.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTotalCountView()
                    viewModelTotalCountView = viewModel.getTotalCountView();
                }
                // Same re-registration as above, under id 1 for the total-count text.
                updateLiveDataRegistration(1, viewModelTotalCountView);

                if (viewModelTotalCountView != null) {
                    // read viewModel.getTotalCountView().getValue()
                    viewModelTotalCountViewGetValue = viewModelTotalCountView.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(viewModelHeaderBgColorGetValue)));
        }
        // A null value from a missing view model or empty LiveData leaves totalCount with no text.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, viewModelTotalCountViewGetValue);
        }
        // Listeners are attached only on full invalidation, because the callback objects never
        // change and look up the view model only when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.sortType.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local so that a concurrent setViewModel cannot null it
        // between the check and the call; with no view model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.onClickSortType();
                    break;
                }
                case 2: {
                    viewModel.reloadData();
                    break;
                }
                case 3: {
                    viewModel.onClickUpwardArrow();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelHeaderBgColor
        flag 1 (0x2L): viewModelTotalCountView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
