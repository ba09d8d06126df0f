/*
 * Shows a set of product entries in a horizontal pager that loops, with a toolbar of link buttons
 * and an info panel that slides up over each product. onCreateView inflates the layout and creates
 * the pager adapter. onActivityCreated binds the view model and hands it to the adapter. onResume
 * then asks the view model to reload. The fragment implements the view model's Callback and is
 * passed to its factory, so the overridden methods are how results come back. The adapter reports
 * three copies of the list and wraps positions, so the pager starts in the middle copy.
 */
package li.yapp.sdk.view.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders

import com.jfeinstein.jazzyviewpager.JazzyViewPager

import li.yapp.sdk.R
import li.yapp.sdk.animation.MarginAnimation
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CellProductDetailToolbarBinding
import li.yapp.sdk.databinding.FragmentProductDetailBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.fragment.YLProductDetailVerticalFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.data.YLProductDetailToolbarCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLProductDetailJSON
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.dialog.YLShareMenuDialog
import li.yapp.sdk.viewmodel.fragment.YLProductDetailViewModel

/**
 * Holds the layout binding, the adapter and the open or closed state of the info panel. These are
 * shared by the callbacks and by the fade and slide animations.
 */
class YLProductDetailFragment : YLBaseFragment(), YLProductDetailViewModel.Callback {

    companion object {
        val TAG: String = YLProductDetailFragment::class.java.simpleName

        /**
         * Sends nothing when the activity is null, for example after the fragment has been
         * detached.
         */
        fun sendProductDetailAction(activity: Activity?, category : String, action : String) {
            activity?.let {YLAnalytics.sendEventForProductDetailAction(it,category, action)}
        }
    }

    /**
     * Lazy caches its first result, including null. If it is first read while there is no
     * activity, or when the application is not a YLApplication, it stays null for the life of the
     * fragment, and every viewModel?. call below does nothing.
     */
    val viewModel: YLProductDetailViewModel?
            by lazy {
                activity?.application?.let {
                    when (it) {
                        is YLApplication -> ViewModelProviders.of(
                                this,
                                YLProductDetailViewModel.Factory(it.getConfig("toolbar-tint-color"),this)
                        ).get(YLProductDetailViewModel::class.java)
                        else -> null
                    }
                }
            }

    /**
     * Set in onCreateView. Any callback that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding : FragmentProductDetailBinding

    internal var fragmentPagerAdapter : MyFragmentPagerAdapter? = null

    /**
     * Looked up in the activity's view tree, not in this fragment's layout. It is hidden and shown
     * on taps, and shown again in onDestroyView.
     */
    private var navigationBarContainer : View? = null

    /**
     * True means the info panel is open. productDetailItemDidFocus resets it to false because that
     * method places the panel in its closed position.
     */
    var infoOpen = true

    internal var navigationTitle: String? = null

