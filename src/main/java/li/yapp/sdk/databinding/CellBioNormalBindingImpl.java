/*
 * Implements the cell_bio_normal binding by copying every display property of a YLBioNormalCell
 * onto the views and routing clicks on the padding view back to the cell. setCell and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears those bits, reads the cell once and pushes the values
 * through view setters and YLBindingAdapterKt helpers. Bit 0x1 marks a changed cell and bit 0x2 a
 * full refresh, and only the full refresh installs the click listener. The constructor must run
 * invalidateAll last, so that the first pass sets up all views.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class CellBioNormalBindingImpl extends CellBioNormalBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values get fixed slots 10 to 13 in the bindings array;
        // the views with bound values take slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image_repeat, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.background_image_once, 12);
        sViewsWithIds.put(R.id.text_container, 13);
    }
    /**
     * Single click listener created once per binding; it forwards clicks with source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CellBioNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 14-slot array, one slot for each view
        // this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CellBioNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, so onFieldChange is never relevant; each
        // array slot is cast to the view type the layout declares at that position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (li.yapp.sdk.view.custom.YLBorderLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            );
        // Tags were used during mapping to find the bound views, so they are cleared here to leave
        // the views' tags free.
        this.accessoryContainer.setTag(null);
        this.accessoryImage.setTag(null);
        this.accessoryText.setTag(null);
        this.backgroundColor.setTag(null);
        this.body.setTag(null);
        this.bodyContainer.setTag(null);
        this.border.setTag(null);
        this.padding.setTag(null);
        this.title.setTag(null);
        this.video.setTag(null);
        // Marks the root view as belonging to this binding, which is what the static bind method
        // relies on later.
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, because the first binding pass installs mCallback1 on
        // the padding view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with the
                // full-refresh bit; a pending 0x1 from setCell is then dropped, but 0x2 alone
                // still passes the 0x3 test and rebinds every value.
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

    /**
     * Only BR.cell is accepted; any other id leaves the binding unchanged and returns false so
     * callers can tell the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLBioNormalCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLBioNormalCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Sets the cell bit only, so the next pass rebinds the values but does not reinstall
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the cell property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared atomically; a setCell arriving while the views are updated
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the cell is null: numbers are zero, strings null,
        // booleans false, so a null cell yields views with zero colours, zero sizes and visibility
        // 0, which is View.VISIBLE.
        int cellTitleTextColor = 0;
        java.lang.String cellAccessoryImageUrl = null;
        int cellHeight = 0;
        int cellPaddingBottom = 0;
        int cellPaddingLeft = 0;
        int cellBodyVisibility = 0;
        float cellTitleTextSize = 0f;
        int cellMarginBottom = 0;
        int cellAccessoryTextVisibility = 0;
        int cellBorderRight = 0;
        int cellPaddingTop = 0;
        java.lang.String cellTitle = null;
        int cellAccessoryImageHeight = 0;
        int cellBorderColor = 0;
        li.yapp.sdk.model.data.YLBioNormalCell cell = mCell;
        int cellBodyContainerVisibility = 0;
        int cellTitleVisibility = 0;
        float cellBodyTextSize = 0f;
        int cellMarginRight = 0;
        float cellAccessoryImageRatio = 0f;
        java.lang.String cellImageRepeatUrl = null;
        int cellAccessoryTextAlign = 0;
        int cellAccessoryContainerWidth = 0;
        java.lang.String cellBody = null;
        int cellBodyTextColor = 0;
        int cellBorderLeft = 0;
        boolean cellImageRepeat = false;
        int cellTitleGravity = 0;
        boolean cellFitParentBodyContainer = false;
        boolean cellHasAccessoryBackground = false;
        int cellBorderBottom = 0;
        int cellMarginLeft = 0;
        java.lang.String cellAccessoryText = null;
        java.lang.String cellVideoUrl = null;
        int cellBorderTop = 0;
        int cellPaddingRight = 0;
        int cellMarginTop = 0;
        int cellBodyGravity = 0;
        int cellAccessoryColor = 0;
        float cellAccessoryTextSize = 0f;
        java.lang.String cellVideoType = null;
        int cellBackgroundColor = 0;

        // Either bit means the values must be read again, for example 0x1 after setCell or 0x2
        // after invalidateAll; 0x3 after setCell before the first pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cell != null) {
                    // read cell.titleTextColor
                    cellTitleTextColor = cell.getTitleTextColor();
                    // read cell.accessoryImageUrl
                    cellAccessoryImageUrl = cell.getAccessoryImageUrl();
                    // read cell.height
                    cellHeight = cell.getHeight();
                    // read cell.paddingBottom
                    cellPaddingBottom = cell.getPaddingBottom();
                    // read cell.paddingLeft
                    cellPaddingLeft = cell.getPaddingLeft();
                    // read cell.bodyVisibility
                    cellBodyVisibility = cell.getBodyVisibility();
                    // read cell.titleTextSize
                    cellTitleTextSize = cell.getTitleTextSize();
                    // read cell.marginBottom
                    cellMarginBottom = cell.getMarginBottom();
                    // read cell.accessoryTextVisibility
                    cellAccessoryTextVisibility = cell.getAccessoryTextVisibility();
                    // read cell.borderRight
                    cellBorderRight = cell.getBorderRight();
                    // read cell.paddingTop
                    cellPaddingTop = cell.getPaddingTop();
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.accessoryImageHeight
                    cellAccessoryImageHeight = cell.getAccessoryImageHeight();
                    // read cell.borderColor
                    cellBorderColor = cell.getBorderColor();
                    // read cell.bodyContainerVisibility
                    cellBodyContainerVisibility = cell.getBodyContainerVisibility();
                    // read cell.titleVisibility
                    cellTitleVisibility = cell.getTitleVisibility();
                    // read cell.bodyTextSize
                    cellBodyTextSize = cell.getBodyTextSize();
                    // read cell.marginRight
                    cellMarginRight = cell.getMarginRight();
                    // read cell.accessoryImageRatio
                    cellAccessoryImageRatio = cell.getAccessoryImageRatio();
                    // read cell.imageRepeatUrl
                    cellImageRepeatUrl = cell.getImageRepeatUrl();
                    // read cell.accessoryTextAlign
                    cellAccessoryTextAlign = cell.getAccessoryTextAlign();
                    // read cell.accessoryContainerWidth
                    cellAccessoryContainerWidth = cell.getAccessoryContainerWidth();
                    // read cell.body
                    cellBody = cell.getBody();
                    // read cell.bodyTextColor
                    cellBodyTextColor = cell.getBodyTextColor();
                    // read cell.borderLeft
                    cellBorderLeft = cell.getBorderLeft();
                    // read cell.imageRepeat
                    cellImageRepeat = cell.getImageRepeat();
                    // read cell.titleGravity
                    cellTitleGravity = cell.getTitleGravity();
                    // read cell.fitParentBodyContainer
                    cellFitParentBodyContainer = cell.isFitParentBodyContainer();
                    // read cell.hasAccessoryBackground
                    cellHasAccessoryBackground = cell.getHasAccessoryBackground();
                    // read cell.borderBottom
                    cellBorderBottom = cell.getBorderBottom();
                    // read cell.marginLeft
                    cellMarginLeft = cell.getMarginLeft();
                    // read cell.accessoryText
                    cellAccessoryText = cell.getAccessoryText();
                    // read cell.videoUrl
                    cellVideoUrl = cell.getVideoUrl();
                    // read cell.borderTop
                    cellBorderTop = cell.getBorderTop();
                    // read cell.paddingRight
                    cellPaddingRight = cell.getPaddingRight();
                    // read cell.marginTop
                    cellMarginTop = cell.getMarginTop();
                    // read cell.bodyGravity
                    cellBodyGravity = cell.getBodyGravity();
                    // read cell.accessoryColor
                    cellAccessoryColor = cell.getAccessoryColor();
                    // read cell.accessoryTextSize
                    cellAccessoryTextSize = cell.getAccessoryTextSize();
                    // read cell.videoType
                    cellVideoType = cell.getVideoType();
                    // read cell.backgroundColor
                    cellBackgroundColor = cell.getBackgroundColor();
                }
        }
        // Same mask as the read step, so the views are written only when fresh values (or
        // null-cell defaults) were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            li.yapp.sdk.view.binding.YLBindingAdapterKt.setWidth(this.accessoryContainer, cellAccessoryContainerWidth);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setAccessoryBackground(this.accessoryContainer, cellHasAccessoryBackground, cellAccessoryColor);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadAccessoryImage(this.accessoryImage, cellAccessoryImageHeight, cellAccessoryImageUrl, cellAccessoryImageRatio, cellAccessoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessoryText, cellAccessoryText);
            this.accessoryText.setTextColor(cellAccessoryColor);
            // COMPLEX_UNIT_PX makes the size a raw pixel count, so a value of 14f is 14 pixels,
            // not 14sp.
            this.accessoryText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellAccessoryTextSize);
            this.accessoryText.setVisibility(cellAccessoryTextVisibility);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setLayoutGravity(this.accessoryText, cellAccessoryTextAlign);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setBackgroundColorInt(this.backgroundColor, cellBackgroundColor);
            this.body.setGravity(cellBodyGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, cellBody);
            this.body.setTextColor(cellBodyTextColor);
            this.body.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellBodyTextSize);
            this.body.setVisibility(cellBodyVisibility);
            this.bodyContainer.setVisibility(cellBodyContainerVisibility);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.fitParentBodyContainer(this.bodyContainer, cellFitParentBodyContainer);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setMargin(this.bodyContainer, cellMarginLeft, cellMarginTop, cellMarginRight, cellMarginBottom);
            // The same height is applied to both border and padding, so both views take the cell's
            // height.
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setHeight(this.border, cellHeight);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setBorderAndColor(this.border, cellBorderLeft, cellBorderTop, cellBorderRight, cellBorderBottom, cellBorderColor);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.border, cellImageRepeatUrl, cellImageRepeat);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.padding, cellPaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.padding, cellPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.padding, cellPaddingRight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.padding, cellPaddingBottom);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setHeight(this.padding, cellHeight);
            this.title.setGravity(cellTitleGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
            this.title.setTextColor(cellTitleTextColor);
            this.title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellTitleTextSize);
            this.title.setVisibility(cellTitleVisibility);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadVideo(this.video, cellVideoUrl, cellVideoType);
        }
        // Only the full-refresh bit reaches here: after the constructor's invalidateAll the
        // listener is set once, and a later setCell (bit 0x1) skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.padding.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        li.yapp.sdk.model.data.YLBioNormalCell cell = mCell;
        if (cell != null) {
            cell.onClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
