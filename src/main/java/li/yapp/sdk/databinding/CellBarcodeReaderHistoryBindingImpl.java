/*
 * Shows a history cell's URL and forwards clicks on the row to that cell. Bit 0x1 marks a new cell
 * and 0x2 a full refresh. executeBindings sets the URL text for either bit, but attaches the click
 * listener only on a full refresh, since the listener never changes. Clicks travel through the
 * OnClickListener built with source id 1 to _internalCallbackOnClick, which reads mViewModel at
 * the moment of the click.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLBarcodeReaderHistoryCell;

public class CellBarcodeReaderHistoryBindingImpl extends CellBarcodeReaderHistoryBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, both views are found by their layout tags and placed in a two-slot array:
     * the root in slot 0 and the URL text in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final TextView urlView;

    public final View.OnClickListener onClickListener;

    public CellBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent,
                                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CellBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Zero watched slots: the URL is read through a plain getter, so a change made inside the
        // same cell appears only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlView = (TextView) bindings[1];
        this.urlView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first binding pass has a listener
        // to attach.
        this.onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLBarcodeReaderHistoryCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(YLBarcodeReaderHistoryCell ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change can mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        li.yapp.sdk.model.data.YLBarcodeReaderHistoryCell viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
        }
        // Only 0x2 attaches the listener. The constructor's invalidateAll sets that bit, and
        // setting a new cell (0x1) keeps the existing listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null cell the URL text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlView, viewModelUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a cell set after the last pass still receives the
        // click. sourceId is not checked, because id 1 is the only source created here.
        li.yapp.sdk.model.data.YLBarcodeReaderHistoryCell viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no cell is set is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
}
