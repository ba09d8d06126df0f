/*
 * Hosts a music player screen: it builds its view model lazily from the application's service,
 * repository and design config, binds it to the inflated layout, and asks for storage read
 * permission before loading data. Data loading runs only once no permission request is pending,
 * either right away or from the permission result. Playback callbacks from the view model go to
 * whichever child fragment was last swapped into the container, and user actions are reported to
 * analytics. A nested RecyclerView adapter renders music list cells with a Lottie playing
 * indicator tinted from each cell's design config.
 */
package li.yapp.sdk.view.fragment

import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CellMusicListBinding
import li.yapp.sdk.databinding.FragmentMusicBinding
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.data.YLMusicCell
import li.yapp.sdk.model.data.YLMusicData
import li.yapp.sdk.repository.fragment.YLMusicLocalDataSource
import li.yapp.sdk.repository.fragment.YLMusicRemoteDataSource
import li.yapp.sdk.repository.fragment.YLMusicRepository
import li.yapp.sdk.usecase.fragment.YLMusicUseCase
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.viewmodel.fragment.YLMusicViewModel

class YLMusicFragment : Fragment(), YLMusicViewModel.CallBack {

    /**
     * Assigned in onCreateView, so it is still null if read before the view exists.
     */
    var binding: FragmentMusicBinding? = null

    /**
     * Kotlin's lazy runs this block once and keeps its result, null included, so the first access
     * has to come after the fragment is attached to an activity, as it does in onCreate.
     */
    private val viewModelLazy: Lazy<YLMusicViewModel?> = lazy {
        val application = activity?.application ?: return@lazy null

        val service: YLService = YLRetrofitModule.provideYLService(application)
        val repository = YLMusicRepository(
            YLMusicRemoteDataSource(service),
            YLMusicLocalDataSource(application.contentResolver)
        )

        // Falls back to an empty map when the application is not a YLApplication.
        val config = (application as? YLApplication)?.config ?: mapOf()
        val musicUseCase = YLMusicUseCase(
            repository,
            applicationDesignConfig = config
        )
        val factory = YLMusicViewModel.Factory(application, musicUseCase)

        // The provider is scoped to this fragment, so a stored view model is reused across
        // recreation and the factory runs only when none exists yet.
        ViewModelProvider(this, factory).get(YLMusicViewModel::class.java)
    }

    val viewModel: YLMusicViewModel? by viewModelLazy

    /**
     * Null until the view model's LiveData has a value.
     */
    val musicData: YLMusicData?
        get() = viewModel?.musicData?.value

    val currentCell: YLMusicCell?
        get() = viewModel?.currentCell

    /**
     * Replaced by the two transition methods; every forwarding callback below does nothing while
     * it is null.
     */
    internal var currentChildFragment: YLMusicChildBaseFragment? = null

    /**
     * While true, reloadData does nothing; onRequestPermissionsResult resets it.
     */
    private var permissionRequested: Boolean = false
    /**
     * Stays false if context is null when checked.
     */
    private var hasPermission: Boolean = false

