/*
 * Binds one search-history row to a YLEcConnectSearchHistoryCell: the row's text view shows the
 * cell's history string in the cell's color, and a click on it goes back to the cell. setHistory
 * marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings applies text and color for either
 * bit but attaches the listener only for 0x2. Nothing in the cell is observed, so its new values
 * appear only after setHistory or invalidateAll is called again.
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

public class CellEcConnectSearchHistoryItemBindingImpl extends CellEcConnectSearchHistoryItemBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellEcConnectSearchHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root and 1 is the searchHistory text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellEcConnectSearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange just returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchHistory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // The first pass sets the text, the color and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask 0x3 contains 0x2, so a full invalidation rebinds text and color as well
                // as the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.history == variableId) {
            setHistory((li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistory(@Nullable li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell History) {
        this.mHistory = History;
        synchronized(this) {
            // Marks only text and color; a listener already attached stays in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes made during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String historyHistory = null;
        int historySearchHistoryColor = 0;
        li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell history = mHistory;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cell the text stays null and the color stays 0, which as an ARGB
                // value is transparent.
                if (history != null) {
                    // read history.getHistory()
                    historyHistory = history.getHistory();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (history != null) {
                    // read history.getSearchHistoryColor()
                    historySearchHistoryColor = history.getSearchHistoryColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHistory, historyHistory);
            // setTextColor takes a color value, so getSearchHistoryColor must return a resolved
            // ARGB int, not a resource id.
            this.searchHistory.setTextColor(historySearchHistoryColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.searchHistory.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // history
                li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell history = mHistory;
                // history != null
                boolean historyJavaLangObjectNull = false;

                // mHistory is read once into a local so it cannot change between the check and the
                // call; with no cell the click is ignored.
                historyJavaLangObjectNull = (history) != (null);
                if (historyJavaLangObjectNull) {

                    history.onClickHistory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
