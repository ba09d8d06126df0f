/*
 * Shows the music list inside a MotionLayout and animates it toward the player bar state each time
 * the fragment resumes. When that transition lands on player_bar, it asks the parent
 * YLMusicFragment to swap fragments through changePlayerBarToListFragment. The binding is inflated
 * in onCreateView and is only wired to the inherited viewModel and adapter in onActivityCreated.
 * The transition listener keeps the inherited inTransition flag true while progress changes and
 * clears it on completion. The same listener drives setTabBarTransitionY from the animation
 * progress.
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
import li.yapp.sdk.databinding.FragmentMusicListToPlayerBarBinding

class YLMusicListToPlayerBarFragment : YLMusicChildBaseFragment() {
    companion object {
        val TAG = YLMusicListToPlayerBarFragment::class.java.simpleName
        fun newInstance() = YLMusicListToPlayerBarFragment()
    }

    /**
     * Assigned in onCreateView; every later use goes through ?. so calls made before inflation do
     * nothing.
     */
    var binding: FragmentMusicListToPlayerBarBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onCreateView has already run here, so binding is set; assigning lifecycleOwner lets
        // LiveData expressions in the layout refresh.
        binding?.let {
            it.viewModel = viewModel
            it.musicList.adapter = adapter
            it.lifecycleOwner = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_music_list_to_player_bar,
            container,
            false
        );

        // The !! cannot fail because binding was assigned on the line above.
        return binding!!.root;
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this fragment replays the animation to the
        // MotionLayout's end state.
        binding?.motionLayout?.transitionToEnd()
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
                    inTransition = true

                    when (startId) {
                        R.id.list -> when (endId) {
                            R.id.player_bar -> {
                                // The value falls from 1 to 0 as the list moves to the player bar,
                                // e.g. progress 0.25 gives 0.75.
                                setTabBarTransitionY(1f - progress)
                            }
                        }
                    }
                }

                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                    when (currentId) {
                        R.id.player_bar -> {
                            // The tab bar value is reset before the swap; the as? cast means no
                            // swap happens if the parent is not a YLMusicFragment.
                            setTabBarTransitionY(0f)
                            (parentFragment as? YLMusicFragment)?.changePlayerBarToListFragment()
                        }
                        else -> setTabBarTransitionY(0f)
                    }
                    // Cleared after every completed transition, whichever state it ended in.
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
                }
            })
        }
    }

    override fun setViewModelObserve() {
        super.setViewModelObserve()
        viewModel.designConfig.observe(this, Observer { designConfig ->
            designConfig?.let { config ->
                binding?.let {
                    // Passes null in the four slots where the full player fragment passes its
                    // player seek bar and large buttons, because this layout only has player bar
                    // controls and the list.
                    setColor(
                        config,
                        it.playerBarButtonImage,
                        null,
                        null,
                        null,
                        null,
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
