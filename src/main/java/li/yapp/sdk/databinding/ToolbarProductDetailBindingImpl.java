/*
 * Paints the product detail toolbar's root background from the view model and routes the action
 * and info buttons to onClickShare and onClickInfo. The root RelativeLayout sits in slot 0 and the
 * two buttons, found by tag, in slots 1 and 2. custom_toolbar is found by id into slot 3. Bit 1
 * means the view model was replaced and bit 2 that everything is invalid. The background is
 * redrawn when either is set, while button listeners are attached only on bit 2.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel;

public class ToolbarProductDetailBindingImpl extends ToolbarProductDetailBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    @NonNull
    public final View.OnClickListener shareClickListener;
    @NonNull
    public final View.OnClickListener infoClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 3 follows the tagged views at 1 and 2, which is why mapBindings is given a count
        // of 4.
        sViewsWithIds.put(R.id.custom_toolbar, 3);
    }

    public ToolbarProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by tag or by sViewsWithIds (0 is the root)
    private ToolbarProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  ((LinearLayout) bindings[3]),((ImageButton) bindings[1]), ((ImageButton) bindings[2]));
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.toolbarActionButton.setTag( null);
        this.toolbarInfoButton.setTag((Object) null);
        this.setRootTag(root);
        // Source id 1 (share) goes to the action button and id 2 (info) to the info button;
        // _internalCallbackOnClick switches on these ids.
        this.shareClickListener =  new OnClickListener(this, 1);
        this.infoClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies in both masks 3 and 2, so a full invalidation repaints the background and
            // attaches both listeners.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((YLProductDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable YLProductDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is inside mask 3 only: the background is re-read from the new model, but
            // listeners stay attached.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void executeBindings() {
        int toolbarBackground = 0;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and resetting under the lock keeps flags set during this pass for the next
            // one.
            this.mDirtyFlags = 0L;
        }
        YLProductDetailViewModel viewModel = this.mViewModel;

        // Example: after setViewModel the flags are 1, and 3 & 1 != 0, so the color is read. With
        // a null model toolbarBackground stays 0.
        if ((3L & dirtyFlags) != 0L && viewModel != null) {
            toolbarBackground = viewModel.getToolbarBackground();
        }

        if ((3L & dirtyFlags) != 0L) {
            int sdkInt = Build.VERSION.SDK_INT;
            // getToolbarBackground is used as an ARGB color int. A value of 0 gives a fully
            // transparent ColorDrawable.
            this.mboundView0.setBackground(new ColorDrawable( toolbarBackground));
        }

        if ((2L & dirtyFlags) != 0L) {
            this.toolbarActionButton.setOnClickListener(this.shareClickListener);
            this.toolbarInfoButton.setOnClickListener(this.infoClickListener);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean d;
        YLProductDetailViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.mViewModel;
                d = viewModel != null;
                if (d) {
                    // Clicks with no view model set are ignored.
                    viewModel.onClickShare();
                }

                return;
            case 2:
                viewModel = this.mViewModel;
                d = viewModel != null;
                if (d) {
                    viewModel.onClickInfo();
                }

                return;
            default:
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                // No observable fields are registered, so field changes never schedule a rebind.
                return false;
        }
    }
}
