/*
 * Turns parsed bio entries into rows of cell view models and draws those rows in RecyclerViews.
 * makeCommonList, makePrList and makeCarouselList walk the entries and convert each one through
 * convertEntry into a normal, divided, PR divided, search bar or carousel cell. They start a new
 * row whenever the running width fraction would go past 1, and carousel lists put each cell in a
 * row of its own. An adapter's cells list holds such rows, one per item; on bind, a view holder's
 * setDataList inflates one layout per cell into its LinearLayout item view and passes it to the
 * matching setup function. setupCarouselView stores a carousel's auto-scroll timer on the cell and
 * onRecycled disposes it, and onRecycled relies on the cells that setDataList stored during an
 * earlier bind.
 */
package li.yapp.sdk.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.text.format.DateFormat
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CellBioBinding
import li.yapp.sdk.databinding.CellBioCarouselBinding
import li.yapp.sdk.databinding.CellBioDividedBinding
import li.yapp.sdk.databinding.CellBioNormalBinding
import li.yapp.sdk.databinding.CellBioPrDividedBinding
import li.yapp.sdk.databinding.CellBioSearchBarBinding
import li.yapp.sdk.model.data.YLBioCallback
import li.yapp.sdk.model.data.YLBioCarouselCell
import li.yapp.sdk.model.data.YLBioCell
import li.yapp.sdk.model.data.YLBioDividedCell
import li.yapp.sdk.model.data.YLBioNormalCell
import li.yapp.sdk.model.data.YLBioPrDividedCell
import li.yapp.sdk.model.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.view.binding.setWidth

/**
 * Holds no row data of its own. Everything that changes lives in the adapters, the view holders
 * and the cell objects that the list builders return.
 */
object YLBioUtil {

    /**
     * Log tag for the list-building and conversion functions of this object.
     */
    private val TAG = YLBioUtil::class.java.simpleName

    /*********************************************************************************************
     * Adapter, ViewHolderのクラス定義
     *********************************************************************************************/

    /**
     * recyclerViewに設定するAdapter
     */
    open class YLBioAdapter(open val context: Context): RecyclerView.Adapter<YLBioViewHolder>(), ListPreloader.PreloadModelProvider<YLBioCell>, ListPreloader.PreloadSizeProvider<YLBioCell>{

        companion object {
            /**
             * Log tag shared by the base adapter's overrides. The subclasses log under their own
             * tags.
             */
            private val TAG = YLBioAdapter::class.java.simpleName
        }

        /**
         * One element per RecyclerView item; each inner list is a row whose cells setDataList lays
         * out side by side. The list is public and mutable. Nothing in the adapter fills it or
         * sends change notifications, so whoever fills it must also notify the adapter.
         */
        val cells: MutableList<List<YLBioCell>> = mutableListOf()

        /**
         * One adapter item per row, not per cell. YLBioCarouselAdapter overrides this when looping
         * is on.
         */
        override fun getItemCount(): Int {
            return cells.size
        }

        /**
         * Hands every cell in the row at this position to Glide's ListPreloader as a preload
         * candidate, as a mutable copy of the row. A position outside cells throws; the carousel
         * subclass wraps the index instead.
         */
        override fun getPreloadItems(position: Int): MutableList<YLBioCell> {
            return cells[position].toMutableList()
        }

        /**
         * Builds the Glide request that the preloader starts ahead of scrolling. It must pick the
         * same URL that getPreloadSize picks for the item, so that the size and the request
         * describe one image.
         */
        override fun getPreloadRequestBuilder(item: YLBioCell): RequestBuilder<*>? {
            Log.d(TAG, "[getPreloadRequestBuilder] item=${item}")

            // Normal cells use the once URL and fall back to the repeat URL when the once URL is
            // empty. Divided and search bar cells use only their once URL. Every other cell type,
            // carousel included, gets "" and is never preloaded. Example: once "" and repeat "r"
            // gives "r".
            val url = when(item)
            {
                is YLBioNormalCell -> {
                    if (item.imageOnceUrl.isEmpty()) item.imageRepeatUrl else item.imageOnceUrl
                }

                is YLBioDividedCell -> {
                    item.imageOnceUrl
                }

                is YLBioSearchBarCell -> {
                    item.imageOnceUrl
                }
                else -> {
                    ""
                }
            }

            // An empty URL returns null so that the preloader skips the item. Otherwise the
            // request comes from YLGlideSupport with fixed arguments.
            return if (url.isEmpty()) {
                null
            } else YLGlideSupport.with(context).getRequest(url, null, false, false, Int.MIN_VALUE)
        }

        /**
         * Gives the preloader a target width and height for the item. The URL choice below repeats
         * the one in getPreloadRequestBuilder, and both must change together.
         */
        override fun getPreloadSize(item: YLBioCell, adapterPosition: Int, perItemPosition: Int): IntArray? {
            Log.d(TAG, "[getPreloadSize] item=${item}, adapterPosition=${adapterPosition}, perItemPosition=${perItemPosition}")

            // Same rules as in getPreloadRequestBuilder: normal cells use once, then repeat;
            // divided and search bar cells use once; everything else gets "".
            val url = when(item)
            {
                is YLBioNormalCell -> {
                    if (item.imageOnceUrl.isEmpty()) item.imageRepeatUrl else item.imageOnceUrl
                }

                is YLBioDividedCell -> {
                    item.imageOnceUrl
                }

                is YLBioSearchBarCell -> {
                    item.imageOnceUrl
                }
                else -> {
                    ""
                }
            }

            // No URL means no size. The preloader then gets null for this item.
            return if (url.isEmpty()) {
                null
            } else {
                // The size is read from the URL string by YLImageUtil, not by fetching the image.
                // A URL it cannot parse gives null below.
                val imageSize = YLImageUtil.parseImageUrlToSize(context, url)
                // Returns a two-element array of width then height, which is the order the Glide
                // size provider expects.
                if (imageSize != null) intArrayOf(imageSize.width, imageSize.height) else null
            }
        }

        /**
         * Every bind rebuilds the row's child views from scratch through setDataList. The
         * alignment is left at the default Gravity.TOP here; only the carousel adapter passes one.
         */
        override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
            Log.d(TAG, "[onBindViewHolder] holder=${holder}, position=${position}")
            holder.setDataList(cells[position])
        }

