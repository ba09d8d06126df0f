/*
 * Shows the music screen's child fragment whenever observed data arrives. For each non-null
 * YLMusicData, it adds a list-to-player fragment to the container, stores it as the current child,
 * then sends player or list screen tracking based on the view model's shouldTransitionPlayer
 * result.
 */
package li.yapp.sdk.view.fragment

import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLMusicData

/**
 * 受け取った YLMusicData を元に子 Fragment を表示し、トラッキングを送る
 */
class YLMusicFragmentSetViewModelObserveInlinedLetLambda1(private val fragment: YLMusicFragment) : Observer<Any> {
    /**
     * A null value does nothing, and a non-null value of another type throws ClassCastException.
     */
    override fun onChanged(cell: Any?) {
        (cell as YLMusicData?)?.let { data ->
            fragment.apply {
                // If viewModel is null, the fragment gets false, and no tracking is sent below.
                val insetFragment = YLMusicListToPlayerFragment.newInstance(
                        viewModel?.shouldTransitionPlayer() ?: false
                )
                childFragmentManager.beginTransaction().apply {
                    add(R.id.container, insetFragment)
                    commit()
                }

                currentChildFragment = insetFragment

                viewModel?.let {
                    // アルバム名と currentCell を元にトラッキング
                    val albumName = data.albumName
                    if (it.shouldTransitionPlayer()) {
                        // A missing currentCell sends a null title.
                        sendPlayerScreenTracking(albumName, it.currentCell?.title)
                    } else {
                        sendListScreenTracking(albumName)
                    }
                }
            }
        }
    }
}
