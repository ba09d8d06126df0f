/*
 * Declares the fifteen view handles and the cell variable for the cell_bio_divided layout: text
 * views for title, body and accessory text, images, an ExoPlayer PlayerView and several
 * containers. Static helpers inflate cell_bio_divided or bind an existing view of it, using the
 * default binding component unless one is given. The subclass supplies the views in constructor
 * order and implements setCell, which stores the cell and schedules the pass that writes the
 * cell's values into these fields.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLBioDividedCell;
import li.yapp.sdk.view.custom.YLBorderLayout;

public abstract class CellBioDividedBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout accessoryContainer;

    @NonNull
    public final ImageView accessoryImage;

    @NonNull
    public final TextView accessoryText;

    @NonNull
    public final FrameLayout backgroundColor;

    @NonNull
    public final ImageView backgroundImageOnce;

    @NonNull
    public final TextView body;

    @NonNull
    public final FrameLayout bodyContainer;

    /**
     * A custom YLBorderLayout. The subclass gives it a height plus per-side border widths and a
     * color.
     */
    @NonNull
    public final YLBorderLayout border;

    @NonNull
    public final LinearLayout dividedContainer;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final RelativeLayout otherContainer;

    @NonNull
    public final RelativeLayout padding;

    @NonNull
    public final RelativeLayout textContainer;

    @NonNull
    public final TextView title;

    /**
     * The subclass hands this player the cell's video URL and video type.
     */
    @NonNull
    public final PlayerView video;

    /**
     * Last cell given to setCell. The subclass's click callback also reads it at tap time, so it
     * decides whose onClick fires.
     */
    @Bindable
    public YLBioDividedCell mCell;

    /**
     * All fifteen views must come from an inflated cell_bio_divided layout. They are stored once
     * in final fields.
     */
    public CellBioDividedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accessoryContainer, ImageView accessoryImage, TextView accessoryText, FrameLayout backgroundColor, ImageView backgroundImageOnce, TextView body, FrameLayout bodyContainer, YLBorderLayout border, LinearLayout dividedContainer, FrameLayout imageContainer, RelativeLayout otherContainer, RelativeLayout padding, RelativeLayout textContainer, TextView title, PlayerView video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessoryContainer = accessoryContainer;
        this.accessoryImage = accessoryImage;
        this.accessoryText = accessoryText;
        this.backgroundColor = backgroundColor;
        this.backgroundImageOnce = backgroundImageOnce;
        this.body = body;
        this.bodyContainer = bodyContainer;
        this.border = border;
        this.dividedContainer = dividedContainer;
        this.imageContainer = imageContainer;
        this.otherContainer = otherContainer;
        this.padding = padding;
        this.textContainer = textContainer;
        this.title = title;
        this.video = video;
    }

    /**
     * With attachToParent false, the parent is used only for layout params and the caller adds the
     * returned root itself.
     */
    @NonNull
    public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CellBioDividedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_divided, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CellBioDividedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_divided, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from cell_bio_divided with an explicit binding component. The
     * single-argument bind delegates here with the default component.
     */
    @Deprecated
    public static CellBioDividedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CellBioDividedBinding) bind(bindingComponent, view, R.layout.cell_bio_divided);
    }

    @Nullable
    public YLBioDividedCell getCell() {
        return mCell;
    }

    public abstract void setCell(@Nullable YLBioDividedCell cell);

}
