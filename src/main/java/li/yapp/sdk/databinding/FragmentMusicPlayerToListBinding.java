/*
 * Holds a typed reference to each view of the music player-to-list layout plus the bindable
 * YLMusicChildViewModel, so callers reach views through fields instead of looking them up by id.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default component
 * and forward to the overloads that take one. Those pass R.layout.fragment_music_player_to_list to
 * ViewDataBinding and cast the result to this type. A concrete subclass supplies setViewModel and
 * calls the constructor with every view already located. The view fields are final and set once,
 * so only mViewModel changes afterwards.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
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
import li.yapp.sdk.view.custom.YLMultiMarqueeTextView;
import li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel;

public abstract class FragmentMusicPlayerToListBinding extends ViewDataBinding {
    @NonNull
    public final YLMultiMarqueeTextView albumArtistNameText;

    @NonNull
    public final LinearLayout albumArtistNameTextContainer;

    @NonNull
    public final ImageView albumImage;

    @NonNull
    public final ImageView albumImageBlur;

    @NonNull
    public final ConstraintLayout albumImageContainer;

    @NonNull
    public final ImageView albumImageOverlay;

    @NonNull
    public final ConstraintLayout albumTextContainer;

    @NonNull
    public final YLMultiMarqueeTextView albumTitleText;

    @NonNull
    public final LinearLayout albumTitleTextContainer;

    @NonNull
    public final ConstraintLayout infoInnerContainer;

    @NonNull
    public final ConstraintLayout infoOuterContainer;

    /**
     * Typed as YLMediaPlayerMotionLayout rather than a plain ConstraintLayout, so callers can
     * reach that class's own members without a cast.
     */
    @NonNull
    public final YLMediaPlayerMotionLayout motionLayout;

    @NonNull
    public final YLMultiMarqueeTextView musicArtistNameText;

    @NonNull
    public final LinearLayout musicArtistNameTextContainer;

    @NonNull
    public final ImageView musicImage;

    @NonNull
    public final RecyclerView musicList;

    @NonNull
    public final ConstraintLayout musicListBackground;

    @NonNull
    public final YLMultiMarqueeTextView musicTitleText;

    @NonNull
    public final LinearLayout musicTitleTextContainer;

    @NonNull
    public final ConstraintLayout parentContainer;

    @NonNull
    public final ConstraintLayout playerBackground;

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

    /**
     * A plain ProgressBar, unlike playerSeekBar, so this compact bar shows progress but takes no
     * drag from the user; its position can only be changed from code.
     */
    @NonNull
    public final ProgressBar playerBarSeekBar;

    @NonNull
    public final ConstraintLayout playerBarSkipButton;

    @NonNull
    public final ImageView playerBarSkipButtonImage;

    @NonNull
    public final ConstraintLayout playerBarTapContainer;

    @NonNull
    public final ConstraintLayout playerContainer;

    @NonNull
    public final ConstraintLayout playerControlContainer;

    @NonNull
    public final ConstraintLayout playerPlayButton;

    @NonNull
    public final ImageView playerPlayButtonImage;

    @NonNull
    public final TextView playerPlayTimeText;

    @NonNull
    public final ConstraintLayout playerPrevButton;

    @NonNull
    public final ImageView playerPrevButtonImage;

    @NonNull
    public final TextView playerRemainTimeText;

    @NonNull
    public final SeekBar playerSeekBar;

    @NonNull
    public final ConstraintLayout playerSkipButton;

    @NonNull
    public final ImageView playerSkipButtonImage;

    /**
     * Public, but meant to be written through the subclass's setViewModel; assigning it directly
     * skips whatever that setter does.
     */
    @Bindable
    public YLMusicChildViewModel mViewModel;

    /**
     * Views arrive in the same alphabetical order as the fields. Many parameters share a type
     * (ConstraintLayout, ImageView, TextView), so two arguments passed in swapped positions still
     * compile but wire the wrong views to the fields. _localFieldCount tells ViewDataBinding how
     * many observable fields the subclass tracks.
     */
    public FragmentMusicPlayerToListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, YLMultiMarqueeTextView albumArtistNameText,
            LinearLayout albumArtistNameTextContainer, ImageView albumImage, ImageView albumImageBlur,
            ConstraintLayout albumImageContainer, ImageView albumImageOverlay,
            ConstraintLayout albumTextContainer, YLMultiMarqueeTextView albumTitleText,
            LinearLayout albumTitleTextContainer, ConstraintLayout infoInnerContainer,
            ConstraintLayout infoOuterContainer, YLMediaPlayerMotionLayout motionLayout,
            YLMultiMarqueeTextView musicArtistNameText, LinearLayout musicArtistNameTextContainer,
            ImageView musicImage, RecyclerView musicList, ConstraintLayout musicListBackground,
            YLMultiMarqueeTextView musicTitleText, LinearLayout musicTitleTextContainer,
            ConstraintLayout parentContainer, ConstraintLayout playerBackground,
            LinearLayout playerBarBorder, ConstraintLayout playerBarButton,
            ImageView playerBarButtonImage, ConstraintLayout playerBarControlContainer,
            ImageView playerBarMusicImage, ConstraintLayout playerBarMusicTitleContainer,
            TextView playerBarMusicTitleIndex, TextView playerBarMusicTitleText,
            ConstraintLayout playerBarPlayButton, ImageView playerBarPlayButtonImage,
            ConstraintLayout playerBarPrevButton, ImageView playerBarPrevButtonImage,
            ProgressBar playerBarSeekBar, ConstraintLayout playerBarSkipButton,
            ImageView playerBarSkipButtonImage, ConstraintLayout playerBarTapContainer,
            ConstraintLayout playerContainer, ConstraintLayout playerControlContainer,
            ConstraintLayout playerPlayButton, ImageView playerPlayButtonImage, TextView playerPlayTimeText,
            ConstraintLayout playerPrevButton, ImageView playerPrevButtonImage,
            TextView playerRemainTimeText, SeekBar playerSeekBar, ConstraintLayout playerSkipButton,
            ImageView playerSkipButtonImage) {
        // The root view and component are handed to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumArtistNameText = albumArtistNameText;
        this.albumArtistNameTextContainer = albumArtistNameTextContainer;
        this.albumImage = albumImage;
        this.albumImageBlur = albumImageBlur;
        this.albumImageContainer = albumImageContainer;
        this.albumImageOverlay = albumImageOverlay;
        this.albumTextContainer = albumTextContainer;
        this.albumTitleText = albumTitleText;
        this.albumTitleTextContainer = albumTitleTextContainer;
        this.infoInnerContainer = infoInnerContainer;
        this.infoOuterContainer = infoOuterContainer;
        this.motionLayout = motionLayout;
        this.musicArtistNameText = musicArtistNameText;
        this.musicArtistNameTextContainer = musicArtistNameTextContainer;
        this.musicImage = musicImage;
        this.musicList = musicList;
        this.musicListBackground = musicListBackground;
        this.musicTitleText = musicTitleText;
        this.musicTitleTextContainer = musicTitleTextContainer;
        this.parentContainer = parentContainer;
        this.playerBackground = playerBackground;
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
        this.playerContainer = playerContainer;
        this.playerControlContainer = playerControlContainer;
        this.playerPlayButton = playerPlayButton;
        this.playerPlayButtonImage = playerPlayButtonImage;
        this.playerPlayTimeText = playerPlayTimeText;
        this.playerPrevButton = playerPrevButton;
        this.playerPrevButtonImage = playerPrevButtonImage;
        this.playerRemainTimeText = playerRemainTimeText;
        this.playerSeekBar = playerSeekBar;
        this.playerSkipButton = playerSkipButton;
        this.playerSkipButtonImage = playerSkipButtonImage;
    }

    public abstract void setViewModel(@Nullable YLMusicChildViewModel viewModel);

    @Nullable
    public YLMusicChildViewModel getViewModel() {
        // Returns null until a view model has been set, and again after setViewModel(null).
        return mViewModel;
    }

    @NonNull
    public static FragmentMusicPlayerToListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent with attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMusicPlayerToListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated root view; with attachToRoot true the
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMusicPlayerToListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding made for it; the cast
        // assumes that binding is this class, or it throws ClassCastException.
        return (FragmentMusicPlayerToListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_player_to_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMusicPlayerToListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentMusicPlayerToListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_player_to_list, null, false, component);
    }

    public static FragmentMusicPlayerToListBinding bind(@NonNull View view) {
        // view must be the root of a hierarchy already inflated from
        // fragment_music_player_to_list, for example by a plain LayoutInflater; the default
        // component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicPlayerToListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Uses ViewDataBinding's static bind with this layout id, then casts the returned binding
        // to this type.
        return (FragmentMusicPlayerToListBinding)bind(component, view, R.layout.fragment_music_player_to_list);
    }
}
