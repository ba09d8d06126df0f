/*
 * Shows a book feed as a horizontally paged strip of cover buttons kept in step with a vertical
 * list of the same cells. A lazily built view model loads the data, and its layoutData feed calls
 * showBookData, which rebuilds both views. When the list comes to rest it pages the horizontal
 * strip, and when the strip changes page the delegate callback selects the matching list row.
 * Tapping a book goes through the view model's selectBook, and the view model calls back
 * moveBookDetail. The binding and adapter exist only from view creation to onDestroyView, so
 * methods that use them return early while they are null.
 */
package li.yapp.sdk.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CellBookBinding
import li.yapp.sdk.databinding.FragmentBookBinding
import li.yapp.sdk.delegate.YLHorizontalScrollViewDelegate
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.fragment.YLBookDetailFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLBookCell
import li.yapp.sdk.model.data.YLBookData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.repository.fragment.YLBookRepository
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.usecase.fragment.YLBookUseCase
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.viewmodel.fragment.YLBookViewModel
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

class YLBookFragment : YLBaseFragment(), YLHorizontalScrollViewDelegate, YLBookViewModel.Callback {

    /**
     * Returns null when the fragment has no activity at first access, and lazy keeps that null
     * result for later reads too.
     */
    private val viewModelLazy = lazy {
        val application = activity?.application ?: return@lazy null
        val service = YLRetrofitModule.provideYLService(application)
        val repository = YLBookRepository(service)
        val useCase = YLBookUseCase(repository)
        val factory = YLBookViewModel.Factory(useCase, this)
        ViewModelProviders.of(this, factory).get(YLBookViewModel::class.java)
    }

    val viewModel: YLBookViewModel? by viewModelLazy

    private var adapter: MyAdapter? = null
    private lateinit var inflater: LayoutInflater
    private var bookTitle: String? = null
    private var feedId: String? = null
    private var screenTracked: Boolean = false
    private var binding: FragmentBookBinding? = null

    /**
     * Passes resource id 0 because getView inflates its own binding, reusing the one already
     * attached to a recycled convertView.
     */
    private inner class MyAdapter(activity: Activity) : ArrayAdapter<YLBookCell>(activity, 0, ArrayList()) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val cellBinding = convertView?.let { DataBindingUtil.getBinding<CellBookBinding>(it) }
                    ?: CellBookBinding.inflate(inflater, parent, false)

            cellBinding.cell = getItem(position)
            YLCustomView.customListViewCellText(activity, cellBinding.title)
            YLCustomView.customListViewCell(activity, cellBinding.root)

