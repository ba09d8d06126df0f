/*
 * Gives typed, final references to the views of the music list and player bar layout, plus a
 * bindable YLMusicChildViewModel held in mViewModel. Views arrive only through the constructor,
 * which a concrete subclass calls with the views it found in the inflated tree; that subclass also
 * supplies setViewModel. Each static factory ends in either ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_music_list_to_player_bar. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLMediaPlayerMotionLayout;
import li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel;

/**
 * Being abstract, instances come only from a subclass produced by inflate or bind; callers work
 * through the fields and setViewModel declared here.
 */
public abstract class FragmentMusicListToPlayerBarBinding extends ViewDataBinding {
  @NonNull
  public final YLMediaPlayerMotionLayout motionLayout;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final ConstraintLayout musicListBackground;

  /**
   * The player bar fields are direct references into the inflated tree, so code reaching them
   * skips any lookup by id.
   */
  @NonNull
  public final RelativeLayout playerBar;

  @NonNull
  public final LinearLayout playerBarBorder;

  @NonNull
  public final ConstraintLayout playerBarButton;

  @NonNull
  public final ImageView playerBarButtonImage;

  @NonNull
  public final ConstraintLayout playerBarControlContainer;

  @NonNull
  public final ImageView playerBarMusicImage;

  @NonNull
  public final ConstraintLayout playerBarMusicTitleContainer;

  @NonNull
  public final TextView playerBarMusicTitleIndex;

  @NonNull
  public final TextView playerBarMusicTitleText;

  @NonNull
  public final ConstraintLayout playerBarPlayButton;

  @NonNull
  public final ImageView playerBarPlayButtonImage;

  @NonNull
  public final ConstraintLayout playerBarPrevButton;

  @NonNull
  public final ImageView playerBarPrevButtonImage;

  @NonNull
  public final ProgressBar playerBarSeekBar;

  @NonNull
  public final ConstraintLayout playerBarSkipButton;

  @NonNull
  public final ImageView playerBarSkipButtonImage;

  @NonNull
  public final ConstraintLayout playerBarTapContainer;

  /**
   * Stays null until a view model is stored; getViewModel returns it as is.
   */
  @Bindable
  protected YLMusicChildViewModel mViewModel;

  /**
   * Arguments are positional and must follow this exact order. Swapping two views of the same
   * type, such as two ConstraintLayouts, still compiles but binds the wrong view to a field.
   */
  protected FragmentMusicListToPlayerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLMediaPlayerMotionLayout motionLayout,
      RecyclerView musicList,
      ConstraintLayout musicListBackground,
      RelativeLayout playerBar,
      LinearLayout playerBarBorder,
      ConstraintLayout playerBarButton,
      ImageView playerBarButtonImage,
      ConstraintLayout playerBarControlContainer,
      ImageView playerBarMusicImage,
      ConstraintLayout playerBarMusicTitleContainer,
      TextView playerBarMusicTitleIndex,
      TextView playerBarMusicTitleText,
      ConstraintLayout playerBarPlayButton,
      ImageView playerBarPlayButtonImage,
      ConstraintLayout playerBarPrevButton,
      ImageView playerBarPrevButtonImage,
      ProgressBar playerBarSeekBar,
      ConstraintLayout playerBarSkipButton,
      ImageView playerBarSkipButtonImage,
      ConstraintLayout playerBarTapContainer) {
    // _localFieldCount sizes the base class's table of observed fields before any view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
    this.musicList = musicList;
    this.musicListBackground = musicListBackground;
    this.playerBar = playerBar;
    this.playerBarBorder = playerBarBorder;
    this.playerBarButton = playerBarButton;
    this.playerBarButtonImage = playerBarButtonImage;
    this.playerBarControlContainer = playerBarControlContainer;
    this.playerBarMusicImage = playerBarMusicImage;
    this.playerBarMusicTitleContainer = playerBarMusicTitleContainer;
    this.playerBarMusicTitleIndex = playerBarMusicTitleIndex;
    this.playerBarMusicTitleText = playerBarMusicTitleText;
    this.playerBarPlayButton = playerBarPlayButton;
    this.playerBarPlayButtonImage = playerBarPlayButtonImage;
    this.playerBarPrevButton = playerBarPrevButton;
    this.playerBarPrevButtonImage = playerBarPrevButtonImage;
    this.playerBarSeekBar = playerBarSeekBar;
    this.playerBarSkipButton = playerBarSkipButton;
    this.playerBarSkipButtonImage = playerBarSkipButtonImage;
    this.playerBarTapContainer = playerBarTapContainer;
  }

  /**
   * The subclass decides how a newly set view model reaches the views.
   */
  public abstract void setViewModel(@Nullable YLMusicChildViewModel viewModel);

  @Nullable
  public YLMusicChildViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentMusicListToPlayerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form follows the same path with an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_music_list_to_player_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMusicListToPlayerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding already typed as this class.
    return ViewDataBinding.<FragmentMusicListToPlayerBarBinding>inflateInternal(inflater, R.layout.fragment_music_list_to_player_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicListToPlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed further down, so the root view is not attached and gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_music_list_to_player_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMusicListToPlayerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicListToPlayerBarBinding>inflateInternal(inflater, R.layout.fragment_music_list_to_player_bar, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is filled in.
   */
  public static FragmentMusicListToPlayerBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMusicListToPlayerBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (FragmentMusicListToPlayerBarBinding)bind(component, view, R.layout.fragment_music_list_to_player_bar);
  }
}