    companion object {
        private val TAG = YLMusicFragment::class.java.simpleName
        private const val ARGS_REQUEST_URL = "ARGS_REQUEST_URL"

        /**
         * Storing the URL in arguments lets it survive fragment recreation; a null URL is stored
         * as is.
         */
        fun newInstance(requestUrl: String?): YLMusicFragment {
            val fragment = YLMusicFragment()
            val args = Bundle()
            args.putString(ARGS_REQUEST_URL, requestUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // First access to viewModel here triggers its lazy creation.
            viewModel?.requestUrl = it.getString(ARGS_REQUEST_URL)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment so the view model's playback callbacks are routed to the child
        // fragment.
        viewModel?.callBack = this
        // onCreateView has already run by this point, so binding is normally set.
        binding?.apply {
            viewModel = this@YLMusicFragment.viewModel
            lifecycleOwner = this@YLMusicFragment
        }
        val config = (activity?.application as? YLApplication)?.config ?: mapOf()
        val backgroundColor =
            config["tableview-background-color"]
        backgroundColor?.let {
            // The config value must be a string Color.parseColor accepts, such as "#336699";
            // anything else throws.
            viewModel?.contentBackGroundColor?.value = Color.parseColor(it)
        }
        // The observer is tied to the fragment's lifecycle, not to its view's.
        viewModel?.musicData?.observe(this, YLMusicFragmentSetViewModelObserveInlinedLetLambda1(this))

        val permissions = listOf(YLPermissionHelper.Permission.READ_EXTERNAL_STORAGE)
        context?.let {
            hasPermission = YLPermissionHelper.hasPermissions(it, permissions)
        }
        // When this returns true, the reloadData call below skips loading, and loading waits for
        // onRequestPermissionsResult.
        this.permissionRequested =
            YLPermissionHelper.requestPermissions(
                this,
                permissions,
                true
            )
        this.reloadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = DataBindingUtil.inflate<FragmentMusicBinding>(
            inflater,
            R.layout.fragment_music,
            container,
            false
        )
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStopAnimation(index: Int) {}

    override fun setPos(pos: Long) {
        currentChildFragment?.setPos(pos)
    }

    override fun setDuration(duration: Long) {
        currentChildFragment?.setDuration(duration)
    }

    override fun setCurrentTimeText(currentTimeText: String) {
        currentChildFragment?.currentTimeText(currentTimeText)
    }

    override fun setCurrentRestTime(currentRestTime: String) {
        currentChildFragment?.setCurrentRestTime(currentRestTime)
    }

    /**
     * Routes to the child's one-argument setCurrentCells overload.
     */
    override fun setCurrentCell(currentCell: YLMusicCell) {
        currentChildFragment?.setCurrentCells(currentCell)
    }

    override fun setCurrentCells(oldIndex: Int, currentCell: YLMusicCell) {
        currentChildFragment?.setCurrentCells(oldIndex, currentCell)
    }

    override fun setNextCell(oldIndex: Int, currentCell: YLMusicCell) {
        currentChildFragment?.setNextCell(oldIndex, currentCell)
    }

    fun setMusicDuration() {
        // Sends 0 when the view model or its duration is null.
        currentChildFragment?.setDuration(viewModel?.musicDuration ?: 0)
    }

    fun onSkipButtonClick() {
        viewModel?.onSkipButtonClick()
        // currentCell is read after the view model call here, whereas onPrevButtonClick reads it
        // before its call.
        sendEventTracking(
            musicData?.albumName,
            currentCell?.title,
            YLAnalytics.MusicPlayerEvent.NEXT_TRACK
        )
    }

    fun onFastForwardLongClickListener() {
        viewModel?.onFastForwardLongClickListener()
        sendEventTracking(
            musicData?.albumName,
            currentCell?.title,
            YLAnalytics.MusicPlayerEvent.FAST_FORWARD
        )
    }

    fun onFastBackwardLongClickListener() {
        viewModel?.onFastBackwardLongClickListener()
        sendEventTracking(
            musicData?.albumName,
            currentCell?.title,
            YLAnalytics.MusicPlayerEvent.FAST_BACKWARD
        )
    }

    fun onPrevButtonClick() {
        sendEventTracking(
            musicData?.albumName,
            currentCell?.title,
            YLAnalytics.MusicPlayerEvent.PREVIOUS_TRACK
        )
        viewModel?.onPrevButtonClick()
    }

    fun onPlayButtonClick() {
        // Captured once so the title and the chosen event come from the same cell; for example, a
        // cell in Play state logs PAUSE, then the view model handles the toggle.
        val cell = currentCell
        sendEventTracking(
            musicData?.albumName,
            cell?.title,
            if (cell?.playState?.value == YLMusicCell.PlayState.Play) {
                YLAnalytics.MusicPlayerEvent.PAUSE
            } else {
                YLAnalytics.MusicPlayerEvent.PLAY
            }
        )
        viewModel?.onPlayButtonClick()
    }

    fun onLongClickTouchUp() {
        viewModel?.onLongClickTouchUp()
    }

    fun setPosFromUser(newPos: Int) {
        viewModel?.setPosFromUser(newPos)
    }

    fun onSelectMusic(cell: YLMusicCell) {
        // Logs the selected cell's title rather than currentCell's, always as a PLAY event.
        sendEventTracking(
            musicData?.albumName,
            cell.title,
            YLAnalytics.MusicPlayerEvent.PLAY
        )
        viewModel?.onSelectMusic(cell)
    }

    override fun showReloadDataErrorSnackbar() {
        (activity as? YLMainActivity)?.showMusicReloadDataErrorSnackbar()
    }

    fun reloadData() {
        // Passes the latest known permission state, which may be false if access was denied.
        if (!permissionRequested) {
            viewModel?.reloadData(hasPermission)
        }
    }

    fun fadeoutStop() {
        viewModel?.fadeoutStop()
    }

    fun stopMusicService() {
        viewModel?.stopMusicService()
    }

    fun sendEventTracking(
        albumTitle: String?,
        trackTitle: String?,
        event: YLAnalytics.MusicPlayerEvent
    ) {
        // Nothing is sent when the fragment is detached and activity is null.
        activity?.let { YLAnalytics.sendEventForMusicPlayer(it, albumTitle, trackTitle, event) }
    }

    fun sendListScreenTracking(albumTitle: String?) {
        activity?.let { YLAnalytics.sendScreenTrackingForMusicList(it, albumTitle) }
    }

    fun sendPlayerScreenTracking(albumTitle: String?, trackTitle: String?) {
        activity?.let {
            YLAnalytics.sendScreenTrackingForMusicPlayer(
                it,
                albumTitle,
                trackTitle
            )
        }
    }

    fun transitionListToPlayerBar() {
        val fragment = YLMusicListToPlayerBarFragment.newInstance()
        val transaction = this.childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        // commit() is asynchronous, so currentChildFragment is set before the transaction has run
        // and may receive callbacks first.
        transaction.commit()
        this.currentChildFragment = fragment
    }

    fun changePlayerBarToListFragment() {
        // the player shows as a bar over the content: its container no longer covers the content
        viewModel?.contentBackGroundColor?.value = Color.TRANSPARENT
        val fragment = YLMusicPlayerToListFragment.newInstance()
        val transaction = this.childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
        this.currentChildFragment = fragment
    }

    fun hideProgress() {
        // Setting the LiveData value assumes a call on the main thread.
        viewModel?.progressVisibility?.value = View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 10 is handled; other codes change no state.
        when (requestCode) {
            10 -> {
                hasPermission = YLPermissionHelper.isGranted(grantResults)
                // Clearing the flag before reloadData is what lets that call reach the view model.
                permissionRequested = false

                // Execute request after getting permission result
                this.reloadData()
            }
        }
    }

    /**
     * Keeps the data binding so onBindViewHolder can set the cell and its views directly.
     */
    class YLMusicViewHolder(val binding: CellMusicListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class YLMusicAdapter : RecyclerView.Adapter<YLMusicViewHolder>() {

        /**
         * Assigning or changing this list does not notify the adapter; callers must call a notify
         * method themselves.
         */
        var cells: MutableList<YLMusicCell> = mutableListOf()

        companion object {
            private val TAG = YLMusicAdapter::class.java.simpleName
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLMusicViewHolder {
            val binding = DataBindingUtil.inflate<CellMusicListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_music_list,
                parent,
                false
            )
            return YLMusicViewHolder(binding)
        }

        override fun onBindViewHolder(holder: YLMusicViewHolder, position: Int) {
            // Uses the view's context if it is a LifecycleOwner, otherwise the base context of a
            // ContextWrapper, one level deep; with neither, binding is skipped and the holder
            // keeps its previous content.
            val lifecycleOwner = holder.binding.root.context?.let { context ->
                when (context) {
                    is LifecycleOwner -> context
                    is ContextWrapper -> (context.baseContext as? LifecycleOwner)
                    else -> null
                }
            } ?: return
            val cell = cells[position]
            holder.binding.apply {
                this.cell = cell
                this.lifecycleOwner = lifecycleOwner
            }
            // The animation is started only for the Play state; other states leave the icon
            // untouched.
            if (cell.playState.value == YLMusicCell.PlayState.Play) {
                holder.binding.playingIcon.apply {
                    this.setAnimation(R.raw.music_playing)
                    this.playAnimation()
                }
            }
            // KeyPath("**") matches every layer, so the whole animation takes the cell's icon
            // color.
            holder.binding.playingIcon.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(SimpleColorFilter(cell.designConfig.iconColor))
            )

            // Change stop_icon color
            holder.binding.stopIcon.setColorFilter(
                cell.designConfig.iconColor,
                PorterDuff.Mode.SRC_IN
            )
        }

        override fun getItemCount(): Int {
            return cells.size
        }

        override fun onViewRecycled(holder: YLMusicViewHolder) {
            super.onViewRecycled(holder)
            holder.binding.playingIcon.apply {
                // Only a running animation is cancelled and has its composition cleared.
                if (isAnimating) {
                    cancelAnimation()
                    // probably for release of the bitmap used in LottieDrawable
                    val lottieDrawable = drawable as? LottieDrawable
                    lottieDrawable?.clearComposition()
                }
            }
        }
    }
}
