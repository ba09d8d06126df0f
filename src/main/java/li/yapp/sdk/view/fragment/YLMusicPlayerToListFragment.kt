/*
 * Runs a music player whose MotionLayout moves between a song list, a full player, a compact
 * player bar and a hidden state, and reacts to whichever state it settles in. onCreateView
 * inflates the binding, and onActivityCreated connects the view model, list adapter, seek bars and
 * long-press skip listeners to it. Position, duration, current track and design colours are each
 * sent to both the full player and the bar controls. Clicks on the bar are ignored while
 * inTransition is true; the transition listener sets that flag and clears it only when a
 * transition completes. clickedPlayerBarButton and transitionHidden are set during clicks or
 * motion and read when the player_bar state is reached.
 */
package li.yapp.sdk.view.fragment

import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentMusicPlayerToListBinding
import li.yapp.sdk.model.data.YLMusicCell

class YLMusicPlayerToListFragment : YLMusicChildBaseFragment() {

    companion object {
        private val TAG = YLMusicPlayerToListFragment::class.java.simpleName

        fun newInstance(): YLMusicPlayerToListFragment {
            return YLMusicPlayerToListFragment()
        }
    }

    /**
     * binding stays null until onCreateView runs, so every use goes through a null-safe call and
     * does nothing before then.
     */
    var binding: FragmentMusicPlayerToListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself;
        // the binding is stored before the root is returned.
        return DataBindingUtil.inflate<FragmentMusicPlayerToListBinding>(inflater, R.layout.fragment_music_player_to_list, container, false).also { binding = it }.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.also {
            // バインド
            it.viewModel = viewModel
            it.musicList.adapter = adapter
            // Setting lifecycleOwner lets LiveData expressions in the layout refresh while the
            // fragment is active.
            it.lifecycleOwner = this

            // シークバーにコールバックを追加
            setSeekBarCallback(it.playerSeekBar)

            // スキップボタンに長押しリスナーを登録
            setFastForwardLongClickListener(it.playerSkipButton)
            // The full-player and bar versions of the skip and previous buttons get the same
            // listeners, so a long press works the same in either state.
            setFastForwardLongClickListener(it.playerBarSkipButton)
            setFastBackwardLongClickListener(it.playerPrevButton)
            setFastBackwardLongClickListener(it.playerBarPrevButton)
        }
    }

    override fun onPlayerBarButtonClick() {
        // Clicks are dropped while the layout is moving, so a second transition is not started
        // mid-animation.
        if (inTransition) {
            return
        }

        // This is set before the transition so that, when player_bar completes, the listener calls
        // changePlayerBarToListFragment.
        clickedPlayerBarButton = true

        binding?.also {
            onPlayerBarButtonClick(it.motionLayout)
        }
    }

    override fun onPlayerBarClick() {
        if (inTransition) {
            return
        }

        binding?.also {
            transitionToPlayer(it.motionLayout)
        }
    }

    override fun setCurrentCells(oldIndex: Int, currentCell: YLMusicCell) {
        super.setCurrentCells(oldIndex, currentCell)

        // アニメーション初期化
        binding?.apply {
            musicList?.also {
                // The playing animation is stopped on the old index before the playing-icon
                // animation is started again on the list.
                stopPlayAnimation(it, oldIndex)
                startPlayingIconAnimation(it)
            }
        }
        binding?.motionLayout?.also {
            // Every track change forces the layout to the full player state.
            it.transitionToState(R.id.player)
        }
    }

    override fun setDuration(duration: Long) {
        Log.d(TAG, "[setDuration] duration=$duration")

        binding?.also {
            setDuration(it.playerSeekBar, it.playerBarSeekBar, duration)
        }
    }

    override fun setMotionLayoutCallback() {
        binding?.also {
            it.motionLayout?.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        fromUser: Boolean,
                        progress: Float
                ) {
                    Log.d(
                            TAG,
                            "[onTransitionTrigger] startId=${
                                getId(
                                        startId
                                )
                            }"
                                    + " fromUser=$fromUser"
                                    + " progress=$progress"
                    )
                    // Marks a transition as in progress; only onTransitionCompleted clears it, so
                    // the click handlers stay blocked until then.
                    inTransition = true
                }

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    Log.d(
                            TAG,
                            ("[onTransitionChange] startId=${getId(startId)}" +
                                    "  endId=${getId(endId)}" +
                                    "  progress=$progress")
                    )

                    // Only the bar-to-player transition moves the tab bar step by step; for
                    // example, progress 0.5 passes 0.5 to setTabBarTransitionY.
                    if (startId == R.id.player_bar && endId == R.id.player) {
                        setTabBarTransitionY(progress)
                    }

                    // Records whether the current motion is heading toward hidden; this is checked
                    // when player_bar completes.
                    transitionHidden = endId == R.id.hidden
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    Log.d(TAG, "[onTransitionCompleted] currentId=${getId(currentId)}")

                    // Each settled state sets the tab bar offset: 1 for list and player, and 0 for
                    // player_bar, hidden and any other id.
                    if (currentId == R.id.list) {
                        binding?.also {
                            startPlayingIconAnimation(it.musicList)
                        }
                        setTabBarTransitionY(1f)
                        sendListScreenTracking()
                    } else if (currentId == R.id.player) {
                        setTabBarTransitionY(1f)
                        sendPlayerScreenTracking()
                    } else if (currentId == R.id.player_bar) {
                        setTabBarTransitionY(0f)
                        // Reaching player_bar after heading toward hidden, or after a bar button
                        // click, switches to the list fragment; reaching it in any other way does
                        // not.
                        if (transitionHidden || clickedPlayerBarButton) {
                            changePlayerBarToListFragment()
                        }
                    } else if (currentId == R.id.hidden) {
                        // The hidden state removes the bottom content padding and deletes the
                        // player.
                        setContentPaddingBottom(0f)
                        setTabBarTransitionY(0f)
                        deleteMusicPlayer()
                    } else {
                        setTabBarTransitionY(0f)
                    }

                    // This is cleared after every branch, so clicks are accepted again.
                    inTransition = false
                }

                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                    Log.d(
                            TAG,
                            "[onTransitionStarted] startId=${getId(startId)} endId=${getId(endId)}"
                    )
                }
            })
        }
    }

    override fun setPos(pos: Long) {
        Log.d(TAG, "[setPos] pos=$pos")
        binding?.also {
            // The position goes to both seek bars, so the full player and the bar stay in step.
            setPos(it.playerSeekBar, it.playerBarSeekBar, pos)
        }
    }

    override fun setViewModelObserve() {
        super.setViewModelObserve()

        viewModel.apply {
            // デザイン取得
            designConfig.observe(this@YLMusicPlayerToListFragment, Observer { config ->
                config?.also {
                    // Colours are applied only when the config is non-null and the binding exists;
                    // a config that arrives before inflation is not applied for that emission.
                    binding?.also { binding ->
                        setColor(
                                it,
                                binding.playerBarButtonImage,
                                binding.playerSeekBar,
                                binding.playerPrevButtonImage,
                                binding.playerPlayButtonImage,
                                binding.playerSkipButtonImage,
                                binding.playerBarPrevButtonImage,
                                binding.playerBarPlayButtonImage,
                                binding.playerBarSkipButtonImage,
                                binding.playerBarSeekBar,
                                binding.musicList
                        )
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
