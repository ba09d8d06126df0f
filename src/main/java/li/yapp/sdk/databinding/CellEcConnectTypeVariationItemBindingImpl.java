/*
 * Shows one product variation as a row with a frame image and a name label, and sends taps on the
 * row back to the variation model. setItem stores the model, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2, and only that bit attaches the click listener.
 * executeBindings copies and clears the flags under the object lock, reads the model when either
 * bit is set, and then writes the values to the views. The click callback reads the item current
 * at click time and ignores the tap when there is none.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import li.yapp.sdk.BR;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;

public class CellEcConnectTypeVariationItemBindingImpl extends CellEcConnectTypeVariationItemBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor ends with invalidateAll, which replaces it
     * with 0x2 before any binding pass runs.
     */
    public long dirtyFlags = -1L;

    public CellEcConnectTypeVariationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the tagged views: 0 is the root layout, 1 the label
        // and 2 the frame image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellEcConnectTypeVariationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.typeFrame.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1, but 0x2 alone still passes
                // the 0x3 masks in executeBindings, so every value is read again.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((li.yapp.sdk.model.data.YLEcConnectVariationCell) variable);
        }
        else {
            // Any id other than BR.item is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(li.yapp.sdk.model.data.YLEcConnectVariationCell Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setItem that arrives during this pass
            // raises a fresh bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        li.yapp.sdk.model.data.YLEcConnectVariationCell item = mItem;
        valvania.nativeapi.v1.GoodsOuterClass.Variation.Params itemVariation = null;
        int itemVariationNameColor = 0;
        int itemFrameColor = 0;
        java.lang.String itemVariationName = null;
        int itemFrameSrc = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults remain: a null name, 0 for both colours (fully
                // transparent) and 0 for the frame image resource.
                if (item != null) {
                    // read item.variation
                    itemVariation = item.getVariation();
                    // read item.frameColor
                    itemFrameColor = item.getFrameColor();
                    // read item.variationNameColor
                    itemVariationNameColor = item.getVariationNameColor();
                    // read item.frameSrc
                    itemFrameSrc = item.getFrameSrc();
                }


                if (itemVariation != null) {
                    // read item.variation.name
                    itemVariationName = itemVariation.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads mItem only when clicked, so it is attached once on full
            // invalidation and is not reattached when the item changes.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            YLBindingAdapterKt.setImageResourceId(this.typeFrame, itemFrameSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemVariationName);
            this.typeText.setTextColor(itemVariationNameColor);
            // setImageTintList exists only from API 21, so on older builds the frame colour is
            // never applied.
            if(getBuildSdkInt() >= 21) {
                this.typeFrame.setImageTintList(android.content.res.ColorStateList.valueOf(itemFrameColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        li.yapp.sdk.model.data.YLEcConnectVariationCell item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // A tap that arrives before any item is set, or after it is set to null, does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onVariationClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
