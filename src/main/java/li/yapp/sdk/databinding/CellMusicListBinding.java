/*
 * Declares the views and bound music cell of the cell_music_list row, plus static helpers that
 * inflate the layout or attach to an existing view. The overloads without a component use
 * DataBindingUtil's default component. The component overloads pass the cell_music_list layout id
 * to ViewDataBinding. Subclasses implement setCell, which also decides which of the playing and
 * stop icons is shown.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.model.data.YLMusicCell;

public abstract class CellMusicListBinding extends ViewDataBinding {

  public final TextView indexText;

  public final LottieAnimationView playingIcon;

  public final ImageView stopIcon;

  public final TextView titleText;

  /**
   * Holds the cell last given to setCell; getCell returns it without any rebinding.
   */
  public YLMusicCell mCell;

  public CellMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexText, LottieAnimationView playingIcon, ImageView stopIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexText = indexText;
    this.playingIcon = playingIcon;
    this.stopIcon = stopIcon;
    this.titleText = titleText;
  }

  public abstract void setCell(YLMusicCell cell);

  public YLMusicCell getCell() {
    return mCell;
  }

  public static CellMusicListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CellMusicListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMusicListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attachToRoot are passed through unchanged, so the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, li.yapp.sdk.R.layout.cell_music_list, root, attachToRoot, component);
  }

  @Deprecated
  public static CellMusicListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller has to attach the returned root view.
    return ViewDataBinding.inflateInternal(inflater, li.yapp.sdk.R.layout.cell_music_list, null, false, component);
  }

  public static CellMusicListBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMusicListBinding bind(View view, Object component) {
    // Casts the binding that ViewDataBinding finds for cell_music_list; a view from another layout
    // fails here.
    return (CellMusicListBinding)bind(component, view, li.yapp.sdk.R.layout.cell_music_list);
  }
}
