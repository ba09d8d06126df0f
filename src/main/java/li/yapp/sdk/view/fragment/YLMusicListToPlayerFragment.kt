/*
 * Hosts the list, player bar, full player and hidden states of one MotionLayout. The
 * shouldTransitionPlayer flag is read in onCreate. onCreateView inflates the binding, and
 * onActivityCreated binds the view model and adapter, attaches seek and long-press handlers, and
 * jumps to the list state unless the flag is set. Clicks on the player bar are ignored while the
 * inherited inTransition flag is true. The transition listener sets that flag when a trigger fires
 * and clears it on completion. On completion the listener also adjusts the tab bar, sends screen
 * tracking, swaps to the list fragment, or removes the player, depending on the final state.
 * Position and duration updates are written to both the full player and player bar seek bars.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentMusicListToPlayerBinding
import li.yapp.sdk.model.data.YLMusicCell

class YLMusicListToPlayerFragment : YLMusicChildBaseFragment() {
    companion object {
        val TAG = YLMusicListToPlayerFragment::class.java.simpleName
        /**
         * Bundle key used by newInstance and read back in onCreate.
         */
        private const val ARGS_SHOULD_TRANSITION_PLAYER = "ARGS_SHOULD_TRANSITION_PLAYER"

        /**
         * With the default false, onActivityCreated moves the layout to the list state; true
         * leaves the layout in whatever state it starts in.
         */
        fun newInstance(shouldTransitionPlayer: Boolean = false) =
            YLMusicListToPlayerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_SHOULD_TRANSITION_PLAYER, shouldTransitionPlayer)
                }
            }
    }

    var binding: FragmentMusicListToPlayerBinding? = null

    /**
     * Copied from the arguments in onCreate, which runs before onActivityCreated, so the check
     * there sees the passed value.
     */
    var shouldTransitionPlayer: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.let {
            it.viewModel = viewModel
            it.musicList.adapter = adapter
            it.lifecycleOwner = this
            setSeekBarCallback(it.playerSeekBar)
            setFastForwardLongClickListener(it.playerSkipButton)
            setFastForwardLongClickListener(it.playerBarSkipButton)
            setFastBackwardLongClickListener(it.playerPrevButton)
            setFastBackwardLongClickListener(it.playerBarPrevButton)

            // Only the false case forces the list state and sets the tab bar value to 1f.
            if (!shouldTransitionPlayer) {
                it.motionLayout?.transitionToState(R.id.list)
                setTabBarTransitionY(1f)
            }
            // Called whether or not the list state was forced, but skipped entirely if binding is
            // null.
            hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The elvis covers a fragment created without an arguments bundle.
        shouldTransitionPlayer = arguments?.getBoolean(ARGS_SHOULD_TRANSITION_PLAYER, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_music_list_to_player,
            container,
            false
        );

        return binding!!.root;
    }

    /**
     * プレイヤーバーのボタンがクリックされた際に呼び出されます.
     */
    override fun onPlayerBarButtonClick() {
        // Returning early stops a click from starting a second animation mid-transition. The flag
        // set next is what lets a completed player_bar transition swap to the list fragment.
        if (inTransition) return
        clickedPlayerBarButton = true
        binding?.let {
            onPlayerBarButtonClick(it.motionLayout)
        }
    }

    /**
     * プレイヤーバーがクリックされた際に呼び出されます.
     */
    override fun onPlayerBarClick() {
        // Uses the same guard as the button click, but does not set clickedPlayerBarButton.
        if (inTransition) return
        binding?.let {
            transitionToPlayer(it.motionLayout)
        }
    }

    /**
     * 選択されているミュージックセルが更新された際に呼び出されます.
     */
    override fun setCurrentCells(oldIndex: Int, currentCell: YLMusicCell) {
        // After the base update, the playing animation moves from the old row to the current one.
        // Then the full player opens, so selecting a cell always ends in the player state.
        super.setCurrentCells(oldIndex, currentCell)

        // オーディオが開始された際のプレイリスト画面ではプレイヤー画面を表示したときの動作
        binding?.musicList?.also { list ->
            stopPlayAnimation(list, oldIndex)
            startPlayingIconAnimation(list)
        }
        binding?.motionLayout?.transitionToState(R.id.player)
    }

    override fun setDuration(duration: Long) {
        binding?.let {
            // One duration value is written to both seek bars so they stay in step.
            setDuration(it.playerSeekBar, it.playerBarSeekBar, duration)
        }
    }

    /**
     * プレイヤースクリーンの監視とフルプレイヤースクリーンへのアニメーション制御を行います.
     */
    override fun setMotionLayoutCallback() {
        binding?.motionLayout?.apply {
            setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionChange(
                    layout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    when (startId) {
                        R.id.player_bar -> when (endId) {
                            // Progress maps directly, so 0 at player_bar gives 0, 1 at player
                            // gives 1, and 0.4 gives 0.4.
                            R.id.player -> setTabBarTransitionY(progress)
                        }
                    }
                    // Recomputed on every change and true only while heading to hidden. The
                    // player_bar completion branch reads it to decide whether to swap fragments.
                    this@YLMusicListToPlayerFragment.transitionHidden = endId == R.id.hidden
                }

                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                    when (currentId) {
                        // Returning to the list restarts the playing icon, sets the tab bar value
                        // to 1f and records a list screen view.
                        R.id.list -> {
                            binding?.let {
                                startPlayingIconAnimation(it.musicList)
                            }
                            setTabBarTransitionY(1f)
                            sendListScreenTracking()
                        }
                        R.id.player -> {
                            setTabBarTransitionY(1f)
                            sendPlayerScreenTracking()
                        }
                        R.id.player_bar -> {
                            setTabBarTransitionY(0f)
                            // The swap happens only if the animation was heading to hidden or the
                            // player bar button was clicked; otherwise the player bar stays in
                            // this fragment.
                            if (transitionHidden || clickedPlayerBarButton) {
                                changePlayerBarToListFragment()
                            }
                        }
                        // Collapsing to hidden clears the bottom content padding and tears down
                        // the player through deleteMusicPlayer.
                        R.id.hidden -> {
                            setContentPaddingBottom(0f)
                            setTabBarTransitionY(0f)
                            deleteMusicPlayer()
                        }
                        else -> setTabBarTransitionY(0f)
                    }
                    // Reached for every final state, so clicks are accepted again after any
                    // transition.
                    inTransition = false
                }

                override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
                }

                override fun onTransitionTrigger(
                    layout: MotionLayout?,
                    startId: Int,
                    fromUser: Boolean,
                    progress: Float
                ) {
                    // Here the flag is set only on triggers, whereas the player bar fragment sets
                    // it on every progress change.
                    inTransition = true
                }
            })
        }
    }

    override fun setPos(pos: Long) {
        binding?.let {
            // One position value is written to both seek bars.
            setPos(it.playerSeekBar, it.playerBarSeekBar, pos)
        }
    }

    override fun setViewModelObserve() {
        super.setViewModelObserve()
        viewModel.designConfig.observe(this, Observer { designConfig ->
            designConfig?.let { config ->
                binding?.let {
                    // Every control slot is filled, because this layout contains both the full
                    // player and the player bar.
                    setColor(
                        config,
                        it.playerBarButtonImage,
                        it.playerSeekBar,
                        it.playerPrevButtonImage,
                        it.playerPlayButtonImage,
                        it.playerSkipButtonImage,
                        it.playerBarPrevButtonImage,
                        it.playerBarPlayButtonImage,
                        it.playerBarSkipButtonImage,
                        it.playerBarSeekBar,
                        it.musicList
                    )
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
