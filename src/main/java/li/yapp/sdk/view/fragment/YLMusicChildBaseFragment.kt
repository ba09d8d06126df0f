/*
 * Base class for the child screens of YLMusicFragment. It owns a YLMusicChildViewModel and a
 * YLMusicAdapter, sends button, seek, long-press and selection events up to the parent fragment or
 * YLMainActivity, and pushes player state (current cell, time texts, progress) into views and the
 * view model. onActivityCreated wires things in order: it registers itself as the view model's
 * callback, installs observers and motion-layout callbacks, then seeds the view model with the
 * parent's music data and current cell and asks the parent for the duration. Subclasses override
 * the no-op hooks and setColor with their concrete views.
 */
package li.yapp.sdk.view.fragment

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLMusicCell
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.viewmodel.fragment.YLMusicChildViewModel
import li.yapp.sdk.viewmodel.fragment.YLMusicViewModel

open class YLMusicChildBaseFragment : Fragment(), YLMusicChildViewModel.CallBack {
    companion object {
        private val TAG: String = YLMusicChildBaseFragment::class.java.simpleName

        const val PLUS_VALUE = 1000
        const val MINUS_VALUE = -1000
    }

    /**
     * Built with its constructor, so each fragment instance gets its own view model, exposed
     * through viewModel.
     */
    private val childViewModel: YLMusicChildViewModel = YLMusicChildViewModel()
    private val musicAdapter = YLMusicFragment.YLMusicAdapter()
    internal var transitionHidden = false
    internal var clickedPlayerBarButton = false
    internal var inTransition = false

    /**
     * Null when this fragment is not nested in a YLMusicFragment, which turns every delegating
     * call below into a no-op.
     */
    internal fun getMusicFragment(): YLMusicFragment? {
        return parentFragment as? YLMusicFragment
    }

    internal fun changePlayerBarToListFragment() {
        getMusicFragment()?.changePlayerBarToListFragment()
    }

    fun currentTimeText(currentTimeText: String) {
        childViewModel.currentTimeText.setValue(currentTimeText)
    }

    internal fun deleteMusicPlayer() {
        (activity as? YLMainActivity)?.deleteMusicPlayer()
    }

    internal val adapter: YLMusicFragment.YLMusicAdapter
        get() = musicAdapter

    /**
     * Maps MotionLayout state ids to readable names; any other id gives "unknown".
     */
    internal fun getId(viewId: Int): String {
        return when (viewId) {
            R.id.list -> "list"
            R.id.player -> "player"
            R.id.player_bar -> "player_bar"
            R.id.hidden -> "hidden"
            else -> "unknown"
        }
    }

    internal val viewModel: YLMusicChildViewModel
        get() = childViewModel

    internal fun hideProgress() {
        (parentFragment as? YLMusicFragment)?.hideProgress()
    }

    /**
     * From the full player it collapses to the bar, and from the list the parent runs the
     * transition; in the player_bar or hidden state a tap does nothing.
     */
    internal fun onPlayerBarButtonClick(motionLayout: MotionLayout) {
        when (motionLayout.currentState) {
            R.id.player -> {
                motionLayout.transitionToState(R.id.player_bar)
            }
            R.id.list -> {
                (parentFragment as? YLMusicFragment)?.transitionListToPlayerBar()
            }
        }
    }

    internal fun transitionToPlayer(motionLayout: MotionLayout) {
        motionLayout.transitionToState(R.id.player)
    }

    internal fun sendListScreenTracking() {
        getMusicFragment()?.sendListScreenTracking(
            childViewModel.albumNameText.value
        )
    }

    internal fun setTabBarTransitionY(progress: Float) {
        (activity as? YLMainActivity)?.setTabBarTransitionY(progress)
    }

    internal fun setContentPaddingBottom(paddingHeight: Float) {
        (activity as? YLMainActivity)?.setContentPaddingBottom(paddingHeight)
    }

