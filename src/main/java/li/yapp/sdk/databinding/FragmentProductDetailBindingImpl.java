/*
 * Binds the product-detail fragment layout to its view model. Construction maps the inflated views
 * into an array, hands them to the parent binding, adopts the included toolbar binding and marks
 * everything dirty. The first executeBindings pass attaches two click listeners. Each click is
 * routed by its source id through _internalCallbackOnClick to a view model method. Dirty bits in
 * mDirtyFlags, guarded by synchronizing on this, decide what the next binding pass does.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 13 slots. Index 0 is the root RelativeLayout, 1 and 2 are tagged views, 3
        // is the included toolbar and 4 to 12 are views found by id. The constructor's casts
        // depend on these exact indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root layout, at index 0, includes one layout, which is stored in slot 3 and later
        // cast to ToolbarProductDetailBinding.
        sIncludes.setIncludes(0, new String[] {"toolbar_product_detail"}, new int[] {3}, new int[] {R.layout.toolbar_product_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.upwardsarrow, 5);
        sViewsWithIds.put(R.id.downwardsarrow, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.info_background, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.info_title, 10);
        sViewsWithIds.put(R.id.info_summary, 11);
        sViewsWithIds.put(R.id.info_table, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree rooted at root and fills the 13-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TableLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (ToolbarProductDetailBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.jfeinstein.jazzyviewpager.JazzyViewPager) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, so later lookups do not see
        // them.
        this.infoInner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modalView.setTag(null);
        // Registers the toolbar as a child binding, so invalidation and lifecycle changes reach
        // it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by bit 0x2
                // alone. That bit makes executeBindings attach the click listeners.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. The click handlers read mViewModel when a
            // click happens, so a new model takes effect without re-attaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.infoInner.setOnClickListener(mCallback2);
            this.modalView.setOnClickListener(mCallback1);
        }
        // The toolbar's pending bindings run after this layout's own.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on infoInner fires mCallback2 with source 2 and calls
        // onInnerInfoClick. If the view model is null at tap time, the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onInnerInfoClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onModalViewClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
