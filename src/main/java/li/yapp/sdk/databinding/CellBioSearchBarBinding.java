/*
 * Declares the binding for the cell_bio_search_bar layout: the four views it exposes as fields,
 * the YLBioSearchBarCell model slot mCell, and static factories that inflate or bind that layout.
 * Every factory ends in inflateInternal or bind with R.layout.cell_bio_search_bar and casts the
 * result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setCell is abstract, so the concrete binding decides how
 * a new cell schedules a rebind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLBioSearchBarCell;
import li.yapp.sdk.view.YLAutoCompleteTextView;
import li.yapp.sdk.view.custom.YLBorderLayout;

public abstract class CellBioSearchBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImageOnce;

    @NonNull
    public final YLBorderLayout border;

    @NonNull
    public final RelativeLayout padding;

    @NonNull
    public final YLAutoCompleteTextView search;

    /**
     * Null until setCell stores a model; getCell returns it as is.
     */
    public YLBioSearchBarCell mCell;

    public CellBioSearchBarBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView backgroundImageOnce,
            YLBorderLayout border,
            RelativeLayout padding,
            YLAutoCompleteTextView search
    ) {
        // The local field count tells the base class how many observable fields the concrete
        // binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageOnce = backgroundImageOnce;
        this.border = border;
        this.padding = padding;
        this.search = search;
    }

    public abstract void setCell(@Nullable YLBioSearchBarCell Cell);

    @Nullable
    public YLBioSearchBarCell getCell() {
        return mCell;
    }

    @NonNull
    public static CellBioSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add the returned root to
        // a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellBioSearchBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup 	root,
                                                  boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBioSearchBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup 	root,
                                                  boolean attachToRoot,
                                                  @Nullable Object 	component)
    {
        // attachToRoot true adds the inflated view to root directly.
        return (CellBioSearchBarBinding) inflateInternal(inflater, R.layout.cell_bio_search_bar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CellBioSearchBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object 	component)
    {
        // Null parent and attachToRoot false, the same path the single-argument inflate takes.
        return (CellBioSearchBarBinding) inflateInternal(inflater, R.layout.cell_bio_search_bar, null, false, component);
    }

    @NonNull
    public static CellBioSearchBarBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellBioSearchBarBinding bind(@NonNull View view, Object component) {
        // The cast assumes the view came from the cell_bio_search_bar layout.
        return (CellBioSearchBarBinding)bind(component, view, R.layout.cell_bio_search_bar);
    }
}
