/*
 * Pushes a YLBioCarouselCell into the carousel cell layout. setCell stores the cell and marks bit
 * 0x1 dirty, invalidateAll marks bit 0x2, and either bit makes executeBindings read every cell
 * property and apply it through YLBindingAdapterKt. The dirty flags are shared between callers and
 * the binding pass, and they are only touched under the object lock. The constructor finds the six
 * views, clears their tags and calls invalidateAll, so the first pass runs even if no cell was
 * set; in that case the views get zero, false and null defaults.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import li.yapp.sdk.BR;
import li.yapp.sdk.model.data.YLBioCarouselCell;
import li.yapp.sdk.model.data.YLBioCell;
import li.yapp.sdk.util.YLBioUtil;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;
import li.yapp.sdk.view.custom.YLRepeatImageView;

public class CellBioCarouselBindingImpl extends CellBioCarouselBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public CellBioCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected, and the constructor relies on this slot order: 0 root, 1
        // background color, 2 repeat image, 3 scroll, 4 invisible carousel, 5 carousel.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private CellBioCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (YLRepeatImageView) bindings[2], (RecyclerView) bindings[5], (LinearLayout) bindings[4], (HorizontalScrollView) bindings[3]);
        backgroundColor.setTag(null);
        backgroundImageRepeat.setTag(null);
        carousel.setTag(null);
        invisibleCarousel.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        scroll.setTag(null);
        setRootTag(root);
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
        // Only BR.cell is accepted. Any other id leaves the state unchanged and returns false.
        boolean variableSet = true;
        if (BR.cell == variableId) {
            setCell((YLBioCarouselCell) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCell(@Nullable YLBioCarouselCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of the cell property are notified before the rebind is scheduled, so getCell
        // already returns the new value while the views update later.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setCell that arrives during the pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean cellPaging = false;
        RecyclerView.OnScrollListener cellScrollListener = null;
        boolean cellIsBackgroundImageRepeat = false;
        int cellBackgroundColor = 0;
        String cellBackgroundImageUrl = null;
        int cellScrollPosition = 0;
        List<List<YLBioCell>> cellCells = null;
        int cellHeight = 0;
        int cellScrollOffset = 0;
        boolean cellIsLoop = false;
        YLBioCarouselCell cell = mCell;
        YLBioUtil.YLBioAdapter cellAdapter = null;

        // Mask 0x3 covers both a cell change and a full invalidate. With a null cell every local
        // keeps its default, for example height 0 and a null cell list.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cell != null) {
                    // read cell.paging
                    cellPaging = cell.isPaging();
                    // read cell.scrollListener
                    cellScrollListener = cell.getScrollListener();
                    // read cell.isBackgroundImageRepeat
                    cellIsBackgroundImageRepeat = cell.isBackgroundImageRepeat();
                    // read cell.backgroundColor
                    cellBackgroundColor = cell.getBackgroundColor();
                    // read cell.backgroundImageUrl
                    cellBackgroundImageUrl = cell.getBackgroundImageUrl();
                    // read cell.scrollPosition
                    cellScrollPosition = cell.getScrollPosition();
                    // read cell.cells
                    cellCells = cell.getCells();
                    // read cell.height
                    cellHeight = cell.getHeight();
                    // read cell.scrollOffset
                    cellScrollOffset = cell.getScrollOffset();
                    // read cell.isLoop
                    cellIsLoop = cell.isLoop();
                    // read cell.adapter
                    cellAdapter = cell.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both carousel and invisibleCarousel receive the same cell lists, and the height goes
            // to the root and to the scroll view alike. The scroll position is set before the
            // cells are handed to the carousel.
            YLBindingAdapterKt.setBackgroundColorInt(this.backgroundColor, cellBackgroundColor);
            YLBindingAdapterKt.loadImage(this.backgroundImageRepeat, cellBackgroundImageUrl, cellIsBackgroundImageRepeat);
            YLBindingAdapterKt.setCarouselPaging(this.carousel, cellPaging);
            YLBindingAdapterKt.setScrollListener(this.carousel, cellScrollListener);
            YLBindingAdapterKt.setScrollPosition(this.carousel, cellIsLoop, cellScrollPosition, cellScrollOffset);
            YLBindingAdapterKt.setCarouselCells(this.carousel, cellAdapter, cellCells);
            YLBindingAdapterKt.setCarouselCells(this.invisibleCarousel, cellCells);
            YLBindingAdapterKt.setHeight(this.rootLayout, cellHeight);
            YLBindingAdapterKt.setHeight(this.scroll, cellHeight);
        }
    }

}
