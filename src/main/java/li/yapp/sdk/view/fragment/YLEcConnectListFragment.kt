/*
 * Shows product search results as a three-column grid in which cells not yet loaded are drawn as
 * skeletons, with a sort header and a search button placed in the activity's navigation bar. The
 * fragment lazily builds a YLEcConnectListViewModel and observes its goods list, layout data and
 * favorite set. Each update is pushed into ItemListAdapter, which is then redrawn in full. The
 * view model calls back through the Callback methods to open search, the sort dialog and the
 * detail screen, to show snackbars and to enable the controls. isChanging guards all three
 * transitions: it is set when one starts and cleared after 500 ms for search and sort, or by
 * onCloseDetail for the detail screen.
 */
package li.yapp.sdk.view.fragment

import android.util.Log
import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellEcConnectListGridBinding
import li.yapp.sdk.databinding.CellEcConnectListHeaderBinding
import li.yapp.sdk.databinding.FragmentEcConnectListBinding
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLGridLayoutManager
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.usecase.fragment.YLEcConnectListUseCase
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLAnimationUtil
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.YLNavigationBar
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.binding.setMargin
import li.yapp.sdk.view.dialog.YLSortListDialog
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse

/**
 * ECマスター商品検索結果一覧画面のFragment
 */
class YLEcConnectListFragment : YLBaseFragment(), YLEcConnectListViewModel.Callback,
    YLSortListDialog.OnItemClickListener, YLEcConnectSearchFragment.Callback,
    YLAnimationUtil.AnimationCallback, YLEcConnectDetailFragment.StateChangeListener {
    /**
     * binding is null when the view has no data-binding layout; onBindViewHolder then leaves the
     * holder untouched.
     */
    class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<CellEcConnectListGridBinding>(view)
    }

    /**
     * 商品マスター検索結果一覧の商品一覧要素を表示するためのAdapter
     */
    class ItemListAdapter(private val headerMargin: Int) : RecyclerView.Adapter<GridViewHolder>() {
        /** 商品一覧要素のリスト */
        var itemList: List<YLEcConnectCell> = ArrayList()

        /** 全商品数です */
        var totalCount = 0L

        /**
         * Supplies the colours and favorite ids for cells; while it is null every cell is drawn as
         * a skeleton.
         */
        var layoutData: YLEcConnectLayoutData? = null
        /**
         * Favorite ids used to mark cells; when null, no cell is shown as a favorite.
         */
        var favoriteSet: MutableSet<String>? = null

        /** ヘッダー表示分のマージンの増分 */
        var headerAddMargin = 0

        /**
         * The count comes from totalCount, not itemList, so the grid reserves a cell for every
         * result before it is loaded. For example, with totalCount 120 and 60 loaded items,
         * positions 60–119 are bound as skeletons.
         */
        override fun getItemCount(): Int {
            return totalCount.toInt()
        }

        companion object {
            private val TAG: String = ItemListAdapter::class.java.simpleName
        }

        /**
         * A real cell is bound only when the position falls inside the loaded list and layoutData
         * is set; otherwise the skeleton branch runs. In both cases the top margin is set at the
         * end, because holders are recycled between rows.
         */
        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            Log.d(TAG, "[onBindViewHolder] holder=$holder, position=$position")
            val binding = holder.binding
            if (null != binding) {
                if (position < itemList.size && null != layoutData) {
                    binding.itemName.visibility = View.VISIBLE
                    binding.itemPrice.visibility = View.VISIBLE
                    binding.favorite.visibility = View.VISIBLE
                    // Gives the favorite view its on and off animation assets before the item's
                    // state is applied.
                    binding.favorite.setLottieAnimationAssets(
                        "lottie_heart_on.json",
                        "lottie_heart_off.json"
                    )
                    binding.skeletonItemText.visibility = View.GONE
                    binding.skeletonItemPrice.visibility = View.GONE
                    // layoutData is a mutable property, so it is copied to a local value to allow
                    // the null check and smart cast below.
                    val data = layoutData
                    val displayData = itemList[position]
                    if (data != null) {
                        // Colours are written onto the cell object itself on every bind, so a
                        // change to layoutData reaches items that were bound earlier once
                        // notifyDataSetChanged runs.
                        displayData.newIconBackgroundColor = data.getColorInt("tag-new-color")
                        displayData.newIconTextColor = data.getColorInt("tag-new-text-color")
                        displayData.saleIconBackgroundColor = data.getColorInt("tag-sale-color")
                        displayData.saleIconTextColor = data.getColorInt("tag-sale-text-color")
                        displayData.itemTypeColor =
                            data.getColorInt("tableviewcell-accessorytext-color")
                        displayData.itemNameColor = Color.parseColor("#aaaaaa")
                        displayData.defaultPriceColor =
                            data.getColorInt("tableviewcell-detailtext-color")
                        displayData.salePriceColor = data.getColorInt("sale-text-color")
                        displayData.noStockTextColor = Color.parseColor("#FF4E64")
                        // The favorite id is derived from the item code through the layout data.
                        // The favorite view is stored on the item, so with recycled holders the
                        // most recent bind holds the reference.
                        displayData.favoriteId = data.getFavoriteId(displayData.code)
                        displayData.favoriteView = binding.favorite
                        // Both ratios are fixed at 1, so the image and skeleton ratio string below
                        // is always "h,1:1".
                        displayData.imageHeightRatio = 1
                        displayData.imageWidthRatio = 1
                    }
                    val view = binding.root
                    val root = view as? ConstraintLayout
                    if (null != root) {
                        // Clones the cell's current constraints, sets the same ratio on the image
                        // and the skeleton so both keep one shape, and applies the result back to
                        // the root.
                        val constraintSet = ConstraintSet().apply { clone(root) }
                        constraintSet.setDimensionRatio(
                            R.id.item_image,
                            "h," + displayData.imageWidthRatio + ":" + displayData.imageHeightRatio
                        )
                        constraintSet.setDimensionRatio(
                            R.id.skeleton_image,
                            "h," + displayData.imageWidthRatio + ":" + displayData.imageHeightRatio
                        )
                        constraintSet.applyTo(root)
                        root.setConstraintSet(null)
                    }

                    // A missing favorite set or unknown id yields false, so the heart shows as
                    // off.
                    val favoriteSet = favoriteSet?.contains(displayData.favoriteId) ?: false
                    displayData.isFavorite = favoriteSet
                    binding.item = displayData
                    // Starts a fit-center load with fade-in into the image view; the skeleton
                    // branch clears it again when the holder is reused for an unloaded position.
                    YLGlideSupport.with(binding.root.context)
                        .fitCenterWithFadeIn(displayData.imageUrl, binding.itemImage)
                    binding.newIconContainer.visibility =
                        if (displayData.isNew) View.VISIBLE else View.GONE
                    binding.saleIconContainer.visibility =
                        if (displayData.isSale) View.VISIBLE else View.GONE
                    // The click listener gets the item, the adapter and the position, so the
                    // favorite toggle can refer back to this exact row.
                    binding.favorite.tag = displayData.id
                    binding.favorite.setOnClickListener(
                        YLEcConnectListFragmentItemListAdapterOnBindViewHolderInlinedAlsoLambda1(
                            displayData,
                            this,
                            position
                        )
                    )
                } else {
                    // Skeleton branch: content is hidden and the click listener removed, so a
                    // recycled holder cannot toggle the favorite of the item it showed before.
                    binding.itemName.visibility = View.GONE
                    binding.itemPrice.visibility = View.GONE
                    binding.favorite.visibility = View.GONE
                    binding.favorite.setOnClickListener(null)
                    binding.skeletonItemText.visibility = View.VISIBLE
                    binding.skeletonItemPrice.visibility = View.VISIBLE
                    binding.newIconContainer.visibility = View.GONE
                    binding.saleIconContainer.visibility = View.GONE
                    // Clearing the bound item and the Glide target cancels any pending load, so an
                    // old picture cannot appear in a skeleton cell.
                    binding.item = null
                    Glide.with(binding.itemImage).clear(binding.itemImage)
                }
                // Positions 0–2 are the first row of the three-column grid. They are pushed down
                // by headerMargin plus headerAddMargin to clear the header, and every other row is
                // reset to zero because holders move between rows.
                if (position in 0..2) {
                    binding.root.setMargin(
                        0,
                        headerMargin + headerAddMargin,
                        0,
                        0
                    )
                }
                else binding.root.setMargin(
                    0,
                    0,
                    0,
                    0
                )
            }
        }

        /**
         * Inflated with attachToRoot false, because RecyclerView attaches the cell itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            Log.d(TAG, "[onCreateViewHolder] parent=$parent, viewType=$viewType")
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_ec_connect_list_grid, parent, false)
            return GridViewHolder(view)
        }
    }

    /**
     * Adds the list margin below and to the right of every cell; no left or top offset is set.
     */
    class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        companion object {
            private val TAG: String = GridItemDecoration::class.java.simpleName
        }

        /** アイテム間の余白 */
        private val margin = context.resources.getDimensionPixelSize(R.dimen.ec_connect_list_margin)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            Log.d(
                TAG,
                "[getItemOffsets] outRect=$outRect, view=$view, parent=$parent, state=$state"
            )
            // The same margin is added on both sides, so with three columns the grid gets equal
            // gaps between cells plus a right-hand gap after the last column.
            outRect.bottom = margin
            outRect.right = margin
        }
    }

    /** DataBindingする対象のbinding */
    internal lateinit var binding: FragmentEcConnectListBinding

    /** サムネイルを表示するためのAdapter */
    internal var adapter: ItemListAdapter? = null

    /** 表示しているスナックバー */
    private var snackbar: Snackbar? = null

    /** アニメーションさせるView */
    private var animationView: View? = null

    /** アニメーションさせる領域 */
    private var animationRect: Rect? = null

    /** 背景のスクリーンショット */
    private var animationBitmap: Bitmap? = null

    /** 画面遷移アニメーション実行中のフラグ */
    internal var isChanging = false

    /**
     * YLEcConnectListFragmentのインスタンスを生成して返します。
     *
     * @param repository EC Connectのデータのキャッシュ用Repository
     * @return YLEcConnectListFragmentのインスタンス
     */
    companion object {
        /**
         * newInstance with a null repository leaves the viewModel initializer to build one from
         * the tab entry's link.
         */
        private val TAG: String = YLEcConnectListFragment::class.java.simpleName

        fun newInstance(repository: YLEcConnectRepository? = null): YLEcConnectListFragment =
            YLEcConnectListFragment().apply {
                this.repository = repository
            }
    }

    /** EC Connect用のデータのキャッシュ */
    private var repository: YLEcConnectRepository? = null

    /**
     * Analytics are sent only outside a scroll menu or while the page is visible. The title is
     * stored in every case, so setUserVisibleHint can send it once the page becomes visible.
     */
    override fun sendScreen(title: String) {
        Log.d(TAG, "[sendScreen] title=$title")
        if (!inScrollMenu || visibleToUser) {
            activity?.let {
                YLAnalytics.sendScreenTrackingForEcMaster(it, title, tabbarEntry.id)
            }
        }
        currentTitle = title
    }

    override fun openEcConnectSearch(
        searchData: YLEcConnectSearchParamData,
        paramData: GoodsParamsResponse?
    ) {
        Log.d(TAG, "[openEcConnectSearch] searchData=$searchData")

        // Ignores calls made while another transition is running.
        if (isChanging) return
        isChanging = true

        // The search fragment gets this fragment as its callback, and the tab entry as JSON under
        // "entry". It is added over the list in the parent's content_fragment with a back-stack
        // entry, so Back returns to the list.
        YLEcConnectSearchFragment.newInstance(repository, searchData, paramData, this).let {
            if (null != tabbarEntry) {
                val bundle = it.arguments ?: Bundle()
                bundle.putString(
                    "entry",
                    YLGsonUtil.gson().toJson(tabbarEntry)
                )
                it.arguments = bundle
            }
            parentFragment?.childFragmentManager?.beginTransaction()?.let { tran ->
                tran.add(R.id.content_fragment, it)
                tran.addToBackStack(null)
                tran.commit()
            }
        }
        // The guard is released 500 ms later whether or not the transaction went through.
        Handler().postDelayed({
            isChanging = false
        }, 500L)
    }

    /**
     * Built on first access only. If the activity or application is missing at that moment the
     * value is null, and lazy keeps that null from then on.
     */
    val viewModel: YLEcConnectListViewModel? by lazy {
        activity?.let { it1 ->
            it1.application?.let { app ->
                val ylService = YLRetrofitModule.provideYLService(app)
                // The first link of the tab entry gives the URI; its ec_id query parameter becomes
                // an empty string when absent.
                val uri = Uri.parse(tabbarEntry.link[0]._href)

                // A repository passed in through newInstance is reused; otherwise a remote data
                // source is created for the endpoint, user agent, ec_id and title.
                if (null == repository) {
                    val ecId = uri.getQueryParameter("ec_id") ?: ""
                    val userAgent = YLAPIUtil.getUserAgent(app)
                    val grpcTarget = YLAPIUtil.endpoint(context).grpcTarget
                    val title = tabbarEntry.title

                    val remoteDataSource =
                        YLEcConnectRemoteDataSource(app, userAgent, grpcTarget, ecId, title, ylService)
                    repository = YLEcConnectRepository(uri.toString(), app, remoteDataSource)
                }

                val ylFavoriteRemoteDataSource = YLFavoriteRemoteDataSource(ylService)
                val ormaDatabase = OrmaDatabase.builder(app).build()
                val ylFavoriteLocalDataSource = YLFavoriteLocalDataSource(ormaDatabase)
                val ylFavoriteRepository =
                    YLFavoriteRepository(ylFavoriteRemoteDataSource, ylFavoriteLocalDataSource)
                // repository is non-null here, having been either passed in or assigned just
                // above.
                val useCase = YLEcConnectListUseCase(repository!!, ylFavoriteRepository)
                val vmFactory = YLEcConnectListViewModel.Factory(uri, useCase, this)
                // The view model is scoped to this fragment through the factory, which also
                // receives the fragment as its callback.
                ViewModelProviders.of(this, vmFactory).get(YLEcConnectListViewModel::class.java)
            }
        }
    }

    override fun showFavoriteErrorSnackbar() {
        // The snackbar is kept so that onPause can dismiss it.
        snackbar = YLSnackbarUtil.createSnackbar(binding.root, R.string.common_message_favorite_error).apply { show() }
    }

    override fun changeSearchParam(searchParam: YLEcConnectSearchParamData) {
        Log.d(TAG, "[changeSearchParam] searchParamData=$searchParam")
        // The list is hidden and the progress shown before the new search starts.
        hideListViews()
        viewModel?.startSearchItemList(searchParam)
    }

    override fun showErrorSnackbar() {
        // The retry action both repeats the search and reloads data through reloadData.
        snackbar =
            YLSnackbarUtil.createRequestErrorSnackbar(
                binding.root,
                View.OnClickListener {
                    viewModel?.searchItemList()
                    reloadData()
                }).apply { show() }
    }

    override fun showSortDialog(selectedSort: Sort.Request, sorts: MutableList<Sort>) {
        Log.d(TAG, "[showSortDialog] selectedSort=$selectedSort, sorts=$sorts")
        // the sort list is drawn in the layout's colours: it opens once the layout has come
        if (isChanging || viewModel?.layoutData?.value == null) return
        isChanging = true

        // 表示スタイルを取得
        val layoutData = viewModel?.layoutData?.value

        YLSortListDialog.newInstance(selectedSort, sorts, layoutData, this)
            .show(childFragmentManager, TAG)

        Handler().postDelayed({
            isChanging = false
        }, 500L)
    }

    /**
     * Any sort choice hides the list and passes the sort to the view model.
     */
    override fun onSortItemClick(sort: Sort) {
        Log.d(TAG, "[onItemClick] sort=$sort")
        hideListViews()
        viewModel?.changeSort(sort)
    }

    /**
     * Removes the progress that hideListViews added to the root fragment and stops both refresh
     * indicators.
     */
    override fun closeRefreshIcon() {
        (parentFragment as? YLRootFragment)?.removeProgress()
        binding.refreshLayout.isRefreshing = false
        binding.emptyRefreshLayout.isRefreshing = false
    }

    override fun controlViewEnable(enable: Boolean) {
        Log.d(TAG, "[controlViewEnable] enable=$enable")
        // The state is stored so that a header or search button created later starts out with the
        // same enabled state.
        controlEnabled = enable
        headerBinding?.sortType?.isEnabled = enable
        navigationButton?.isEnabled = enable
    }

    override fun scrollToTop() {
        val layoutManager = binding.list.layoutManager as GridLayoutManager
        // Acts only when the list is not already at the top. The bars are moved back to zero
        // offset over 300 ms, and scrollingToTop is set before the smooth scroll begins.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
            // ヘッダとフッダを表示させる
            appBar?.let { YLAnimationUtil.move(it, 0f, 0f, duration = 300L) }
            bottomContainer?.let { YLAnimationUtil.move(it, 0f, 0f, duration = 300L) }
            // 一覧をスクロールさせる
            scrollingToTop = true
            binding.list.smoothScrollToPosition(0)
            binding.upwardsArrow.visibility = View.GONE
        }
    }

    /**
     * Undoes what openEcConnectDetail hid and returns a picture of the list. The bitmap is drawn
     * once after each detail opening, which resets it to null, and later calls return the same
     * bitmap. createBitmap rejects a zero size, so refreshLayout must already be laid out.
     */
    override fun removeAnimationView(): Bitmap {
        // 非表示になっていたViewをすべて戻す
        // SwipeRefreshLayout
        binding.refreshLayout.visibility = View.VISIBLE
        val manager = binding.list.layoutManager as GridLayoutManager
        // The up arrow comes back only if the list is scrolled past its first row.
        if (manager.findFirstCompletelyVisibleItemPosition() > 0) binding.upwardsArrow.visibility =
            View.VISIBLE
        // アニメーションView
        animationView?.visibility = View.GONE
        // ProgressBar
        binding.progressBar.visibility = View.GONE
        // ヘッダとフッダ
        appBar?.translationY = 0f
        bottomContainer?.translationY = 0f
        // スナックバー
        binding.snackBarBaseLayout.translationY = 0f
        binding.upwardsArrow.translationY = 0f

        // 背景画像の作成
        if (null == animationBitmap) {
            animationBitmap = Bitmap.createBitmap(
                binding.refreshLayout.width,
                binding.refreshLayout.height,
                Bitmap.Config.ARGB_8888
            )
            Canvas(animationBitmap!!).apply {
                binding.refreshLayout.draw(this)
            }
        }
        return animationBitmap!!
    }

    /** EC Connect Detailへの画面遷移 */
    override fun openEcConnectDetail(view: View, detailArgs: Bundle) {
        Log.d(TAG, "[openEcConnectDetail] view=$view, detailArgs=$detailArgs")
        // Nothing is returned to undo this guard on a timer; it stays set until onCloseDetail.
        if (isChanging) return
        isChanging = true
        // Resetting the bitmap makes the next removeAnimationView capture the list as it is now.
        animationBitmap = null
        tabbarEntry?.let { detailArgs.putString("entry", YLGsonUtil.gson().toJson(it)) }
        // 開始アニメーション
        val leftRect = binding.animationBackground.width * 1 / 1
        val upwardsEventEndRect = Rect(
            binding.animationBackground.left,
            binding.animationBackground.top,
            binding.animationBackground.right,
            binding.animationBackground.top + leftRect
        )
        binding.upwardsArrow.visibility = View.GONE
        // 一覧から詳細への遷移アニメーションを開始
        val pair = YLAnimationUtil.transitionListDetail(
            binding.animationBackground,
            view,
            upwardsEventEndRect,
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // The end and cancel handlers both open the detail, so an interrupted animation
                // still navigates.
                override fun onAnimationEnd(animation: Animator) {
                    changeDetailFragment(detailArgs)
                }

                override fun onAnimationCancel(animation: Animator) {
                    changeDetailFragment(detailArgs)
                }

                // At the start the progress appears, the list fades out over 200 ms and is then
                // removed, and the app bar and bottom container fade and are hidden through the
                // activity.
                override fun onAnimationStart(animation: Animator) {
                    // インジケータの表示
                    binding.progressBar.visibility = View.VISIBLE
                    // RecyclerViewを隠す
                    YLAnimationUtil.fadeOut(
                        binding.refreshLayout,
                        object : YLAnimationUtil.AnimationEndListener {
                            override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                                binding.refreshLayout.visibility = View.GONE
                            }
                        },
                        200L
                    )
                    // ActionBarを隠す
                    appBar?.let {
                        YLAnimationUtil.fadeOut(
                            it,
                            object : YLAnimationUtil.AnimationEndListener {
                                override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                                    (activity as? YLMainActivity)?.setNavigationBarVisibility(View.GONE)
                                }
                            }
                        )
                    }
                    // BottomNaviを隠す
                    bottomContainer?.let {
                        YLAnimationUtil.fadeOut(
                            it,
                            object : YLAnimationUtil.AnimationEndListener {
                                override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                                    (activity as? YLMainActivity)?.setBottomContainerVisibility(View.GONE)
                                }
                            }
                        )
                    }
                }
            })
        animationView = pair.first
        animationRect = pair.second
    }

    /**
     * The detail fragment receives the repository, the arguments, the rectangle captured by
     * openEcConnectDetail, and this fragment twice.
     */
    private fun changeDetailFragment(detailArgs: Bundle) {
        Log.d(TAG, "[changeEcConnectDetailFragment] detailArgs=$detailArgs")
        parentFragment?.let {
            it.childFragmentManager?.beginTransaction()?.let { tran ->
                tran.add(
                    R.id.content_fragment,
                    YLEcConnectDetailFragment.newInstance(
                        repository,
                        detailArgs,
                        animationRect,
                        this,
                        this
                    )
                )
                tran.addToBackStack(null)
                tran.commit()
            }
        }
    }

    override fun onCloseDetail() {
        // This releases the guard set by openEcConnectDetail.
        isChanging = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(
            TAG,
            "[onCreateView] inflater=$inflater, container=$container, savedInstanceState=$savedInstanceState"
        )
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ec_connect_list,
            container,
            false
        )
        // Outside a scroll menu the navigation bar and sub bar are installed here; inside one they
        // wait until setUserVisibleHint reports the page visible.
        this.inScrollMenu = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false
        (activity as? YLMainActivity)?.let {
            appBar = it.getNavigationBarAppBarLayout()
            bottomContainer = it.getBottomContainer()
            if (!inScrollMenu) {
                it.replaceContentLayout(
                    navigationBarBinding?.root,
                    headerBinding?.root
                )
                setupNavigationBar(it)
                setupSubBar(it)
            }
        }
        // The header margin uses the same dimension as the item decoration's gap.
        adapter = ItemListAdapter(
            resources.getDimensionPixelSize(R.dimen.ec_connect_list_margin)
        )
        binding.refreshLayout.setProgressViewOffset(
            false,
            resources.getDimensionPixelSize(R.dimen.ec_connect_refresh_icon_start),
            resources.getDimensionPixelSize(R.dimen.ec_connect_refresh_icon_end)
        )

        binding.list.let {
            adapter?.also { itemListAdapter ->
                it.adapter = itemListAdapter
                // The span count of 3 is what makes positions 0–2 the header row in
                // onBindViewHolder.
                it.layoutManager =
                    YLGridLayoutManager(activity?.applicationContext, 3)
            }
            it.addItemDecoration(GridItemDecoration(binding.root.context))
            it.addOnScrollListener(YLEcConnectListFragmentOnCreateViewInlinedApplyLambda1(binding, this))
            val animator = it.itemAnimator
            // With change animations off, the full redraws after layout or favorite updates do not
            // cross-fade every cell.
            if (null != animator && animator is DefaultItemAnimator) {
                animator.supportsChangeAnimations = false
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers added in onActivityCreated, so a recreated view does not register
        // them a second time.
        viewModel?.goodsList?.removeObservers(this)
        viewModel?.layoutData?.removeObservers(this)
        viewModel?.favoriteSet?.removeObservers(this)
        (activity as? YLMainActivity)?.replaceContentLayout(
            navigationBarBinding?.root,
            headerBinding?.root,
            inScrollMenu
        )
    }

    override fun onPause() {
        super.onPause()
        // A snackbar left over from this page is dismissed when the fragment pauses.
        if (null != snackbar && snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded on every resume, including the return from search or detail.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData()
    }

    override fun onChangeFavorite() {
        // The favorite set is reloaded; its observer then redraws the adapter.
        viewModel?.loadFavoriteSet()
    }

    override fun needsScrollMenuNavigationBarMargin(): Boolean {
        return false
    }

    override fun needsScrollMenuTabBarMargin(): Boolean {
        return false
    }

    /** NavigationBar */
    private var navigationBarBinding: NavigationBarBinding? = null

    /** SubBar */
    internal var headerBinding: CellEcConnectListHeaderBinding? = null

    /** AppbarLayout */
    internal var appBar: AppBarLayout? = null

    /** bottomContainer */
    internal var bottomContainer: LinearLayout? = null

    /** 検索・絞込のコントローラの活性状態 */
    private var controlEnabled = false

    /** 検索ボタン */
    private var navigationButton: RelativeLayout? = null

    /** SubBarの設定 */
    private fun setupSubBar(activity: YLMainActivity) {
        Log.d(TAG, "[createSubBar] activity=$activity")

        // Without a content container no header is created, and headerBinding keeps its previous
        // value.
        val container = activity.getNavigationBarContentContainer()

        if (null != container) {
            headerBinding =
                DataBindingUtil.inflate<CellEcConnectListHeaderBinding>(layoutInflater, R.layout.cell_ec_connect_list_header, container, false)
                    ?.also { binding ->
                        container.addView(binding.root)
                        container.visibility = View.VISIBLE
                        // The new header starts with the current enabled state, since
                        // controlViewEnable may have run earlier.
                        binding.sortType.isEnabled = controlEnabled

                        // レイアウト変更のリスナを設定
                        activity.getNavigationBarAppBarLayout()?.apply {
                            viewTreeObserver.addOnGlobalLayoutListener(
                                YLEcConnectListFragmentCreateSubBarInlinedLetLambda1(this, container, this@YLEcConnectListFragment, activity)
                            )
                        }

                        // タッチイベントの無効化
                        container.setOnTouchListener { _, _ -> true }
                    }
        }
    }

    private var visibleToUser = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "[setUserVisibleHint] isVisibleToUser=$isVisibleToUser")

        // visibleToUser feeds the check in sendScreen.
        visibleToUser = isVisibleToUser

        (activity as? YLMainActivity)?.let {
            // When visible, the bars are rebuilt and the new header is bound to the view model;
            // when hidden, the content layout is restored in scroll-menu mode.
            if (isVisibleToUser) {
                setupNavigationBar(it)
                setupSubBar(it)

                // DataBindingの再設定
                headerBinding?.let { binding ->
                    binding.setLifecycleOwner(this)
                    binding.viewModel = viewModel
                }

                // The screen is re-sent only after sendScreen has recorded a title at least once.
                if (currentTitle.isNotEmpty()) {
                    sendScreen(currentTitle)
                }
            } else {
                it.replaceContentLayout(navigationBarBinding?.root, headerBinding?.root, true)
            }
        }
    }

    internal var scrollingToTop = false
    private var inScrollMenu = false
    private var currentTitle = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "[onActivityCreated] savedInstanceState=$savedInstanceState")
        // データバインディング
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        headerBinding?.setLifecycleOwner(this)
        headerBinding?.viewModel = viewModel

        viewModel?.apply {
            // Every observer is owned by the fragment, and onDestroyView removes them.
            goodsList.observe(this@YLEcConnectListFragment, YLEcConnectListFragmentOnActivityCreatedInlinedLetLambda1(this, this@YLEcConnectListFragment))
            layoutData.observe(this@YLEcConnectListFragment, Observer {
                it?.let { data ->
                    adapter?.layoutData = data
                    adapter?.notifyDataSetChanged()
                }
            })
            favoriteSet.observe(this@YLEcConnectListFragment, Observer {
                it?.let { set ->
                    adapter?.favoriteSet = set.toMutableSet()
                    adapter?.notifyDataSetChanged()
                }
            })
        }

        // The first search runs only when no transition is in progress, so coming back from search
        // or detail does not start a fresh search.
        if (!isChanging) {
            hideListViews()
            viewModel?.searchItemList()
        }
    }

    /**
     * Shows the progress on the root fragment and hides both lists and the total count;
     * closeRefreshIcon removes the progress again.
     */
    private fun hideListViews() {
        (parentFragment as? YLRootFragment)?.addProgress()
        binding.refreshLayout.visibility = View.GONE
        binding.emptyRefreshLayout.visibility = View.GONE
        headerBinding?.totalCount?.visibility = View.GONE
    }

    /** NavigationBarの設定 */
    private fun setupNavigationBar(activity: YLMainActivity) {
        Log.d(TAG, "[changeEcActionBar] activity=$activity")

        // The content is aligned to the parent vertically before the bar buttons are built.
        activity.setContentAlignParentVertical(true, true)

        activity.navigationBar?.let { rootLayout ->
            navigationButton = rootLayout.createNavigationButton(
                YLNavigationBar.NavigationBarButtonData(
                    View.OnClickListener {
                        viewModel?.onClickSearch()
                    },
                    title = "search",
                    imageId = R.drawable.ico_navi_search
                )).also {
                // The search button starts with the current enabled state and calls onClickSearch
                // on the view model.
                it.isEnabled = controlEnabled
            }

            navigationBarBinding = activity.createContentNavigationBar(
                rightContentButton = navigationButton!!
            )
        }
    }
}
