/*
 * Connects a music player view model to a motion-layout screen that has a player bar, a full
 * player and a track list. Changes are recorded as bits in mDirtyFlags. invalidateAll,
 * setViewModel and the per-LiveData onChange methods set bits and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them, reads only the LiveData values
 * the set bits cover, re-points the observers, and writes text, colors, images and play icons to
 * the views. Eight click listeners each carry a numeric id, and _internalCallbackOnClick sends
 * that id to a view-model action. All reads and writes of mDirtyFlags happen while synchronized on
 * the binding instance.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLMusicCell;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;
import li.yapp.sdk.view.custom.YLMediaPlayerMotionLayout;
import li.yapp.sdk.view.custom.YLMultiMarqueeTextView;
import li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel;
import li.yapp.sdk.viewmodel.fragment.YLMusicViewModel;

/**
 * Holds two kinds of input: the view-model reference and the eight LiveData slots 0 to 7 that it
 * observes. Every change to either one becomes a dirty bit, and the bit decides which views the
 * next executeBindings pass touches.
 */
public class FragmentMusicPlayerToListBindingImpl extends FragmentMusicPlayerToListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that no binding expression writes to slots 29 to 47 of the 48-slot
        // array that mapBindings fills, so the superclass constructor can still receive them.
        // Slots 0 to 28 hold the views that executeBindings updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 29);
        sViewsWithIds.put(R.id.player_bar_seek_bar, 30);
        sViewsWithIds.put(R.id.player_bar_music_title_container, 31);
        sViewsWithIds.put(R.id.player_bar_control_container, 32);
        sViewsWithIds.put(R.id.player_bar_prev_button_image, 33);
        sViewsWithIds.put(R.id.player_bar_skip_button_image, 34);
        sViewsWithIds.put(R.id.player_bar_button_image, 35);
        sViewsWithIds.put(R.id.album_text_container, 36);
        sViewsWithIds.put(R.id.album_title_text_container, 37);
        sViewsWithIds.put(R.id.album_artist_name_text_container, 38);
        sViewsWithIds.put(R.id.player_container, 39);
        sViewsWithIds.put(R.id.info_outer_container, 40);
        sViewsWithIds.put(R.id.info_inner_container, 41);
        sViewsWithIds.put(R.id.music_title_text_container, 42);
        sViewsWithIds.put(R.id.music_artist_name_text_container, 43);
        sViewsWithIds.put(R.id.player_control_container, 44);
        sViewsWithIds.put(R.id.player_seek_bar, 45);
        sViewsWithIds.put(R.id.player_prev_button_image, 46);
        sViewsWithIds.put(R.id.player_skip_button_image, 47);
    }
    // listeners
    public final android.view.View.OnClickListener mPlayerBarTapCallback;
    /**
     * Each listener is created once in the constructor and attached once, on the initial bind. A
     * listener does not hold the view model. It passes its id back to this binding, so a click
     * always reaches whatever view model is current at that moment.
     */
    public final android.view.View.OnClickListener mPlayerBarPrevCallback;
    public final android.view.View.OnClickListener mPlayerPlayCallback;
    public final android.view.View.OnClickListener mPlayerSkipCallback;
    public final android.view.View.OnClickListener mPlayerBarButtonCallback;
    public final android.view.View.OnClickListener mPlayerPrevCallback;
    public final android.view.View.OnClickListener mPlayerBarPlayCallback;
    public final android.view.View.OnClickListener mPlayerBarSkipCallback;

    /**
     * mapBindings walks the inflated root and returns an array of 48 views, which the private
     * constructor casts into the typed fields of the superclass.
     */
    public FragmentMusicPlayerToListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private FragmentMusicPlayerToListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 8 is the number of observable local field slots. It matches slots 0 to 7 used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 8
                , (YLMultiMarqueeTextView) bindings[17]
                , (LinearLayout) bindings[38]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[14]
                , (ConstraintLayout) bindings[36]
                , (YLMultiMarqueeTextView) bindings[16]
                , (LinearLayout) bindings[37]
                , (ConstraintLayout) bindings[41]
                , (ConstraintLayout) bindings[40]
                , (YLMediaPlayerMotionLayout) bindings[0]
                , (YLMultiMarqueeTextView) bindings[22]
                , (LinearLayout) bindings[43]
                , (ImageView) bindings[20]
                , (RecyclerView) bindings[19]
                , (ConstraintLayout) bindings[18]
                , (YLMultiMarqueeTextView) bindings[21]
                , (LinearLayout) bindings[42]
                , (ConstraintLayout) bindings[29]
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[35]
                , (ConstraintLayout) bindings[32]
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[31]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[33]
                , (ProgressBar) bindings[30]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[34]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[39]
                , (ConstraintLayout) bindings[44]
                , (ConstraintLayout) bindings[26]
                , (ImageView) bindings[27]
                , (TextView) bindings[23]
                , (ConstraintLayout) bindings[25]
                , (ImageView) bindings[46]
                , (TextView) bindings[24]
                , (SeekBar) bindings[45]
                , (ConstraintLayout) bindings[28]
                , (ImageView) bindings[47]
                );
        // The bound views have their tags reset to null once mapping is done. setRootTag then ties
        // the root view to this binding.
        this.albumArtistNameText.setTag(null);
        this.albumImage.setTag(null);
        this.albumImageBlur.setTag(null);
        this.albumImageContainer.setTag(null);
        this.albumImageOverlay.setTag(null);
        this.albumTitleText.setTag(null);
        this.motionLayout.setTag(null);
        this.musicArtistNameText.setTag(null);
        this.musicImage.setTag(null);
        this.musicList.setTag(null);
        this.musicListBackground.setTag(null);
        this.musicTitleText.setTag(null);
        this.playerBackground.setTag(null);
        this.playerBarBorder.setTag(null);
        this.playerBarButton.setTag(null);
        this.playerBarMusicImage.setTag(null);
        this.playerBarMusicTitleIndex.setTag(null);
        this.playerBarMusicTitleText.setTag(null);
        this.playerBarPlayButton.setTag(null);
        this.playerBarPlayButtonImage.setTag(null);
        this.playerBarPrevButton.setTag(null);
        this.playerBarSkipButton.setTag(null);
        this.playerBarTapContainer.setTag(null);
        this.playerPlayButton.setTag(null);
        this.playerPlayButtonImage.setTag(null);
        this.playerPlayTimeText.setTag(null);
        this.playerPrevButton.setTag(null);
        this.playerRemainTimeText.setTag(null);
        this.playerSkipButton.setTag(null);
        setRootTag(root);
        // listeners
        mPlayerBarTapCallback = new OnClickListener(this, 1);
        // The source ids are 1 to 8 and do not follow field order. For example,
        // mPlayerPlayCallback is id 7 and mPlayerBarPlayCallback is id 3. The switch in
        // _internalCallbackOnClick relies on these exact numbers.
        mPlayerBarPrevCallback = new OnClickListener(this, 2);
        mPlayerPlayCallback = new OnClickListener(this, 7);
        mPlayerSkipCallback = new OnClickListener(this, 8);
        mPlayerBarButtonCallback = new OnClickListener(this, 5);
        mPlayerPrevCallback = new OnClickListener(this, 6);
        mPlayerBarPlayCallback = new OnClickListener(this, 3);
        mPlayerBarSkipCallback = new OnClickListener(this, 4);
        // Sets the initial-binding bit so the first executeBindings pass reads every value and
        // also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x200 outright instead of OR-ing it in. This is enough because every mask tested in
     * executeBindings (0x301, 0x302, 0x30c, 0x308, 0x310, 0x320, 0x340, 0x380, 0x200) contains
     * 0x200, so this one bit forces every read branch and every write branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any bit is set until the next executeBindings pass copies the
     * bits and zeroes them under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the state unchanged and returns false. A
     * value that is not a YLMusicChildViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLMusicChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLMusicChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot number given to updateLiveDataRegistration, and slot n sets bit
     * 1 << n. Slot 2 is the current cell's playState and slot 3 is currentCell, following the
     * order of registration in executeBindings. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumImageUrl(fieldId);
            case 1 :
                return onChangeRestTimeText(fieldId);
            case 2 :
                return onChangePlayState(fieldId);
            case 3 :
                return onChangeCurrentCell(fieldId);
            case 4 :
                return onChangeCurrentTimeText(fieldId);
            case 5 :
                return onChangeDesignConfig(fieldId);
            case 6 :
                return onChangeArtistNameText(fieldId);
            case 7 :
                return onChangeAlbumNameText(fieldId);
        }
        return false;
    }
    /**
     * Each onChange method reacts only to BR._all, the whole-value id. Any other field id returns
     * false and sets no bit. For example, a change to albumImageUrl sets 0x1, and only the album
     * images are reloaded.
     */
    public final boolean onChangeAlbumImageUrl(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRestTimeText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside the 0x30c mask but not the 0x308 mask. A play-state change alone
     * therefore recomputes only the two play-button drawables, not the track title, index or
     * image.
     */
    public final boolean onChangePlayState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both 0x30c and 0x308. A new current cell refreshes its title, index and image,
     * re-points slot 2 to the new cell's playState, and recomputes the play icons.
     */
    public final boolean onChangeCurrentCell(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentTimeText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 triggers the design-config branch. All twelve colors are read again and written to
     * their views together.
     */
    public final boolean onChangeDesignConfig(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 covers the artist name, which is written to two views: the list header and the full
     * player.
     */
    public final boolean onChangeArtistNameText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 covers the album title, which only albumTitleText shows.
     */
    public final boolean onChangeAlbumNameText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0. When the view model, a LiveData or its value is null,
        // the views receive null text and images, and color 0, which is fully transparent in ARGB.
        LiveData<String> viewModelAlbumImageUrl = null;
        java.lang.String viewModelAlbumImageUrlGetValue = null;
        LiveData<String> viewModelRestTimeText = null;
        java.lang.String viewModelRestTimeTextGetValue = null;
        LiveData<YLMusicCell> viewModelCurrentCell = null;
        YLMusicCell viewModelCurrentCellGetValue = null;
        LiveData<YLMusicCell.PlayState> viewModelCurrentCellPlayState = null;
        Drawable viewModelCurrentPlayState = null;
        Drawable viewModelCurrentPlayStateBottom = null;
        java.lang.String viewModelCurrentCellImageUrl = null;
        java.lang.String viewModelCurrentCellIndexString = null;
        java.lang.String viewModelCurrentCellTitle = null;
        LiveData<String> viewModelCurrentTimeText = null;
        java.lang.String viewModelCurrentTimeTextGetValue = null;
        LiveData<YLMusicViewModel.DesignConfig> viewModelDesignConfig = null;
        YLMusicViewModel.DesignConfig viewModelDesignConfigGetValue = null;
        int viewModelDesignConfigListBackgroundColor = 0;
        int viewModelDesignConfigPlayerMusicTitleColor = 0;
        int viewModelDesignConfigPlayerBarMusicTitleColor = 0;
        int viewModelDesignConfigPlayerBarBackgroundColor = 0;
        int viewModelDesignConfigPlayerArtistNameColor = 0;
        int viewModelDesignConfigListArtistNameColor = 0;
        int viewModelDesignConfigAlbumImageOverlay = 0;
        int viewModelDesignConfigContentBackGroundColor = 0;
        int viewModelDesignConfigListBorderColor = 0;
        int viewModelDesignConfigListAlbumTitleColor = 0;
        int viewModelDesignConfigPlayerPlayTimeColor = 0;
        int viewModelDesignConfigPlayerRemainTimeColor = 0;
        LiveData<String> viewModelArtistNameText = null;
        java.lang.String viewModelArtistNameTextGetValue = null;
        LiveData<String> viewModelAlbumNameText = null;
        java.lang.String viewModelAlbumNameTextGetValue = null;
        // mViewModel is read once, so a setViewModel call made during the pass cannot mix values
        // from two models.
        YLMusicChildViewModel viewModel = mViewModel;

        // The mask 0x3ff covers bits 0 to 9, all the bits that callers can set. Bits 10 to 13 are
        // only set further down, on the local copy.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The mask 0x301 is the albumImageUrl bit plus the view-model and initial bits, so the
            // URL is re-read when it changes, when the model is swapped, or on the first bind.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.albumImageUrl
                    viewModelAlbumImageUrl = viewModel.getAlbumImageUrl();
                }
                // This call runs even when the LiveData is null, so slot 0 always ends up
                // observing whatever the current model returns, or nothing.
                updateLiveDataRegistration(0, viewModelAlbumImageUrl);

                if (viewModelAlbumImageUrl != null) {
                    // read viewModel.albumImageUrl.getValue()
                    viewModelAlbumImageUrlGetValue = viewModelAlbumImageUrl.getValue();
                }
            }
            // Remaining time is read when bit 0x2, the model bit or the initial bit is set.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.restTimeText
                    viewModelRestTimeText = viewModel.getRestTimeText();
                }
                updateLiveDataRegistration(1, viewModelRestTimeText);

                if (viewModelRestTimeText != null) {
                    // read viewModel.restTimeText.getValue()
                    viewModelRestTimeTextGetValue = viewModelRestTimeText.getValue();
                }
            }
            // The current cell is re-read even when only playState (0x4) changed, because the
            // playState LiveData can only be reached through the cell's current value.
            if ((dirtyFlags & 0x30cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentCell
                    viewModelCurrentCell = viewModel.getCurrentCell();
                }
                // Slot 3 is registered before slot 2 because the playState LiveData comes from the
                // cell just read. When the cell changes, slot 2 is moved to the new cell's
                // playState.
                updateLiveDataRegistration(3, viewModelCurrentCell);

                if (viewModelCurrentCell != null) {
                    // read viewModel.currentCell.getValue()
                    viewModelCurrentCellGetValue = viewModelCurrentCell.getValue();
                }

                if (viewModelCurrentCellGetValue != null) {
                    // read viewModel.currentCell.getValue().playState
                    viewModelCurrentCellPlayState = viewModelCurrentCellGetValue.getPlayState();
                }
                // If the cell or its playState is null, slot 2 is registered with null, and any
                // earlier playState stops driving rebinds.
                updateLiveDataRegistration(2, viewModelCurrentCellPlayState);

                // read viewModel.currentCell.getValue().playState.getValue() == YLMusicCell.PlayState.Play
                boolean viewModelCurrentCellPlayStateEqualsPlay = false;
                // A null LiveData or a null value compares as not Play. For example, Play gives
                // true, and any other state, or no cell at all, gives false.
                viewModelCurrentCellPlayStateEqualsPlay = (viewModelCurrentCellPlayState != null ? viewModelCurrentCellPlayState.getValue() : null) == (YLMusicCell.PlayState.Play);
                // Bits 10 to 13 record which side of the play test was taken, following the flag
                // mapping. They are set only on the local copy.
                if((dirtyFlags & 0x30cL) != 0) {
                    if(viewModelCurrentCellPlayStateEqualsPlay) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                        }
                }

                // When playing, the full player shows ico_stop and the bar shows ico_stop_bar.
                // Otherwise they show ico_play and ico_play_bar. Each drawable is resolved against
                // the view that will display it.
                viewModelCurrentPlayStateBottom = ViewDataBinding.getDrawableFromResource(playerPlayButtonImage, viewModelCurrentCellPlayStateEqualsPlay ? R.drawable.ico_stop : R.drawable.ico_play);
                viewModelCurrentPlayState = ViewDataBinding.getDrawableFromResource(playerBarPlayButtonImage, viewModelCurrentCellPlayStateEqualsPlay ? R.drawable.ico_stop_bar : R.drawable.ico_play_bar);

                // The mask 0x308 leaves out the playState bit, so the cell's index, image URL and
                // title are read only when the cell itself, the model or the initial bind is
                // dirty.
                if ((dirtyFlags & 0x308L) != 0) {
                    // A null cell value leaves all three strings null, which clears the title
                    // texts and passes null to the image loaders.
                    if (viewModelCurrentCellGetValue != null) {
                        // read viewModel.currentCell.getValue().indexString
                        viewModelCurrentCellIndexString = viewModelCurrentCellGetValue.getIndexString();
                        // read viewModel.currentCell.getValue().imageUrl
                        viewModelCurrentCellImageUrl = viewModelCurrentCellGetValue.getImageUrl();
                        // read viewModel.currentCell.getValue().title
                        viewModelCurrentCellTitle = viewModelCurrentCellGetValue.getTitle();
                    }
                }
            }
            // Elapsed time is read when bit 0x10, the model bit or the initial bit is set, and it
            // is written to playerPlayTimeText at the end.
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentTimeText
                    viewModelCurrentTimeText = viewModel.getCurrentTimeText();
                }
                updateLiveDataRegistration(4, viewModelCurrentTimeText);

                if (viewModelCurrentTimeText != null) {
                    // read viewModel.currentTimeText.getValue()
                    viewModelCurrentTimeTextGetValue = viewModelCurrentTimeText.getValue();
                }
            }
            // The whole DesignConfig is read as one value, so a change in any of its colors
            // reapplies all twelve.
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.designConfig
                    viewModelDesignConfig = viewModel.getDesignConfig();
                }
                updateLiveDataRegistration(5, viewModelDesignConfig);

                if (viewModelDesignConfig != null) {
                    // read viewModel.designConfig.getValue()
                    viewModelDesignConfigGetValue = viewModelDesignConfig.getValue();
                }

                // When the config value is null, all twelve colors stay 0. Each getter's int goes
                // through Integer.valueOf and safeUnbox, which returns the same int.
                if (viewModelDesignConfigGetValue != null) {
                    viewModelDesignConfigListBackgroundColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getListBackgroundColor()));
                    viewModelDesignConfigPlayerMusicTitleColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getPlayerMusicTitleColor()));
                    viewModelDesignConfigPlayerBarMusicTitleColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getPlayerBarMusicTitleColor()));
                    viewModelDesignConfigPlayerBarBackgroundColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getPlayerBarBackgroundColor()));
                    viewModelDesignConfigPlayerArtistNameColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getPlayerArtistNameColor()));
                    viewModelDesignConfigListArtistNameColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getListArtistNameColor()));
                    viewModelDesignConfigAlbumImageOverlay = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getAlbumImageOverlay()));
                    viewModelDesignConfigContentBackGroundColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getContentBackGroundColor()));
                    viewModelDesignConfigListBorderColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getListBorderColor()));
                    viewModelDesignConfigListAlbumTitleColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getListAlbumTitleColor()));
                    viewModelDesignConfigPlayerPlayTimeColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getPlayerPlayTimeColor()));
                    viewModelDesignConfigPlayerRemainTimeColor = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelDesignConfigGetValue.getPlayerRemainTimeColor()));
                }
            }
            // The artist name is read under mask 0x340 and later written under the same mask.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.artistNameText
                    viewModelArtistNameText = viewModel.getArtistNameText();
                }
                updateLiveDataRegistration(6, viewModelArtistNameText);

                if (viewModelArtistNameText != null) {
                    // read viewModel.artistNameText.getValue()
                    viewModelArtistNameTextGetValue = viewModelArtistNameText.getValue();
                }
            }
            // The album name is read under mask 0x380 and later written under the same mask.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.albumNameText
                    viewModelAlbumNameText = viewModel.getAlbumNameText();
                }
                updateLiveDataRegistration(7, viewModelAlbumNameText);

                if (viewModelAlbumNameText != null) {
                    // read viewModel.albumNameText.getValue()
                    viewModelAlbumNameTextGetValue = viewModelAlbumNameText.getValue();
                }
            }
        }
        // Each group of views is written under the same mask that guarded its read. A value that
        // was not read in this pass is never written, so its view keeps its earlier content
        // instead of receiving a null.
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumArtistNameText, viewModelArtistNameTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicArtistNameText, viewModelArtistNameTextGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The config fills text colors and solid ColorDrawable backgrounds.
            // contentBackGroundColor is used on two views, and playerBarMusicTitleColor is used on
            // both the bar index and the bar title.
            this.albumArtistNameText.setTextColor(viewModelDesignConfigListArtistNameColor);
            this.albumImageContainer.setBackground(new ColorDrawable(viewModelDesignConfigContentBackGroundColor));
            this.albumImageOverlay.setBackground(new ColorDrawable(viewModelDesignConfigAlbumImageOverlay));
            this.albumTitleText.setTextColor(viewModelDesignConfigListAlbumTitleColor);
            this.musicArtistNameText.setTextColor(viewModelDesignConfigPlayerArtistNameColor);
            this.musicList.setBackground(new ColorDrawable(viewModelDesignConfigListBackgroundColor));
            this.musicListBackground.setBackground(new ColorDrawable(viewModelDesignConfigContentBackGroundColor));
            this.musicTitleText.setTextColor(viewModelDesignConfigPlayerMusicTitleColor);
            // The player background uses playerBarBackgroundColor, and the bar border uses
            // listBorderColor, not a separate bar color.
            this.playerBackground.setBackground(new ColorDrawable(viewModelDesignConfigPlayerBarBackgroundColor));
            this.playerBarBorder.setBackground(new ColorDrawable(viewModelDesignConfigListBorderColor));
            this.playerBarMusicTitleIndex.setTextColor(viewModelDesignConfigPlayerBarMusicTitleColor);
            this.playerBarMusicTitleText.setTextColor(viewModelDesignConfigPlayerBarMusicTitleColor);
            this.playerPlayTimeText.setTextColor(viewModelDesignConfigPlayerPlayTimeColor);
            this.playerRemainTimeText.setTextColor(viewModelDesignConfigPlayerRemainTimeColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // One album URL feeds two views: a plain image, and a blurred copy scaled to the
            // display size.
            YLBindingAdapterKt.loadImage(this.albumImage, viewModelAlbumImageUrlGetValue);
            YLBindingAdapterKt.loadImageWithDisplaySizeBlur(this.albumImageBlur, viewModelAlbumImageUrlGetValue);
        }
        // Only the album title view shows the album name.
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumTitleText, viewModelAlbumNameTextGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The current track image is loaded cropped to a circle in the full player and loaded
            // plainly in the bar. The title appears in both places, and the index only in the bar.
            YLBindingAdapterKt.loadWithCropCircle(this.musicImage, viewModelCurrentCellImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, viewModelCurrentCellTitle);
            YLBindingAdapterKt.loadImage(this.playerBarMusicImage, viewModelCurrentCellImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerBarMusicTitleIndex, viewModelCurrentCellIndexString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerBarMusicTitleText, viewModelCurrentCellTitle);
        }
        // The listeners are attached only when the initial-binding bit is set. Swapping the view
        // model does not reattach them, and none is needed because clicks resolve mViewModel when
        // they happen.
        if ((dirtyFlags & 0x200L) != 0) {
            this.playerBarButton.setOnClickListener(mPlayerBarButtonCallback);
            this.playerBarPlayButton.setOnClickListener(mPlayerBarPlayCallback);
            this.playerBarPrevButton.setOnClickListener(mPlayerBarPrevCallback);
            this.playerBarSkipButton.setOnClickListener(mPlayerBarSkipCallback);
            this.playerBarTapContainer.setOnClickListener(mPlayerBarTapCallback);
            this.playerPlayButton.setOnClickListener(mPlayerPlayCallback);
            this.playerPrevButton.setOnClickListener(mPlayerPrevCallback);
            this.playerSkipButton.setOnClickListener(mPlayerSkipCallback);
        }
        // The two icons computed above are applied together whenever the cell or its play state
        // changed.
        if ((dirtyFlags & 0x30cL) != 0) {
            YLBindingAdapterKt.bindingImageDrawable(this.playerBarPlayButtonImage, viewModelCurrentPlayState);
            YLBindingAdapterKt.bindingImageDrawable(this.playerPlayButtonImage, viewModelCurrentPlayStateBottom);
        }
        // The elapsed-time text goes to playerPlayTimeText, and the color set in the config branch
        // stays unless the config changes.
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerPlayTimeText, viewModelCurrentTimeTextGetValue);
        }
        // The remaining-time text goes to playerRemainTimeText, and a null value clears it.
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerRemainTimeText, viewModelRestTimeTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The bar and the full player share actions. Ids 2 and 6 go to onPrevButtonClick, 3 and 7
        // to onPlayButtonClick, 4 and 8 to onSkipButtonClick. Id 1 is the bar tap area and id 5 is
        // the bar button. Any other id does nothing.
        switch(sourceId) {
            // Id 1 comes from playerBarTapContainer.
            case 1: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                // With no view model set, the tap is dropped and the view sees no effect.
                if (viewModelNotNull) {
                    viewModel.onPlayerBarClick();
                }
                break;
            }
            // Id 2 is the bar's previous button, which triggers the same action as id 6 in the
            // full player.
            case 2: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onPrevButtonClick();
                }
                break;
            }
            // Id 3 is the bar's play button, which triggers the same action as id 7. The view
            // model decides between play and stop, and the icon follows through playState.
            case 3: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onPlayButtonClick();
                }
                break;
            }
            // Id 4 is the bar's skip button, which triggers the same action as id 8.
            case 4: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onSkipButtonClick();
                }
                break;
            }
            // Id 5 is playerBarButton, the only source of onPlayerBarButtonClick.
            case 5: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onPlayerBarButtonClick();
                }
                break;
            }
            // Id 6 is the full player's previous button.
            case 6: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onPrevButtonClick();
                }
                break;
            }
            // Id 7 is the full player's play button. Its icon is the one switched between ico_stop
            // and ico_play in executeBindings.
            case 7: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onPlayButtonClick();
                }
                break;
            }
            // Id 8 is the full player's skip button.
            case 8: {
                // localize variables for thread safety
                YLMusicChildViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;
                // viewModelNullCheck
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onSkipButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.albumImageUrl
        flag 1 (0x2L): viewModel.restTimeText
        flag 2 (0x4L): viewModel.currentCell.playState
        flag 3 (0x8L): viewModel.currentCell
        flag 4 (0x10L): viewModel.currentTimeText
        flag 5 (0x20L): viewModel.designConfig
        flag 6 (0x40L): viewModel.artistNameText
        flag 7 (0x80L): viewModel.albumNameText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding
        flag 10 (0x400L): play state is not Play
        flag 11 (0x800L): play state is Play
        flag 12 (0x1000L): play state is not Play
        flag 13 (0x2000L): play state is Play
    flag mapping end*/
}
