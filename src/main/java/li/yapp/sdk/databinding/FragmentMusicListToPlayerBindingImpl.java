package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class FragmentMusicListToPlayerBindingImpl extends FragmentMusicListToPlayerBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_artist_name_text, 9);
        sViewsWithIds.put(R.id.album_artist_name_text_container, 10);
        sViewsWithIds.put(R.id.album_image, 11);
        sViewsWithIds.put(R.id.album_image_blur, 12);
        sViewsWithIds.put(R.id.album_image_container, 13);
        sViewsWithIds.put(R.id.album_image_overlay, 14);
        sViewsWithIds.put(R.id.album_text_container, 15);
        sViewsWithIds.put(R.id.album_title_text, 16);
        sViewsWithIds.put(R.id.album_title_text_container, 17);
        sViewsWithIds.put(R.id.hidden, 18);
        sViewsWithIds.put(R.id.info_inner_container, 19);
        sViewsWithIds.put(R.id.info_outer_container, 20);
        sViewsWithIds.put(R.id.music_artist_name_text, 21);
        sViewsWithIds.put(R.id.music_artist_name_text_container, 22);
        sViewsWithIds.put(R.id.music_image, 23);
        sViewsWithIds.put(R.id.music_list, 24);
        sViewsWithIds.put(R.id.music_list_background, 25);
        sViewsWithIds.put(R.id.music_title_text, 26);
        sViewsWithIds.put(R.id.music_title_text_container, 27);
        sViewsWithIds.put(R.id.parent_container, 28);
        sViewsWithIds.put(R.id.player, 29);
        sViewsWithIds.put(R.id.player_background, 30);
        sViewsWithIds.put(R.id.player_bar, 31);
        sViewsWithIds.put(R.id.player_bar_border, 32);
        sViewsWithIds.put(R.id.player_bar_button_image, 33);
        sViewsWithIds.put(R.id.player_bar_control_container, 34);
        sViewsWithIds.put(R.id.player_bar_music_image, 35);
        sViewsWithIds.put(R.id.player_bar_music_title_container, 36);
        sViewsWithIds.put(R.id.player_bar_music_title_index, 37);
        sViewsWithIds.put(R.id.player_bar_music_title_text, 38);
        sViewsWithIds.put(R.id.player_bar_play_button_image, 39);
        sViewsWithIds.put(R.id.player_bar_prev_button_image, 40);
        sViewsWithIds.put(R.id.player_bar_seek_bar, 41);
        sViewsWithIds.put(R.id.player_bar_skip_button_image, 42);
        sViewsWithIds.put(R.id.player_container, 43);
        sViewsWithIds.put(R.id.player_control_container, 44);
        sViewsWithIds.put(R.id.player_play_button_image, 45);
        sViewsWithIds.put(R.id.player_play_time_text, 46);
        sViewsWithIds.put(R.id.player_prev_button_image, 47);
        sViewsWithIds.put(R.id.player_remain_time_text, 48);
        sViewsWithIds.put(R.id.player_seek_bar, 49);
        sViewsWithIds.put(R.id.player_skip_button_image, 50);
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

    public FragmentMusicListToPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentMusicListToPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (li.yapp.sdk.view.custom.YLMediaPlayerMotionLayout) bindings[0]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (li.yapp.sdk.view.custom.YLMultiMarqueeTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.SeekBar) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[50]
            );
        this.motionLayout.setTag(null);
        this.playerBarTapContainer.setTag(null);
        this.playerBarPrevButton.setTag(null);
        this.playerBarPlayButton.setTag(null);
        this.playerBarSkipButton.setTag(null);
        this.playerBarButton.setTag(null);
        this.playerPrevButton.setTag(null);
        this.playerPlayButton.setTag(null);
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.playerBarTapContainer.setOnClickListener(mCallback1);
            this.playerBarPrevButton.setOnClickListener(mCallback2);
            this.playerBarPlayButton.setOnClickListener(mCallback3);
            this.playerBarSkipButton.setOnClickListener(mCallback4);
            this.playerBarButton.setOnClickListener(mCallback5);
            this.playerPrevButton.setOnClickListener(mCallback6);
            this.playerPlayButton.setOnClickListener(mCallback7);
            this.playerSkipButton.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
