/*
 * Writes a YLBioDividedCell into the divided cell layout and forwards taps to the cell. setCell
 * stores the cell and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots
 * and clears the flags under the lock, reads every cell property once, derives the body-empty
 * state and the image column weight, then applies them through view setters and
 * YLBindingAdapterKt. The click listener is attached to the padding view only on a full
 * invalidate, and the click callback looks up mCell when the tap happens, not when the listener
 * was attached.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLBioDividedCell;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;
import li.yapp.sdk.view.custom.YLBorderLayout;

public class CellBioDividedBindingImpl extends CellBioDividedBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views without binding expressions are found by id instead of by tag. These two go to slots
     * 13 and 14, after the tagged views in slots 0 to 12.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.divided_container, 13);
        viewIdMap.put(R.id.text_container, 14);
    }

    public long dirtyFlags = -1L;

    /**
     * One listener with source id 1 is created in the constructor and reused. Its clicks arrive in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener clickListener;

    public CellBioDividedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 is the root, which also serves as the padding view, slots 1 to 12
        // are tagged views, and slots 13 and 14 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    private CellBioDividedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, is passed as padding. The padding values, the height
        // and the click listener set on padding therefore act on the cell's root view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (FrameLayout) bindings[1], (ImageView) bindings[5], (TextView) bindings[9], (FrameLayout) bindings[3], (YLBorderLayout) bindings[2], (LinearLayout) bindings[13], (FrameLayout) bindings[4], (RelativeLayout) bindings[7], (RelativeLayout) bindings[0], (RelativeLayout) bindings[14], (TextView) bindings[8], (PlayerView) bindings[6]);
        // Only views found through binding tags have their tags cleared. dividedContainer and
        // textContainer were found by id and are left alone.
        accessoryContainer.setTag(null);
        accessoryImage.setTag(null);
        accessoryText.setTag(null);
        backgroundColor.setTag(null);
        backgroundImageOnce.setTag(null);
        body.setTag(null);
        bodyContainer.setTag(null);
        border.setTag(null);
        imageContainer.setTag(null);
        otherContainer.setTag(null);
        padding.setTag(null);
        title.setTag(null);
        video.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // invalidateAll sets bit 0x2, so the first pass also attaches clickListener, even when no
        // cell has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the 0x2 bit rather than OR-ing it in. A pending 0x1 is replaced, since
            // every 0x3 check reacts to either bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.cell is handled. Other ids leave the binding unchanged and return false.
        boolean variableSet = true;
        if (BR.cell == variableId) {
            setCell((YLBioDividedCell) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does not touch views directly. It sets bit 0x1, notifies cell observers and schedules a
     * pass, and the views catch up in executeBindings.
     */
    @Override
    public void setCell(@Nullable YLBioDividedCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    /**
     * Zero local fields were passed to the super constructor, so there are no observed fields to
     * react to. Only setCell and invalidateAll schedule passes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means that a setCell arriving during the pass
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float cellPrimaryColumnWidthFraction = 0f;
        float imageContainerWeight = 0f;
        int cellAccessoryContainerWidth = 0;
        String cellBody = null;
        int cellBodyTextColor = 0;
        int cellBorderLeft = 0;
        int cellTitleGravity = 0;
        String cellImageOnceUrl = null;
        boolean cellHasAccessoryBackground = false;
        int cellBorderBottom = 0;
        int cellBodyVisibility = 0;
        int cellMarginLeft = 0;
        String cellAccessoryText = null;
        String cellVideoUrl = null;
        int cellTitleTextColor = 0;
        int cellHeight = 0;
        int cellBorderTop = 0;
        int cellPaddingLeft = 0;
        int cellPaddingRight = 0;
        int cellMarginTop = 0;
        float cellTitleTextSize = 0f;
        int cellBodyGravity = 0;
        int cellBorderColor = 0;
        int cellAccessoryColor = 0;
        String cellAccessoryImageUrl = null;
        int cellTitleVisibility = 0;
        int cellPaddingBottom = 0;
        float cellBodyTextSize = 0f;
        int cellPaddingTop = 0;
        float cellAccessoryTextSize = 0f;
        int cellMarginRight = 0;
        int cellAccessoryTextVisibility = 0;
        boolean cellBodyEmpty = false;
        int cellAccessoryImageHeight = 0;
        int cellAccessoryTextAlign = 0;
        String cellTitle = null;
        int cellBorderRight = 0;
        int cellMarginBottom = 0;
        int cellBackgroundColor = 0;
        float cellAccessoryImageRatio = 0f;
        String cellVideoType = null;
        YLBioDividedCell cell = mCell;

        // Either bit makes the pass reread all values. With a null cell every local keeps its
        // default: text becomes null, sizes and colors 0, and the weights resolve as traced below.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter runs once per pass and its value is kept in a local, so all views
                // are written from a single set of reads.
                if (cell != null) {
                    // read cell.primaryColumnWidthFraction
                    cellPrimaryColumnWidthFraction = cell.getPrimaryColumnWidthFraction();
                    // read cell.accessoryContainerWidth
                    cellAccessoryContainerWidth = cell.getAccessoryContainerWidth();
                    // read cell.body
                    cellBody = cell.getBody();
                    // read cell.bodyTextColor
                    cellBodyTextColor = cell.getBodyTextColor();
                    // read cell.borderLeft
                    cellBorderLeft = cell.getBorderLeft();
                    // read cell.titleGravity
                    cellTitleGravity = cell.getTitleGravity();
                    // read cell.imageOnceUrl
                    cellImageOnceUrl = cell.getImageOnceUrl();
                    // read cell.hasAccessoryBackground
                    cellHasAccessoryBackground = cell.getHasAccessoryBackground();
                    // read cell.borderBottom
                    cellBorderBottom = cell.getBorderBottom();
                    // read cell.bodyVisibility
                    cellBodyVisibility = cell.getBodyVisibility();
                    // read cell.marginLeft
                    cellMarginLeft = cell.getMarginLeft();
                    // read cell.accessoryText
                    cellAccessoryText = cell.getAccessoryText();
                    // read cell.videoUrl
                    cellVideoUrl = cell.getVideoUrl();
                    // read cell.titleTextColor
                    cellTitleTextColor = cell.getTitleTextColor();
                    // read cell.height
                    cellHeight = cell.getHeight();
                    // read cell.borderTop
                    cellBorderTop = cell.getBorderTop();
                    // read cell.paddingLeft
                    cellPaddingLeft = cell.getPaddingLeft();
                    // read cell.paddingRight
                    cellPaddingRight = cell.getPaddingRight();
                    // read cell.marginTop
                    cellMarginTop = cell.getMarginTop();
                    // read cell.titleTextSize
                    cellTitleTextSize = cell.getTitleTextSize();
                    // read cell.bodyGravity
                    cellBodyGravity = cell.getBodyGravity();
                    // read cell.borderColor
                    cellBorderColor = cell.getBorderColor();
                    // read cell.accessoryColor
                    cellAccessoryColor = cell.getAccessoryColor();
                    // read cell.accessoryImageUrl
                    cellAccessoryImageUrl = cell.getAccessoryImageUrl();
                    // read cell.titleVisibility
                    cellTitleVisibility = cell.getTitleVisibility();
                    // read cell.paddingBottom
                    cellPaddingBottom = cell.getPaddingBottom();
                    // read cell.bodyTextSize
                    cellBodyTextSize = cell.getBodyTextSize();
                    // read cell.paddingTop
                    cellPaddingTop = cell.getPaddingTop();
                    // read cell.accessoryTextSize
                    cellAccessoryTextSize = cell.getAccessoryTextSize();
                    // read cell.marginRight
                    cellMarginRight = cell.getMarginRight();
                    // read cell.accessoryTextVisibility
                    cellAccessoryTextVisibility = cell.getAccessoryTextVisibility();
                    // read cell.accessoryImageHeight
                    cellAccessoryImageHeight = cell.getAccessoryImageHeight();
                    // read cell.accessoryTextAlign
                    cellAccessoryTextAlign = cell.getAccessoryTextAlign();
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.borderRight
                    cellBorderRight = cell.getBorderRight();
                    // read cell.marginBottom
                    cellMarginBottom = cell.getMarginBottom();
                    // read cell.backgroundColor
                    cellBackgroundColor = cell.getBackgroundColor();
                    // read cell.accessoryImageRatio
                    cellAccessoryImageRatio = cell.getAccessoryImageRatio();
                    // read cell.videoType
                    cellVideoType = cell.getVideoType();
                }


                // a null body does not count as empty
                cellBodyEmpty = cellBody != null && cellBody.isEmpty();
            // Records in the local flag copy which body case applies: bit 0x8 for an empty body
            // string, and 0x4 otherwise, including a null body.
            if((dirtyFlags & 0x3L) != 0) {
                if(cellBodyEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the image column takes the width left over by the primary column
                imageContainerWeight = 1f - cellPrimaryColumnWidthFraction;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            YLBindingAdapterKt.setWidth(this.accessoryContainer, cellAccessoryContainerWidth);
            // The accessory color drives the container background, the accessory image and the
            // accessory text color alike.
            YLBindingAdapterKt.setAccessoryBackground(this.accessoryContainer, cellHasAccessoryBackground, cellAccessoryColor);
            YLBindingAdapterKt.loadAccessoryImage(this.accessoryImage, cellAccessoryImageHeight, cellAccessoryImageUrl, cellAccessoryImageRatio, cellAccessoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessoryText, cellAccessoryText);
            this.accessoryText.setTextColor(cellAccessoryColor);
            // Text sizes here and for the body and title use COMPLEX_UNIT_PX, so the cell's sizes
            // are pixel values, not scaled sp.
            this.accessoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellAccessoryTextSize);
            this.accessoryText.setVisibility(cellAccessoryTextVisibility);
            YLBindingAdapterKt.setLayoutGravity(this.accessoryText, cellAccessoryTextAlign);
            // The target is the FrameLayout field named backgroundColor, while cellBackgroundColor
            // is the int read from the cell.
            YLBindingAdapterKt.setBackgroundColorInt(this.backgroundColor, cellBackgroundColor);
            YLBindingAdapterKt.loadImage(this.backgroundImageOnce, cellImageOnceUrl);
            this.body.setGravity(cellBodyGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, cellBody);
            this.body.setTextColor(cellBodyTextColor);
            this.body.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellBodyTextSize);
            this.body.setVisibility(cellBodyVisibility);
            YLBindingAdapterKt.setMargin(this.bodyContainer, cellMarginLeft, cellMarginTop, cellMarginRight, cellMarginBottom);
            // The cell height is applied to both the border layout and the padding root view.
            YLBindingAdapterKt.setHeight(this.border, cellHeight);
            YLBindingAdapterKt.setBorderAndColor(this.border, cellBorderLeft, cellBorderTop, cellBorderRight, cellBorderBottom, cellBorderColor);
            // The two weights always sum to 1. A fraction of 0.6 gives otherContainer 0.6 and
            // imageContainer 0.4, and a null cell gives 0 and 1.
            YLBindingAdapterKt.setWeight(this.imageContainer, imageContainerWeight);
            YLBindingAdapterKt.setWeight(this.otherContainer, cellPrimaryColumnWidthFraction);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.padding, cellPaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.padding, cellPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.padding, cellPaddingRight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.padding, cellPaddingBottom);
            YLBindingAdapterKt.setHeight(this.padding, cellHeight);
            this.title.setGravity(cellTitleGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
            this.title.setTextColor(cellTitleTextColor);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTitleTextSize);
            this.title.setVisibility(cellTitleVisibility);
            // cellBodyEmpty is true only for an empty body string, so a null or non-empty body
            // passes false here.
            YLBindingAdapterKt.setAlignParentBottom(this.title, cellBodyEmpty);
            YLBindingAdapterKt.loadVideo(this.video, cellVideoUrl, cellVideoType);
        }
        // The listener is set only on a full invalidate, not on setCell. The same listener serves
        // every cell because the callback reads mCell at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.padding.setOnClickListener(clickListener);
        }
    }

    // invoked by the generated click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // sourceId is not consulted, since the only listener uses id 1. mCell is read at tap time,
        // so a tap after setCell reaches the new cell, and a tap with no cell does nothing.
        boolean cellNotNull = false;
        YLBioDividedCell cell = mCell;



        cellNotNull = (cell) != (null);
        if (cellNotNull) {



            cell.onClick();
        }
    }

}
