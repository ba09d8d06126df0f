/*
 * Binds a YLBioSearchBarCell to the search bar layout in both directions: executeBindings copies
 * the cell's background image, border, padding, height, hint, colours, text size, listeners and
 * search text into the views, and searchTextListener copies what the user types back into the
 * cell. setCell sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears these bits under the object lock, applies the cell values when either bit is set, and
 * installs the text watcher only on a pass with bit 0x2. The border is aligned to the background
 * image's bottom edge unless the image URL is empty.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class CellBioSearchBarBindingImpl extends CellBioSearchBarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views are located by tag rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * One listener instance, created with the binding and registered on the search field in
     * executeBindings.
     */
    public androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cell.searchText: writes the edited text back to the cell
            // localize variables for thread safety
            // cell.searchText
            java.lang.String cellSearchText = null;
            // Read once so the check and the write below use the same cell.
            li.yapp.sdk.model.data.YLBioSearchBarCell cell = mCell;
            // cell != null
            boolean cellNotNull = false;
            // text currently entered in the search field
            cellSearchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);



            cellNotNull = (cell) != (null);
            // With no cell bound, typed text is not stored anywhere.
            if (cellNotNull) {


                cell.setSearchText(cellSearchText);
            }
        }
    };

    public CellBioSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellBioSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields; slot 0 is the root RelativeLayout padding, slot 3 the
        // search field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (li.yapp.sdk.view.custom.YLBorderLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (li.yapp.sdk.view.YLAutoCompleteTextView) bindings[3]
            );
        this.backgroundImageOnce.setTag(null);
        this.border.setTag(null);
        this.padding.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Queues the first bind with bit 0x2, which both applies the cell and registers the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x2 alone already triggers the full apply, so a pending 0x1
                // need not be kept.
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
        // Only BR.cell is handled; any other id returns false, and a value of the wrong type fails
        // at the cast.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLBioSearchBarCell) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLBioSearchBarCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // OR keeps a pending 0x2 so the first bind still registers the watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the watcher's own setSearchText call does not
        // schedule a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a setCell arriving mid-pass schedules another
            // bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellImageOnceUrl = null;
        int cellInputTextColor = 0;
        boolean cellImageOnceUrlIsEmpty = false;
        int cellHeight = 0;
        android.widget.TextView.OnEditorActionListener cellOnEditorActionListener = null;
        int cellPaddingBottom = 0;
        android.widget.AdapterView.OnItemClickListener cellOnItemClickListener = null;
        java.lang.String cellHint = null;
        int cellPaddingLeft = 0;
        li.yapp.sdk.model.data.YLBioSearchBarCell cell = mCell;
        int cellBorderRight = 0;
        java.lang.String cellSearchText = null;
        int cellHintTextColor = 0;
        int borderAlignBottom = 0;
        int cellPaddingTop = 0;
        int cellMarginRight = 0;
        int cellMarginLeft = 0;
        int cellBorderBottom = 0;
        int cellPaddingRight = 0;
        int cellBorderTop = 0;
        float cellInputTextSize = 0;
        int cellBorderColor = 0;
        int cellBorderLeft = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cell the editor-action and item-click listeners stay null and are
                // cleared on the search field below.
                if (cell != null) {
                    // read cell.imageOnceUrl
                    cellImageOnceUrl = cell.getImageOnceUrl();
                    // read cell.inputTextColor
                    cellInputTextColor = cell.getInputTextColor();
                    // read cell.height
                    cellHeight = cell.getHeight();
                    // read cell.onEditorActionListener
                    cellOnEditorActionListener = cell.getOnEditorActionListener();
                    // read cell.paddingBottom
                    cellPaddingBottom = cell.getPaddingBottom();
                    // read cell.onItemClickListener
                    cellOnItemClickListener = cell.getOnItemClickListener();
                    // read cell.hint
                    cellHint = cell.getHint();
                    // read cell.paddingLeft
                    cellPaddingLeft = cell.getPaddingLeft();
                    // read cell.borderRight
                    cellBorderRight = cell.getBorderRight();
                    // read cell.searchText
                    cellSearchText = cell.getSearchText();
                    // read cell.hintTextColor
                    cellHintTextColor = cell.getHintTextColor();
                    // read cell.paddingTop
                    cellPaddingTop = cell.getPaddingTop();
                    // read cell.marginRight
                    cellMarginRight = cell.getMarginRight();
                    // read cell.marginLeft
                    cellMarginLeft = cell.getMarginLeft();
                    // read cell.borderBottom
                    cellBorderBottom = cell.getBorderBottom();
                    // read cell.paddingRight
                    cellPaddingRight = cell.getPaddingRight();
                    // read cell.borderTop
                    cellBorderTop = cell.getBorderTop();
                    // read cell.inputTextSize
                    cellInputTextSize = cell.getInputTextSize();
                    // read cell.borderColor
                    cellBorderColor = cell.getBorderColor();
                    // read cell.borderLeft
                    cellBorderLeft = cell.getBorderLeft();
                }
                // A null URL skips isEmpty, leaving the flag false, so the border is aligned to
                // R.id.background_image_once just as for a non-empty URL; only an empty URL gives
                // 0.
                if (cellImageOnceUrl != null) {
                    // read cell.imageOnceUrl.isEmpty()
                    cellImageOnceUrlIsEmpty = cellImageOnceUrl.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(cellImageOnceUrlIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // align the border to the background image unless its URL is empty
                borderAlignBottom = ((cellImageOnceUrlIsEmpty) ? (0) : (R.id.background_image_once));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.backgroundImageOnce, cellImageOnceUrl);
            // Receives either 0 or the background image id from the choice made above.
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setAlignBottom(this.border, borderAlignBottom);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setBorderAndColor(this.border, cellBorderLeft, cellBorderTop, cellBorderRight, cellBorderBottom, cellBorderColor);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.padding, cellPaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.padding, cellPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.padding, cellPaddingRight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.padding, cellPaddingBottom);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setHeight(this.padding, cellHeight);
            this.search.setHint(cellHint);
            // The cell's left and right margins are applied as inner padding of the search field,
            // not as layout margins.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.search, cellMarginLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.search, cellMarginRight);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so text
            // written back by the watcher does not reset the field when the cell is rebound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, cellSearchText);
            this.search.setTextColor(cellInputTextColor);
            this.search.setHintTextColor(cellHintTextColor);
            // Text size is applied in raw pixels, so the cell's value must already be a pixel
            // size.
            this.search.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cellInputTextSize);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.setEditorActionListener(this.search, cellOnEditorActionListener);
            this.search.setOnItemClickListener(cellOnItemClickListener);
        }
        // Registered only on a pass that carries bit 0x2, so the watcher is not attached again
        // each time setCell is called.
        if ((dirtyFlags & 0x2L) != 0) {

            // The before-change and on-change callbacks are null; only the after-change
            // notification reaches searchTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchTextListener);
        }
    }
    // dirty flags: 0x1L = cell changed, 0x2L = initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
