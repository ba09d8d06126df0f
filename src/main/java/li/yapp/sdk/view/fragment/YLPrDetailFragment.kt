/*
 * Shows PR detail cells in a RecyclerView and reloads them through a lazily built view model. The
 * fragment passes itself to the view model's factory as its callback, alongside the use case and
 * navigator. After the activity is created, each list the view model emits through cells is copied
 * into the adapter. Reloads run on every resume and on each favorite save event. The callback
 * overrides route screen tracking, warning snackbars and keyboard hiding back to this fragment.
 */
package li.yapp.sdk.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.TintContextWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLPrDetailRepository
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryLocalDataSource
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository
import li.yapp.sdk.usecase.fragment.YLPrDetailUseCase
import li.yapp.sdk.util.YLBioUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.YLAutoCompleteTextView
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLPrDetailViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * PR詳細の一覧を表示するフラグメント
 */

class YLPrDetailFragment : YLBaseFragment(), YLPrDetailViewModel.Callback {
    companion object {
        private val logTag = YLPrDetailFragment::class.java.simpleName
    }
    private lateinit var binding: FragmentBioBinding

    /**
     * Kept across view recreation so that a new view reuses the same adapter and its cells; it
     * stays null until a context is available in onCreateView.
     */
    internal var adapter: YLBioUtil.YLPrAdapter? = null

    private val viewModelLazy = lazy {
        // The lazy runs once, on the first access of viewModel; if no activity is attached at that
        // moment, the cached result is null and every later viewModel?. call does nothing.
        val appContext = activity?.application ?: return@lazy null

        val repository = YLPrDetailRepository(YLRetrofitModule.provideYLService(appContext))
        val historyRepository = YLSearchBarHistoryRepository(
            YLSearchBarHistoryLocalDataSource(OrmaDatabase.builder(appContext).build())
        )
        val usecaseFactory = YLFragmentNavigator(this)
        val useCase = YLPrDetailUseCase(appContext, repository, historyRepository)
        // ViewModelProviders scopes the view model to this fragment and returns the stored
        // instance when one exists, so the factory is only used to create the first one.
        return@lazy ViewModelProviders.of(this, YLPrDetailViewModel.Factory(useCase, usecaseFactory, this)).get(YLPrDetailViewModel::class.java)

    }
    private val viewModel by viewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bio, container, false)

        YLCustomView.customFragmentView(this, binding.root)

        val manager = LinearLayoutManager(activity)
        val context = context

        // The adapter is created only once; if context is null here, the recycler view gets a null
        // adapter and shows nothing.
        if(adapter == null && context != null) {
            adapter = YLBioUtil.YLPrAdapter(context)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = manager

        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Log.d(logTag, "[onActivityCreated] savedInstanceState=$savedInstanceState")

        // The fragment is the lifecycle owner here; each non-null list replaces the adapter's
        // cells entirely, while null lists are ignored.
        this.viewModel?.cells?.observe(this, Observer {
            if(it != null) {
                val adapter = this.adapter
                if(adapter != null) {
                    adapter.cells.clear()
                    adapter.cells.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * EventBus handler: each posted YLFavoriteSaveDoneEvent triggers a fresh reload of the list.
     */
    @Subscribe
    fun onEvent(event: YLFavoriteSaveDoneEvent) {
        reloadData()
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume refreshes the list whenever the user returns to this screen.
        reloadData()
    }

    override fun reloadData() {
        if(viewModel != null) {
            viewModel?.reloadData(context, tabbarLink, tabbarEntry?.link)
        }
    }

    override fun sendScreenTrackingForPrMaster(title: String, id: String) {
        val args = arguments
        // Tracking is sent only when arguments exist and BUNDLE_IS_IN_SCROLL_MENU is false or
        // absent; when there are no arguments at all, nothing is sent.
        if(args != null && !args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            val activity = activity
            if(activity != null) {
                YLAnalytics.sendScreenTrackingForPrMaster(activity, title, id)
            }
        }
    }

    override fun sendScreenTrackingForPrMasterWithContentName(contentName: String, id: String, tabName: String) {
        val args = arguments
        if(args != null && !args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            val activity = activity
            if(activity != null) {
                YLAnalytics.sendScreenTrackingForPrMasterWithContentName(activity, contentName, id, tabName)
            }
        }
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT)
    }

    override fun showReloadDataError() {
        showReloadDataErrorSnackbar()
    }

    override fun historyItemClick() {
        val activity = activity
        if(activity != null) {
            // currentFocus can be null; a focused YLAutoCompleteTextView first receives a Done
            // editor action, and then the keyboard is hidden for any focused view.
            val view = activity.currentFocus
            (view as? YLAutoCompleteTextView)?.onEditorAction(EditorInfo.IME_ACTION_DONE)

            if(view != null) {
                hideSoftwareKeyboard(view)
            }
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        Log.v(logTag, "[hideSoftwareKeyboard] searchView=$searchView")

        var context = searchView.context
        // AppCompat widgets may carry a TintContextWrapper, so it is unwrapped once to reach the
        // Activity; any other non-Activity context leaves the keyboard alone.
        if (context is TintContextWrapper) {
            context = context.baseContext
        }

        if (context is Activity) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The application-window call runs only when hiding through the view's own window
            // token reports success.
            val isHidden = imm.hideSoftInputFromWindow(searchView.windowToken, 0)
            if (isHidden) {
                imm.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
            }
        }
    }
}
