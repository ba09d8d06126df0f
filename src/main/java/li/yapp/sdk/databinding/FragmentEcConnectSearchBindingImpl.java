/*
 * Connects the search screen's views to a YLEcConnectSearchViewModel. The constructor pulls
 * thirteen views out of the inflated tree, and a single long of dirty bits records which inputs
 * have changed since the last pass. setViewModel and the two observed LiveData values (background
 * color in slot 0, keyword in slot 1) set bits and request a rebind. executeBindings then pushes
 * only the affected values into the views. Data also flows back: edits to searchBar are written
 * into the keyword LiveData, and taps on three views reach the view model through
 * _internalCallbackOnClick.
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

/**
 * Implements the click Listener interface so the three OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentEcConnectSearchBindingImpl extends FragmentEcConnectSearchBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3–9 of the 13-slot bindings array. Slots 0–2 and 10–12 are the
        // views with binding expressions, which mapBindings finds by their tags instead; the
        // constructor clears those tags.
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
    /**
     * Slots 10, 11 and 12 have no public field; they serve only as click targets, wired to
     * callbacks 1, 2 and 3 on the first full bind.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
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
    private androidx.databinding.InverseBindingListener searchBarandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of searchBar once the watcher is attached. It copies the
        // current text into viewModel.keyword and does nothing if either the view model or its
        // keyword LiveData is null. Setting the value makes the keyword observer mark flag 0x2, so
        // the text returns through setText on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBar);
            // localize variables for thread safety
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel
            li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // text watchers fire there.
                    viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and returns the 13 views by slot index, which the
     * private constructor casts into fields.
     */
    public FragmentEcConnectSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEcConnectSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots for the two LiveData fields, matching the ids handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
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
        // Clears the tag that mapBindings used to find this view; the same is done for each tagged
        // view below, and setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.buttonArea.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        // The first pass starts from flag 0x8, which every block's mask contains, so all values
        // are read and all listeners attached.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than ORing it in. No work is lost, because each of 0xd, 0xe and 0xc
     * includes 0x8, so the next pass redoes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel belongs to this layout; any other id returns false so the caller can
        // tell the variable was not applied. A value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. On the next pass both LiveData observers are unregistered, the text
     * becomes null, the background becomes transparent, and clicks are ignored. Flag 0x4 falls
     * inside masks 0xd, 0xe and 0xc, so all three view model reads are redone.
     */
    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the background
        // color, 1 for the keyword. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBgColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBgColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBgColor, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is not a value this binding
        // reads, so no bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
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
        // Copying and zeroing under the lock means a change arriving during this pass sets a fresh
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelBgColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBgColor = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        java.lang.String viewModelKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;

        // 0xd combines the color, view model and full-invalidate bits. For example, a color change
        // leaves dirtyFlags at 0x1, and 0x1 & 0xd = 0x1, so this block runs while the keyword
        // block (0xe) is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBgColor()
                    viewModelBgColor = viewModel.getBgColor();
                }
                // Moves slot 0's observer to the current view model's LiveData and drops any
                // earlier one; with a null view model it only unregisters.
                updateLiveDataRegistration(0, viewModelBgColor);

                // The value can stay null; safeUnbox later turns it into 0, which becomes a fully
                // transparent color drawable on buttonArea.
                if (viewModelBgColor != null) {
                    // read viewModel.getBgColor().getValue()
                    viewModelBgColorGetValue = viewModelBgColor.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getKeyword()
                    viewModelKeyword = viewModel.getKeyword();
                }
                updateLiveDataRegistration(1, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.getKeyword().getValue()
                    viewModelKeywordGetValue = viewModelKeyword.getValue();
                }
        }
        // The focus listener comes from a plain getter, not LiveData, so a new listener inside the
        // same view model is picked up only when the view model is set again or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnFocusChangeListener()
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonArea, androidx.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(viewModelBgColorGetValue)));
        }
        // Runs only on a full invalidate. The click callbacks and the text watcher read mViewModel
        // at event time, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView12.setOnClickListener(mCallback3);
            // The three null hooks leave only the inverse listener, so every edit flows into
            // viewModel.keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBarandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            li.yapp.sdk.view.binding.YLBindingAdapterKt.bindingOnFocusChangeListener(this.searchBar, viewModelOnFocusChangeListener);
        }
        // setText leaves the field alone when the text already matches. An edit that round-trips
        // through the keyword LiveData therefore neither resets the cursor nor loops.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBar, viewModelKeywordGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor: 1 for mboundView10,
        // 2 for mboundView11, 3 for mboundView12. mViewModel is copied into a local once, so a
        // concurrent setViewModel cannot change it between the null check and the call. Taps with
        // no view model are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickClear(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSearch(callbackArg_0);
                }
                break;
            }
            // Unlike the other two actions, this one takes no view argument.
            case 3: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickCancelLink();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBgColor
        flag 1 (0x2L): viewModelKeyword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