        /**
         * getItemViewType is not overridden, so every item inflates the same cell_bio container
         * and viewType is ignored. The row content is added later, in setDataList.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): YLBioViewHolder {
            Log.d(TAG, "[onCreateViewHolder] parent=${viewGroup}, viewType=${viewType}")
            // Inflated against the parent so that it gets layout params, with attachToRoot false
            // because RecyclerView attaches the view itself.
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_bio, viewGroup, false)
            val binding = CellBioBinding.bind(view)
            return YLBioViewHolder(binding)
        }

        /**
         * Viewがリサイクルされたと通知を受けた時の処理
         */
        override fun onViewRecycled(holder: YLBioViewHolder) {
            // Calls super first, then lets the holder dispose any carousel auto-scroll timers and
            // clean up images in its item view.
            super.onViewRecycled(holder)
            Log.d(TAG, "[onViewRecycled] holder=${holder}")
            holder.onRecycled()
        }

    }

    /**
     * ViewPR用recyclerView
     */
    class YLPrAdapter(override val context: Context): YLBioAdapter(context) {

        companion object {
            /**
             * Separate tag so that PR log lines can be told apart from the base adapter's.
             */
            private val PR_TAG = YLPrAdapter::class.java.simpleName
        }

        /**
         * Differs from the base only in the type it preloads: YLBioPrDividedCell takes the place
         * of YLBioDividedCell. A plain divided cell in this adapter falls to the else branch and
         * is not preloaded.
         */
        override fun getPreloadRequestBuilder(item: YLBioCell): RequestBuilder<*>? {
            Log.d(PR_TAG, "[getPreloadRequestBuilder] item=${item}")

            // Normal cells use once, then repeat; PR divided and search bar cells use once; all
            // other types get "" and return null below.
            val url = when(item)
            {
                is YLBioNormalCell -> {
                    if (item.imageOnceUrl.isEmpty()) item.imageRepeatUrl else item.imageOnceUrl
                }

                is YLBioPrDividedCell -> {
                    item.imageOnceUrl
                }

                is YLBioSearchBarCell -> {
                    item.imageOnceUrl
                }
                else -> {
                    ""
                }
            }

            return if (url.isEmpty()) {
                null
            } else YLGlideSupport.with(context).getRequest(url, null, false, false, Int.MIN_VALUE)
        }

        /**
         * Keep this URL choice in step with this class's getPreloadRequestBuilder. The base class
         * picks from divided cells instead.
         */
        override fun getPreloadSize(item: YLBioCell, adapterPosition: Int, perItemPosition: Int): IntArray? {
            Log.d(PR_TAG, "[getPreloadSize] item=${item}, adapterPosition=${adapterPosition}, perItemPosition=${perItemPosition}")

            // Same selection as above: a normal cell falls back to its repeat URL when its once
            // URL is empty.
            val url = when(item)
            {
                is YLBioNormalCell -> {
                    if (item.imageOnceUrl.isEmpty()) item.imageRepeatUrl else item.imageOnceUrl
                }

                is YLBioPrDividedCell -> {
                    item.imageOnceUrl
                }

                is YLBioSearchBarCell -> {
                    item.imageOnceUrl
                }
                else -> {
                    ""
                }
            }

            return if (url.isEmpty()) {
                null
            } else {
                // The size comes from the URL through YLImageUtil; an unparseable URL yields null
                // and no size for the item.
                val imageSize = YLImageUtil.parseImageUrlToSize(context, url)
                if (imageSize != null) intArrayOf(imageSize.width, imageSize.height) else null
            }
        }

        /**
         * Returns YLPrViewHolder, so the inherited onBindViewHolder reaches the PR version of
         * setDataList, which knows the PR divided layout. Kotlin overrides keep the base default
         * of Gravity.TOP for alignment.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): YLBioViewHolder {
            Log.d(PR_TAG, "[onCreateViewHolder] parent=${viewGroup}, viewType=${viewType}")
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_bio, viewGroup, false)
            val binding = CellBioBinding.bind(view)
            return YLPrViewHolder(binding)
        }
    }

    /**
     * 横スクロール（カルーセル表示）用recyclerView
     */
    class YLBioCarouselAdapter(context: Context): YLBioAdapter(context) {

        companion object {
            /**
             * Log tag for the carousel adapter's overrides.
             */
            private val CAROUSEL_TAG = YLBioCarouselAdapter::class.java.simpleName
        }

        /**
         * When true, getItemCount reports Int.MAX_VALUE and positions wrap around cells.
         * setupCarouselView copies it from the cell.
         */
        var isLoop: Boolean = false
        /**
         * Gravity passed to every holder's setDataList and applied to its LinearLayout.
         * setupCarouselView sets it from the cell's verticalAlignment.
         */
        var alignment: Int = Gravity.TOP

        /**
         * itemCountはloop setting時のみINT_MAXを返す。それ以外の場合は通常通りサイズを返す
         */
        override fun getItemCount(): Int {
            // With looping on, the count no longer depends on cells, so the binding and preloading
            // below wrap the position. cells must then be non-empty, or position % cells.size
            // divides by zero.
            return if (isLoop) Int.MAX_VALUE else super.getItemCount()
        }

        /**
         * Carouselでは、cellsのサイズを超えることがあるので固定する
         */
        override fun getPreloadItems(position: Int): MutableList<YLBioCell> {
            // Called with positions past cells.size when looping is on.
            Log.d(CAROUSEL_TAG, "[getPreloadItems] position=${position}")
            // Wraps the position into range. Example: 3 rows and position 7 give 7 % 3 = 1, the
            // second row.
            return cells[position % cells.size].toMutableList()
        }

        /**
         * Carouselでは、cellsのサイズを超えることがあるので固定する
         */
        override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
            // Called with positions past cells.size when looping is on.
            Log.d(CAROUSEL_TAG, "[onBindViewHolder] holder=${holder}, position=${position}")
            // Uses the same wrapping as getPreloadItems and passes the carousel's alignment, so
            // each page's gravity follows the cell's vertical alignment.
            holder.setDataList(cells[position % cells.size], alignment)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): YLBioViewHolder {
            Log.d(CAROUSEL_TAG, "[onCreateViewHolder] parent=${viewGroup}, viewType=${viewType}")
            // Same cell_bio container as the base adapter.
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_bio, viewGroup, false)
            val binding = CellBioBinding.bind(view)
            // YLBioCarouselViewHolder sets the page's width from each cell's width fraction
            // instead of sharing the row by weight.
            return YLBioCarouselViewHolder(binding)
        }
    }

    /**
     * recyclerViewアイテムに設定するViewHolder
     */
    open class YLBioViewHolder(open val binding: CellBioBinding): RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Public tag, also used by the static setup functions in this companion.
             */
            val TAG = YLBioViewHolder::class.java.simpleName

            /**
             * CarouselViewの再描画
             */
            fun setupCarouselView(binding: CellBioCarouselBinding, cell: YLBioCarouselCell) {
                // Each call makes a new YLBioCarouselAdapter for the cell, copies the loop flag
                // and the alignment into it, and stores it on the cell. This function does not put
                // rows into that adapter's cells.
                Log.d(TAG, "[setupCarouselView] binding=${binding}, cell=${cell}")
                val adapter = YLBioCarouselAdapter(binding.root.context)
                adapter.isLoop = cell.isLoop
                adapter.alignment = cell.verticalAlignment
                cell.adapter = adapter

                // Starts a timer only when auto-scroll is on and the cell has none yet, so binding
                // the same cell again does not stack timers. It ticks every autoScrollTimeInterval
                // seconds on the main thread and hands each tick to the closure built from this
                // binding. The empty error handler drops any error.
                if (cell.isAutoScroll && cell.autoScrollDisposable == null) {
                    cell.autoScrollDisposable =
                        Observable.interval(cell.autoScrollTimeInterval.toLong(), TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(YLBioUtilYLBioViewHolderCompanionSetupCarouselViewClosure2(binding), { })
                }

                // set viewModel to binding
                binding.setCell(cell)
                // Runs after setCell, so any scroll listeners and fling listener on the carousel
                // at this point are removed.
                binding.carousel.clearOnScrollListeners()
                binding.carousel.onFlingListener = null
                // Tells RecyclerView that changes in adapter content do not change the carousel's
                // own size.
                binding.carousel.setHasFixedSize(true)
            }

            /**
             * AutoScrollにより、画面表示領域の一つ横Viewを画面表示領域の先頭にスクロールさせる
             */
            internal fun scrollOnePage(binding: CellBioCarouselBinding) {
                // Scrolls the carousel right by its scrollX plus the width of the first child view
                // inside the first visible page.
                Log.d(TAG, "[scrollOnePage] binding=${binding}")
                // Returns without scrolling when the carousel has no LinearLayoutManager.
                val layoutManager = (binding.carousel.layoutManager as? LinearLayoutManager) ?: return
                // Adapter position of the first page that is at least partly on screen.
                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisiblePos = binding.carousel.scrollX

                val firstChild = layoutManager.findViewByPosition(firstItemPosition)
                // Pages are the LinearLayout roots of cell_bio. If the first visible page is not
                // laid out or is not a LinearLayout, nothing scrolls.
                val viewGroup = (firstChild as? LinearLayout) ?: return
                val childCount = viewGroup.childCount
                // Width of the first cell view inside that page, or 0 if the page has no children.
                val firstCellViewWidth = if (0 < childCount) viewGroup.getChildAt(0)?.width ?: 0 else 0

                // 右にスクロールさせる
                binding.carousel.smoothScrollBy(firstVisiblePos + firstCellViewWidth, 0)
            }

            /**
             * NormalViewの再描画
             */
            fun setupNormalView(binding: CellBioNormalBinding, cell: YLBioNormalCell) {
                // Binds the cell, then loads the once background image through YLGlideSupport with
                // a listener built from context, cell and binding.
                Log.d(TAG, "[setupNormalView] binding=${binding}, cell=${cell}")

                // set viewModel to binding
                binding.setCell(cell)
                val context = binding.root.context ?: return
                // An empty once URL skips loading and clears the once image view instead, so no
                // earlier drawable stays on it.
                if (cell.imageOnceUrl.isNotEmpty()) {
                    // 背景(once)
                    YLGlideSupport.with(context).load(cell.imageOnceUrl,
                        YLBioUtilYLBioViewHolderCompanionSetupNormalViewInlinedLetLambda1(context, cell, binding))
                } else {
                    // set to null
                    binding.backgroundImageOnce.setImageDrawable(null)
                }
            }

            /**
             * DividedViewの再描画
             */
            fun setupDividedView(binding: CellBioDividedBinding, cell: YLBioDividedCell) {
                // Only binds the cell; everything else this view shows comes from the data-bound
                // layout.
                Log.d(TAG, "[setupDividedView] binding=${binding}, cell=${cell}")

                // set viewModel to binding
                binding.setCell(cell)
            }

            /**
             * SearchBarViewの再描画
             */
            fun setupSearchBarView(binding: CellBioSearchBarBinding, cell: YLBioSearchBarCell) {
                // Makes the root focusable, binds the cell, then feeds the saved search history to
                // the search field's suggestion list.
                Log.d(TAG, "[setupSearchBarView] binding=${binding}, cell=${cell}")

                // The root can take focus in touch mode as well as with a keyboard.
                binding.root.isFocusable = true
                binding.root.isFocusableInTouchMode = true

                // set viewModel to binding
                binding.setCell(cell)

                //サジェスト履歴の値を設定
                //DropDownHeight設定
                val context = binding.root.context ?: return
                // Each history keyword becomes one suggestion row in cell_bio_search_bar_history,
                // shown in its keyword view.
                ArrayAdapter(context, R.layout.cell_bio_search_bar_history, R.id.keyword, cell.histories).apply {
                    // The drop-down is tall enough for at most three rows; more histories scroll
                    // inside it.
                    val historyCount = count
                    val maxHistoryCount = 3
                    //サジェスト部のセルの高さ指定
                    val dropDownHeight = if (maxHistoryCount > historyCount) {
                        // Fewer than three histories: height = cellHeight × count. Example: 2
                        // histories at cellHeight 44 give 88, and 0 histories give 0.
                        binding.search.cellHeight * historyCount
                    } else {
                        // Three or more: the height stays at cellHeight × 3, for example 132 for 5
                        // histories at 44.
                        binding.search.cellHeight * maxHistoryCount
                    }.toInt()

                    // Sets the adapter before the heights so the suggestion list has its rows when
                    // the heights apply.
                    binding.search.setAdapter(this)
                    // Sets both the default and the current drop-down height to the same value.
                    binding.search.defaultDropDownHeight = dropDownHeight
                    binding.search.dropDownHeight = dropDownHeight
                    binding.search.scrollBarStyle
                }
            }
        }

        /**
         * The row last given to setDataList. It is lateinit, so onRecycled throws if it runs
         * before any setDataList call.
         */
        lateinit var cells: List<YLBioCell>

        /**
         * recyclerViewから渡されたviewModelListを設定する
         */
        open fun setDataList(cells: List<YLBioCell>, alignment: Int = Gravity.TOP) {
            // Rebuilds the item's LinearLayout from scratch: clears it, then inflates, binds and
            // adds one child per cell in list order.
            Log.d(TAG, "[setDataList] viewModelList=${cells}")
            // Stored before the early returns below, so onRecycled still sees the cells even if no
            // views were built.
            this.cells = cells
            // The lifecycle owner is the context itself or its direct base context. If neither is
            // one, the method returns before clearing or building any views.
            val context = itemView.context ?: return
            val lifecycleOwner = if (context is LifecycleOwner) context else ((context as? ContextWrapper)?.baseContext as? LifecycleOwner) ?: return

            // The cell_bio root must be a LinearLayout; otherwise nothing is laid out.
            val linearLayout = itemView as? LinearLayout ?: return
            // Gravity.TOP unless the carousel adapter passes its alignment.
            linearLayout.gravity = alignment
            (linearLayout).removeAllViews()
            // For each cell, picks a layout by type. Any type not listed falls back to the normal
            // layout.
            cells.forEach {
                val viewId = when (it) {
                    is YLBioNormalCell -> R.layout.cell_bio_normal
                    is YLBioDividedCell -> R.layout.cell_bio_divided
                    is YLBioSearchBarCell -> R.layout.cell_bio_search_bar
                    is YLBioCarouselCell -> R.layout.cell_bio_carousel
                    else -> R.layout.cell_bio_normal
                }
                // Inflated with the item view as parent so that it gets LinearLayout params, but
                // not attached, so addView below keeps list order.
                val cellView = LayoutInflater.from(context).inflate(viewId, itemView as ViewGroup?, false)
                // Normal, divided, search bar and carousel cells get their setup function. Any
                // other type is bound to the normal layout without setup or setCell.
                val innerBinding = when (it) {
                    is YLBioNormalCell -> CellBioNormalBinding.bind(cellView).apply {
                        setupNormalView(this, it)
                    }
                    is YLBioDividedCell -> CellBioDividedBinding.bind(cellView).apply {
                        setupDividedView(this, it)
                    }
                    is YLBioSearchBarCell -> CellBioSearchBarBinding.bind(cellView).apply {
                        setupSearchBarView(this, it)
                    }
                    is YLBioCarouselCell -> CellBioCarouselBinding.bind(cellView).apply {
                        setupCarouselView(this, it)
                    }
                    else -> CellBioNormalBinding.bind(cellView)
                }.apply {
                    // Gives each inner binding the lifecycle owner, so LiveData expressions in its
                    // layout are observed while that owner is active.
                    this.lifecycleOwner = lifecycleOwner
                }

                (cellView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    // Carousel children take weight 1. Other children take their width fraction,
                    // so fractions 0.3 and 0.7 share the row's spare width 3 to 7.
                    this.weight =
                        if (innerBinding is CellBioCarouselBinding) 1F else it.widthFraction
                    // Assigned back so that the view picks up the changed weight.
                    cellView.layoutParams = this
                }
                (itemView as LinearLayout).addView(cellView)
            }
        }

        /**
         * Viewがリサイクルされたと通知を受けた時の処理
         */
        open fun onRecycled() {
            // Only carousel cells hold something to release here: their auto-scroll timer. The
            // other branches deliberately do nothing.
            for (cellData in cells) {
                when (cellData) {
                    is YLBioNormalCell -> {
                        // 何もしない
                    }
                    is YLBioDividedCell -> {
                        // 何もしない
                    }
                    is YLBioSearchBarCell -> {
                        // 何もしない
                    }
                    is YLBioCarouselCell -> {
                        // Disposes a running timer and clears the field, so the next
                        // setupCarouselView for this cell starts a new one.
                        cellData.autoScrollDisposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                                cellData.autoScrollDisposable = null
                            }
                        }
                    }
                }
            }

            // Runs after the timers are released and hands the whole item view to
            // YLImageUtil.cleanupImage.
            YLImageUtil.cleanupImage(itemView)
        }
    }

    /**
     * ViewPR用ViewHolder
     */
    class YLPrViewHolder(override val binding: CellBioBinding): YLBioViewHolder(binding) {

        companion object {

            /**
             * Log tag for the PR view holder.
             */
            private val PR_TAG = YLPrViewHolder::class.java.simpleName

            /**
             * PRDividedViewの再描画
             */
            fun setupPrDividedView(binding: CellBioPrDividedBinding, cell: YLBioPrDividedCell) {
                // Binds the cell, then repositions the body view with a RelativeLayout rule taken
                // from the cell.
                Log.d(PR_TAG, "[setupDividedView] binding=${binding}, cell=${cell}")

                // set viewModel to binding
                binding.setCell(cell)
                // The body must sit directly in a RelativeLayout, or this cast throws.
                val layoutParams = binding.body.layoutParams as RelativeLayout.LayoutParams
                // Places the body below the view whose id is bodyRelative: publish when the
                // publish date is shown, title otherwise (see convertEntryToPrDividedData).
                layoutParams.addRule(RelativeLayout.BELOW, cell.bodyRelative)
                // Assigned back so that the new rule takes effect.
                binding.body.layoutParams = layoutParams
            }
        }

        /**
         * ViewHolderのデータ
         */
        override fun setDataList(cells: List<YLBioCell>, alignment: Int) {
            // Same flow as the base setDataList, except that YLBioPrDividedCell maps to the PR
            // divided layout. A plain YLBioDividedCell here falls to the else branch: normal
            // layout, no setup.
            Log.d(PR_TAG, "[setDataList] viewModelList=${cells}")
            // Stored before any early return so that onRecycled can still walk the row.
            this.cells = cells
            val context = itemView.context ?: return
            // Same rule as the base: the context or its base context must be a LifecycleOwner, or
            // no views are built.
            val lifecycleOwner = if (context is LifecycleOwner) context else ((context as? ContextWrapper)?.baseContext as? LifecycleOwner) ?: return

            // A non-LinearLayout root skips the build.
            val linearLayout = itemView as? LinearLayout ?: return
            linearLayout.gravity = alignment
            (linearLayout).removeAllViews()
            // Layout choice by cell type; unknown types use the normal layout.
            cells.forEach {
                val viewId = when (it) {
                    is YLBioNormalCell -> R.layout.cell_bio_normal
                    is YLBioPrDividedCell -> R.layout.cell_bio_pr_divided
                    is YLBioSearchBarCell -> R.layout.cell_bio_search_bar
                    is YLBioCarouselCell -> R.layout.cell_bio_carousel
                    else -> R.layout.cell_bio_normal
                }
                // Parent given for layout params only; the view is added explicitly below.
                val cellView = LayoutInflater.from(context).inflate(viewId, (itemView as ViewGroup), false)
                // Each known type gets its setup; the PR divided type also gets its body placement
                // rule.
                val innerBinding = when (it) {
                    is YLBioNormalCell -> CellBioNormalBinding.bind(cellView).apply {
                        setupNormalView(this, it)
                    }
                    is YLBioPrDividedCell -> CellBioPrDividedBinding.bind(cellView).apply {
                        setupPrDividedView(this, it)
                    }
                    is YLBioSearchBarCell -> CellBioSearchBarBinding.bind(cellView).apply {
                        setupSearchBarView(this, it)
                    }
                    is YLBioCarouselCell -> CellBioCarouselBinding.bind(cellView).apply {
                        setupCarouselView(this, it)
                    }
                    else -> CellBioNormalBinding.bind(cellView)
                }.apply {
                    // The lifecycle owner lets the data-bound layout observe LiveData.
                    this.lifecycleOwner = lifecycleOwner
                }

                (cellView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    // Carousel children weigh 1; others weigh by width fraction, as in the base
                    // class.
                    this.weight =
                        if (innerBinding is CellBioCarouselBinding) 1F else it.widthFraction
                    // Re-applies the changed params to the view.
                    cellView.layoutParams = this
                }
                (itemView as LinearLayout).addView(cellView)
            }
        }

        /**
         * Viewがリサイクルされたと通知を受けた時の処理
         */
        override fun onRecycled() {
            // Same release rule as the base: only carousel timers are disposed.
            for (cellData in cells) {
                when (cellData) {
                    is YLBioNormalCell -> {
                        // 何もしない
                    }
                    is YLBioPrDividedCell -> {
                        // 何もしない
                    }
                    is YLBioSearchBarCell -> {
                        // 何もしない
                    }
                    is YLBioCarouselCell -> {
                        // Clearing the field lets setupCarouselView start a new timer on the next
                        // bind of this cell.
                        cellData.autoScrollDisposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                                cellData.autoScrollDisposable = null
                            }
                        }
                    }
                }
            }

            // Image cleanup runs after the timers are released.
            YLImageUtil.cleanupImage(itemView)
        }
    }

    /**
     * CarouselCell用ViewHolder
     */
    class YLBioCarouselViewHolder(binding: CellBioBinding): YLBioViewHolder(binding) {

        companion object {

            /**
             * Log tag for the carousel view holder and its createCellView.
             */
            private val CAROUSEL_TAG = YLBioCarouselViewHolder::class.java.simpleName

            /**
             * carouselに設定するviewを生成して返す
             */
            fun createCellView(view: LinearLayout, cell: YLBioCell): View? {
                // Builds one detached cell view sized to widthFraction × app display width.
                // Returns null when there is no context, no lifecycle owner or no inflated view.
                Log.d(CAROUSEL_TAG, "[createCellView] view=${view}, cell=${cell}")
                val context = view.context ?: return null
                // Same lookup as setDataList: the context or its direct base context must be a
                // LifecycleOwner.
                val lifecycleOwner = if (context is LifecycleOwner) context else ((context as? ContextWrapper)?.baseContext as? LifecycleOwner) ?: return null
                // Unknown cell types use the normal layout.
                val viewId = when (cell) {
                    is YLBioNormalCell -> R.layout.cell_bio_normal
                    is YLBioDividedCell -> R.layout.cell_bio_divided
                    is YLBioSearchBarCell -> R.layout.cell_bio_search_bar
                    is YLBioCarouselCell -> R.layout.cell_bio_carousel
                    else -> R.layout.cell_bio_normal
                }
                // Example: fraction 0.4 on a 1080 px wide display gives a width of 432 px.
                val cellView = LayoutInflater.from(context).inflate(viewId, view, false)?.apply {
                    (this.layoutParams as? ViewGroup.LayoutParams)?.let {
                        val screenWidth = YLWindowUtil.getApplicationDisplayWidth(context)
                        it.width = (cell.widthFraction * screenWidth).toInt()
                    }
                } ?: return null

                val binding = when (cell) {
                    is YLBioNormalCell -> CellBioNormalBinding.bind(cellView).apply {
                        // Every branch sets the cell's height to -2 before binding, so the bound
                        // layout reads that value.
                        cell.height = -2
                        // Normal cells get the full setup, including the once-image load.
                        YLBioViewHolder.setupNormalView(this, cell)
                    }
                    is YLBioDividedCell -> CellBioDividedBinding.bind(cellView).apply {
                        cell.height = -2
                        // Divided cells are bound with setCell only.
                        setCell(cell)
                    }
                    is YLBioSearchBarCell -> CellBioSearchBarBinding.bind(cellView).apply {
                        cell.height = -2
                        // Search bar cells are made focusable and bound, but no history adapter is
                        // attached here.
                        cellView.isFocusable = true
                        cellView.isFocusableInTouchMode = true
                        setCell(cell)
                    }
                    is YLBioCarouselCell -> CellBioCarouselBinding.bind(cellView).apply {
                        cell.height = -2
                        // Carousel cells get a new adapter but, unlike setupCarouselView, no loop,
                        // alignment or auto-scroll timer.
                        cell.adapter = YLBioCarouselAdapter(context)
                        setCell(cell)
                    }
                    else -> CellBioNormalBinding.bind(cellView)
                }.apply {
                    // The lifecycle owner lets LiveData in the bound layout update the view.
                    this.lifecycleOwner = lifecycleOwner
                }
                // Returns the unattached root; the caller adds it to a parent.
                return binding.root
            }
        }
        /**
         * ViewHolderのデータ
         */
        override fun setDataList(cells: List<YLBioCell>, alignment: Int) {
            // Like the base setDataList, but the item view's height matches the carousel and its
            // width comes from each cell's width fraction.
            Log.d(CAROUSEL_TAG, "[setDataList] viewModelList=${cells}")
            // Kept for onRecycled, which this class inherits.
            this.cells = cells
            val context = itemView.context ?: return
            // No lifecycle owner means no views are built for this page.
            val lifecycleOwner = if (context is LifecycleOwner) context else ((context as? ContextWrapper)?.baseContext as? LifecycleOwner) ?: return

            val linearLayout = itemView as? LinearLayout ?: return
            linearLayout.gravity = alignment
            // Each page takes the carousel's full height, so the gravity set above can align cells
            // vertically within it.
            itemView.layoutParams?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.layoutParams = this
            }
            (linearLayout).removeAllViews()
            // Layout by type, as in the base class; unknown types use the normal layout.
            cells.forEach {
                val viewId = when (it) {
                    is YLBioNormalCell -> R.layout.cell_bio_normal
                    is YLBioDividedCell -> R.layout.cell_bio_divided
                    is YLBioSearchBarCell -> R.layout.cell_bio_search_bar
                    is YLBioCarouselCell -> R.layout.cell_bio_carousel
                    else -> R.layout.cell_bio_normal
                }
                // Inflated for layout params only; it is added below.
                val cellView = LayoutInflater.from(context).inflate(viewId, itemView as ViewGroup?, false)
                // Same setup dispatch as the base setDataList.
                val innerBinding = when (it) {
                    is YLBioNormalCell -> CellBioNormalBinding.bind(cellView).apply {
                        setupNormalView(this, it)
                    }
                    is YLBioDividedCell -> CellBioDividedBinding.bind(cellView).apply {
                        setupDividedView(this, it)
                    }
                    is YLBioSearchBarCell -> CellBioSearchBarBinding.bind(cellView).apply {
                        setupSearchBarView(this, it)
                    }
                    is YLBioCarouselCell -> CellBioCarouselBinding.bind(cellView).apply {
                        setupCarouselView(this, it)
                    }
                    else -> CellBioNormalBinding.bind(cellView)
                }.apply {
                    this.lifecycleOwner = lifecycleOwner
                }

                (cellView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    // Every child takes weight 1 here, whatever its fraction, because the page
                    // width already carries the fraction.
                    this.weight = 1F
                    cellView.layoutParams = this
                }
                // The width is set inside the loop, so for a row of several cells the last cell's
                // fraction wins. makeCarouselList rows hold one cell each. Example: 0.5 × 1080
                // gives 540 px.
                itemView.setWidth((YLApplication.getDisplayWidth(context) * it.widthFraction).toInt())
                (itemView as LinearLayout).addView(cellView)
            }
        }
    }

    /*********************************************************************************************
     * リスト生成処理
     *********************************************************************************************/

    /**
     * エントリーを列ごとにまとめたリストを生成して返す
     */
    private fun makeList(
        context: Context,
        entryList: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
        callback: YLBioCallback,
        convertEntryToDividedData: (Context, YLBioJSON.Entry) -> YLBioCell?
    ): MutableList<List<YLBioCell>> {

        // Shared by makePrList and makeCommonList. convertEntryToDividedData decides which divided
        // cell type fractional entries become.
        Log.d(TAG, "[makeList] context=$context, entryList=$entryList, searchBarHistoryRepository=$searchBarHistoryRepository, callback=$callback, convertEntryToDividedData=$convertEntryToDividedData")

        // Finished rows, in entry order.
        val columnEntryCollectionList = mutableListOf<List<YLBioCell>>()
        // The row being filled; it is replaced, not cleared, when it closes, because the finished
        // list keeps a reference to it.
        var columnEntryList = mutableListOf<YLBioCell>()
        // Running sum of the width fractions of entries in the current row. Entries whose
        // conversion returns null still count.
        var preWidthTotal = 0F
        // Each entry either joins the current row or closes it first and starts the next one.
        entryList.forEach {
            // Entry内のcategoryAppearanceを取得
            it.getCategoryAppearance(context)
            // Sub-entries get their categoryAppearance here too, before a carousel conversion
            // reads them.
            it.entry?.forEach { subEntry -> subEntry.getCategoryAppearance(context) }

            // An entry without categoryAppearance counts as 0 and so never closes a row.
            val widthFraction = it.categoryAppearance?.width_fraction ?: 0F
            // Example: rows in progress 0.5 + 0.3 = 0.8; a 0.4 entry makes 1.2 > 1, so [0.5, 0.3]
            // closes and the 0.4 entry starts the next row.
            if (preWidthTotal + widthFraction > 1F) {
                // 微調整
                val gap = calculateGap(columnEntryList)
                // The gap in pixels. Example: 0.2 on a 1080 px display is 216.
                val gapTotal = YLWindowUtil.getApplicationDisplayWidth(context) * gap
                // Number of cells in the row, as a float to compare with pixels.
                val columnEntryCount = columnEntryList.count().toFloat()
                // Widens the row only when the leftover is smaller than one pixel per cell.
                // Example: 0.333 × 3 = 0.999 leaves 1.08 px < 3, so it adjusts; a gap of 216 px
                // does not.
                if (columnEntryList.isNotEmpty() && gapTotal < columnEntryCount) {
                    // The last cell takes the whole gap.
                    val preWidthFraction = columnEntryList[columnEntryList.count() - 1].widthFraction
                    val afterWidthFraction = preWidthFraction + gap
                    // Example: 0.333 grows to 0.334, a ratio of about 1.003.
                    val ratio = afterWidthFraction / preWidthFraction
                    // Written back to the cell, which setDataList later uses as its layout weight.
                    columnEntryList[columnEntryList.count() - 1].widthFraction = afterWidthFraction
                    (columnEntryList[columnEntryList.count() - 1] as? YLBioNormalCell)?.let { normalViewModel ->
                        if (ratio != 1.0F) {
                            // Only normal cells get the ratio, plus 0.0048; about 1.003 becomes
                            // about 1.0078. Other cell types just get the wider fraction.
                            normalViewModel.autoFitRatio = ratio.plus(0.0048F)
                        }
                    }
                }

                // widthFractionの合計値が１を超えたら
                columnEntryCollectionList.add(columnEntryList)
                // A fresh list, so the row just added is not changed later.
                columnEntryList = mutableListOf()
                // Reset before the triggering entry's width is added below.
                preWidthTotal = 0F
            }
            // Counted even if the conversion below yields no cell.
            preWidthTotal += widthFraction
            // A null result (a horizontal scroll with no valid content) adds nothing. Otherwise
            // the cell gets its callback and joins the row.
            convertEntry(context, it, searchBarHistoryRepository, convertEntryToDividedData)?.also { viewModel ->
                applyCallbackToCell(viewModel, callback)
                // Cells keep entry order within the row.
                columnEntryList.add(viewModel)
            }
        }

        // The last row is never closed inside the loop, so it is added here unless it is empty.
        if (columnEntryList.isNotEmpty()) {
            columnEntryCollectionList.add(columnEntryList)
        }
        // Empty input yields an empty list.
        return columnEntryCollectionList
    }

    /**
     * 表示タイプはカルーセルのリストを生成して返す
     */
    fun makeCarouselList(
        context: Context,
        entryList: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
    ): MutableList<List<YLBioCell>> {
        // Same row grouping and gap adjustment as makeList, but each cell is emitted as a row of
        // its own and no callbacks are applied.
        Log.d(TAG, "[makeCarouselList] context=${context}, entryList=${entryList}" +
                ", searchBarHistoryRepository=${searchBarHistoryRepository}")

        // Pages of the carousel, each a single-cell row.
        val columnEntryCollectionList = mutableListOf<List<YLBioCell>>()
        var columnEntryList = mutableListOf<YLBioCell>()
        // Running fraction total; it decides when to apply the gap adjustment, not how many cells
        // share a page.
        var preWidthTotal = 0F
        // Entries are resolved and grouped in the same way as in makeList.
        entryList.forEach {
            // Entry内のcategoryAppearanceを取得
            it.getCategoryAppearance(context)
            // Resolves nested appearances before any nested carousel is converted.
            it.entry?.forEach { subEntry -> subEntry.getCategoryAppearance(context) }
            // An entry without categoryAppearance adds 0 to the total.
            val widthFraction = it.categoryAppearance?.width_fraction ?: 0F
            // Closing a group triggers the same adjustment of the last cell as in makeList.
            if (preWidthTotal + widthFraction > 1F) {
                // 微調整
                val gap = calculateGap(columnEntryList)
                // Gap in pixels on the app display width.
                val gapTotal = YLWindowUtil.getApplicationDisplayWidth(context) * gap
                val columnEntryCount = columnEntryList.count().toFloat()
                // Adjusts only for sub-pixel leftovers, fewer pixels than cells.
                if (columnEntryList.isNotEmpty() && gapTotal < columnEntryCount) {
                    // The last cell of the group absorbs the gap.
                    val preWidthFraction = columnEntryList[columnEntryList.count() - 1].widthFraction
                    val afterWidthFraction = preWidthFraction + gap
                    // Ratio of the new to the old fraction for the last cell.
                    val ratio = afterWidthFraction / preWidthFraction
                    // The wider fraction later sets the page width in YLBioCarouselViewHolder.
                    columnEntryList[columnEntryList.count() - 1].widthFraction = afterWidthFraction
                    (columnEntryList[columnEntryList.count() - 1] as? YLBioNormalCell)?.let { normalViewModel ->
                        if (ratio != 1.0F) {
                            // Normal cells also get the ratio plus 0.0048, as in makeList.
                            normalViewModel.autoFitRatio = ratio.plus(0.0048F)
                        }
                    }
                }

                // Splits the group: each cell becomes its own page, for example [a, b] gives [[a],
                // [b]].
                columnEntryList.forEach { cell ->
                    columnEntryCollectionList.add(listOf(cell))
                }
                // A new list so that later additions do not touch earlier groups.
                columnEntryList = mutableListOf()
                // Reset before the current entry starts the next group.
                preWidthTotal = 0F
            }

            // Added whether or not the entry converts to a cell.
            preWidthTotal += widthFraction
            // Always uses the common divided converter, even inside PR lists. A nested horizontal
            // scroll recurses through convertEntryToCarouselData back into this function.
            convertEntry(context, it, searchBarHistoryRepository, ::convertEntryToDividedData)?.also { viewModel ->
                columnEntryList.add(viewModel)
            }
        }

        // Flushes the last group, again one page per cell.
        if (columnEntryList.isNotEmpty()) {
            columnEntryList.forEach { cell ->
                columnEntryCollectionList.add(listOf(cell))
            }
        }
        // Empty input gives no pages.
        return columnEntryCollectionList
    }

    /**
     * PR用のリストを生成して返す
     */
    fun makePrList(
        context: Context,
        entryList: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
        callback: YLBioCallback,
    ): MutableList<List<YLBioCell>> {
        // PR variant: fractional entries become PR divided cells with a publish date.
        Log.d(TAG, "[makePrList] context=${context}, entryList=${entryList}" +
                ", searchBarHistoryRepository=${searchBarHistoryRepository}, callback=${callback}")

        // Everything else matches makeCommonList.
        return makeList(context, entryList, searchBarHistoryRepository, callback,  ::convertEntryToPrDividedData)
    }

    /**
     * 表示タイプ未指定のリストを生成して返す
     */
    fun makeCommonList(
        context: Context,
        entryList: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
        callback: YLBioCallback,
    ): MutableList<List<YLBioCell>> {
        // Common variant: fractional entries become plain divided cells.
        Log.d(TAG, "[makePrList] context=${context}, entryList=${entryList}" +
                ", searchBarHistoryRepository=${searchBarHistoryRepository}, callback=${callback}")

        // Same grouping and callbacks as makePrList.
        return makeList(context, entryList, searchBarHistoryRepository, callback,  ::convertEntryToDividedData)
    }

    /**
     * エントリーからViewModelを生成して返す
     */
    private fun convertEntry(
        context: Context,
        entry: YLBioJSON.Entry,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
        convertEntryToDividedData: (Context, YLBioJSON.Entry) -> YLBioCell?
    ): YLBioCell? {
        // Picks the cell type in a fixed order: search bar first, then horizontal scroll, then by
        // primary column width fraction.
        Log.d(TAG, "[convertEntry] context=${context}, entry=${entry}" +
                ", searchBarHistoryRepository=${searchBarHistoryRepository}, convertEntryToDividedData=${convertEntryToDividedData}")
        // Defaults to 1, so an entry without appearance becomes a normal cell.
        val widthFraction =  entry.categoryAppearance?.primary_column_width_fraction ?: 1F
        return when {
            // A search bar wins over every width rule.
            entry.isSearchBar() -> {
                convertEntryToSearchBarData(context, entry, searchBarHistoryRepository)
            }

            // Horizontal scroll entries become carousels only if at least one sub-entry is valid;
            // otherwise the entry yields null and is skipped.
            entry.cell_type == "horizontal-scroll" -> {
                // 表示するコンテンツがなければ表示しない
                val hasContents = entry.entry.find { it.isValid() }  != null
                if (hasContents) {
                    // Builds the carousel, converting its sub-entries into single-cell pages.
                    convertEntryToCarouselData(context, entry, searchBarHistoryRepository)
                } else {
                    null
                }
            }

            (0F < widthFraction) && (widthFraction < 1F) -> {
                // A fraction strictly between 0 and 1 (for example 0.4) gives a divided cell of
                // whichever type the caller's converter makes.
                convertEntryToDividedData(context, entry)
            }

            (1F <= widthFraction) -> {
                // A fraction of 1 or more gives a normal cell.
                convertEntryToNormalData(context, entry)
            }

            else -> {
                // Fractions of 0 or below also give a normal cell.
                convertEntryToNormalData(context, entry)
            }
        }
    }

    /**
     * カルーセルのViewModelを生成して返す
     */
    private fun convertEntryToCarouselData(
        context: Context,
        entry: YLBioJSON.Entry,
        searchBarHistoryRepository: YLSearchBarHistoryRepository
    ): YLBioCarouselCell {
        // Reads layout and behaviour flags from appearance, and builds the pages from the
        // sub-entries.
        Log.d(TAG, "[convertEntryToCarouselData] context=${context}, entry=${entry}" +
                ", searchBarHistoryRepository=${searchBarHistoryRepository}")

        // The carousel's own width fraction; 1 when absent.
        val widthFraction = entry.categoryAppearance?.width_fraction ?: 1F
        // Background color from appearance.background; transparent when absent.
        val backgroundColor = entry.appearance?.background?.getColor() ?: Color.TRANSPARENT
        // Background image URL; "" when absent.
        val backgroundImageUrl = entry.appearance?.background?.image?._src ?: ""
        // Repeat, loop, paging and auto-scroll are on only for the exact value 1.
        val backgroundRepeat = entry.appearance?.background?.repeat == 1
        // Sub-entries become single-cell pages through makeCarouselList; no sub-entries give an
        // empty list.
        val viewModelList = entry.entry?.let { makeCarouselList(context, it, searchBarHistoryRepository) } ?: emptyList()
        val isLoop = entry.appearance?.loop == 1
        val isPaging = entry.appearance?.paging == 1

        // vertical_align 0 is centred, 1 is top, 2 is bottom; any other value or none is centred.
        val vAlignment = when (entry.appearance?.vertical_align) {
            0 -> Gravity.CENTER_VERTICAL
            1 -> Gravity.TOP
            2 -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        }
        val isAutoScroll = entry.appearance?.auto_scroll == 1
        // Seconds between auto-scroll steps; 0 when absent.
        val autoScrollTimeInterval = entry.appearance?.auto_scroll_time_interval ?: 0
        // The carousel's height is WRAP_CONTENT.
        return YLBioCarouselCell(
            widthFraction,
            vAlignment,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            backgroundColor,
            backgroundImageUrl,
            backgroundRepeat,
            viewModelList,
            isLoop,
            isPaging,
            isAutoScroll,
            autoScrollTimeInterval
        )
    }

    /**
     * 分割表示のViewModelを生成して返す
     */
    private fun convertEntryToDividedData(context: Context, entry: YLBioJSON.Entry): YLBioDividedCell {
        // Maps categoryAppearance and entry content into a YLBioDividedCell. When resources or
        // display metrics are missing, it returns the fixed default cell shown just below.
        Log.d(TAG, "[convertEntryToDividedData] context=${context}, entry=${entry}")

        // 生成できなかった場合は外枠のViewのみとする
        val displayMetrics = context.resources?.displayMetrics ?: return YLBioDividedCell(
            1F, Gravity.TOP, LinearLayout.LayoutParams.MATCH_PARENT, Color.TRANSPARENT,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 1F, 0, 0, 0, 0, "", "", "", "",
            15F, Color.BLACK, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE,
            "", 13F, Color.BLACK, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE,
            LinearLayout.LayoutParams.WRAP_CONTENT, false, "", LinearLayout.LayoutParams.WRAP_CONTENT, 1F,
            "", 13F, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE, 0, YLLink()
        )
        // The cell's own width fraction; 1 when absent.
        val widthFraction = entry.categoryAppearance?.width_fraction ?: 1F
        // Margin, border width and padding arrays shorter than 4 become four zeros, so indexes 0
        // to 3 below exist.
        val margins = entry.categoryAppearance?.margin.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Border widths follow the same rule: null or fewer than 4 values give zeros.
        val borderWidths = entry.categoryAppearance?.border_width.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Border color; transparent by default.
        val borderColor = entry.categoryAppearance?.border_color ?: Color.TRANSPARENT
        // Primary column width fraction; 1 by default.
        val primaryColumnWidthFraction = entry.categoryAppearance?.primary_column_width_fraction ?: 1F
        // Paddings shorter than 4 become zeros.
        val paddings = entry.categoryAppearance?.padding.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Background color; transparent by default.
        val backgroundColor = entry.categoryAppearance?.background_color ?: Color.TRANSPARENT
        // Missing URLs, video data and title become "".
        val contentImageUrl = entry.contentImageUrl ?: ""
        val videoUrl = entry.video?._src ?: ""
        val videoType = entry.video?._type ?: ""
        val title = entry.title ?: ""
        // Font sizes are in sp and converted to pixels. Example: 15 sp at a font scale density of
        // 3 gives 45 px.
        val titleSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.text_font_size ?: 15F,
            displayMetrics
        )
        // Title color; black by default.
        val titleColor = entry.categoryAppearance?.text_color ?: Color.BLACK
        // Title gravity; start and vertical centre by default.
        val titleAlignment = entry.categoryAppearance?.text_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // An empty title hides the title view.
        val titleVisibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        // The summary becomes the content label; "" if absent.
        val contentLabel = entry.summary ?: ""
        // Content text defaults to 13 sp, converted to pixels.
        val contentSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.detailtext_font_size ?: 13F,
            displayMetrics
        )
        // Content color; black by default.
        val contentColor = entry.categoryAppearance?.detailtext_color ?: Color.BLACK
        // Content gravity; start and vertical centre by default.
        val contentAlignment = entry.categoryAppearance?.detailtext_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // An empty summary hides the content view.
        val contentVisibility = if (contentLabel.isEmpty()) View.GONE else View.VISIBLE
        // The accessory comes from findImageLink; with none, an empty YLLink gives an empty URL
        // and label.
        val accessoryLink = entry.findImageLink() ?: YLLink()
        val accessoryUrl = accessoryLink._href ?: ""
        // Half the display density, for example 3 gives 1.5, and 1 when there are no display
        // metrics.
        val density = context.resources?.displayMetrics?.let{ context.resources?.displayMetrics?.density?.div(2F) } ?: 1F
        val accessoryLabel = accessoryLink._title ?: ""
        // Accessory text defaults to 13 sp, converted to pixels.
        val accessorySize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.accessorytext_font_size ?: 13F,
            displayMetrics
        )
        // Accessory gravity; start and vertical centre by default.
        val accessoryAlignment = entry.categoryAppearance?.accessorytext_align ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // A boolean flag here; accessoryImageVisibility below carries the same test as a View
        // visibility.
        val accessoryVisibility = accessoryLabel.isNotEmpty()
        // Accessory color; black by default.
        val accessoryColor = entry.categoryAppearance?.accessorytext_color ?: Color.BLACK
        // The cell's tap link; an empty YLLink if absent.
        val link = entry.urlYLLink ?: YLLink()
        // The accessory image shows only when the link has a title.
        val accessoryImageVisibility = if (accessoryLabel.isEmpty()) {
            View.GONE
        } else View.VISIBLE
        // With a label, the image is the accessory font size plus 10, in dp. Example: 13 + 10 = 23
        // dp at density 3 gives 69 px. Without one, it wraps its content.
        val accessoryImageSize = if (accessoryLabel.isEmpty()) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        } else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (entry.categoryAppearance?.accessorytext_font_size ?: 13f) + 10f,
            context.resources.displayMetrics
        ).toInt()

        // Arguments are positional and must match the constructor's order; the margins, borders
        // and paddings go in index order 0 to 3.
        return YLBioDividedCell(
            widthFraction,
            Gravity.TOP,
            LinearLayout.LayoutParams.MATCH_PARENT,
            backgroundColor,
            margins[0],
            margins[1],
            margins[2],
            margins[3],
            borderWidths[0],
            borderWidths[1],
            borderWidths[2],
            borderWidths[3],
            borderColor,
            primaryColumnWidthFraction,
            paddings[0],
            paddings[1],
            paddings[2],
            paddings[3],
            contentImageUrl,
            videoUrl,
            videoType,
            title,
            titleSize,
            titleColor,
            titleAlignment,
            titleVisibility,
            contentLabel,
            contentSize,
            contentColor,
            contentAlignment,
            contentVisibility,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            accessoryVisibility,
            accessoryUrl,
            accessoryImageSize,
            density,
            accessoryLabel,
            accessorySize,
            accessoryAlignment,
            accessoryImageVisibility,
            accessoryColor,
            link,
        )
    }

    /**
     * PR用分割表示のViewModelを生成して返す
     */
    private fun convertEntryToPrDividedData(context: Context, entry: YLBioJSON.Entry): YLBioPrDividedCell {
        // Same mapping as convertEntryToDividedData, plus a formatted publish date and a body
        // position rule. The fallback cell for missing metrics also ends with true.
        Log.d(TAG, "[convertEntryToDividedData] context=${context}, entry=${entry}")

        // 生成できなかった場合は外枠のViewのみとする
        val displayMetrics = context.resources?.displayMetrics ?: return YLBioPrDividedCell(
            1F, Gravity.TOP, LinearLayout.LayoutParams.MATCH_PARENT, Color.TRANSPARENT,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 1F, 0, 0, 0, 0, "", "", "", "",
            15F, Color.BLACK, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE,
            "", 13F, Color.BLACK, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE,
            LinearLayout.LayoutParams.WRAP_CONTENT, false, "", LinearLayout.LayoutParams.WRAP_CONTENT, 1F,
            "", 13F, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE, 0, YLLink(), true
        )
        // Width fraction; 1 when absent.
        val widthFraction = entry.categoryAppearance?.width_fraction ?: 1F
        // Margins shorter than 4 become zeros.
        val margins = entry.categoryAppearance?.margin.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Border widths shorter than 4 become zeros.
        val borderWidths = entry.categoryAppearance?.border_width.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Border color; transparent by default.
        val borderColor = entry.categoryAppearance?.border_color ?: Color.TRANSPARENT
        // Primary column width fraction; 1 by default.
        val primaryColumnWidthFraction = entry.categoryAppearance?.primary_column_width_fraction ?: 1F
        // Paddings shorter than 4 become zeros.
        val paddings = entry.categoryAppearance?.padding.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Background color; transparent by default.
        val backgroundColor = entry.categoryAppearance?.background_color ?: Color.TRANSPARENT
        // Missing image, video and title values become "".
        val contentImageUrl = entry.contentImageUrl ?: ""
        val videoUrl = entry.video?._src ?: ""
        val videoType = entry.video?._type ?: ""
        val title = entry.title ?: ""
        // The title size defaults to 15 sp, converted to pixels.
        val titleSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.text_font_size ?: 15F,
            displayMetrics
        )
        // Title color; black by default.
        val titleColor = entry.categoryAppearance?.text_color ?: Color.BLACK
        // Title gravity; start and vertical centre by default.
        val titleAlignment = entry.categoryAppearance?.text_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // An empty title is hidden.
        val titleVisibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        // The summary is the content label.
        val contentLabel = entry.summary ?: ""
        // The content size defaults to 13 sp, converted to pixels.
        val contentSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.detailtext_font_size ?: 13F,
            displayMetrics
        )
        // Content color; black by default.
        val contentColor = entry.categoryAppearance?.detailtext_color ?: Color.BLACK
        // Content gravity; start and vertical centre by default.
        val contentAlignment = entry.categoryAppearance?.detailtext_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // An empty summary is hidden.
        val contentVisibility = if (contentLabel.isEmpty()) View.GONE else View.VISIBLE
        // Accessory link from findImageLink, or an empty link.
        val accessoryLink = entry.findImageLink() ?: YLLink()
        // Accessory URL; "" without a link.
        val accessoryUrl = accessoryLink._href ?: ""
        // Half the display density; 1 without metrics.
        val density = context.resources?.displayMetrics?.let{ context.resources?.displayMetrics?.density?.div(2F) } ?: 1F
        // Accessory label; "" without a link.
        val accessoryLabel = accessoryLink._title ?: ""
        // The accessory size defaults to 13 sp, converted to pixels.
        val accessorySize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.accessorytext_font_size ?: 13F,
            displayMetrics
        )
        // Accessory gravity; start and vertical centre by default.
        val accessoryAlignment = entry.categoryAppearance?.accessorytext_align ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // A boolean flag for whether an accessory label exists.
        val accessoryVisibility = accessoryLabel.isNotEmpty()
        // Accessory color; black by default.
        val accessoryColor = entry.categoryAppearance?.accessorytext_color ?: Color.BLACK
        // Tap link; an empty YLLink if absent.
        val link = entry.urlYLLink ?: YLLink()
        // The accessory image shows only with a label.
        val accessoryImageVisibility = if (accessoryLabel.isEmpty()) {
            View.GONE
        } else View.VISIBLE
        // (font size + 10) dp in pixels when labelled; WRAP_CONTENT otherwise.
        val accessoryImageSize = if (accessoryLabel.isEmpty()) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        } else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (entry.categoryAppearance?.accessorytext_font_size ?: 13f) + 10f,
            context.resources.displayMetrics
        ).toInt()


        // Yields the publish text, its gravity and its visibility together. A missing or empty
        // published value hides the publish view.
        val (publish, pgv, pgvVisibility) = if (entry.published.isNullOrEmpty()) {
            Triple("", Gravity.START or Gravity.CENTER_VERTICAL, View.GONE)
        } else {
            // The pattern needs a numeric zone offset such as +0900 after the seconds. Any value
            // that throws ParseException leaves date null.
            val date = try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(entry.published)
            } catch (e: ParseException) {
                null
            }
            // An unparseable date gives "", which the next line turns into GONE.
            val publishString = date?.let { DateFormat.format("yyyy/MM/dd kk:mm", it).toString() } ?: ""
            val visibility = if (publishString.isEmpty()) View.GONE else View.VISIBLE
            // Gravity for the publish text comes from accessoryext_gravity; start and vertical
            // centre by default.
            val gravity = entry.categoryAppearance?.accessoryext_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
            // Order matches the destructuring above: text, gravity, visibility.
            Triple(publishString, gravity, visibility)
        }

        // 本文は公開日時が表示される場合はその下、それ以外はタイトルの下に配置する
        val bodyRelative = if (pgvVisibility == View.VISIBLE) R.id.publish else R.id.title

        // The argument after link is true only when there is neither a publish text nor a summary.
        // The publish values and bodyRelative follow it.
        return YLBioPrDividedCell(
            widthFraction,
            Gravity.TOP,
            LinearLayout.LayoutParams.MATCH_PARENT,
            backgroundColor,
            margins[0],
            margins[1],
            margins[2],
            margins[3],
            borderWidths[0],
            borderWidths[1],
            borderWidths[2],
            borderWidths[3],
            borderColor,
            primaryColumnWidthFraction,
            paddings[0],
            paddings[1],
            paddings[2],
            paddings[3],
            contentImageUrl,
            videoUrl,
            videoType,
            title,
            titleSize,
            titleColor,
            titleAlignment,
            titleVisibility,
            contentLabel,
            contentSize,
            contentColor,
            contentAlignment,
            contentVisibility,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            accessoryVisibility,
            accessoryUrl,
            accessoryImageSize,
            density,
            accessoryLabel,
            accessorySize,
            accessoryAlignment,
            accessoryImageVisibility,
            accessoryColor,
            link,
            publish.isEmpty() && contentLabel.isEmpty(),
            publish,
            pgv,
            pgvVisibility,
            bodyRelative,
        )
    }

    /**
     * 通常のViewModelを生成して返す
     */
    private fun convertEntryToNormalData(context: Context, entry: YLBioJSON.Entry): YLBioNormalCell {
        // Maps an entry into a YLBioNormalCell, deciding whether its image is a background and
        // whether the text area shows. Without display metrics it returns the fixed default cell.
        Log.d(TAG, "[convertEntryToNormalData] context=${context}, entry=${entry}")

        // 生成できなかった場合は外枠のみのレイアウト
        val displayMetrics = context.resources?.displayMetrics ?: return YLBioNormalCell(
            1F, Gravity.TOP, LinearLayout.LayoutParams.MATCH_PARENT, Color.TRANSPARENT,
            0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0, 0, 0, "", false, "", "", "", "",
            15F, Color.BLACK, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE,
            "", 13F, Color.BLACK, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE,
            LinearLayout.LayoutParams.WRAP_CONTENT, false, "", LinearLayout.LayoutParams.WRAP_CONTENT, 1F,
            "", 13F, Gravity.START or Gravity.CENTER_VERTICAL, View.GONE, 0, YLLink(), View.GONE
        )
        // Width fraction; 1 when absent.
        val widthFraction = entry.categoryAppearance?.width_fraction ?: 1F
        // Margins shorter than 4 become zeros.
        val margins = entry.categoryAppearance?.margin.let{
            if(it == null || it.size < 4) intArrayOf(0, 0, 0, 0)
            else it
        }
        // Border widths shorter than 4 become zeros.
        val borderWidths = entry.categoryAppearance?.border_width.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0)
            else it
        }
        // Border color; transparent by default.
        val borderColor = entry.categoryAppearance?.border_color ?: Color.TRANSPARENT
        // Paddings shorter than 4 become zeros.
        val paddings = entry.categoryAppearance?.padding.let{
            if(it == null || it.size < 4) intArrayOf(0, 0, 0, 0)
            else it
        }
        // Background color; transparent by default.
        val backgroundColor = entry.categoryAppearance?.background_color ?: Color.TRANSPARENT
        // A var because the no-repeat case below moves this URL out and leaves "".
        var backgroundImageOnceUrl = entry.contentImageUrl ?: ""
        // Repeat is on unless background_repeat is exactly 0, so a missing value counts as repeat.
        val backgroundImageRepeat = !(entry.categoryAppearance?.background_repeat == 0)
        // Missing video data and title become "".
        val videoUrl = entry.video?._src ?: ""
        val videoType = entry.video?._type ?: ""
        val title = entry.title ?: ""
        // The title size defaults to 15 sp, converted to pixels.
        val titleSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.text_font_size ?: 15F,
            displayMetrics
        )
        // Title color; black by default.
        val titleColor = entry.categoryAppearance?.text_color ?: Color.BLACK
        // Title gravity; start and vertical centre by default.
        val titleAlignment = entry.categoryAppearance?.text_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // An empty title is hidden.
        val titleVisibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        // The summary is the content label.
        val contentLabel = entry.summary ?: ""
        // The content size defaults to 13 sp, converted to pixels.
        val contentSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.detailtext_font_size ?: 13F,
            displayMetrics
        )
        // Content color; black by default.
        val contentColor = entry.categoryAppearance?.detailtext_color ?: Color.BLACK
        // Content gravity; start and vertical centre by default.
        val contentAlignment = entry.categoryAppearance?.detailtext_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // An empty summary is hidden.
        val contentVisibility = if (contentLabel.isEmpty()) View.GONE else View.VISIBLE
        // Accessory link from findImageLink, or an empty link.
        val accessoryLink = entry.findImageLink() ?: YLLink()
        // Accessory URL; its presence alone keeps the text area visible below.
        val accessoryUrl = accessoryLink._href ?: ""
        // Half the display density; 1 without metrics.
        val density = context.resources?.displayMetrics?.let{ context.resources?.displayMetrics?.density?.div(2F) } ?: 1F
        // Accessory label; "" without a link.
        val accessoryLabel = accessoryLink._title ?: ""
        // The accessory size defaults to 13 sp, converted to pixels.
        val accessorySize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.accessorytext_font_size ?: 13F,
            displayMetrics
        )
        // Accessory gravity; start and vertical centre by default.
        val accessoryAlignment = entry.categoryAppearance?.accessorytext_align ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        // A boolean flag for whether an accessory label exists.
        val accessoryVisibility = accessoryLabel.isNotEmpty()
        // Accessory color; black by default.
        val accessoryColor = entry.categoryAppearance?.accessorytext_color ?: Color.BLACK
        // Tap link; an empty YLLink if absent.
        val link = entry.urlYLLink ?: YLLink()
        // タイトル・詳細が共に空の場合のみ背景画像を表示し、繰り返しでない場合は通常の背景URLを空にする
        val backgroundOncePathUrl = if (title.isEmpty() && contentLabel.isEmpty()) {
            // With repeat on, the URL stays in both places. Example with repeat off and no text:
            // image "u" gives once "" and path "u". If there is any text, the path is "" and the
            // once URL is kept.
            if (backgroundImageRepeat) {
                backgroundImageOnceUrl
            } else {
                val url = backgroundImageOnceUrl
                backgroundImageOnceUrl = ""
                url
            }
        } else ""

        // The once background shows only when the path URL above is non-empty.
        val backgroundOnceVisibility = backgroundOncePathUrl.isNotEmpty()
        // The accessory image shows only with a label.
        val accessoryImageVisibility = if (accessoryLabel.isEmpty()) {
            View.GONE
        } else View.VISIBLE
        // (font size + 10) dp in pixels when labelled, for example 23 dp; WRAP_CONTENT otherwise.
        val accessoryImageSize = if (accessoryLabel.isEmpty()) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        } else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (entry.categoryAppearance?.accessorytext_font_size ?: 13f) + 10f,
            context.resources.displayMetrics
        ).toInt()
        // 表示するテキスト・リンクが一つもなければテキスト部分を非表示にする
        val textAreaVisibility = if (titleVisibility == View.GONE && contentVisibility == View.GONE
            && accessoryImageVisibility == View.GONE && accessoryUrl.isEmpty()) View.GONE else View.VISIBLE

        // Arguments are positional; backgroundImageOnceUrl has already been cleared in the
        // no-repeat, no-text case.
        return YLBioNormalCell(
            widthFraction,
            Gravity.TOP,
            LinearLayout.LayoutParams.MATCH_PARENT,
            backgroundColor,
            margins[0],
            margins[1],
            margins[2],
            margins[3],
            borderWidths[0],
            borderWidths[1],
            borderWidths[2],
            borderWidths[3],
            borderColor,
            backgroundOnceVisibility,
            paddings[0],
            paddings[1],
            paddings[2],
            paddings[3],
            backgroundImageOnceUrl,
            backgroundImageRepeat,
            backgroundOncePathUrl,
            videoUrl,
            videoType,
            title,
            titleSize,
            titleColor,
            titleAlignment,
            titleVisibility,
            contentLabel,
            contentSize,
            contentColor,
            contentAlignment,
            contentVisibility,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            accessoryVisibility,
            accessoryUrl,
            accessoryImageSize,
            density,
            accessoryLabel,
            accessorySize,
            accessoryAlignment,
            accessoryImageVisibility,
            accessoryColor,
            link,
            textAreaVisibility,
        )
    }

    /**
     * 検索バーのViewModelを生成して返す
     */
    private fun convertEntryToSearchBarData(
        context: Context,
        entry: YLBioJSON.Entry,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
    ): YLBioSearchBarCell {
        // Builds the search bar cell, including the history keywords read from the repository.
        Log.d(TAG, "[convertEntryToSearchBarData] context=${context}, entry=${entry}")

        // 生成できなかった値はデフォルト値
        val displayMetrics = context.resources?.displayMetrics ?: return YLBioSearchBarCell(
            1F, Gravity.TOP, LinearLayout.LayoutParams.MATCH_PARENT,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            "", 15F, 0, "", 0, YLLink(), emptyList()
        )
        // Width fraction; 1 when absent.
        val widthFraction = entry.categoryAppearance?.width_fraction ?: 1F
        // Margins shorter than 4 become zeros.
        val margins = entry.categoryAppearance?.margin.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Border widths shorter than 4 become zeros.
        val borderWidths = entry.categoryAppearance?.border_width.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Border color; transparent by default.
        val borderColor = entry.categoryAppearance?.border_color ?: Color.TRANSPARENT
        // Paddings shorter than 4 become zeros; only two of the four values are used below.
        val paddings = entry.categoryAppearance?.padding.let {
            if (it == null || it.size < 4) intArrayOf(0, 0, 0, 0) else it
        }
        // Background image URL; "" if absent.
        val backgroundUrl = entry.contentImageUrl ?: ""
        // Search text size in sp, converted to pixels; 15 sp by default.
        val searchTextStyle = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            entry.categoryAppearance?.text_font_size ?: 15F,
            displayMetrics
        )
        // Search text color; black by default.
        val searchTextColor = entry.categoryAppearance?.text_color ?: Color.BLACK
        // The hint text comes from placeholder.
        val searchHintText = entry.placeholder ?: ""
        // The hint color reuses detailtext_color.
        val searchHintColor = entry.categoryAppearance?.detailtext_color ?: Color.BLACK
        // Tap link; an empty YLLink if absent.
        val link = entry.urlYLLink ?: YLLink()

        // The history key is the url query parameter of the link; without it the histories stay
        // empty.
        val searchHistoryUrl = Uri.parse(link._href).getQueryParameter("url")
        // blockingGet blocks the calling thread until the repository answers, so this conversion
        // waits on that lookup.
        val histories = searchHistoryUrl?.let {
            // Keeps only each history's keyword; these become the suggestions that
            // setupSearchBarView shows.
            searchBarHistoryRepository.find(it).blockingGet().map { history -> history.keyword }.toList()
        } ?: emptyList()

        // The second and fourth padding arguments are passed as 0 whatever the entry says; only
        // paddings[0] and paddings[2] are used.
        return YLBioSearchBarCell(
            widthFraction,
            Gravity.TOP,
            LinearLayout.LayoutParams.MATCH_PARENT,
            margins[0],
            margins[1],
            margins[2],
            margins[3],
            borderWidths[0],
            borderWidths[1],
            borderWidths[2],
            borderWidths[3],
            borderColor,
            paddings[0],
            0,
            paddings[2],
            0,
            backgroundUrl,
            searchTextStyle,
            searchTextColor,
            searchHintText,
            searchHintColor,
            link,
            histories,
        )
    }

    /**
     * 選択したcellViewModelの種類ごとのcallbackを設定する
     */
    private fun applyCallbackToCell(cell: YLBioCell, callback: YLBioCallback) {
        // Attaches the shared callback only if it implements the interface for this cell's type;
        // otherwise the cell keeps its existing callback.
        Log.d(TAG, "[settingCallback] cell=${cell}, callback=${callback}")
        // Only makeList calls this, so pages built by makeCarouselList get no callbacks here.
        if (cell is YLBioNormalCell) {
            (callback as? YLBioNormalCell.YLBioNormalViewModelCallback)?.apply {
                // Normal cells take the normal-cell callback interface.
                cell.callback = this
            }
        } else if (cell is YLBioDividedCell) {
            (callback as? YLBioDividedCell.YLBioDividedViewModelCallback)?.apply {
                // Divided cells take the divided-cell callback interface.
                cell.callback = this
            }
        } else if (cell is YLBioPrDividedCell) {
            (callback as? YLBioPrDividedCell.YLBioDividedViewModelCallback)?.apply {
                // PR divided cells take their own divided callback interface.
                cell.callback = this
            }
        } else if (cell is YLBioSearchBarCell) {
            (callback as? YLBioSearchBarCell.YLBioSearchBarViewModelCallback)?.apply {
                // Search bar cells take the search bar callback interface.
                cell.callback = this
            }
        } else if (cell is YLBioCarouselCell) {
            (callback as? YLBioCarouselCell.YLBioCarouselViewModelCallback)?.apply {
                // Carousel cells take the carousel callback interface.
                cell.callback = this
            }
        }
    }

    /**
     * 許容範囲超えている場合に、微調整の差額を算出する
     */
    private fun calculateGap(columnEntryList: List<YLBioCell>): Float {
        // Measures the width fraction left over in a row.
        Log.d(TAG, "[calculateGap] columnEntryList=${columnEntryList}")
        // Sums the cells' own widthFraction, which can differ from the running total kept in
        // makeList.
        var totalWidth = 0F
        columnEntryList.forEach {
            totalWidth += it.widthFraction
        }
        // Example: [0.5, 0.3] gives 0.2. An empty row gives 1, and a sum above 1 gives a negative
        // gap.
        return 1F - totalWidth
    }
}