    /**
     * On a FragmentStatePagerAdapter, instantiateItem returns the fragment already held for that
     * position, or builds one through getItem. Only YLProductDetailVerticalFragment pages are
     * reloaded.
     */
    fun reloadCurrentItem() {
        val myPagerAdapter = fragmentPagerAdapter ?: return
        val fragment = myPagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.currentItem)
        if(fragment is YLProductDetailVerticalFragment) fragment.reloadItemData()
    }

    fun trackProductDetailSwipe(title : String, id : String) {
        activity?.let {YLAnalytics.sendScreenTrackingForProductDetailSwipe(it,title, id)}
    }

    /**
     * Maps a link title to an analytics action name. An icon file name and a label text can give
     * the same name: "75-phone.png" and "電話する" both return the phone button name. An unknown title
     * returns "".
     */
    fun getEventActionName(title : String): String {
        when(title) {
            "75-phone.png" -> { return "電話ボタン" }
            "18-envelope.png" -> { return "メールボタン" }
            "71-compass.png" -> { return "ホームページボタン" }
            "80-shopping-cart.png" -> { return "購入ボタン" }
            "電話する" -> { return "電話ボタン" }
            "お問い合わせ" -> { return "メールボタン" }
            "購入する" -> { return "購入ボタン" }
            "予約する" -> { return "予約ボタン" }
            "ico_facebook.png" -> { return "フェイスブックボタン" }
            "フェイスブック" -> { return "フェイスブックボタン" }
            "ico_twitter.png" -> { return "ツイッターボタン" }
            "ツイッター" -> { return "ツイッターボタン" }
            "ico_rss.png" -> { return "ブログボタン" }
            "ブログ" -> { return "ブログボタン" }
            "ホームページ" -> { return "ホームページボタン" }
            else -> return ""
        }
    }

    /**
     * The three helpers differ only in which analytics event they send. A null link title becomes
     * "" and so maps to an empty action name.
     */
    private fun sendEventForProductDetailInquire(link: YLLink, label: String) {
        val title = link._title ?: ""
        activity?.let {YLAnalytics.sendEventForProductDetailInquire(it, navigationTitle, getEventActionName(title), label)}
    }

    private fun sendEventForProductDetailCall(link: YLLink, label: String) {
        val title = link._title ?: ""
        activity?.let {YLAnalytics.sendEventForProductDetailCall(it, navigationTitle, getEventActionName(title), label)}
    }

    private fun sendEventForProductDetailButton(link: YLLink, label: String) {
        val title = link._title ?: ""
        activity?.let {YLAnalytics.sendEventForProductDetailButton(it, navigationTitle, getEventActionName(title), label)}
    }

    /**
     * Both toggles flip the flag first and then animate the panel to the new state over 300 ms.
     */
    override fun changeInfoView() {
        infoOpen = !infoOpen
        moveItemInfo(infoOpen, 300)
    }

    override fun moveItemView() {
        infoOpen = !infoOpen
        moveItemInfo(infoOpen, 300)
    }

    /**
     * Runs after onCreateView, so binding and the adapter already exist. Pages built before this
     * point have no delegate, because getItem only sets one when the adapter has a view model.
     * notifyDataSetChanged asks the pager to refresh its pages now that the view model is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // LiveData を使って画面自動更新ができるようにライフサイクルのライフサイクルオーナーとして指定
        binding.setLifecycleOwner(this)

        // LiveData を更新するために UI ロジックが含まれるViewModelをバインド
        binding.viewModel = viewModel

        binding.toolbar.setViewModel(viewModel)

        fragmentPagerAdapter?.setViewModel(viewModel)
        fragmentPagerAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // データバインディング レイアウト(xmlファイル)をインフレート
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail, container, false)

        // Uses childFragmentManager so the page fragments are owned by this fragment.
        fragmentPagerAdapter = MyFragmentPagerAdapter(childFragmentManager)

        // 空のレイアウトAdaptar(MyFragmentPagerAdapter)を生成し、レイアウトとバインドする
        binding.viewPager.apply {
            setFadeEnabled(true)
            setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
            adapter = fragmentPagerAdapter
            // The listener is given both the pager and this fragment.
            addOnPageChangeListener(YLProductDetailFragmentOnCreateViewInlinedApplyLambda1(this, this@YLProductDetailFragment))
        }

        activity?.let {
            //
            // レイアウトテンプレートを適用
            //

            // リストview セル
            YLCustomView.customListViewCell(it, binding.infoInner)
            // セルタイトル
            YLCustomView.customListViewCellText(it, binding.infoTitle)
            // セル詳細
            YLCustomView.customListViewCellDetailText(it, binding.infoSummary)
            // アイテムインフォ view
            YLCustomView.customItemInfoView(it, binding.infoBackground)

            // config値があるか確認
            // ない場合は特にカスタムしない
            val config = (it.application as YLApplication).getConfig("tabbar-selected-image-title-color")
            // When the colour config is missing or empty, the default button images stay. A
            // non-empty value must be a colour string that Color.parseColor accepts, otherwise it
            // throws.
            if (config != null && config != "") {
                // アクションボタンカラー
                YLCustomView.customImageWithColorOverlay(it, binding.toolbar.toolbarActionButton, R.drawable.action_btn, Color.parseColor(config))
                // infoアイコンカラー
                YLCustomView.customImageWithColorOverlay(it, binding.toolbar.toolbarInfoButton, R.drawable.ico_yp_16, Color.parseColor(config))
            }

            // Null when the activity has no such view. fadeIn and fadeOut accept null.
            navigationBarContainer = it.findViewById<View>(R.id.navigation_bar_container) as View?
        }

        // The title is resolved in a fixed order: the navigation title first, then the
        // "NAVIGATION_TITLE" argument, then the tab bar entry's title. Each step runs only while
        // the value is still null or empty.
        navigationTitle = getNavigationTitle()
        if (navigationTitle.isNullOrEmpty()) {
            navigationTitle = args.getString("NAVIGATION_TITLE", "")
        }
        if (navigationTitle.isNullOrEmpty()) {
            navigationTitle = tabbarEntry.title
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Shows the activity's navigation bar again, so leaving while the product is full screen
        // does not leave the bar hidden.
        fadeIn(navigationBarContainer, true)
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including a return from another screen.
        reloadData()
    }

    override fun openMail(link: YLLink, label: String) {

        sendEventForProductDetailInquire(link, label)
        val mail = Intent()
        mail.action = Intent.ACTION_SEND
        mail.type = "message/rfc822"
        val uriString = Uri.parse(link._href).toString()
        // Splits the href at ":" and uses the second piece as the recipient. For example,
        // "mailto:NAME" gives "NAME". Trailing empty pieces are dropped.
        val mailto = Regex(":").split(uriString,0).dropLastWhile { it.isEmpty() }.toTypedArray()
        mail.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailto[1]))
        startActivity(mail)
    }

    override fun openShareDialog(shareUrl: String, entry: YLProductDetailJSON.Entry) {
        // Uses the first link of the entry as the shared link, so the entry must have at least one
        // link.
        val dialog = YLShareMenuDialog.newInstance(true, entry.title, entry.id, entry.link[0]._href, entry.content._type, shareUrl)
        dialog.listener = (object : YLShareMenuDialog.OnShareItemClickListener {
            override fun onItemClick(category: String, title : String) { sendProductDetailAction(activity, category, title) }
        })
        // The dialog is shown only while the fragment still has a fragment manager.
        fragmentManager?.let {dialog.show(it, "SHARE_MENU_DIALOG_TAG") }
    }

    override fun openTel(context: Context, link: YLLink, label: String) {

        sendEventForProductDetailCall(link, label)
        val alertDlog = AlertDialog.Builder(context)
        alertDlog.setTitle(getString(R.string.call_telephone))
        alertDlog.setItems(arrayOf(Uri.parse(link._href).host)) { _, _ ->
            val tel = Uri.parse(link._href)
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(tel.toString().replace("//", "", false).replace("-", "", false))
            startActivity(intent)
        }
        alertDlog.show()
    }

    override fun openWeb(link: YLLink, label: String) {
        // Changes the link object itself before sending analytics and redirecting. The type stays
        // "text/html" on that link afterwards.
        link._type = "text/html"
        sendEventForProductDetailButton(link, label)
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }

    override fun productDetailItemDidClick(entry: YLProductDetailJSON.Entry) {

        // Taps do nothing while the modal view is visible, that is, while the info panel is open
        // or opening.
        if(binding.modalView.visibility == View.VISIBLE) return

        // The activity's navigation bar decides the direction. When it is visible, the navigation
        // bar, the toolbar and the info panel fade out. Otherwise they fade in. If the container
        // is null, the check is false, so every tap takes the fade-in branch.
        if (navigationBarContainer?.visibility == View.VISIBLE) {
            fadeOut(navigationBarContainer, true)
            fadeOut(binding.toolbar.root, true)
            fadeOut(binding.info, true)

            // アロー非表示
            binding.upwardsarrow.imageAlpha = 0
            binding.downwardsarrow.imageAlpha = 0
        } else {
            fadeIn(navigationBarContainer, true)
            fadeIn(binding.toolbar.root, true)
            fadeIn(binding.info, true)

            // アロー表示
            binding.upwardsarrow.imageAlpha = 255
            binding.downwardsarrow.imageAlpha = 255
        }
    }

    /**
     * Rebuilds the toolbar buttons and the info panel for the focused entry. It then measures the
     * views by hand and places the panel in its closed position.
     */
    override fun productDetailItemDidFocus(entry: YLProductDetailJSON.Entry, detailItemCount: Int) {


        //
        // Toolbarを追加する
        //

        // リセット
        binding.toolbar.customToolbar.removeAllViews()

        val links = entry.link
        activity?.let {
            for (link in links) {

                val uri = Uri.parse(link._href)
                val title = link._title

                // Links without a title get no toolbar button.
                if (title.isNullOrEmpty()) continue

                val binding2: CellProductDetailToolbarBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.cell_product_detail_toolbar,
                        binding.toolbar.customToolbar,
                        false
                )

                val config = (it.application as YLApplication).getConfig("tabbar-selected-image-title-color")

                binding2.cell =
                        YLProductDetailToolbarCell(entry.title, link, if (config != null && config != "") Color.parseColor(config) else Color.WHITE, viewModel)

                binding.toolbar.customToolbar.addView(binding2.root)

                // 購入するリンクをViewModelへ渡す
                if (title == "購入する" || title == "80-shopping-cart.png") {

                    viewModel?.shareUrl = uri.toString()
                }
            }
        }

        // Info情報を追加する
        val context = activity ?: return

        binding.infoTitle.text = entry.title
        binding.infoSummary.text = entry.summary

        // info table
        binding.infoTable.removeAllViews()
        // Each category becomes one table row: a right-aligned "label:" cell and a term cell.
        entry.category.forEach { category ->

            // category作成
            val titleView : TextView = TextView(context)
            titleView.setPadding(0,0,10,0)
            titleView.gravity = Gravity.END
            titleView.text = category._label + ":"

            val detailView : TextView = TextView(context)
            detailView.text = category._term

            YLCustomView.customListViewCellText(context, titleView)
            YLCustomView.customListViewCellDetailText(context, detailView)

            val row = TableRow(context).apply {
                this.orientation = LinearLayout.HORIZONTAL
                this.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                this.addView(titleView)
                this.addView(detailView)
            }

            val lp = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
            )
            binding.infoTable.addView(row, lp)
        }

        // Measures at the exact display width with no height limit, so measuredHeight can be read
        // before the next layout pass.
        val displayWidth = YLApplication.getDisplayWidth(context)
        binding.infoTitle.measure(
                View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED)
        )
        binding.infoTable.measure(
                View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED)
        )

        binding.infoInner.measure(
                View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED)
        )

        binding.toolbar.root.measure(
                View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED)
        )

        // The background and the panel take the measured content height. The panel's height is
        // replaced again below.
        val back = binding.infoBackground
        val backLp = back.layoutParams
        backLp.height = binding.infoInner.measuredHeight
        binding.infoBackground.layoutParams = backLp

        val info = binding.info
        val infoLp = info.layoutParams as FrameLayout.LayoutParams
        infoLp.height = binding.infoInner.measuredHeight
        binding.info.layoutParams = infoLp

        // 表示時にinfoを閉じておく
        infoOpen = false

        // Example: density 2, root 1000 px, toolbar 100 px. Then modalLeft is 40, top is 860 and
        // height is 900. Only a 40 px strip of the panel shows above the toolbar, and the panel is
        // tall enough to slide up over the whole area above it.
        val density = YLApplication.getDensity(context)
        val modalLeft  = Math.round(20 * density)
        val top = (binding.root.measuredHeight - binding.toolbar.root.measuredHeight) - modalLeft
        val height = binding.root.measuredHeight - binding.toolbar.root.measuredHeight;

        val infoLp2 = binding.info.layoutParams as ViewGroup.MarginLayoutParams
        // Sets margins only when the top margin changes, which avoids a needless relayout on each
        // focus.
        if (infoLp2.topMargin != top) {
            infoLp2.setMargins(0, top, 0, 0);
        }
        infoLp2.height = height;
        binding.info.layoutParams = infoLp2;

        val upwardsarrowLp = binding.upwardsarrow.layoutParams as ViewGroup.MarginLayoutParams
        upwardsarrowLp.topMargin = Math.round(10 * density)
        binding.upwardsarrow.layoutParams = upwardsarrowLp

        val downwardsarrowLp = binding.downwardsarrow.layoutParams as ViewGroup.MarginLayoutParams
        // The down arrow sits 20 dp above the panel's top. In the example above that is 860 - 40 =
        // 820 px.
        downwardsarrowLp.topMargin = top - modalLeft
        binding.downwardsarrow.layoutParams = downwardsarrowLp

        // 項目が1個の時は非表示
        val visibility = if(detailItemCount > 1) View.VISIBLE else View.GONE
        binding.upwardsarrow.visibility = visibility
        binding.downwardsarrow.visibility = visibility
    }

    override fun productDetailItemDidLoad(urlString: String, entries: List<YLProductDetailJSON.Entry>) {


        fragmentPagerAdapter?.let { adapter ->

            // アイテムの個数だけ逆くるくる無限ループVer.なので詮索
            val currentEntry = adapter.getEntry(binding.viewPager.currentItem) ?: return
            // Reloads only when the loaded URL is the first link of the entry on the current page.
            // Loads for other pages are ignored here.
            if (currentEntry.link[0]._href == urlString) {
                reloadCurrentItem()
            }
        }
    }

    override fun reloadData() {
        viewModel?.reloadData(args, tabbarEntry)
    }

    /**
     * Turns paging on or off, fills the adapter and jumps to the entry that opened this screen,
     * then sends screen tracking for it.
     */
    override fun settingViewPager(enablePaging : Boolean, listItems : MutableList<YLProductDetailJSON.Entry>) {


        binding.viewPager.setPagingEnabled(enablePaging)
        fragmentPagerAdapter?.setListItems(listItems)
        fragmentPagerAdapter?.notifyDataSetChanged()

        // 元のアイテムを取得
        var index = (fragmentPagerAdapter?.count ?: 0) / 3

        for ((i, entry) in listItems.withIndex()) {
            if (entry.link[0]._href == tabbarLink._href) {
                index += i
                break
            }
        }

        // Jumps without a smooth scroll, so no transition effect plays on the first display.
        binding.viewPager.setCurrentItem(index, false)

        if(listItems.isEmpty()) return
        // Uses the same modulo as getEntry, so any pager position maps back to a real entry.
        val title : String = listItems[binding.viewPager.currentItem % listItems.size].title
        val id : String = listItems[binding.viewPager.currentItem % listItems.size].id
        activity?.let {YLAnalytics.sendScreenTrackingForProductDetail(it, title, id)}
    }

    /**
     * Fades from opaque to transparent over 300 ms. fillAfter keeps the view transparent after the
     * animation ends. The listener receives changeVisibility and the view. With a null view the
     * animation is created but never started.
     */
    fun fadeOut(view: View?, changeVisibility: Boolean) {


        val aa = AlphaAnimation(1f, 0f)
        aa.duration = 300
        aa.fillAfter = true
        aa.setAnimationListener(YLProductDetailFragmentFadeOutClosure(changeVisibility, view))
        view?.startAnimation(aa)
    }

    fun moveItemInfo(isOpen: Boolean, duration: Int) {

        activity?.let {
            val density = YLApplication.getDensity(it)
            val modalTop = Math.round(20 * density)
            // Same closed position as in productDetailItemDidFocus. Example: root 1000, toolbar
            // 100, density 2 give 860.
            val top = (binding.root.measuredHeight - binding.toolbar.root.measuredHeight) - modalTop

            // The open position. Example: with a 300 px background it is 900 - 300 = 600. If the
            // background is taller than the space above the toolbar, the value is clamped to 0.
            val buttomTop = if ((binding.root.measuredHeight - binding.toolbar.root.measuredHeight) - binding.infoBackground.height > 0) {
                (binding.root.measuredHeight - binding.toolbar.root.measuredHeight) - binding.infoBackground.height
            } else {
                0
            }

            val ma: Animation
            val aa: AlphaAnimation
            // Closing passes the two positions in one order and opening in the reverse order. When
            // opening, the modal view is made visible first so its fade-in can be seen. When
            // closing, it is hidden only after its fade-out ends.
            if (!isOpen) {
                ma = MarginAnimation(binding.info, 0, 0, buttomTop, top)
                aa = AlphaAnimation(1f, 0f)
            } else {
                ma = MarginAnimation(binding.info, 0, 0, top, buttomTop)
                binding.modalView.visibility = View.VISIBLE
                aa = AlphaAnimation(0f, 1f)
            }

            ma.duration = duration.toLong()
            binding.info.startAnimation(ma)
            aa.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // The panel itself always ends visible. Only the modal view is hidden, and only on
                // close.
                override fun onAnimationEnd(animation: Animation) {
                    if (!isOpen) {
                        binding.modalView.visibility = View.GONE
                    }
                    binding.info.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            aa.duration = duration.toLong()
            binding.modalView.startAnimation(aa)
        }
    }

    /**
     * Sets the view visible before it fades from 0 to 1 over 300 ms. Without this, a view that a
     * fade-out had hidden would stay invisible. fillAfter keeps the final opaque state.
     */
    fun fadeIn(view: View?, changeVisibility: Boolean) {


        if (changeVisibility && view != null) {
            view.visibility = View.VISIBLE
        }
        val aa = AlphaAnimation(0f, 1f)
        aa.fillAfter = true
        aa.duration = 300
        view?.startAnimation(aa)
    }

    /**
     * Creates a new page fragment for each position from the entry at that position. It reports
     * three copies of the list, so swiping seems to loop. Because it is a
     * FragmentStatePagerAdapter, pages that go off screen are destroyed and only their saved state
     * is kept.
     */
    class MyFragmentPagerAdapter(
            fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager) {

        companion object {
            val TAG: String = MyFragmentPagerAdapter::class.java.simpleName
        }

        private var listItems: List<YLProductDetailJSON.Entry> = mutableListOf()

        private var viewModel: YLProductDetailViewModel? = null

        fun setListItems(listItems: MutableList<YLProductDetailJSON.Entry>) {
            this.listItems = listItems
        }

        fun setViewModel(viewModel: YLProductDetailViewModel?) {
            this.viewModel = viewModel
        }

        /**
         * Wraps the position into the list. Example: with 4 items, position 9 gives item 1.
         */
        fun getEntry(position: Int) =
            listItems[position % listItems.size]

        override fun getCount() = listItems.size * 3 // プロダクト数の3倍 (getEntryで循環させる)

        /**
         * The page gets the view model as its delegate only if one was set. It receives its entry
         * as JSON under "root_entry".
         */
        override fun getItem(position: Int): Fragment {
            val fragment = YLProductDetailVerticalFragment()
            viewModel?.let {
                fragment.setDelegate(it)
            }
            val entry = getEntry(position)
            val bundle = Bundle()

            bundle.putString("root_entry", YLGsonUtil.gson().toJson(entry))

            fragment.arguments = bundle
            return fragment
        }
    }
}
