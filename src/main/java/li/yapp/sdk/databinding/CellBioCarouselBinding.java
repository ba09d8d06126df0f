/*
 * Declares the view handles and the cell variable for the cell_bio_carousel layout, along with
 * static helpers that inflate that layout or bind an already inflated view and return the concrete
 * binding. The constructor fills the fields once from views that the subclass finds. setCell is
 * implemented by the subclass; it stores the cell and schedules the rebind that pushes the cell's
 * values into these views.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLBioCarouselCell;
import li.yapp.sdk.view.custom.YLRepeatImageView;

public abstract class CellBioCarouselBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout backgroundColor;

    @NonNull
    public final YLRepeatImageView backgroundImageRepeat;

    @NonNull
    public final RecyclerView carousel;

    @NonNull
    public final LinearLayout invisibleCarousel;

    @NonNull
    public final HorizontalScrollView scroll;

    /**
     * Holds the last cell passed to setCell. The views reflect it only after the next
     * executeBindings, so a value read here may not be on screen yet.
     */
    @Bindable
    public YLBioCarouselCell mCell;

    /**
     * The view arguments must be the inflated views of cell_bio_carousel. They are stored as given
     * and never reassigned.
     */
    public CellBioCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backgroundColor, YLRepeatImageView backgroundImageRepeat, RecyclerView carousel, LinearLayout invisibleCarousel, HorizontalScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundColor = backgroundColor;
        this.backgroundImageRepeat = backgroundImageRepeat;
        this.carousel = carousel;
        this.invisibleCarousel = invisibleCarousel;
        this.scroll = scroll;
    }

    /**
     * Uses the default binding component. With attachToParent false, the parent only supplies
     * layout params and the caller must add the returned root itself.
     */
    @NonNull
    public static CellBioCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellBioCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from cell_bio_carousel, using the default binding
     * component.
     */
    public static CellBioCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBioCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_carousel, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CellBioCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_carousel, null, false, bindingComponent);
    }

    @Deprecated
    public static CellBioCarouselBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CellBioCarouselBinding) bind(bindingComponent, view, R.layout.cell_bio_carousel);
    }

    @Nullable
    public YLBioCarouselCell getCell() {
        return mCell;
    }

    public abstract void setCell(@Nullable YLBioCarouselCell cell);

}
