/*
 * Binds a grid cell of the EC connect list to a single item. The item's title and price, with
 * their colors, go into two text views, and a click on the root layout is passed to the item.
 * Setting the item sets bit 0 and requests a rebind. executeBindings copies and clears the mask,
 * reads the four values, then writes them, and attaches the click listener only on a full refresh.
 * No field is observed, so a change inside the same item shows only after setItem or
 * invalidateAll.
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

public class CellEcConnectListGridBindingImpl extends CellEcConnectListGridBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Item name and price fill slots 1 and 2 with no entry here because they are the views
        // with bound values. Their tags are cleared after lookup.
        sViewsWithIds.put(R.id.favorite, 3);
        sViewsWithIds.put(R.id.item_image, 4);
        sViewsWithIds.put(R.id.new_icon_container, 5);
        sViewsWithIds.put(R.id.sale_icon_container, 6);
        sViewsWithIds.put(R.id.skeleton_image, 7);
        sViewsWithIds.put(R.id.skeleton_item_price, 8);
        sViewsWithIds.put(R.id.skeleton_item_text, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellEcConnectListGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, two bound text views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellEcConnectListGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // The root ConstraintLayout is kept privately because it receives the click listener, and
        // it is not exposed by the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-refresh bit. It is in both mask 0x3 and mask 0x2, so the
                // first pass writes the texts and also attaches the click listener.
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
        if (BR.item == variableId) {
            setItem((li.yapp.sdk.model.data.YLEcConnectCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable li.yapp.sdk.model.data.YLEcConnectCell Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 is only in mask 0x3, so a new item rewrites the texts and colors but does not
            // attach the listener again. The listener reads mItem at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemItemNameColor = 0;
        java.lang.String itemPrice = null;
        int itemPriceColor = 0;
        // With a null item, title and price stay null and both colors stay 0, which setTextColor
        // takes as fully transparent black.
        li.yapp.sdk.model.data.YLEcConnectCell item = mItem;

        // The four read blocks share mask 0x3 (item bit or full refresh), so they always run
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getItemNameColor()
                    itemItemNameColor = item.getItemNameColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getPriceColor()
                    itemPriceColor = item.getPriceColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemTitle);
            this.itemName.setTextColor(itemItemNameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, itemPrice);
            this.itemPrice.setTextColor(itemPriceColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        li.yapp.sdk.model.data.YLEcConnectCell item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The item is read into a local once, so a setItem call between the check and the call
        // cannot null it. A click with no item does nothing, and sourceId is not checked because 1
        // is the only callback.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onClickItem(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
