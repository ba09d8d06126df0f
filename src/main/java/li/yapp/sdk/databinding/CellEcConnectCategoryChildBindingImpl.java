/*
 * Concrete binding for the child-category cell. It copies the cell's icon resource, icon
 * visibility, icon tint, text colour and category name into the views, and sends clicks on the
 * root layout to the cell. Setters and invalidateAll record pending work as bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the lock and
 * writes only the views they cover. Bit 0x1 means the cell changed and 0x2 means a full refresh;
 * only a full refresh attaches the click listener.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;

import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category;

public class CellEcConnectCategoryChildBindingImpl extends CellEcConnectCategoryChildBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final View.OnClickListener mCallback1;
    /**
     * Root layout from slot 0 of the bindings array; the click listener is attached to it.
     */
    public final ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;                                                                              // initialize dirty flags to detect a change

    public CellEcConnectCategoryChildBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills a three-slot array: root at 0, name at 1, icon at 2, matching the
        // casts in the private constructor. sViewsWithIds is null, so no view is looked up by id.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private CellEcConnectCategoryChildBindingImpl(DataBindingComponent component, View root, Object[] mBindings) {
        super(component, root, 0, (ImageView) mBindings[2] // childIcon
                , (TextView) mBindings[1] // childName
        );
        // The tags used to locate the views are cleared once the views are held in fields.
        this.childIcon.setTag(null);
        this.childName.setTag(null);
        mboundView0 = (ConstraintLayout) mBindings[0];
        mboundView0.setTag(null);
        setRootTag(root);


        // Id 1 comes back as sourceId in _internalCallbackOnClick, which does not branch on it.
        mCallback1 = new OnClickListener(this, 1);
        // Leaves flags at 0x2, so the first pass writes every view and attaches the listener.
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
            // The flags are assigned rather than ORed, but 0x2 alone still passes the 0x3 test, so
            // no value write is lost.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received a local field count of 0, so nothing is observed here and
        // no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isVariableSet = true;
        // Only the child variable is recognised; any other id returns false so the caller knows it
        // was not applied.
        if (BR.child == variableId) {
            setChild((YLEcConnectCategoryChildCell) variable);
        } else isVariableSet = false;
        return isVariableSet;
    }

    @Override
    public void setChild(YLEcConnectCategoryChildCell child) {
        this.mChild = child;
        synchronized (this) {
            // Takes the same lock executeBindings uses when it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(li.yapp.sdk.BR.child);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A setChild that runs while the
            // views are being written then sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YLEcConnectCategoryChildCell child = this.mChild;
        int android_visibility = 0; // View.VISIBLE
        int android_src = 0;
        int android_textColor = 0;
        int android_imageTintList = 0;
        Category category = null;
        String data_category_name = null;

        // initialize the assigned values
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null cell the defaults are still written below: visibility 0 (VISIBLE), icon
            // resource 0, tint 0 and a null name.
            if (child != null) {
                // read the assigned values
                android_textColor = child.getChildTextColor();
                android_visibility = child.getIconVisibility();
                category = child.getCategory();
                android_imageTintList = child.getChildIconColor();
                android_src = child.getIconSrc();
            }
            // if not null set to real values
            if (category != null) {
                // The name is read only when the cell has a category; otherwise the text view is
                // given null.
                data_category_name = category.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // set the values to the view
            int finalAndroid_src = android_src;
            YLBindingAdapterKt.setImageResourceId(this.childIcon, finalAndroid_src);
            this.childIcon.setVisibility(android_visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childName, data_category_name);
            this.childName.setTextColor(android_textColor);
            // setImageTintList exists only from API 21, so on older devices the icon is left
            // untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.childIcon.setImageTintList(ColorStateList.valueOf(android_imageTintList));
            }
        }
        // For example, setChild alone leaves flags at 0x1, which passes the 0x3 test above but not
        // this one. The listener set on the first pass stays and reads mChild at click time.
        if ((dirtyFlags & 0x2L) != 0L) {
            // set clickListeners
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        YLEcConnectCategoryChildCell child = mChild;
        boolean child_JavaLangObjectNull = false;

        child_JavaLangObjectNull = (child) != (null);


        // A click before any cell is bound does nothing.
        if (child_JavaLangObjectNull) {
            child.onClickChildCategory();
        }
    }
}
