/*
 * Fills a music list row with an index, a title coloured from the cell's design config, and a
 * playing or stop icon chosen from the cell's observed play state. Tapping the row calls the
 * cell's onClick. Three dirty bits drive executeBindings. 0x1 means the play-state LiveData
 * changed, 0x2 means setCell gave a new cell, and 0x4 means a full invalidation. The LiveData is
 * registered in observed slot 0 during each pass, so its changes come back through onFieldChange.
 * They set bit 0x1, and the next pass updates only the two icons. The click callback reads the
 * cell current at click time.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import li.yapp.sdk.BR;

public class CellMusicListBindingImpl extends CellMusicListBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts as all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public CellMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the index text, 2 the title, 3 the playing animation and 4
        // the stop icon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed slot, which executeBindings uses for the play-state LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.indexText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playingIcon.setTag(null);
        this.stopIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask used later (0x7, 0x6 and 0x4), so a full
                // invalidation refreshes all text, colours, icons and the listener.
                dirtyFlags = 0x4L;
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
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLMusicCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(li.yapp.sdk.model.data.YLMusicCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Uses 0x2 because 0x1 is reserved for play-state changes.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the play-state LiveData registered in executeBindings; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData<li.yapp.sdk.model.data.YLMusicCell.PlayState> cellPlayState = (androidx.lifecycle.MutableLiveData<li.yapp.sdk.model.data.YLMusicCell.PlayState>) object;
                return onChangeCellPlayState(fieldId);
        }
        return false;
    }
    public final boolean onChangeCellPlayState(int fieldId) {
        // Only a whole-object change id sets bit 0x1; other ids leave the flags alone and report
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Read and cleared together under the lock, so a LiveData change or setCell during
            // this pass raises bits for the next pass.
            this.dirtyFlags = 0;
        }
        li.yapp.sdk.model.data.YLMusicCell cell = mCell;
        li.yapp.sdk.model.data.YLMusicCell.DesignConfig cellDesignConfig = null;
        int cellPlayingVisibility = 0;
        androidx.lifecycle.LiveData<li.yapp.sdk.model.data.YLMusicCell.PlayState> cellPlayState = null;
        int androidxDatabindingViewDataBindingSafeUnboxCellDesignConfigTitleColor = 0;
        boolean cellPlayStatePlaying = false;
        java.lang.String cellIndexString = null;
        boolean cellPlayStateStopping = false;
        li.yapp.sdk.model.data.YLMusicCell.PlayState cellPlayStateValue = null;
        java.lang.String cellTitle = null;
        int cellStopIconVisibility = 0;

        // Every mask below depends on at least one of the three bits, so this covers any pending
        // change.
        if ((dirtyFlags & 0x7L) != 0) {

            // Texts and the title colour are read only for a new cell or a full invalidation; a
            // play-state change alone (flags 0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null cell or null design config leaves the colour at 0, fully transparent, so
                // both texts turn invisible while still taking space.
                if (cell != null) {
                    // read cell.indexString
                    cellIndexString = cell.getIndexString();
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.designConfig
                    cellDesignConfig = cell.getDesignConfig();
                }

                // read cell.designConfig.titleColor
                androidxDatabindingViewDataBindingSafeUnboxCellDesignConfigTitleColor = androidx.databinding.ViewDataBinding.safeUnbox(Integer.valueOf(cellDesignConfig != null ? cellDesignConfig.getTitleColor() : 0));
            }

                // The play state is read again on every pass so that the observed LiveData always
                // belongs to the current cell.
                if (cell != null) {
                    // read cell.playState
                    cellPlayState = cell.getPlayState();
                }
                // Keeps slot 0 pointed at this cell's LiveData, so a value change there reaches
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, cellPlayState);

                // Play gives the animation VISIBLE and the stop icon INVISIBLE, and Stop gives the
                // reverse. A null LiveData, a null value or any other state leaves both flags
                // false, so both icons are INVISIBLE.
                if (cellPlayState != null) {
                    // read cell.playState.getValue()
                    cellPlayStateValue = cellPlayState.getValue();
                }

                // read (cell.playState.getValue() == YLMusicCell.PlayState.Play)
                cellPlayStatePlaying = ((cellPlayStateValue) == (li.yapp.sdk.model.data.YLMusicCell.PlayState.Play));
                // read (cell.playState.getValue() == YLMusicCell.PlayState.Stop)
                cellPlayStateStopping = ((cellPlayStateValue) == (li.yapp.sdk.model.data.YLMusicCell.PlayState.Stop));
            if((dirtyFlags & 0x7L) != 0) {
                if(cellPlayStatePlaying) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cellPlayStateStopping) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (cell.playState.getValue() == YLMusicCell.PlayState.Play) ? View.VISIBLE : View.INVISIBLE
                cellPlayingVisibility = ((cellPlayStatePlaying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (cell.playState.getValue() == YLMusicCell.PlayState.Stop) ? View.VISIBLE : View.INVISIBLE
                cellStopIconVisibility = ((cellPlayStateStopping) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation; the callback reads mCell at tap time, so it need
            // not change with the cell.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, cellIndexString);
            this.indexText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCellDesignConfigTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cellTitle);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCellDesignConfigTitleColor);
        }
        // The icons are set for any dirty bit, including a play-state change alone.
        if ((dirtyFlags & 0x7L) != 0) {

            this.playingIcon.setVisibility(cellPlayingVisibility);
            this.stopIcon.setVisibility(cellStopIconVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cell
        li.yapp.sdk.model.data.YLMusicCell cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;



        // A tap while no cell is set is ignored.
        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {


            cell.onClick();
        }
    }
}
