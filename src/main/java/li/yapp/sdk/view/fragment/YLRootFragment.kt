/*
 * Hosts a row of tabs, each showing one child screen. onCreateView turns the "entry" JSON argument
 * into route items, one per link whose href maps to a fragment class, and builds an equal-width
 * button for each item. Each button calls selectFragment, which marks that button as selected and
 * swaps the matching fragment into content_fragment, padding it when the host is in a scroll menu.
 * Back presses, refresh, visibility hints and touch-intercept requests are passed down to that
 * child or up to the parent through YLFragmentInFragment. A touch-blocking progress overlay can
 * also be laid over the root view.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.fragment.YLScrollMenuFragment
import li.yapp.sdk.fragment.webview.YLMypageFragment
import li.yapp.sdk.interfaces.YLFragmentInFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.activity.YLMainActivity

open class YLRootFragment: YLFragment(), YLFragmentInFragment {
    private var tabBar: LinearLayout? = null
    /**
     * Built only when null, so a recreated view reuses the same list and only rebuilds the
     * buttons.
     */
    internal var tabItems: ArrayList<YLRouteitem>? = null
    /**
     * Starts at 0, so the first onResume shows the first tab.
     */
    private var selectedIndex: Int = 0
    private var currentFragment: Fragment? = null
    private var childScrollListener : ChildScrollListener? = null
    /**
     * Non-null only while the overlay is shown; addProgress uses it to avoid adding a second
     * overlay.
     */
    private var progressLayout: FrameLayout? = null
    /**
     * Polling subscription created by setUserVisibleHint before the fragment is added; disposed in
     * onDestroy.
     */
    private var visibilityDisposable: Disposable? = null

    /**
     * Receives the calls that onChildScroll and setScrollEnabled pass on; with no listener set,
     * those calls do nothing.
     */
    interface ChildScrollListener {
        fun onScroll()
        fun setScrollEnabled(scrollable: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_root, container, false)
        YLCustomView.customFragmentView(this, view)

        tabBar = view.findViewById(R.id.content_tabbar)
        YLCustomView.customContentTabLayout(activity, tabBar)
        // The bar stays hidden unless at least two tabs are built below.
        tabBar?.visibility = View.GONE

        var entry: YLEntry? = null
        val args = arguments
        // The entry is parsed only when the key is present with a non-null string; otherwise entry
        // stays null and no tabs are built.
        if(args != null && args.containsKey("entry")) {
            if (args.getString("entry") != null) {
                entry = YLGsonUtil.gson().fromJson(args.getString("entry"), YLEntry::class.java)
            }
        }

        if (tabItems == null) {
            tabItems = ArrayList()
            entry?.let { entry ->
                for (link in entry.link) {
                    // Links with no href are skipped, and so are hrefs for which YLRouter returns
                    // no fragment class.
                    if (link._href.isNullOrEmpty()) {
                        continue
                    }
                    val clss = YLRouter.getFragmentClass(activity, link._href)
                    if (clss != null) {
                        val item = YLRouteitem()
                        // The title is only overwritten when the link has one, so items from
                        // untitled links keep their default title.
                        link._title?.let {
                            item.title = it
                        }
                        item.clss = clss
                        item.entry = entry
                        item.link = link
                        tabItems?.add(item)
                    }
                }
            }
        }

        tabItems?.let { tabItems ->
            if (tabItems.size > 0) {
                // Each tab gets the display width divided by the tab count, rounded down; for
                // example, 1080 px with 4 tabs gives 270 px per tab.
                val widthDouble = Math.floor((YLApplication.getDisplayWidth(activity) / tabItems.size).toDouble())
                val width = widthDouble.toInt()
                for (index in 0 until tabItems.size) {
                    val item = tabItems.get(index)
                    val layout = LayoutInflater.from(activity)
                                               .inflate(R.layout.content_tab_indicator, null)
                    layout.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
                    tabBar?.addView(layout)
                    val button = layout.findViewById<Button>(R.id.content_tab_button)
                    // Only the last button is flagged, so customContentTab can style it
                    // differently.
                    val isLast = tabItems.size - 1 == index
                    YLCustomView.customContentTab(activity, button, width, isLast)
                    // The index is stored as a string tag, and the click listener parses it back
                    // to choose which tab to select.
                    button.tag = String.format("%d", index)
                    button.setOnClickListener {
                        val idx = (it as Button).tag.toString().toInt()
                        selectFragment(idx)
                    }
                    button.text = item.title
                    YLCustomView.customListViewCellAccesoryText(activity, button)
                }
                // With exactly one tab the bar stays hidden, but the tab's content is still shown
                // by onResume.
                if (tabItems.size > 1) {
                    tabBar?.visibility = View.VISIBLE
                }
            }
            else if (YLRouter.getType(activity, entry?.link?.firstOrNull()?._href)
                    in listOf(YLRouter.TYPE_MUSIC, YLRouter.TYPE_AR, YLRouter.TYPE_CODE_READER)) {
                // the tab's screen is the music player or an activity: it opens as a link of its type does
                fragmentManager?.popBackStack() // a More row's: the list that opened it shows again
                YLRedirectConfig.from(activity, null).entry(entry).redirect()
            }
            else {
                // No usable tab and no redirect type: the app is restarted and a launch error
                // toast is shown.
                YLRouter.restartApp(activity)
                Toast.makeText(activity, R.string.app_launch_error_message, Toast.LENGTH_LONG).show()
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        visibilityDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Returns early when a child is already shown and the fragment is not in a scroll menu;
        // inside a scroll menu, every resume replaces the child again.
        if (childFragmentManager.findFragmentById(R.id.content_fragment) != null
                && (arguments == null || arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == false)) {
            return
        }

        // force is needed because the index equals selectedIndex, and without it the early return
        // in selectFragment would skip the replace.
        selectFragment(selectedIndex, true)
    }

    override fun getContentRootFragment(): Fragment? = null

    /**
     * Holds at most one fragment, the current child in content_fragment.
     */
    override fun getFrontFragments(): Array<Fragment> {
        return childFragmentManager.findFragmentById(R.id.content_fragment)
                ?.let { arrayOf(it) } ?: emptyArray()
    }

    /**
     * Back handling tries the child's own nested stack first, then pops one entry from the manager
     * that holds the child; false leaves the back press to the caller.
     */
    override fun popFirstBackStack(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.content_fragment) ?: return false
        if (fragment is YLFragmentInFragment && fragment.popFirstBackStack()) {
            return true
        }
        val manager = fragment.fragmentManager ?: return false
        return if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
            true
        } else {
            false
        }
    }

    override fun refreshOnViewInFront() {
        // Nested containers pass the refresh down, the my-page web view reloads its data, and any
        // other fragment is left as it is.
        getFrontFragments().forEach { fragment ->
            when (fragment) {
                is YLFragmentInFragment -> fragment.refreshOnViewInFront()
                is YLMypageFragment.YLMyWebviewFragment -> fragment.reloadData()
                else -> {}
            }
        }
    }

    /**
     * The overlay fills the root view and consumes every touch (its listener returns true), so the
     * content below cannot be touched while it is shown; the spinner size falls back to 0 when
     * resources are null.
     */
    fun addProgress() {
        if (progressLayout != null) {
            return
        }
        context?.let { context ->
            val frameLayout = FrameLayout(context).apply {
                setOnTouchListener { _, _ -> true }
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val progressBar = ProgressBar(context)
            val size = context.resources?.getDimension(R.dimen.progress_bar_size)?.toInt() ?: 0
            progressBar.layoutParams = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
            frameLayout.addView(progressBar)
            (view as RelativeLayout).addView(frameLayout)
            progressLayout = frameLayout
        }
    }

    fun removeProgress() {
        progressLayout?.let { frameLayout ->
            (view as RelativeLayout).removeView(frameLayout)
            // Clearing the field lets a later addProgress add the overlay again; when no overlay
            // is shown this method does nothing.
            progressLayout = null
        }
    }

    fun onChildScroll() {
        childScrollListener?.onScroll()
    }

    fun setScrollEnabled(scrollable: Boolean) {
        childScrollListener?.setScrollEnabled(scrollable)
    }

    /**
     * 親がYLScrollMenuFragmentであるFragmentのビューに上下のパディングを設定
     */
    fun setContentPadding(top: Int, bottom: Int) {
        // Walks up the parents to the fragment whose parent is a YLScrollMenuFragment. For
        // example, with this → P → scroll menu it stops at P and pads P's view; if no such parent
        // exists, current ends as null and nothing is padded.
        var current = this as Fragment?
        while (true) {
            if (current == null || current.parentFragment is YLScrollMenuFragment) {
                break
            }
            current = current.parentFragment
        }

        val scrollMenuFragmentChildViewPager2 = current?.view
        // Only top and bottom change; the start and end padding are kept.
        scrollMenuFragmentChildViewPager2?.setPadding(
                scrollMenuFragmentChildViewPager2.paddingStart,
                top,
                scrollMenuFragmentChildViewPager2.paddingEnd,
                bottom)
    }

    /**
     * @param disallowIntercept disallow エベントが親要素に受け渡される事を防ぐ必要があるか否か
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Passed on only when the parent implements YLFragmentInFragment; otherwise the request is
        // dropped.
        parentFragment?.let { parentFragment ->
            (parentFragment as? YLFragmentInFragment)
                    ?.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

    fun setChildScrollListener(listener: ChildScrollListener) {
        childScrollListener = listener
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Once added, the child's hint is set at once; before that, there may be no child to
        // update, so the branch below polls instead.
        if (isAdded) {
            childFragmentManager.findFragmentById(R.id.content_fragment)?.let {
                it.userVisibleHint = isVisibleToUser
            }
        } else {
            // 追加されるまで一定間隔で子Fragmentの表示状態を合わせる
            visibilityDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .take(10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it != null && it == 10L) {
                            return@subscribe
                        }

                        if (isAdded) {
                            childFragmentManager.findFragmentById(R.id.content_fragment)?.let {
                                if (it.userVisibleHint != isVisibleToUser) {
                                    it.userVisibleHint = isVisibleToUser
                                }
                            }
                            return@subscribe
                        }
                    }
        }
    }

    /**
     * タブ切り替え
     * @param index 切り替えするタブのindex
     * @param force 同一タブでも強制的に切り替える場合はtrue
     */
    fun selectFragment(index: Int, force: Boolean = false) {
        // Does nothing until tabItems exists.
        val tabItems = tabItems ?: return
        // 同一フラグメント(タブ)かつ強制更新させない場合
        if (!force && index == selectedIndex) {
            return
        }
        // 該当フラグメント(タブ)が存在しない場合
        if (tabItems.size < 1) {
            return
        }

        // The index is recorded before the fragment is built, so a later onResume reselects this
        // tab.
        selectedIndex = index
        tabBar?.let {
            // The tab bar's children are the indicator layouts added in tabItems order, so child i
            // matches tab index i.
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                val button = view.findViewById<Button>(R.id.content_tab_button)
                button.isSelected = i == index
            }
        }

        val item = tabItems[index]
        // The container's own arguments, or an empty bundle, are passed to getFragment to build
        // the child.
        val args = arguments ?: Bundle()
        currentFragment = item.getFragment(args)
        currentFragment?.let {
            // Scroll-menu padding applies only to YLBaseFragment children; the flags each child
            // returns decide which sides are padded.
            if (arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true && it is YLBaseFragment) {
                var top = 0
                var bottom = 0
                if (it.needsScrollMenuNavigationBarMargin()) {
                    // Top padding is the scroll view height plus the navigation bar content
                    // height; for example, 120 + 56 gives 176.
                    top = (arguments?.getInt("BUNDLE_SCROLL_VIEW_HEIGHT", 0) ?: 0)
                    top += resources.getDimensionPixelSize(R.dimen.navigation_bar_content_height)
                }
                if (it.needsScrollMenuTabBarMargin()) {
                    val mainActivity = activity as? YLMainActivity
                    mainActivity?.let { activity ->
                        val adHeight = activity.getAdContainerHeight()
                        val tabBarHeight = activity.getTabBarHeight().toInt()
                        // Bottom padding is the ad height plus the tab bar height; for example, 50
                        // + 56 gives 106.
                        bottom = adHeight + tabBarHeight
                        if (activity.shouldSetAdContainerViewTreeObserver()) {
                            // The callback pads again with the ad height reported after layout,
                            // because the height read above may change later.
                            activity.setAdContainerViewTreeObserver(object: YLMainActivity.AdContainerViewTreeObserverCallBack {
                                override fun onGlobalLayout(adContainerHeight: Int) {
                                    setContentPadding(top, tabBarHeight + adContainerHeight)
                                }
                            })
                        }
                    }
                }
                // Applied even when both values are 0, which resets any earlier padding.
                setContentPadding(top, bottom)
            }
            val transaction = childFragmentManager.beginTransaction()
            // Replaces the previous child with no animation; commit schedules the change and does
            // not run it at once.
            transaction.replace(R.id.content_fragment, it)
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
            transaction.commit()
        }
    }

    companion object
}
