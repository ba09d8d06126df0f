/*
 * Keeps the views of a music player screen (a mini player bar, a full player, and a music list
 * with an album header) in step with a YLMusicChildViewModel. The model's LiveData values are
 * observed under local ids 0 to 7. A change sets the matching bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, reads only the affected values, and
 * pushes them into texts, images, play or stop icons and design colors. Setting the view model
 * sets bit 0x100 and invalidateAll sets bit 0x200; every value block's mask contains both bits, so
 * either one refreshes all values. Eight numbered click listeners are attached once and route
 * through _internalCallbackOnClick to the model's playback and navigation methods, reading the
 * current model at click time.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLMusicCell;

/**
 * Binding for the player-to-list layout that also implements the listener interface its numbered
 * OnClickListener instances call back into, passing their own number as sourceId.
 */
public class FragmentMusicPlayerToListBindingV23Impl extends FragmentMusicPlayerToListBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is handed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 29 to 47 of the bindings array so mapBindings can place these views
     * by id; none of these views gets a value or listener in executeBindings, and slot 0 holds the
     * root passed to super.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Click listeners built in the constructor, each with its own number from 1 to 8; that number
     * comes back as sourceId in _internalCallbackOnClick. They are final and are attached to views
     * only when bit 0x200 is set during executeBindings.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills an array of 48 slots, one for each view this
     * binding knows; the private constructor then casts each slot to its view type.
     */
    public FragmentMusicPlayerToListBindingV23Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentMusicPlayerToListBindingV23Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the superclass is the number of local observable fields, matching
        // registration ids 0 to 7 used in executeBindings and onFieldChange; the remaining
        // arguments hand each slot, cast to its view type, to the superclass fields.
        super(bindingComponent, root, 8
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (li.yapp.sdk.view.custom.YLMediaPlayerMotionLayout) bindings[0]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ProgressBar) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[24]
            , (android.widget.SeekBar) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[47]
            );
        // Tags left on these views after mapping are cleared, so each of them ends up with a null
        // tag once the binding is built.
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
        // Links the root view to this binding, so the binding can later be found from the root
        // view.
        setRootTag(root);
        // Each listener gets a distinct id even where two views reach the same model method; for
        // example, ids 2 and 6 both end in onPrevButtonClick but stay separate cases.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        // Schedules the first full bind; without it no value, color or click listener would reach
        // the views until some LiveData or the view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any bits set earlier are dropped;
                // nothing is lost, because 0x200 reaches every block those bits would.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAlbumImageUrlChanged(fieldId);
            case 1 :
                return onRestTimeTextChanged(fieldId);
            case 2 :
                return onPlayStateChanged(fieldId);
            case 3 :
                return onCurrentCellChanged(fieldId);
            case 4 :
                return onCurrentTimeTextChanged(fieldId);
            case 5 :
                return onDesignConfigChanged(fieldId);
            case 6 :
                return onArtistNameTextChanged(fieldId);
            case 7 :
                return onAlbumNameTextChanged(fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its single bit only when fieldId is BR._all, meaning the whole value
     * changed; returning true asks for a rebind, and any other fieldId is ignored. This one sets
     * bit 0x1 for the album image url.
     */
    public final boolean onAlbumImageUrlChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the remaining-time block, whose mask is 0x302.
     */
    public final boolean onRestTimeTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 comes from the current cell's play state LiveData. Its block (0x30c) swaps both play
     * or stop icons, but since 0x4 & 0x308 = 0 it leaves title, index and images untouched.
     */
    public final boolean onPlayStateChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the current cell, re-registers its play state source under id 2, and
     * refreshes title, index, images and icons.
     */
    public final boolean onCurrentCellChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates only the play time text.
     */
    public final boolean onCurrentTimeTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reapplies all twelve design colors together; there is no finer split per color.
     */
    public final boolean onDesignConfigChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates both artist name views, which share one value.
     */
    public final boolean onArtistNameTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates only the album title text.
     */
    public final boolean onAlbumNameTextChanged(int fieldId) {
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
        // Takes and zeroes the pending bits under the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. Each view write below is guarded by the same mask as
        // the read that fills its value, so a skipped read never reaches a view.
        android.graphics.drawable.Drawable ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingGetDrawableFromResourcePlayerPlayButtonImageAndroidDrawableIcoStopViewDataBindingGetDrawableFromResourcePlayerPlayButtonImageAndroidDrawableIcoPlay = null;
        java.lang.String ViewModelAlbumImageUrl = null;
        int ViewModelDesignConfigValueGetAlbumImageOverlay = 0;
        int ViewModelDesignConfigValueGetListAlbumTitleColor = 0;
        java.lang.String ViewModelRestTimeText = null;
        int ViewModelDesignConfigValueGetContentBackGroundColor = 0;
        java.lang.String ViewModelArtistNameText = null;
        int ViewModelDesignConfigValueGetPlayerRemainTimeColor = 0;
        java.lang.String ViewModelCurrentCellValueGetTitle = null;
        java.lang.String ViewModelCurrentCellValueGetIndexString = null;
        int ViewModelDesignConfigValueGetListBorderColor = 0;
        int ViewModelDesignConfigValueGetPlayerPlayTimeColor = 0;
        int ViewModelDesignConfigValueGetListArtistNameColor = 0;
        android.graphics.drawable.Drawable ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingGetDrawableFromResourcePlayerBarPlayButtonImageAndroidDrawableIcoStopBarViewDataBindingGetDrawableFromResourcePlayerBarPlayButtonImageAndroidDrawableIcoPlayBar = null;
        java.lang.String ViewModelCurrentTimeText = null;
        li.yapp.sdk.viewmodel.fragment.YLMusicViewModel.DesignConfig ViewModelDesignConfigValue = null;
        int ViewModelDesignConfigValueGetPlayerBarMusicTitleColor = 0;
        YLMusicCell.PlayState ViewModelCurrentCellPlayState = null;
        int ViewModelDesignConfigValueGetListBackgroundColor = 0;
        int ViewModelDesignConfigValueGetPlayerMusicTitleColor = 0;
        int ViewModelDesignConfigValueGetPlayerBarBackgroundColor = 0;
        int ViewModelDesignConfigValueGetPlayerArtistNameColor = 0;
        java.lang.String ViewModelCurrentCellValueGetImageUrl = null;
        java.lang.String ViewModelAlbumNameText = null;
        // Reads the field once, so the whole pass works on a single model even if setViewModel
        // runs meanwhile.
        li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
        li.yapp.sdk.model.data.YLMusicCell ViewModelCurrentCellValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelAlbumImageUrlLiveData = null;
        androidx.lifecycle.LiveData<li.yapp.sdk.viewmodel.fragment.YLMusicViewModel.DesignConfig> ViewModelDesignConfigLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelRestTimeTextLiveData = null;
        boolean ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingSafeUnbox = false;
        androidx.lifecycle.LiveData<li.yapp.sdk.model.data.YLMusicCell> ViewModelCurrentCellLiveData = null;
        androidx.lifecycle.LiveData<li.yapp.sdk.model.data.YLMusicCell.PlayState> ViewModelCurrentCellPlayStateLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelArtistNameTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentTimeTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelAlbumNameTextLiveData = null;

        // 0x3ff covers bits 0 to 9: the eight sources, the model and the full refresh. When none
        // of them is set, no value is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs for bit 0x1 (album url), 0x100 (new model) or 0x200 (full refresh). Example:
            // dirtyFlags 0x1 gives 0x1 & 0x301 = 0x1, so this block runs, while 0x1 & 0x302 = 0
            // skips the remaining-time block.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.albumImageUrl
                        ViewModelAlbumImageUrlLiveData = viewModel.getAlbumImageUrl();
                    }
                // Registration runs on every pass through this block, even with null, so id 0
                // always follows whichever LiveData the current model holds; a null source leaves
                // id 0 observing nothing.
                updateLiveDataRegistration(0, ViewModelAlbumImageUrlLiveData);


                if (ViewModelAlbumImageUrlLiveData != null) {
                    // read viewModel.albumImageUrl.getValue()
                    ViewModelAlbumImageUrl = ViewModelAlbumImageUrlLiveData.getValue();
                }
            }
            // Same pattern for the remaining time text: source id 1, bit 0x2.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.restTimeText
                        ViewModelRestTimeTextLiveData = viewModel.getRestTimeText();
                    }
                updateLiveDataRegistration(1, ViewModelRestTimeTextLiveData);


                if (ViewModelRestTimeTextLiveData != null) {
                    // read viewModel.restTimeText.getValue()
                    ViewModelRestTimeText = ViewModelRestTimeTextLiveData.getValue();
                }
            }
            // Handles both the current cell (0x8) and its play state (0x4), because the play state
            // LiveData is taken from the cell value: a new cell means a new play state source.
            if ((dirtyFlags & 0x30cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentCell
                        ViewModelCurrentCellLiveData = viewModel.getCurrentCell();
                    }
                // Order matters here: the cell has to be read before its play state source can be
                // found and registered under id 2.
                updateLiveDataRegistration(3, ViewModelCurrentCellLiveData);


                if (ViewModelCurrentCellLiveData != null) {
                    // read viewModel.currentCell.getValue()
                    ViewModelCurrentCellValue = ViewModelCurrentCellLiveData.getValue();
                }


                // With no current cell, the play state source stays null; registration id 2 then
                // observes nothing and the state reads as null.
                if (ViewModelCurrentCellValue != null) {
                    // read viewModel.currentCell.getValue().playState
                    ViewModelCurrentCellPlayStateLiveData = ViewModelCurrentCellValue.getPlayState();
                }
                updateLiveDataRegistration(2, ViewModelCurrentCellPlayStateLiveData);


                if (ViewModelCurrentCellPlayStateLiveData != null) {
                    // read viewModel.currentCell.getValue().playState.getValue()
                    ViewModelCurrentCellPlayState = ViewModelCurrentCellPlayStateLiveData.getValue();
                }


                // read viewModel.currentCell.getValue().playState.getValue() == li.yapp.sdk.model.data.YLMusicCell.PlayState.Play
                ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingSafeUnbox = (ViewModelCurrentCellPlayState == YLMusicCell.PlayState.Play);
            // Sets bits 0x400 to 0x2000 only in this local copy; mDirtyFlags was already cleared
            // and is not touched.
            if((dirtyFlags & 0x30cL) != 0) {
                // True only when the state equals PlayState.Play. It then selects ico_stop and
                // ico_stop_bar; a null or any other state selects ico_play and ico_play_bar.
                if(ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.currentCell.getValue().playState.getValue() == li.yapp.sdk.model.data.YLMusicCell.PlayState.Play ? @drawable/ico_stop : @drawable/ico_play
                ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingGetDrawableFromResourcePlayerPlayButtonImageAndroidDrawableIcoStopViewDataBindingGetDrawableFromResourcePlayerPlayButtonImageAndroidDrawableIcoPlay = ViewDataBinding.getDrawableFromResource(playerPlayButtonImage, ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingSafeUnbox ? R.drawable.ico_stop : R.drawable.ico_play);
                // read viewModel.currentCell.getValue().playState.getValue() == li.yapp.sdk.model.data.YLMusicCell.PlayState.Play ? @drawable/ico_stop_bar : @drawable/ico_play_bar
                ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingGetDrawableFromResourcePlayerBarPlayButtonImageAndroidDrawableIcoStopBarViewDataBindingGetDrawableFromResourcePlayerBarPlayButtonImageAndroidDrawableIcoPlayBar = ViewDataBinding.getDrawableFromResource(playerBarPlayButtonImage, ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingSafeUnbox ? R.drawable.ico_stop_bar : R.drawable.ico_play_bar);
                // This inner mask omits 0x4, so a play state change alone skips re-reading title,
                // index and image url, while 0x8, 0x100 or 0x200 read them again.
                if((dirtyFlags & 0x308L) != 0) {

                        // A null cell leaves title, index and url null, and the write block passes
                        // those nulls on to the views.
                        if (ViewModelCurrentCellValue != null) {
                            // read viewModel.currentCell.value.indexString
                            ViewModelCurrentCellValueGetIndexString = ViewModelCurrentCellValue.getIndexString();
                            // read viewModel.currentCell.value.imageUrl
                            ViewModelCurrentCellValueGetImageUrl = ViewModelCurrentCellValue.getImageUrl();
                            // read viewModel.currentCell.value.title
                            ViewModelCurrentCellValueGetTitle = ViewModelCurrentCellValue.getTitle();
                        }
                }
            }
            // Current play time text: source id 4, bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentTimeText
                        ViewModelCurrentTimeTextLiveData = viewModel.getCurrentTimeText();
                    }
                updateLiveDataRegistration(4, ViewModelCurrentTimeTextLiveData);


                if (ViewModelCurrentTimeTextLiveData != null) {
                    // read viewModel.currentTimeText.getValue()
                    ViewModelCurrentTimeText = ViewModelCurrentTimeTextLiveData.getValue();
                }
            }
            // Design config: source id 5, bit 0x20; all twelve colors are read from the one value.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.designConfig
                        ViewModelDesignConfigLiveData = viewModel.getDesignConfig();
                    }
                updateLiveDataRegistration(5, ViewModelDesignConfigLiveData);


                if (ViewModelDesignConfigLiveData != null) {
                    // read viewModel.designConfig.getValue()
                    ViewModelDesignConfigValue = ViewModelDesignConfigLiveData.getValue();
                }


                        // If the config value is null, every color stays 0, a fully transparent
                        // ARGB value, so the bound backgrounds and text colors become invisible.
                        if (ViewModelDesignConfigValue != null) {
                            // read viewModel.designConfig.value.listBackgroundColor
                            ViewModelDesignConfigValueGetListBackgroundColor = ViewModelDesignConfigValue.getListBackgroundColor();
                            // read viewModel.designConfig.value.playerMusicTitleColor
                            ViewModelDesignConfigValueGetPlayerMusicTitleColor = ViewModelDesignConfigValue.getPlayerMusicTitleColor();
                            // read viewModel.designConfig.value.playerBarMusicTitleColor
                            ViewModelDesignConfigValueGetPlayerBarMusicTitleColor = ViewModelDesignConfigValue.getPlayerBarMusicTitleColor();
                            // read viewModel.designConfig.value.playerBarBackgroundColor
                            ViewModelDesignConfigValueGetPlayerBarBackgroundColor = ViewModelDesignConfigValue.getPlayerBarBackgroundColor();
                            // read viewModel.designConfig.value.playerArtistNameColor
                            ViewModelDesignConfigValueGetPlayerArtistNameColor = ViewModelDesignConfigValue.getPlayerArtistNameColor();
                            // read viewModel.designConfig.value.listArtistNameColor
                            ViewModelDesignConfigValueGetListArtistNameColor = ViewModelDesignConfigValue.getListArtistNameColor();
                            // read viewModel.designConfig.value.albumImageOverlay
                            ViewModelDesignConfigValueGetAlbumImageOverlay = ViewModelDesignConfigValue.getAlbumImageOverlay();
                            // read viewModel.designConfig.value.contentBackGroundColor
                            ViewModelDesignConfigValueGetContentBackGroundColor = ViewModelDesignConfigValue.getContentBackGroundColor();
                            // read viewModel.designConfig.value.listBorderColor
                            ViewModelDesignConfigValueGetListBorderColor = ViewModelDesignConfigValue.getListBorderColor();
                            // read viewModel.designConfig.value.listAlbumTitleColor
                            ViewModelDesignConfigValueGetListAlbumTitleColor = ViewModelDesignConfigValue.getListAlbumTitleColor();
                            // read viewModel.designConfig.value.playerPlayTimeColor
                            ViewModelDesignConfigValueGetPlayerPlayTimeColor = ViewModelDesignConfigValue.getPlayerPlayTimeColor();
                            // read viewModel.designConfig.value.playerRemainTimeColor
                            ViewModelDesignConfigValueGetPlayerRemainTimeColor = ViewModelDesignConfigValue.getPlayerRemainTimeColor();
                        }


                        // The colors are already plain ints, so each safeUnbox call returns its
                        // value unchanged.
                        ViewModelDesignConfigValueGetListBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetListBackgroundColor);
                        ViewModelDesignConfigValueGetPlayerMusicTitleColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetPlayerMusicTitleColor);
                        ViewModelDesignConfigValueGetPlayerBarMusicTitleColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetPlayerBarMusicTitleColor);
                        ViewModelDesignConfigValueGetPlayerBarBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetPlayerBarBackgroundColor);
                        ViewModelDesignConfigValueGetPlayerArtistNameColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetPlayerArtistNameColor);
                        ViewModelDesignConfigValueGetListArtistNameColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetListArtistNameColor);
                        ViewModelDesignConfigValueGetAlbumImageOverlay = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetAlbumImageOverlay);
                        ViewModelDesignConfigValueGetContentBackGroundColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetContentBackGroundColor);
                        ViewModelDesignConfigValueGetListBorderColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetListBorderColor);
                        ViewModelDesignConfigValueGetListAlbumTitleColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetListAlbumTitleColor);
                        ViewModelDesignConfigValueGetPlayerPlayTimeColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetPlayerPlayTimeColor);
                        ViewModelDesignConfigValueGetPlayerRemainTimeColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDesignConfigValueGetPlayerRemainTimeColor);
            }
            // Artist name text: source id 6, bit 0x40.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.artistNameText
                        ViewModelArtistNameTextLiveData = viewModel.getArtistNameText();
                    }
                updateLiveDataRegistration(6, ViewModelArtistNameTextLiveData);


                if (ViewModelArtistNameTextLiveData != null) {
                    // read viewModel.artistNameText.getValue()
                    ViewModelArtistNameText = ViewModelArtistNameTextLiveData.getValue();
                }
            }
            // Album name text: source id 7, bit 0x80.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.albumNameText
                        ViewModelAlbumNameTextLiveData = viewModel.getAlbumNameText();
                    }
                updateLiveDataRegistration(7, ViewModelAlbumNameTextLiveData);


                if (ViewModelAlbumNameTextLiveData != null) {
                    // read viewModel.albumNameText.getValue()
                    ViewModelAlbumNameText = ViewModelAlbumNameTextLiveData.getValue();
                }
            }
        }
        // The one image url loads into musicImage cropped to a circle and into playerBarMusicImage
        // through loadImage. The title goes to both the player and the bar, and the index only to
        // the bar.
        if ((dirtyFlags & 0x308L) != 0) {

            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadWithCropCircle(this.musicImage, ViewModelCurrentCellValueGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, ViewModelCurrentCellValueGetTitle);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.playerBarMusicImage, ViewModelCurrentCellValueGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerBarMusicTitleIndex, ViewModelCurrentCellValueGetIndexString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerBarMusicTitleText, ViewModelCurrentCellValueGetTitle);
        }
        // Only bit 0x200 attaches the listeners, so this runs on the first bind and after
        // invalidateAll but not after setViewModel; each listener reads mViewModel when clicked,
        // so re-attaching is not needed.
        if ((dirtyFlags & 0x200L) != 0) {

            // Listener ids per view, as _internalCallbackOnClick switches on them: 1 tap
            // container; 2, 3 and 4 bar prev, play and skip; 5 bar button; 6, 7 and 8 player prev,
            // play and skip.
            this.playerBarButton.setOnClickListener(mCallback5);
            this.playerBarPlayButton.setOnClickListener(mCallback3);
            this.playerBarPrevButton.setOnClickListener(mCallback2);
            this.playerBarSkipButton.setOnClickListener(mCallback4);
            this.playerBarTapContainer.setOnClickListener(mCallback1);
            this.playerPlayButton.setOnClickListener(mCallback7);
            this.playerPrevButton.setOnClickListener(mCallback6);
            this.playerSkipButton.setOnClickListener(mCallback8);
        }
        // One album url feeds both albumImage through loadImage and albumImageBlur through
        // loadImageWithDisplaySizeBlur.
        if ((dirtyFlags & 0x301L) != 0) {

            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.albumImage, ViewModelAlbumImageUrl);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImageWithDisplaySizeBlur(this.albumImageBlur, ViewModelAlbumImageUrl);
        }
        // Album header and player show the same artist name string.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumArtistNameText, ViewModelArtistNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicArtistNameText, ViewModelArtistNameText);
        }
        // Album title is written only from albumNameText, separate from the cell title.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumTitleText, ViewModelAlbumNameText);
        }
        // Both play or stop images update together from the single boolean chosen above, so the
        // bar and the full player always show the same state.
        if ((dirtyFlags & 0x30cL) != 0) {

            li.yapp.sdk.view.binding.YLBindingAdapterKt.bindingImageDrawable(this.playerBarPlayButtonImage, ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingGetDrawableFromResourcePlayerBarPlayButtonImageAndroidDrawableIcoStopBarViewDataBindingGetDrawableFromResourcePlayerBarPlayButtonImageAndroidDrawableIcoPlayBar);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.bindingImageDrawable(this.playerPlayButtonImage, ViewModelCurrentCellPlayStateValueGetLiveDataValueViewDataBindingGetDrawableFromResourcePlayerPlayButtonImageAndroidDrawableIcoStopViewDataBindingGetDrawableFromResourcePlayerPlayButtonImageAndroidDrawableIcoPlay);
        }

        // Remaining time text; its color is set separately in the design block.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerRemainTimeText, ViewModelRestTimeText);
        }
        // Each background gets a new ColorDrawable on every pass. The content background color
        // fills both albumImageContainer and musicListBackground, and the bar title color is
        // shared by the index and title texts.
        if ((dirtyFlags & 0x320L) != 0) {

            this.albumArtistNameText.setTextColor(ViewModelDesignConfigValueGetListArtistNameColor);
            this.albumImageContainer.setBackground(new ColorDrawable(ViewModelDesignConfigValueGetContentBackGroundColor));
            this.albumImageOverlay.setBackground(new ColorDrawable(ViewModelDesignConfigValueGetAlbumImageOverlay));
            this.albumTitleText.setTextColor(ViewModelDesignConfigValueGetListAlbumTitleColor);
            this.musicArtistNameText.setTextColor(ViewModelDesignConfigValueGetPlayerArtistNameColor);
            this.musicList.setBackground(new ColorDrawable(ViewModelDesignConfigValueGetListBackgroundColor));
            this.musicListBackground.setBackground(new ColorDrawable(ViewModelDesignConfigValueGetContentBackGroundColor));
            this.musicTitleText.setTextColor(ViewModelDesignConfigValueGetPlayerMusicTitleColor);
            this.playerBackground.setBackground(new ColorDrawable(ViewModelDesignConfigValueGetPlayerBarBackgroundColor));
            this.playerBarBorder.setBackground(new ColorDrawable(ViewModelDesignConfigValueGetListBorderColor));
            this.playerBarMusicTitleIndex.setTextColor(ViewModelDesignConfigValueGetPlayerBarMusicTitleColor);
            this.playerBarMusicTitleText.setTextColor(ViewModelDesignConfigValueGetPlayerBarMusicTitleColor);
            this.playerPlayTimeText.setTextColor(ViewModelDesignConfigValueGetPlayerPlayTimeColor);
            this.playerRemainTimeText.setTextColor(ViewModelDesignConfigValueGetPlayerRemainTimeColor);
        }
        // Play time text; its color comes from playerPlayTimeColor in the design block.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerPlayTimeText, ViewModelCurrentTimeText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Bar tap container (listener 1) goes to onPlayerBarClick.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayerBarClick();
                }
                break;
            }
            // Bar prev button (listener 2); case 6 reaches the same method from the full player.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrevButtonClick();
                }
                break;
            }
            // Bar play button (listener 3); whether this plays or stops is left to the model,
            // while the icon follows its play state.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayButtonClick();
                }
                break;
            }
            // Bar skip button (listener 4); same target as case 8.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSkipButtonClick();
                }
                break;
            }
            // Bar button (listener 5) has its own handler, onPlayerBarButtonClick, separate from
            // the bar play button.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayerBarButtonClick();
                }
                break;
            }
            // Full player prev button (listener 6), sharing onPrevButtonClick with case 2.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrevButtonClick();
                }
                break;
            }
            // Full player play button (listener 7), sharing onPlayButtonClick with case 3.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayButtonClick();
                }
                break;
            }
            // Full player skip button (listener 8), sharing onSkipButtonClick with case 4.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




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
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.currentCell.playState.getValue() == li.yapp.sdk.model.data.YLMusicCell.PlayState.Play ? @drawable/ico_stop : @drawable/ico_play
        flag 11 (0x800L): viewModel.currentCell.playState.getValue() == li.yapp.sdk.model.data.YLMusicCell.PlayState.Play ? @drawable/ico_stop : @drawable/ico_play
        flag 12 (0x1000L): viewModel.currentCell.playState.getValue() == li.yapp.sdk.model.data.YLMusicCell.PlayState.Play ? @drawable/ico_stop_bar : @drawable/ico_play_bar
        flag 13 (0x2000L): viewModel.currentCell.playState.getValue() == li.yapp.sdk.model.data.YLMusicCell.PlayState.Play ? @drawable/ico_stop_bar : @drawable/ico_play_bar
    flag mapping end*/
}
