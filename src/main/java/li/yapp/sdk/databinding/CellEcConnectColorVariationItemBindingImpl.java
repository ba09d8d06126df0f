/*
 * Concrete binding for a colour variation cell. It sets the frame image's resource and tint from
 * the bound cell and sends clicks on the root layout to the cell. Pending work sits in
 * mDirtyFlags: 0x1 when a cell is set and 0x2 for a full refresh. executeBindings takes and clears
 * the bits under the lock, and only a full refresh attaches the listener. The variation image is
 * captured but never written here.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLEcConnectVariationCell;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;

public class CellEcConnectColorVariationItemBindingImpl extends CellEcConnectColorVariationItemBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps variation_image to slot 2, so mapBindings finds that view by its id rather than by a
     * tag. That is why only the other views' tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final View.OnClickListener mCallback1;
    public final ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;                                                                              // initialize dirty flags to detect a change

    static {
        sViewsWithIds.put(R.id.variation_image, 2);
    }

    public CellEcConnectColorVariationItemBindingImpl(DataBindingComponent component, View root) {
        // Three slots: root at 0, the tagged frame at 1, and the id-mapped image at 2.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private CellEcConnectColorVariationItemBindingImpl(DataBindingComponent component, View root, Object[] mBindings) {
        super(component, root, 0, (ImageView) mBindings[1] // variationFrame
                , (ImageView) mBindings[2] // variationImage
        );
        mboundView0 = (ConstraintLayout) mBindings[0];
        mboundView0.setTag(null);
        this.variationFrame.setTag(null);
        // With the view tags cleared, the root is tagged with this binding.
        setRootTag(root);


        mCallback1 = new OnClickListener(this, 1);
        // Leaves flags at 0x2, which passes both the 0x2 and 0x3 tests, so the first pass writes
        // everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observed fields, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isVariableSet = true;
        // Only the item variable is recognised; other ids return false.
        if (BR.item == variableId) {
            setItem((YLEcConnectVariationCell) variable);
        } else isVariableSet = false;
        return isVariableSet;
    }

    @Override
    public void setItem(YLEcConnectVariationCell item) {
        this.mItem = item;
        synchronized (this) {
            // Uses the same lock executeBindings takes when it clears the flags, so a bit set
            // during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(li.yapp.sdk.BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YLEcConnectVariationCell item = this.mItem;
        int android_src = 0;
        int android_imageTintList = 0;

        // initialize the assigned values
        if ((dirtyFlags & 0x3L) != 0L) {
            // With no cell, resource 0 and tint 0 are still written to the frame.
            if (item != null) {
                // read the assigned values
                android_imageTintList = item.getFrameColor();
                android_src = item.getFrameSrc();
            }
        }

        // For example, setItem alone gives flags 0x1, which skips this block. The listener from
        // the first pass stays and reads mItem at click time.
        if ((dirtyFlags & 0x2L) != 0L) {
            // set clickListeners
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // set the values to the view
            int finalAndroid_src = android_src;
            YLBindingAdapterKt.setImageResourceId(this.variationFrame, finalAndroid_src);
            // setImageTintList exists only from API 21; older devices show the frame untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.variationFrame.setImageTintList(ColorStateList.valueOf(android_imageTintList));
            }
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        YLEcConnectVariationCell item = mItem;
        boolean item_JavaLangObjectNull = false;

        item_JavaLangObjectNull = (item) != (null);


        // A click before a cell is bound does nothing.
        if (item_JavaLangObjectNull) {
            item.onVariationClick();
        }
    }
}
