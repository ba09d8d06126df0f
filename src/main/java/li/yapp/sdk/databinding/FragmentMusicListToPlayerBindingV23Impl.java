/*
 * Binds a music screen layout (album header, track list, full player and player bar inside a
 * YLMediaPlayerMotionLayout root) to a YLMusicChildViewModel. Eight LiveData values from the view
 * model are each observed under a fixed registration index, and a change sets that index's bit in
 * mDirtyFlags through onFieldChange. executeBindings takes the bits under the lock, re-reads only
 * the LiveData whose masks match, and pushes texts, colours, images and play/stop icons into the
 * views. Eight click listeners, attached on the first pass, route by id through
 * _internalCallbackOnClick to view-model handlers.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLMusicCell;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;
import li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel;
import li.yapp.sdk.viewmodel.fragment.YLMusicViewModel;

/**
 * Implements the callback Listener so all eight click listeners report back to this one object by
 * numeric source id.
 */
public class FragmentMusicListToPlayerBindingV23Impl extends FragmentMusicListToPlayerBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id fill slots 29 to 50 of the bindings array, and slots 0 to 28
        // hold views the layout tags for binding; these numbers are the indexes the private
        // constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 29);
        sViewsWithIds.put(R.id.album_text_container, 30);
        sViewsWithIds.put(R.id.album_title_text_container, 31);
        sViewsWithIds.put(R.id.album_artist_name_text_container, 32);
        sViewsWithIds.put(R.id.player, 33);
        sViewsWithIds.put(R.id.player_container, 34);
        sViewsWithIds.put(R.id.info_outer_container, 35);
        sViewsWithIds.put(R.id.info_inner_container, 36);
        sViewsWithIds.put(R.id.music_title_text_container, 37);
        sViewsWithIds.put(R.id.music_artist_name_text_container, 38);
        sViewsWithIds.put(R.id.player_seek_bar, 39);
        sViewsWithIds.put(R.id.player_control_container, 40);
        sViewsWithIds.put(R.id.player_prev_button_image, 41);
        sViewsWithIds.put(R.id.player_skip_button_image, 42);
        sViewsWithIds.put(R.id.player_bar, 43);
        sViewsWithIds.put(R.id.player_bar_seek_bar, 44);
        sViewsWithIds.put(R.id.player_bar_music_title_container, 45);
        sViewsWithIds.put(R.id.player_bar_control_container, 46);
        sViewsWithIds.put(R.id.player_bar_prev_button_image, 47);
        sViewsWithIds.put(R.id.player_bar_skip_button_image, 48);
        sViewsWithIds.put(R.id.player_bar_button_image, 49);
        sViewsWithIds.put(R.id.hidden, 50);
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMusicListToPlayerBindingV23Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 51 covers slots 0 through 50: twenty-nine tagged views plus the twenty-two
        // ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentMusicListToPlayerBindingV23Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of local observation slots, matching registration
        // indexes 0 to 7 used by updateLiveDataRegistration and onFieldChange. The casts must
        // follow the superclass constructor's parameter order, not slot order, so each slot lands
        // in the field of the right view type.
        super(bindingComponent, root, 8
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (li.yapp.sdk.view.custom.YLMediaPlayerMotionLayout) bindings[0]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ProgressBar) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.SeekBar) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[42]
            );
        // Clears the binding tags mapBindings used to find these views, once the fields hold them.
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
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mCallback4 = new li.yapp.sdk.generated.callback.OnClickListener(this, 4);
        mCallback5 = new li.yapp.sdk.generated.callback.OnClickListener(this, 5);
        mCallback6 = new li.yapp.sdk.generated.callback.OnClickListener(this, 6);
        mCallback7 = new li.yapp.sdk.generated.callback.OnClickListener(this, 7);
        mCallback8 = new li.yapp.sdk.generated.callback.OnClickListener(this, 8);
        // Replaces the all-ones initializer with just the initial-binding bit before the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the initial-binding flag; every read mask in executeBindings
                // includes it, so the first pass reads all eight LiveData values and attaches the
                // listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a LiveData change, a new view
            // model or the initial flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false with no effect, and a value of
        // the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in every read mask (0x301, 0x302, 0x30c and so on), so swapping
            // the view model re-reads and re-registers all eight LiveData values on the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index passed to updateLiveDataRegistration, and each
        // index sets the bit of the same number: index 0 sets 0x1 and index 7 sets 0x80. Indexes
        // outside 0 to 7 return false and cause no rebind.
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
    private boolean onChangeAlbumImageUrl(int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestTimeText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayState(int fieldId) {
        // Bit 0x4 falls inside mask 0x30c but not 0x308, so a play-state change redraws only the
        // two play/stop icons and leaves the titles and images untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentCell(int fieldId) {
        // Bit 0x8 matches both 0x30c and 0x308, so a new current cell refreshes the icons as well
        // as the title, index text and images.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentTimeText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDesignConfig(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 triggers the colour block, which recolours fourteen views in one
                    // step.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtistNameText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumNameText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets new bits and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or 0, so when the view model, a LiveData or its value is
        // missing, the views receive null text and a colour of 0, which is fully transparent.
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
        YLMusicChildViewModel viewModel = mViewModel;

        // 0x3ff covers bits 0 to 9, the eight LiveData bits plus the view-model and initial bits;
        // the play-state bits 0x400 to 0x2000 are added only later inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each read mask is one LiveData bit plus 0x300. For example, if only albumImageUrl
            // changed, dirtyFlags is 0x1, only this block and the image block below run, and the
            // other seven values are not re-read.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.albumImageUrl
                    viewModelAlbumImageUrl = viewModel.getAlbumImageUrl();
                }
                // Re-registers index 0 with the LiveData just obtained, replacing whatever was
                // observed there before; when there is no view model the value is null and nothing
                // is observed.
                updateLiveDataRegistration(0, viewModelAlbumImageUrl);

                if (viewModelAlbumImageUrl != null) {
                    // read viewModel.albumImageUrl.getValue()
                    viewModelAlbumImageUrlGetValue = viewModelAlbumImageUrl.getValue();
                }
            }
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
            // The current cell and its play state are read together because the play-state
            // LiveData belongs to the cell value: bit 0x4 or 0x8 both bring the whole chain of
            // view model, cell and play state up to date.
            if ((dirtyFlags & 0x30cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentCell
                    viewModelCurrentCell = viewModel.getCurrentCell();
                }
                updateLiveDataRegistration(3, viewModelCurrentCell);

                if (viewModelCurrentCell != null) {
                    // read viewModel.currentCell.getValue()
                    viewModelCurrentCellGetValue = viewModelCurrentCell.getValue();
                }

                if (viewModelCurrentCellGetValue != null) {
                    // read viewModel.currentCell.getValue().playState
                    viewModelCurrentCellPlayState = viewModelCurrentCellGetValue.getPlayState();
                }
                // Index 2 is registered after the cell is read, so switching to another cell moves
                // the observation onto the new cell's play-state LiveData; with no cell the value
                // is null and nothing is observed.
                updateLiveDataRegistration(2, viewModelCurrentCellPlayState);

                // read viewModel.currentCell.getValue().playState.getValue() == YLMusicCell.PlayState.Play
                boolean viewModelCurrentCellPlayStateEqualsPlay = false;
                // The comparison is false when the LiveData or its value is null, so a missing
                // play state shows the play icons rather than the stop icons.
                viewModelCurrentCellPlayStateEqualsPlay = (viewModelCurrentCellPlayState != null ? viewModelCurrentCellPlayState.getValue() : null) == (YLMusicCell.PlayState.Play);
                if((dirtyFlags & 0x30cL) != 0) {
                    if(viewModelCurrentCellPlayStateEqualsPlay) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                        }
                }

                // Both icons follow one flag: Play gives ico_stop for the full player and
                // ico_stop_bar for the bar, and any other state gives ico_play and ico_play_bar.
                viewModelCurrentPlayStateBottom = ViewDataBinding.getDrawableFromResource(playerPlayButtonImage, viewModelCurrentCellPlayStateEqualsPlay ? R.drawable.ico_stop : R.drawable.ico_play);
                viewModelCurrentPlayState = ViewDataBinding.getDrawableFromResource(playerBarPlayButtonImage, viewModelCurrentCellPlayStateEqualsPlay ? R.drawable.ico_stop_bar : R.drawable.ico_play_bar);

                // Inside the 0x30c block this narrower mask skips the cell's texts when only the
                // play state moved; for example, dirtyFlags 0x4 passes 0x30c but fails 0x308.
                if ((dirtyFlags & 0x308L) != 0) {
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
            // Each colour is read only when both the LiveData and its value are non-null;
            // otherwise all twelve colours stay 0 and the views below become transparent.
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
            // Artist name is read once and later shown in both the album header and the full
            // player.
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
        // The same artist string goes to two views: the album header text and the full player's
        // artist text.
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumArtistNameText, viewModelArtistNameTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicArtistNameText, viewModelArtistNameTextGetValue);
        }
        // Several views share colours: albumImageContainer and musicListBackground both use
        // contentBackGroundColor, and the bar's index and title both use playerBarMusicTitleColor;
        // playerBackground takes the player-bar background colour.
        if ((dirtyFlags & 0x320L) != 0) {
            this.albumArtistNameText.setTextColor(viewModelDesignConfigListArtistNameColor);
            this.albumImageContainer.setBackground(new ColorDrawable(viewModelDesignConfigContentBackGroundColor));
            this.albumImageOverlay.setBackground(new ColorDrawable(viewModelDesignConfigAlbumImageOverlay));
            this.albumTitleText.setTextColor(viewModelDesignConfigListAlbumTitleColor);
            this.musicArtistNameText.setTextColor(viewModelDesignConfigPlayerArtistNameColor);
            this.musicList.setBackground(new ColorDrawable(viewModelDesignConfigListBackgroundColor));
            this.musicListBackground.setBackground(new ColorDrawable(viewModelDesignConfigContentBackGroundColor));
            this.musicTitleText.setTextColor(viewModelDesignConfigPlayerMusicTitleColor);
            this.playerBackground.setBackground(new ColorDrawable(viewModelDesignConfigPlayerBarBackgroundColor));
            this.playerBarBorder.setBackground(new ColorDrawable(viewModelDesignConfigListBorderColor));
            this.playerBarMusicTitleIndex.setTextColor(viewModelDesignConfigPlayerBarMusicTitleColor);
            this.playerBarMusicTitleText.setTextColor(viewModelDesignConfigPlayerBarMusicTitleColor);
            this.playerPlayTimeText.setTextColor(viewModelDesignConfigPlayerPlayTimeColor);
            this.playerRemainTimeText.setTextColor(viewModelDesignConfigPlayerRemainTimeColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // One URL feeds both the sharp album image and its blurred background copy, so both
            // always show the same picture.
            YLBindingAdapterKt.loadImage(this.albumImage, viewModelAlbumImageUrlGetValue);
            YLBindingAdapterKt.loadImageWithDisplaySizeBlur(this.albumImageBlur, viewModelAlbumImageUrlGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumTitleText, viewModelAlbumNameTextGetValue);
        }
        // The cell's image URL is bound twice, cropped to a circle in the full player and plain in
        // the player bar, and its title goes to both title views.
        if ((dirtyFlags & 0x308L) != 0) {
            YLBindingAdapterKt.loadWithCropCircle(this.musicImage, viewModelCurrentCellImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, viewModelCurrentCellTitle);
            YLBindingAdapterKt.loadImage(this.playerBarMusicImage, viewModelCurrentCellImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerBarMusicTitleIndex, viewModelCurrentCellIndexString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerBarMusicTitleText, viewModelCurrentCellTitle);
        }
        // Listeners are attached only when the initial bit is set; later passes keep the same
        // listener objects, which read mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.playerBarButton.setOnClickListener(mCallback5);
            this.playerBarPlayButton.setOnClickListener(mCallback3);
            this.playerBarPrevButton.setOnClickListener(mCallback2);
            this.playerBarSkipButton.setOnClickListener(mCallback4);
            this.playerBarTapContainer.setOnClickListener(mCallback1);
            this.playerPlayButton.setOnClickListener(mCallback7);
            this.playerPrevButton.setOnClickListener(mCallback6);
            this.playerSkipButton.setOnClickListener(mCallback8);
        }
        // Runs on either a play-state or a cell change, using the drawables chosen from the Play
        // check above.
        if ((dirtyFlags & 0x30cL) != 0) {
            YLBindingAdapterKt.bindingImageDrawable(this.playerBarPlayButtonImage, viewModelCurrentPlayState);
            YLBindingAdapterKt.bindingImageDrawable(this.playerPlayButtonImage, viewModelCurrentPlayStateBottom);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerPlayTimeText, viewModelCurrentTimeTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerRemainTimeText, viewModelRestTimeTextGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id fixed in the constructor; ids 2 and 6, 3 and 7, and 4 and 8 reach
        // the same handlers, so the bar and the full player control playback the same way.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local so that the check and the call use the same
                // reference; with no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlayerBarClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPrevButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlayButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSkipButtonClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlayerBarButtonClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The full player's previous button (id 6) calls the same handler as the bar's
                    // previous button (id 2).
                    viewModel.onPrevButtonClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlayButtonClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSkipButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    //end
}
