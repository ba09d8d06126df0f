/*
 * Shows the notification list. Once the activity is ready, it builds the data chain from the
 * remote service and local defaults up to a ViewModel, then binds that ViewModel to the layout and
 * its RecyclerView. The ViewModel's cells LiveData feeds the nested adapter, and binding each row
 * also reports that notification to analytics. Every resume triggers a reload through the
 * ViewModel, which calls back into this fragment through its Callback interface for analytics
 * events and snackbars. The binding inflated in onCreateView must exist before onActivityCreated
 * wires it up.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Date
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.databinding.CellNotificationBinding
import li.yapp.sdk.databinding.FragmentNotificationBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLNotificationCell
import li.yapp.sdk.repository.fragment.YLNotificationLocalDataSource
import li.yapp.sdk.repository.fragment.YLNotificationRemoteDataSource
import li.yapp.sdk.repository.fragment.YLNotificationRepository
import li.yapp.sdk.usecase.fragment.YLNotificationUseCase
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLImageUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLNotificationViewModel

/**
 * お知らせ機能を実装するためのクラス
 */
class YLNotificationFragment
    : YLBaseFragment()
    , YLNotificationViewModel.Callback
{

    /**
     * ログ用のタグとなる静的情報
      */
    companion object {
        @JvmStatic
        private val TAG = YLNotificationFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentNotificationBinding
    // Stays null when no application is available during onActivityCreated, so every later use
    // goes through a safe call.
    private var viewModel: YLNotificationViewModel? = null
    // Created once per fragment instance and kept across view recreation; its list is replaced on
    // each cells emission.
    private val adapter = YLNotificationAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment machinery adds the returned root view
        // itself.
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.application?.let { application ->

            // ViewModel の生成
            val service = YLRetrofitModule.provideYLService(application)
            val remoteDataSource = YLNotificationRemoteDataSource(service)
            val localDataSource = YLNotificationLocalDataSource(
                application,
                YLDefaultManager.getInstance(application)
            )
            val repository = YLNotificationRepository(remoteDataSource, localDataSource)
            val useCase = YLNotificationUseCase(application, repository)
            val navigator = YLFragmentNavigator(this@YLNotificationFragment)
            // The factory is only used when this fragment has no ViewModel yet; otherwise the
            // stored instance is returned, and its URL, observer and callback are set on it again.
            viewModel = ViewModelProviders.of(
                this@YLNotificationFragment,
                YLNotificationViewModel.Factory(navigator, useCase)
            ).get(YLNotificationViewModel::class.java).apply {
                requestUrl = YLAPIUtil.getAbsoluteUrl(application, "api/notification")
                // The fragment itself is the owner here, so the observer outlives the view and is
                // removed in onDestroyView. A null emission leaves the current rows untouched.
                cells.observe(this@YLNotificationFragment, Observer { cells ->
                    cells?.let {
                        adapter.cells.clear()
                        // Holding a copy means later changes to the emitted list don't alter the
                        // rows until the next emission.
                        adapter.cells = it.toMutableList()
                        // Rebinding every visible row also sends its open event again; see
                        // onBindViewHolder.
                        adapter.notifyDataSetChanged()
                    }
                })
                callback = this@YLNotificationFragment
            }

            // Binding の設定
            binding.viewModel = viewModel
            binding.list.apply {
                adapter = this@YLNotificationFragment.adapter
                setHasFixedSize(true)
            }
            // Lets layout expressions that read LiveData from the ViewModel update with this
            // fragment's lifecycle.
            binding.lifecycleOwner = this@YLNotificationFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        YLImageUtil.cleanupImage(binding.root)
        // Without this, each recreated view would add one more observer through onActivityCreated.
        viewModel?.cells?.removeObservers(this@YLNotificationFragment)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onActivityCreated, so the list is
        // refreshed whenever the screen comes back.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData(context)
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        activity?.let {YLAnalytics.sendEventForNotificationDetail(it, summary, date) }
    }

    override fun sendEventForNotificationOpen(summary: String?, date: Date) {
        activity?.let {YLAnalytics.sendEventForNotificationOpen(it, summary, date) }
    }

    override fun sendScreen(id: String?) {
        // Screen tracking is skipped when the fragment sits in a scroll menu; missing arguments
        // count as not being in one.
        val isInScrollMenu: Boolean = arguments?.let {
            it.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)
        } ?: false
        if (!isInScrollMenu) {
            activity?.let {
                YLAnalytics.sendScreenTrackingForNotification(it, tabbarEntry?.title, id)
            }
        }
    }

    override fun showErrorSnackbar() {
        showReloadDataErrorSnackbar()
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT)
    }

    /**
     * お知らせ機能をリスト化するためのアダプタ
     */
    class YLNotificationAdapter : RecyclerView.Adapter<YLNotificationViewHolder>() {

        /**
         * ログ用のタグとなる静的情報
         */
        companion object {
            @JvmStatic
            private val TAG: String = YLNotificationAdapter::class.java.simpleName
        }

        var cells: MutableList<YLNotificationCell> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLNotificationViewHolder {
            val binding = CellNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return YLNotificationViewHolder(binding)
        }

        override fun onBindViewHolder(holder: YLNotificationViewHolder, position: Int) {
            val note = cells[position]
            holder.binding.cell = note
            // Runs on every bind, so a row scrolled back into view reports its open event again.
            note.sendEventForNotificationOpen()
        }

        /**
         * Releases the images of a recycled row before its holder is reused for another cell.
         */
        override fun onViewRecycled(holder: YLNotificationViewHolder) {
            super.onViewRecycled(holder)
            with(holder.binding) {
                YLImageUtil.cleanupImage(dateContainer)
                YLImageUtil.cleanupImage(image)
            }
        }

        override fun getItemCount() = cells.size
    }

    class YLNotificationViewHolder(val binding: CellNotificationBinding) : RecyclerView.ViewHolder(binding.root)
}
