/*
 * Binds one YLBioPrDividedCell model onto a divided cell layout of sixteen views, copying its
 * text, colours, sizes, padding, margins, borders, column weights, images and video into those
 * views, and routing taps on the root view back to the cell. setCell stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. The rebind that follows runs executeBindings,
 * which takes and clears the dirty bits under the object lock before reading the cell through one
 * local copy. A null cell therefore pushes default values into every view. The click listener is
 * attached only on a pass that carries bit 0x2.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Implements the callback Listener so the shared OnClickListener object can hand taps back to
 * _internalCallbackOnClick together with its source id.
 */
public class CellBioPrDividedBindingImpl extends CellBioPrDividedBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // divided_container goes to slot 14 and text_container to slot 15; these two views are not
        // cleared with setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divided_container, 14);
        sViewsWithIds.put(R.id.text_container, 15);
    }
    /**
     * Created once in the constructor with source id 1 and attached to padding, which is the root
     * view in slot 0, so a tap anywhere on the cell reaches the model.
     */
    public final View.OnClickListener paddingClickCallback;

    public CellBioPrDividedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 16 slots: 14 views located by tag plus
        // the 2 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CellBioPrDividedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then hands each view to the superclass in parameter
        // order; the casts must match the slot each view occupies, for example slot 0 is the root
        // RelativeLayout padding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (li.yapp.sdk.view.custom.YLBorderLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            );
        // Clears each tag-mapped view's tag, which the mapping step used to locate it, so the
        // views start with an empty tag.
        this.accessoryContainer.setTag(null);
        this.accessoryImage.setTag(null);
        this.accessoryText.setTag(null);
        this.backgroundColor.setTag(null);
        this.backgroundImageOnce.setTag(null);
        this.body.setTag(null);
        this.bodyContainer.setTag(null);
        this.border.setTag(null);
        this.imageContainer.setTag(null);
        this.otherContainer.setTag(null);
        this.padding.setTag(null);
        this.publish.setTag(null);
        this.title.setTag(null);
        this.video.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The callback must exist before invalidateAll queues the first bind, because that pass
        // attaches it.
        paddingClickCallback = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flag value with 0x2, so the first executeBindings both
        // applies the cell values (mask 0x3) and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 is dropped because 0x2 alone
                // already passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.cell is recognised; other ids return false and change nothing, while a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLBioPrDividedCell) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLBioPrDividedCell Cell) {
        // The field is written outside the lock; executeBindings and the click handler each read
        // mCell once into a local.
        this.mCell = Cell;
        synchronized(this) {
            // OR keeps bit 0x2 set if the first bind has not run yet, so the listener is still
            // attached on that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setCell and invalidateAll trigger a rebind;
        // changes made inside the cell object are not picked up.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setCell arriving during this
        // pass sets a fresh bit and schedules another bind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellAccessoryImageUrl = null;
        float cellPrimaryColumnWidthFraction = 0;
        float cellTitleTextSize = 0;
        int cellAccessoryImageHeight = 0;
        boolean cellIsTitleOnly = false;
        boolean cellHasAccessoryBackground = false;
        int cellTitleTextColor = 0;
        int cellAccessoryColor = 0;
        java.lang.String cellTitle = null;
        java.lang.String cellVideoUrl = null;
        int cellBodyTextColor = 0;
        float cellAccessoryImageRatio = 0;
        float cellBodyTextSize = 0;
        java.lang.String cellImageOnceUrl = null;
        float cellImageColumnFraction = 0;
        int cellAccessoryTextVisibility = 0;
        int cellTitleGravity = 0;
        int cellBorderBottom = 0;
        // Read once so every value below comes from the same cell object.
        li.yapp.sdk.model.data.YLBioPrDividedCell cell = mCell;
        java.lang.String cellPublish = null;
        float cellAccessoryTextSize = 0;
        int cellTitleVisibility = 0;
        int cellAccessoryTextAlign = 0;
        int cellBorderRight = 0;
        int cellBodyVisibility = 0;
        int cellPaddingRight = 0;
        int cellHeight = 0;
        int cellPaddingBottom = 0;
        int cellBackgroundColor = 0;
        java.lang.String cellVideoType = null;
        int cellPaddingLeft = 0;
        int cellBorderColor = 0;
        int cellBorderLeft = 0;
        int cellAccessoryContainerWidth = 0;
        int cellPaddingTop = 0;
        int cellMarginLeft = 0;
        int cellBorderTop = 0;
        int cellMarginRight = 0;
        int cellMarginTop = 0;
        int cellMarginBottom = 0;
        int cellBodyGravity = 0;
        java.lang.String cellAccessoryText = null;
        int cellPublishVisibility = 0;
        int cellPublishGravity = 0;
        java.lang.String cellBody = null;

        // Bit 0x1 (cell changed) or bit 0x2 (initial bind) both lead to a full reapply of the
        // cell's values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cell the locals keep their defaults, so null strings, zero sizes,
                // zero colours and false flags are written into the views.
                if (cell != null) {
                    // read cell.accessoryImageUrl
                    cellAccessoryImageUrl = cell.getAccessoryImageUrl();
                    // read cell.primaryColumnWidthFraction
                    cellPrimaryColumnWidthFraction = cell.getPrimaryColumnWidthFraction();
                    // read cell.titleTextSize
                    cellTitleTextSize = cell.getTitleTextSize();
                    // read cell.accessoryImageHeight
                    cellAccessoryImageHeight = cell.getAccessoryImageHeight();
                    // read cell.isTitleOnly
                    cellIsTitleOnly = cell.isTitleOnly();
                    // read cell.hasAccessoryBackground
                    cellHasAccessoryBackground = cell.getHasAccessoryBackground();
                    // read cell.titleTextColor
                    cellTitleTextColor = cell.getTitleTextColor();
                    // read cell.accessoryColor
                    cellAccessoryColor = cell.getAccessoryColor();
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.videoUrl
                    cellVideoUrl = cell.getVideoUrl();
                    // read cell.bodyTextColor
                    cellBodyTextColor = cell.getBodyTextColor();
                    // read cell.accessoryImageRatio
                    cellAccessoryImageRatio = cell.getAccessoryImageRatio();
                    // read cell.bodyTextSize
                    cellBodyTextSize = cell.getBodyTextSize();
                    // read cell.imageOnceUrl
                    cellImageOnceUrl = cell.getImageOnceUrl();
                    // read cell.accessoryTextVisibility
                    cellAccessoryTextVisibility = cell.getAccessoryTextVisibility();
                    // read cell.titleGravity
                    cellTitleGravity = cell.getTitleGravity();
                    // read cell.borderBottom
                    cellBorderBottom = cell.getBorderBottom();
                    // read cell.publish
                    cellPublish = cell.getPublish();
                    // read cell.accessoryTextSize
                    cellAccessoryTextSize = cell.getAccessoryTextSize();
                    // read cell.titleVisibility
                    cellTitleVisibility = cell.getTitleVisibility();
                    // read cell.accessoryTextAlign
                    cellAccessoryTextAlign = cell.getAccessoryTextAlign();
                    // read cell.borderRight
                    cellBorderRight = cell.getBorderRight();
                    // read cell.bodyVisibility
                    cellBodyVisibility = cell.getBodyVisibility();
                    // read cell.paddingRight
                    cellPaddingRight = cell.getPaddingRight();
                    // read cell.height
                    cellHeight = cell.getHeight();
                    // read cell.paddingBottom
                    cellPaddingBottom = cell.getPaddingBottom();
                    // read cell.backgroundColor
                    cellBackgroundColor = cell.getBackgroundColor();
                    // read cell.videoType
                    cellVideoType = cell.getVideoType();
                    // read cell.paddingLeft
                    cellPaddingLeft = cell.getPaddingLeft();
                    // read cell.borderColor
                    cellBorderColor = cell.getBorderColor();
                    // read cell.borderLeft
                    cellBorderLeft = cell.getBorderLeft();
                    // read cell.accessoryContainerWidth
                    cellAccessoryContainerWidth = cell.getAccessoryContainerWidth();
                    // read cell.paddingTop
                    cellPaddingTop = cell.getPaddingTop();
                    // read cell.marginLeft
                    cellMarginLeft = cell.getMarginLeft();
                    // read cell.borderTop
                    cellBorderTop = cell.getBorderTop();
                    // read cell.marginRight
                    cellMarginRight = cell.getMarginRight();
                    // read cell.marginTop
                    cellMarginTop = cell.getMarginTop();
                    // read cell.marginBottom
                    cellMarginBottom = cell.getMarginBottom();
                    // read cell.bodyGravity
                    cellBodyGravity = cell.getBodyGravity();
                    // read cell.accessoryText
                    cellAccessoryText = cell.getAccessoryText();
                    // read cell.publishVisibility
                    cellPublishVisibility = cell.getPublishVisibility();
                    // read cell.publishGravity
                    cellPublishGravity = cell.getPublishGravity();
                    // read cell.body
                    cellBody = cell.getBody();
                }
                // read (1f) - (cell.primaryColumnWidthFraction)
                cellImageColumnFraction = (1f) - (cellPrimaryColumnWidthFraction);


                // Same test as the enclosing block, so it always holds here.
                if ((dirtyFlags & 0x3L) != 0) {

                    // accessoryColor is shared: it goes to the accessory background, the accessory
                    // image loader, accessoryText's colour and publish's colour.
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setWidth(this.accessoryContainer, cellAccessoryContainerWidth);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setAccessoryBackground(this.accessoryContainer, cellHasAccessoryBackground, cellAccessoryColor);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.loadAccessoryImage(this.accessoryImage, cellAccessoryImageHeight, cellAccessoryImageUrl, cellAccessoryImageRatio, cellAccessoryColor);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessoryText, cellAccessoryText);
                    this.accessoryText.setTextColor(cellAccessoryColor);
                    // Sizes are applied in raw pixels, so the cell's text sizes must already be
                    // pixel values rather than sp.
                    this.accessoryText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellAccessoryTextSize);
                    this.accessoryText.setVisibility(cellAccessoryTextVisibility);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setLayoutGravity(this.accessoryText, cellAccessoryTextAlign);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setBackgroundColorInt(this.backgroundColor, cellBackgroundColor);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.backgroundImageOnce, cellImageOnceUrl);
                    this.body.setGravity(cellBodyGravity);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, cellBody);
                    this.body.setTextColor(cellBodyTextColor);
                    this.body.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellBodyTextSize);
                    this.body.setVisibility(cellBodyVisibility);
                    // The cell's margins are applied to bodyContainer only.
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setMargin(this.bodyContainer, cellMarginLeft, cellMarginTop, cellMarginRight, cellMarginBottom);
                    // cellHeight is applied to both border here and padding below, so the two
                    // views get the same height.
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setHeight(this.border, cellHeight);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setBorderAndColor(this.border, cellBorderLeft, cellBorderTop, cellBorderRight, cellBorderBottom, cellBorderColor);
                    // The two containers split the row by weight, for example a primary fraction
                    // of 0.6 gives imageContainer 0.4 and otherContainer 0.6; a null cell gives 1
                    // and 0.
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setWeight(this.imageContainer, cellImageColumnFraction);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setWeight(this.otherContainer, cellPrimaryColumnWidthFraction);
                    androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.padding, cellPaddingLeft);
                    androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.padding, cellPaddingTop);
                    androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.padding, cellPaddingRight);
                    androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.padding, cellPaddingBottom);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setHeight(this.padding, cellHeight);
                    this.publish.setGravity(cellPublishGravity);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publish, cellPublish);
                    // publish reuses the accessory colour and accessory text size rather than
                    // values of its own.
                    this.publish.setTextColor(cellAccessoryColor);
                    this.publish.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellAccessoryTextSize);
                    this.publish.setVisibility(cellPublishVisibility);
                    this.title.setGravity(cellTitleGravity);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
                    this.title.setTextColor(cellTitleTextColor);
                    this.title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellTitleTextSize);
                    this.title.setVisibility(cellTitleVisibility);
                    // When the cell is title-only, the title is pinned to the bottom of its
                    // parent.
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.setAlignParentBottom(this.title, cellIsTitleOnly);
                    li.yapp.sdk.view.binding.YLBindingAdapterKt.loadVideo(this.video, cellVideoUrl, cellVideoType);
                }
        }
        // Runs only on a pass that carries 0x2; later setCell passes leave the listener already in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.padding.setOnClickListener(paddingClickCallback);
        }
    }

    /**
     * sourceId and callbackView are not read, since this binding creates only one callback (id 1).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // cell != null
        boolean cellNotNull = false;
        // A single read, so the null check and the onClick call act on the same object even if
        // setCell runs meanwhile.
        li.yapp.sdk.model.data.YLBioPrDividedCell cell = mCell;



        cellNotNull = (cell) != (null);
        // With no cell bound, a tap does nothing.
        if (cellNotNull) {


            cell.onClick();
        }
    }
    // dirty flags: 0x1L = cell changed, 0x2L = initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
