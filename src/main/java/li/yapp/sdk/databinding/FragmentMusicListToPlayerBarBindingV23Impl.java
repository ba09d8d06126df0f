/*
 * Binds a layout whose root is a YLMediaPlayerMotionLayout, holding a music list and a player bar,
 * to a YLMusicChildViewModel, and the only thing it binds is click handling. The constructor
 * collects the views and wraps five click sources in callback listeners numbered 1 to 5. It then
 * calls invalidateAll, which sets the initial-binding bit and schedules executeBindings, and that
 * pass attaches the listeners. Each click returns through _internalCallbackOnClick with its number
 * and is forwarded to the matching view-model method. mDirtyFlags, guarded by synchronized(this),
 * is the state the setters and the binding pass share.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Implements the callback Listener so that each of the five click listeners can hand its numeric
 * source id back to this object instead of needing its own class.
 */
public class FragmentMusicListToPlayerBarBindingV23Impl extends FragmentMusicListToPlayerBarBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id go into slots 6 to 19 of the bindings array, while slots 0 to
        // 5 hold views the layout tags for binding; the slot numbers must match the indexes used
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_list, 6);
        sViewsWithIds.put(R.id.music_list_background, 7);
        sViewsWithIds.put(R.id.player_bar, 8);
        sViewsWithIds.put(R.id.player_bar_border, 9);
        sViewsWithIds.put(R.id.player_bar_button_image, 10);
        sViewsWithIds.put(R.id.player_bar_control_container, 11);
        sViewsWithIds.put(R.id.player_bar_music_image, 12);
        sViewsWithIds.put(R.id.player_bar_music_title_container, 13);
        sViewsWithIds.put(R.id.player_bar_music_title_index, 14);
        sViewsWithIds.put(R.id.player_bar_music_title_text, 15);
        sViewsWithIds.put(R.id.player_bar_play_button_image, 16);
        sViewsWithIds.put(R.id.player_bar_prev_button_image, 17);
        sViewsWithIds.put(R.id.player_bar_seek_bar, 18);
        sViewsWithIds.put(R.id.player_bar_skip_button_image, 19);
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
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMusicListToPlayerBarBindingV23Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 covers slots 0 through 19: the six tagged views plus the fourteen
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMusicListToPlayerBarBindingV23Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observed local fields; this layout observes nothing,
        // so onFieldChange has no registrations to handle. The casts must follow the superclass
        // constructor's parameter order, so bindings[0] is the root motion layout and bindings[1]
        // to [5] are the clickable containers.
        super(bindingComponent, root, 0
            , (li.yapp.sdk.view.custom.YLMediaPlayerMotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the layout tags mapBindings used to locate these views, so the tags are not left
        // on the views once the fields hold them.
        this.motionLayout.setTag(null);
        this.playerBarTapContainer.setTag(null);
        this.playerBarPrevButton.setTag(null);
        this.playerBarPlayButton.setTag(null);
        this.playerBarSkipButton.setTag(null);
        this.playerBarButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mCallback4 = new li.yapp.sdk.generated.callback.OnClickListener(this, 4);
        mCallback5 = new li.yapp.sdk.generated.callback.OnClickListener(this, 5);
        // Runs after the field initializer, so the all-ones value of mDirtyFlags is replaced by
        // the single initial-binding bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the initial-binding flag; executeBindings tests only this bit, so
                // this call is what causes the click listeners to be attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a view-model change that executeBindings ignores, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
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
            // Bit 0x1 records the view-model change, but the binding pass has nothing to update
            // for it, because each click reads mViewModel when it fires and so picks up the new
            // value without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no field change can ever require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while bindings run
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, that is after invalidateAll; a pass
        // with only 0x1 leaves the existing listeners as they are.
        li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.playerBarTapContainer.setOnClickListener(mCallback1);
            this.playerBarPrevButton.setOnClickListener(mCallback2);
            this.playerBarPlayButton.setOnClickListener(mCallback3);
            this.playerBarSkipButton.setOnClickListener(mCallback4);
            this.playerBarButton.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given to each listener in the constructor; an id outside 1 to 5
        // matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local so that the check and the call use the same
                // reference; if no view model is set yet, the click does nothing.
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

                    // Case 5 comes from playerBarButton, which has its own handler separate from
                    // the tap container in case 1.
                    viewModel.onPlayerBarButtonClick();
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