    /**
     * Does nothing unless playing, or when the row at currentIndex is not bound (off-screen),
     * because findViewHolderForAdapterPosition then returns null.
     */
    internal fun startPlayingIconAnimation(musicList: RecyclerView) {
        if (childViewModel.isPlaying) {
            val currentIndex = childViewModel.currentIndex
            val viewHolder = musicList.findViewHolderForAdapterPosition(currentIndex) as? YLMusicFragment.YLMusicViewHolder ?: return
            with(viewHolder.binding.playingIcon) {
                setAnimation(R.raw.music_playing)
                playAnimation()
                // Expects the adapter cell at currentIndex to be a YLMusicCell; the hard cast
                // throws otherwise.
                val color = (musicAdapter.cells[currentIndex] as YLMusicCell).designConfig.iconColor
                // KeyPath("**") matches every layer, so the whole Lottie icon takes the cell's
                // iconColor.
                this.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER,
                    LottieValueCallback(SimpleColorFilter(color))
                )
            }
        }
    }

    /**
     * Clearing the composition removes the icon's frames rather than only pausing them; an unbound
     * row is skipped.
     */
    internal fun stopPlayAnimation(musicList: RecyclerView, index: Int) {
        val viewHolder = musicList.findViewHolderForAdapterPosition(index) as? YLMusicFragment.YLMusicViewHolder ?: return
        with(viewHolder.binding.playingIcon) {
            cancelAnimation()
            (this.drawable as? LottieDrawable)?.clearComposition()
        }
    }

    /**
     * Both bars share one millisecond scale, so values from setPos line up on each; toInt keeps
     * only the low 32 bits of the Long.
     */
    internal fun setDuration(playerSeekBar: SeekBar, playerBarSeekBar: ProgressBar, totalMillSec: Long) {
        playerSeekBar.max = totalMillSec.toInt()
        playerBarSeekBar.max = totalMillSec.toInt()
    }

    /**
     * Sets the new current cell, then resets the entry at currentIndex to NotSelect; a null cell
     * list skips the reset, and an index outside the list throws.
     */
    fun setNextCell(currentIndex: Int, currentCell: YLMusicCell) {
        with(childViewModel) {
            this.currentCell.setValue(currentCell)
            cells.value?.let {
                it[currentIndex].playState.setValue(YLMusicCell.PlayState.NotSelect)
            }
        }
    }

    internal fun setPos(playerSeekBar: SeekBar, playerBarSeekBar: ProgressBar, progress: Long) {
        playerSeekBar.progress = progress.toInt()
        playerBarSeekBar.progress = progress.toInt()
    }

    /**
     * Each view is optional, so a subclass passes null for views it lacks and that step is
     * skipped; SRC_IN tints only the icon's opaque pixels.
     */
    open fun setColor(
        designConfig: YLMusicViewModel.DesignConfig,
        musicBack: ImageView?,
        playerSeekBar: SeekBar?,
        playerPrevButton: ImageView?,
        playerPlayButton: ImageView?,
        playerSkipButton: ImageView?,
        playerBarPrevButton: ImageView?,
        playerBarPlayButton: ImageView?,
        playerBarSkipButton: ImageView?,
        playerBarSeekBar: ProgressBar?,
        musicList: RecyclerView?
    ) {
        musicBack?.setColorFilter(designConfig.playerBarButtonColor, PorterDuff.Mode.SRC_IN)
        playerPrevButton?.setColorFilter(designConfig.playerPrevButtonColor, PorterDuff.Mode.SRC_IN)
        playerPlayButton?.setColorFilter(designConfig.playerPlayButtonColor, PorterDuff.Mode.SRC_IN)
        playerSkipButton?.setColorFilter(designConfig.playerSkipButtonColor, PorterDuff.Mode.SRC_IN)
        playerBarPrevButton?.setColorFilter(designConfig.playerBarPrevButtonColor, PorterDuff.Mode.SRC_IN)
        playerBarPlayButton?.setColorFilter(designConfig.playerBarPlayButtonColor, PorterDuff.Mode.SRC_IN)
        playerBarSkipButton?.setColorFilter(designConfig.playerBarSkipButtonColor, PorterDuff.Mode.SRC_IN)
        playerBarSeekBar?.let {
            // The progress drawable gets the fill color, while the view background shows the
            // unfilled track color.
            it.progressDrawable.setColorFilter(designConfig.playerBarProgressTintColor, PorterDuff.Mode.SRC_IN)
            it.setBackgroundColor(designConfig.playerBarProgressBackgroundTintColor)
        }
        musicList?.let {
            val border = ColorDrawable(designConfig.listBorderColor)
            // Each call adds another divider decoration to the list.
            val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            divider.setDrawable(border)
            it.addItemDecoration(divider)
        }
    }

    open fun setDuration(totalMillSeconds: Long) {
        // do nothing
    }

    open fun setPos(progress: Long) {
        // do nothing
    }

    open fun setMotionLayoutCallback() {
        // do nothing
    }

    /**
     * Long press starts fast-forward in the parent, and the touch listener watches for ACTION_UP
     * to tell the parent the press ended.
     */
    open fun setFastForwardLongClickListener(button: ConstraintLayout) {
        button.setOnLongClickListener {
            (parentFragment as? YLMusicFragment)?.onFastForwardLongClickListener()
            // Returning true consumes the long click, so no ordinary click follows it.
            return@setOnLongClickListener true
        }
        button.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    (parentFragment as? YLMusicFragment)?.onLongClickTouchUp()
                }
                else -> {
                    // do nothing
                }
            }
            // Returning false lets the touch continue to the view's own handling, which long-click
            // detection relies on.
            return@setOnTouchListener false
        }
    }

    /**
     * Same pattern as fast-forward, but starts fast-backward; release goes to the same
     * onLongClickTouchUp.
     */
    open fun setFastBackwardLongClickListener(button: ConstraintLayout) {
        button.setOnLongClickListener {
            (parentFragment as? YLMusicFragment)?.onFastBackwardLongClickListener()
            return@setOnLongClickListener true
        }
        button.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    (parentFragment as? YLMusicFragment)?.onLongClickTouchUp()
                }
                else -> {
                    // do nothing
                }
            }
            return@setOnTouchListener false
        }
    }

    override fun onPlayerBarClick() {
        // do nothing
    }

    override fun onPlayerBarButtonClick() {
        // do nothing
    }

    override fun onPlayButtonClick() {
        (parentFragment as? YLMusicFragment)?.onPlayButtonClick()
    }

    override fun onPrevButtonClick() {
        (parentFragment as? YLMusicFragment)?.onPrevButtonClick()
    }

    override fun onSkipButtonClick() {
        (parentFragment as? YLMusicFragment)?.onSkipButtonClick()
    }

    override fun onSelectMusic(cell: YLMusicCell) {
        (parentFragment as? YLMusicFragment)?.onSelectMusic(cell)
    }

    open fun setSeekBarCallback(playerSeekBar: SeekBar) {
        playerSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // do nothing
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // do nothing
            }

            // Seeks only once, on release, with the final position, rather than on every drag
            // step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    (parentFragment as? YLMusicFragment)?.setPosFromUser(it.progress)
                }
            }
        })
    }

    internal fun sendPlayerScreenTracking() {
        // Sends the album name and the current cell's title, which is null when no cell is set.
        getMusicFragment()?.sendPlayerScreenTracking(
            childViewModel.albumNameText.value, childViewModel.currentCell.value?.title
        )
    }

    /**
     * The base version ignores currentIndex; subclasses can override to use it.
     */
    open fun setCurrentCells(currentIndex: Int, currentCell: YLMusicCell) {
        childViewModel.currentCell.setValue(currentCell)
    }

    fun setCurrentCells(currentCell: YLMusicCell) {
        with(childViewModel.currentCell) {
            setValue(currentCell)
        }
    }

    fun setCurrentRestTime(currentRestTime: String) {
        childViewModel.restTimeText.setValue(currentRestTime)
    }

    /**
     * Tied to this fragment's lifecycle; null emissions are ignored.
     */
    open fun setViewModelObserve() {
        childViewModel.cells.observe(this, Observer {
            (it)?.let { cells ->
                musicAdapter.apply {
                    this.cells.clear()
                    // toMutableList copies the emitted list, so the adapter's list is separate
                    // from the LiveData value, and the whole list is then redrawn.
                    this.cells = cells.toMutableList()
                    notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Callback and observers are set up before the view model is seeded from the parent, so
     * whatever the view model produces from that data has a receiver.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        childViewModel.callBack = this
        setViewModelObserve()
        setMotionLayoutCallback()

        getMusicFragment()?.musicData?.let { data ->
            childViewModel.setMusicData(data)
        }
        getMusicFragment()?.currentCell?.let { cell ->
            childViewModel.setCurrentCell(cell)
        }
        getMusicFragment()?.setMusicDuration()
    }
}
