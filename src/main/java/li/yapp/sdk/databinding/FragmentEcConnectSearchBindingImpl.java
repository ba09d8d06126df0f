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

public class FragmentEcConnectSearchBindingImpl extends FragmentEcConnectSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 3);
        sViewsWithIds.put(R.id.parent_container, 4);
        sViewsWithIds.put(R.id.search_filter_list, 5);
        sViewsWithIds.put(R.id.search_history_container, 6);
        sViewsWithIds.put(R.id.search_history_group, 7);
        sViewsWithIds.put(R.id.sort_type, 8);
        sViewsWithIds.put(R.id.sort_type_container, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEcConnectSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEcConnectSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (li.yapp.sdk.view.custom.YLScrollViewWithListener) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonArea.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBgColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBgColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelBgColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBgColor = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBgColor()
                    viewModelBgColor = viewModel.getBgColor();
                }
                updateLiveDataRegistration(0, viewModelBgColor);

                if (viewModelBgColor != null) {
                    // read viewModel.getBgColor().getValue()
                    viewModelBgColorGetValue = viewModelBgColor.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnFocusChangeListener()
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonArea, androidx.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(viewModelBgColorGetValue)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            li.yapp.sdk.view.binding.YLBindingAdapterKt.bindingOnFocusChangeListener(this.searchBar, viewModelOnFocusChangeListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBgColor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