            return cellBinding.root
        }
    }

    fun showBookData(data: YLBookData) {
        // Data that arrives while there is no view is dropped.
        val binding = binding ?: return
        bookTitle = data.title ?: ""
        feedId = data.feedId

        binding.scrollContent.removeAllViews()
        for (cell in data.cells) {
            val button = inflater.inflate(R.layout.pager_book, binding.scrollContent, false) as ImageButton
            YLGlideSupport.with(this).fitCenter(cell.imageUrl, button)
            // indexOf gives the first equal cell, so the page index passed matches the cell's list
            // position.
            button.setOnClickListener { viewModel?.selectBook(data.cells.indexOf(cell)) }
            binding.scrollContent.addView(button)
        }

        // Clears padding and paging first, so the measurement below reflects only the buttons.
        binding.scrollContent.setPadding(0, 0, 0, 0)
        binding.scrollView.enablePaging(0f)

        // Zero specs mean UNSPECIFIED, so the strip reports its natural full width.
        binding.scrollContent.measure(0, 0)

        val contentWidth = binding.scrollContent.measuredWidth
        val displayWidth = YLApplication.getDisplayWidth(activity)

        // With 3 cells 900 px wide on a 1080 px display, pageWidth is 300 and padding is 390,
        // which centres each cover. coerceAtLeast(1) avoids dividing by zero when there are no
        // cells.
        val pageWidth = (contentWidth / data.cells.size.coerceAtLeast(1)).toFloat()
        val padding = ((displayWidth - pageWidth) / 2).roundToInt()

        binding.scrollContent.setPadding(padding, 0, padding, 0)
        binding.scrollView.enablePaging(pageWidth)

        // The list is filled in the same order as the strip, so a list position equals a page
        // number.
        adapter?.clear()
        adapter?.addAll(data.cells)
    }

    override fun moveBookDetail(link: YLLink, title: String, skipThis: Boolean) {
        // When true, replaces the parent's content_fragment with a detail fragment. It gets a copy
        // of this fragment's arguments plus the link as JSON and the navigation title.
        if (skipThis) {
            val fragment = YLBookDetailFragment()
            val args = Bundle(arguments)
            args.putString("link", YLGsonUtil.gson().toJson(link))
            args.putString("NAVIGATION_TITLE", navigationTitle)
            fragment.arguments = args
            parentFragment?.childFragmentManager?.let {
                it.beginTransaction()
                        .replace(R.id.content_fragment, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commit()
            }
        } else {
            // Otherwise it navigates through a redirect built from the link, carrying the given
            // title.
            YLRedirectConfig.from(this)
                    .putBundle("NAVIGATION_TITLE", title)
                    .fakeEntry(link)
                    .redirect()
        }
    }

    //region YLBaseFragment Lifecycle
    override fun reloadData() {
        // Resets screenTracked so the next onResume counts as a first visit and sends no tracking.
        viewModel?.reloadData(tabbarLink._href)
        /* next view visit can be tracked */
        screenTracked = false
    }

    override fun showReloadDataError() {
        showReloadDataErrorSnackbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        binding = FragmentBookBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Null
        // values are ignored.
        viewModel?.layoutData?.observe(viewLifecycleOwner, Observer { showBookData(it ?: return@Observer) })
        // An empty navigationTitle falls back to the argument, then to an empty string.
        viewModel?.navigationTitle = navigationTitle?.takeIf { it.isNotEmpty() }
                ?: arguments?.getString("NAVIGATION_TITLE") ?: ""

        // Loads only after the observer is registered, so the first result is delivered to
        // showBookData.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity ?: return
        YLCustomView.customFragmentView(this, view)

        val binding = binding ?: return

        binding.scrollView.delegate = this
        // The second footer is a spacer of display height minus 230 dp, which lets the last rows
        // scroll to the top. For example, 1920 px at density 3 gives 1920 − 690 = 1230 px.
        binding.list.addFooterView(View(activity))
        binding.list.addFooterView(
                View(activity)
                        .apply {
                            val height = YLApplication.getDisplayHeight(activity) - floor(230 * YLApplication.getDensity(activity)).toInt()
                            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                        },
                null,
                false
        )

        binding.list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            if (adapter?.getItem(position) != null) {
                viewModel?.selectBook(position)
            }
        }

        binding.list.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return
                }
                // when scroll list view is finished, scroll horizontal scroll view by current selected vertical view.
                if (view.getChildAt(0).javaClass == View::class.java) {
                    /* prevent crash for dummy footer view */
                    return
                }
                val firstChild = view.getChildAt(0) as ViewGroup
                // With top −120 and bottom 80, the row is mostly scrolled off, so 120 ≥ 80 picks
                // the next row.
                val abs_top = abs(firstChild.top)
                val abs_bottom = abs(firstChild.bottom)
                // judge by bigger part is currentItem
                val shareAmountItem = if (abs_top >= abs_bottom) 1 else 0
                val itemNum = view.firstVisiblePosition + shareAmountItem
                binding.scrollView.scrollToPage(itemNum.toFloat())
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })

        // The adapter is created after the listeners are set, and getView relies on the inflater
        // saved in onCreateView.
        adapter = MyAdapter(activity)
        binding.list.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping these lets the old views be released; showBookData and the page callback do
        // nothing until they are set again.
        binding = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()

        // The first resume after creation or reloadData only sets the flag. Later resumes send
        // tracking with the last loaded title and feed id.
        if (screenTracked) {
            sendScreenTracking(bookTitle, feedId)
        }
        screenTracked = true
    }
    //endregion

    //region YLHorizontalScrollViewDelegate
    override fun onHorizontalScrollPageChanged(page: Int) {
        // A page number is used directly as a list position because both views are built from the
        // same cells.
        binding?.list?.setSelection(page)
    }
    //endregion

    //region YLBookViewModel.Callback
    override fun sendScreenTracking(feedTitle: String?, feedId: String?) {
        // No screen tracking is sent when the fragment sits inside a scroll menu.
        val isInScrollMenu = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false
        if (!isInScrollMenu) {
            activity?.let { YLAnalytics.sendScreenTrackingForBookMaster(it, feedTitle, feedId) }
        }
    }
    //endregion

    companion object {
        private val TAG = YLBookFragment::class.java.simpleName
    }
}
