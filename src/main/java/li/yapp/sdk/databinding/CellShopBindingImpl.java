/*
 * Keeps one shop list row in step with its YLShopListCell. The cell's name, info text, distance
 * text and favorite state fill the text views and visibilities, and five LiveData colors from the
 * cell's design config tint the texts, the divider and the row background. Changes arrive through
 * setCell, through onFieldChange when an observed LiveData emits, or through invalidateAll, and
 * each of these only sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits, touches only the views whose bits are set, and re-registers the color
 * LiveData it reads so that later emissions come back through onFieldChange. A click on the row
 * calls onShopCellClick on the current cell.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;

public class CellShopBindingImpl extends CellShopBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 10 of the bindings array are filled by looking up these ids. Slots 0 to 6
        // hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 7);
        sViewsWithIds.put(R.id.tag_container, 8);
        sViewsWithIds.put(R.id.right_info_container, 9);
        sViewsWithIds.put(R.id.distance_container, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootView;
    /**
     * This is the single click handler for the row. It is attached to rootView only on a full
     * rebind (bit 0x40).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    /**
     * Called for local field 0, the info color LiveData. Only a whole-value change (BR._all) marks
     * bit 0x1; any other field id is ignored and returns false. The next four handlers do the same
     * for bits 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onInfoColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onBorderColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onBackgroundColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onDistanceColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onNameColorChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    public CellShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 11 views, indexed as the private
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the base constructor's order, not the array index: for example,
     * distance comes from slot 3 and distanceContainer from slot 10. The 5 is the number of
     * LiveData slots observed through onFieldChange.
     */
    private CellShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The binding tags are no longer needed once the views are mapped. setRootTag then records
        // this binding on root, so a later bind on the same view returns this instance.
        this.distance.setTag(null);
        this.divider.setTag(null);
        this.favorite.setTag(null);
        this.favoriteContainer.setTag(null);
        this.info.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Marks the binding dirty so that the first executeBindings fills every view and attaches
        // the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in. 0x40 on its own lies inside every
                // mask tested in executeBindings, so it already forces each view update, and it is
                // the only bit that reattaches the click handler.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction, from setCell or from a LiveData change until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cell variable is known here. Any other id leaves the binding untouched and
        // returns false, and a value of the wrong type for cell fails the cast with
        // ClassCastException.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLShopListCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLShopListCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x20 is part of every view mask except the lone 0x40 check. A new cell therefore
            // refreshes all texts, visibilities and colors but leaves the click handler as it was.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding's cell property are notified first, and then executeBindings
        // is scheduled rather than run at once.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration: 0 is
        // info, 1 border, 2 background, 3 distance and 4 name. A true result asks the base class
        // for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                MutableLiveData infoColor = (MutableLiveData) object;
                return onInfoColorChanged(fieldId);
            case 1 :
                MutableLiveData borderColor = (MutableLiveData) object;
                return onBorderColorChanged(fieldId);
            case 2 :
                MutableLiveData backgroundColor = (MutableLiveData) object;
                return onBackgroundColorChanged(fieldId);
            case 3 :
                MutableLiveData distanceColor = (MutableLiveData) object;
                return onDistanceColorChanged(fieldId);
            case 4 :
                MutableLiveData nameColor = (MutableLiveData) object;
                return onNameColorChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        li.yapp.sdk.model.data.YLShopListCell cell = mCell;
        java.lang.String cellDistanceString = null;
        boolean cellIsFavorite = false;
        boolean cellShowFavorite = false;
        java.lang.String cellName = null;
        java.lang.String cellInfo = null;
        int cellInfoColor = 0;
        int cellIsFavoriteViewVisibleInt = 0;
        int cellShowFavoriteContainerVisibleInt = 0;
        li.yapp.sdk.model.data.YLShopListCell.DesignConfig cellDesignConfig = null;
        int cellDistanceColor = 0;
        java.lang.Integer cellInfoColorGet = null;
        int cellBorderColor = 0;
        java.lang.Integer cellDistanceColorGet = null;
        int cellBackgroundColor = 0;
        java.lang.Integer cellBorderColorGet = null;
        boolean cellInfoIsEmpty = false;
        int cellNameColor = 0;
        int cellInfoViewVisibleVisibilityInt = 0;
        java.lang.Integer cellBackgroundColorGet = null;
        LiveData<java.lang.Integer> cellDesignConfigListInfoColor = null;
        LiveData<java.lang.Integer> cellDesignConfigListBorderColor = null;
        LiveData<java.lang.Integer> cellDesignConfigListBackgroundColor = null;
        LiveData<java.lang.Integer> cellDesignConfigListDistanceColor = null;
        LiveData<java.lang.Integer> cellDesignConfigListNameColor = null;
        java.lang.Integer cellNameColorGet = null;

        // 0x7f covers bits 0x1 to 0x40, meaning any reason to rebind. With no bit set, nothing is
        // read and only the view blocks below are checked, and all of them are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Texts and visibilities depend only on the cell, so they are recomputed only for a
            // new cell (0x20) or a full rebind (0x40). With a null cell the defaults stay in
            // place: null texts and both favorite views GONE.
            if ((dirtyFlags & 0x60L) != 0) {
                if (cell != null) {
                    // read cell.getDistanceString()
                    cellDistanceString = cell.getDistanceString();
                    // read cell.isFavorite()
                    cellIsFavorite = cell.isFavorite();
                    // read cell.getShowFavorite()
                    cellShowFavorite = cell.getShowFavorite();
                    // read cell.getName()
                    cellName = cell.getName();
                    // read cell.getInfo()
                    cellInfo = cell.getInfo();
                }
                if(cellIsFavorite) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(cellShowFavorite) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read cell.isFavorite() ? View.VISIBLE : View.GONE
                cellIsFavoriteViewVisibleInt = (cellIsFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read cell.getShowFavorite() ? View.VISIBLE : View.GONE
                cellShowFavoriteContainerVisibleInt = (cellShowFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // A null info leaves cellInfoIsEmpty false, so the info view stays VISIBLE with no
                // text; only an empty string hides it. For example, "" gives GONE, while null or
                // any non-empty text gives VISIBLE.
                if(cellInfo != null) {
                    // read (cell.getInfo()).isEmpty()
                    cellInfoIsEmpty = cellInfo.isEmpty();
                }
                if(cellInfoIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read (cell.getInfo()).isEmpty() ? View.GONE : View.VISIBLE
                cellInfoViewVisibleVisibilityInt = (cellInfoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // The design config is read on every pass that has any bit set, because each color
            // block below needs it even when only a LiveData bit changed.
            if (cell != null) {
                // read cell.getDesignConfig()
                cellDesignConfig = cell.getDesignConfig();
            }
            // This block runs when the info color LiveData emitted (0x1), when the cell changed,
            // or on a full rebind. Re-registering slot 0 with the current LiveData moves the
            // observer to a new cell's LiveData. Passing null, when the config or its LiveData is
            // missing, drops the old observation.
            if ((dirtyFlags & 0x61L) != 0) {
                if (cellDesignConfig != null) {
                    // read cell.getDesignConfig().getListInfoColor()
                    cellDesignConfigListInfoColor = cellDesignConfig.getListInfoColor();
                }
                updateLiveDataRegistration(0, cellDesignConfigListInfoColor);

                if (cellDesignConfigListInfoColor != null) {
                    // read cell.getDesignConfig().getListInfoColor().getValue()
                    cellInfoColorGet = cellDesignConfigListInfoColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cell.getDesignConfig().getListInfoColor().getValue())
                cellInfoColor = androidx.databinding.ViewDataBinding.safeUnbox(cellInfoColorGet);
            }
            // Follows the same pattern as the info color, using bit 0x2 and slot 1. The result
            // later paints the divider.
            if ((dirtyFlags & 0x62L) != 0) {
                if (cellDesignConfig != null) {
                    // read cell.getDesignConfig().getListBorderColor()
                    cellDesignConfigListBorderColor = cellDesignConfig.getListBorderColor();
                }
                updateLiveDataRegistration(1, cellDesignConfigListBorderColor);

                if (cellDesignConfigListBorderColor != null) {
                    // read cell.getDesignConfig().getListBorderColor().getValue()
                    cellBorderColorGet = cellDesignConfigListBorderColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cell.getDesignConfig().getListBorderColor().getValue())
                cellBorderColor = androidx.databinding.ViewDataBinding.safeUnbox(cellBorderColorGet);
            }
            // Uses bit 0x4 and slot 2; the result becomes the row background.
            if ((dirtyFlags & 0x64L) != 0) {
                if (cellDesignConfig != null) {
                    // read cell.getDesignConfig().getListBackgroundColor()
                    cellDesignConfigListBackgroundColor = cellDesignConfig.getListBackgroundColor();
                }
                updateLiveDataRegistration(2, cellDesignConfigListBackgroundColor);

                if (cellDesignConfigListBackgroundColor != null) {
                    // read cell.getDesignConfig().getListBackgroundColor().getValue()
                    cellBackgroundColorGet = cellDesignConfigListBackgroundColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cell.getDesignConfig().getListBackgroundColor().getValue())
                cellBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(cellBackgroundColorGet);
            }
            // Uses bit 0x8 and slot 3; the result colors the distance text.
            if ((dirtyFlags & 0x68L) != 0) {
                if (cellDesignConfig != null) {
                    // read cell.getDesignConfig().getListDistanceColor()
                    cellDesignConfigListDistanceColor = cellDesignConfig.getListDistanceColor();
                }
                updateLiveDataRegistration(3, cellDesignConfigListDistanceColor);

                if (cellDesignConfigListDistanceColor != null) {
                    // read cell.getDesignConfig().getListDistanceColor().getValue()
                    cellDistanceColorGet = cellDesignConfigListDistanceColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cell.getDesignConfig().getListDistanceColor().getValue())
                cellDistanceColor = androidx.databinding.ViewDataBinding.safeUnbox(cellDistanceColorGet);
            }
            // Uses bit 0x10 and slot 4; the result colors the name text.
            if ((dirtyFlags & 0x70L) != 0) {
                if (cellDesignConfig != null) {
                    // read cell.getDesignConfig().getListNameColor()
                    cellDesignConfigListNameColor = cellDesignConfig.getListNameColor();
                }
                updateLiveDataRegistration(4, cellDesignConfigListNameColor);

                if (cellDesignConfigListNameColor != null) {
                    // read cell.getDesignConfig().getListNameColor().getValue()
                    cellNameColorGet = cellDesignConfigListNameColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cell.getDesignConfig().getListNameColor().getValue())
                cellNameColor = androidx.databinding.ViewDataBinding.safeUnbox(cellNameColorGet);
            }
        }
        // Each view is written only when a bit in its mask is set. For example, after setCell
        // (0x20) every block runs except the click listener, while a lone emission from the name
        // color LiveData (0x10) reaches only the last block.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, cellDistanceString);
            this.favorite.setVisibility(cellIsFavoriteViewVisibleInt);
            this.favoriteContainer.setVisibility(cellShowFavoriteContainerVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, cellInfo);
            this.info.setVisibility(cellInfoViewVisibleVisibilityInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, cellName);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.distance.setTextColor(cellDistanceColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A new ColorDrawable is made on each update, replacing whatever background the
            // divider had from the layout.
            this.divider.setBackground(new ColorDrawable(cellBorderColor));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.info.setTextColor(cellInfoColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.rootView.setBackground(new ColorDrawable(cellBackgroundColor));
        }
        // setCell alone does not reattach the listener. It does not need to, because the handler
        // reads mCell at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.name.setTextColor(cellNameColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The cell is read at click time, so a click goes to the cell bound most recently. With no
        // cell, the click does nothing.
        li.yapp.sdk.model.data.YLShopListCell cell = mCell;
        boolean cellNotNull = false;

        cellNotNull = (cell) != (null);
        if (cellNotNull) {

            cell.onShopCellClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
