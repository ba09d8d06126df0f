/*
 * Drives a slide-in search screen for an EC product list: a keyword bar with history chips, plus
 * refine rows for sort, category, type, colour, price, sale and stock. Data comes from a view
 * model whose LiveData feeds searchData, paramData and keyword into this fragment, and it calls
 * back through YLEcConnectSearchViewModel.Callback. Filter rows are drawn only once both the
 * layout colours (layoutData) and the parameter response (paramResponse) are known, whichever
 * arrives second. Picking a value in a child select screen comes back through changeParam, which
 * edits the local searchData copy. startSearch hands searchData to callback and then runs the
 * close animation, which pops the back stack.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.animation.PathInterpolatorCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import java.util.concurrent.atomic.AtomicReference

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CellEcConnectSearchHistoryItemBinding
import li.yapp.sdk.databinding.CellEcConnectSearchRefineItemBinding
import li.yapp.sdk.databinding.FragmentEcConnectSearchBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectSearchCell
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLEcConnectSearchLocalDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectSearchRepository
import li.yapp.sdk.usecase.fragment.YLEcConnectSearchUseCase
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLAnimationUtil
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.custom.YLScrollViewWithListener
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel

import valvania.nativeapi.v1.GoodsParamOuterClass
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Price
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Sale
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Stock
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Type
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse

/**
 * Is both the view model's callback and the select screen's listener, so either side can change
 * searchData and trigger a redraw.
 */
class YLEcConnectSearchFragment : YLBaseFragment()
    , YLEcConnectSearchViewModel.Callback
    , YLEcConnectSearchSelectFragment.SearchParamChangeListener {
    // Receives the finished search parameters once, from startSearch, just before the close
    // animation starts.
    internal var callback: Callback? = null
    // Optional repository from newInstance; when null, the viewModel initializer builds one and
    // stores it here.
    private var repository: YLEcConnectRepository? = null
    internal lateinit var binding: FragmentEcConnectSearchBinding
    // Must be set by newInstance before any lifecycle method runs, since the callbacks and
    // setSearchParamView read it without a check.
    internal lateinit var searchData: YLEcConnectSearchParamData
    // Builds the view model once, from a use case that joins an Orma-backed local history source
    // and the EC repository. The lazy result is cached, so if it is first read while the fragment
    // has no activity it stays null for the fragment's whole life, and every viewModel?. call
    // becomes a no-op.
    val viewModel: YLEcConnectSearchViewModel? by lazy {
        var viewModel: YLEcConnectSearchViewModel? = null
        activity?.application?.let {
            viewModel = ViewModelProviders.of(
                this,
                YLEcConnectSearchViewModel.Factory(
                    YLEcConnectSearchUseCase(
                        YLEcConnectSearchRepository(
                            OrmaDatabase.builder(it.applicationContext).build().let {
                                // The local data source wraps a database built from the
                                // application context, so it is not tied to this fragment's
                                // activity.
                                YLEcConnectSearchLocalDataSource(it)
                            }
                        ),
                        repository ?: run {
                            // Only runs when no repository was injected; the remote source is fed
                            // by the first link of the tab bar entry.
                            val service = YLRetrofitModule.provideYLService(it)
                            val uri = Uri.parse(tabbarEntry.link[0]._href)
                            // A missing ec_id query parameter becomes an empty string, not a
                            // failure; the new repository is written back to the field by also.
                            YLEcConnectRepository(
                                uri.toString(),
                                it,
                                // TODO: 外部からこの辺りが扱えた方がいい
                                YLEcConnectRemoteDataSource(
                                    it,
                                    YLAPIUtil.getUserAgent(it),
                                    YLAPIUtil.endpoint(context).grpcTarget,
                                    uri.getQueryParameter("ec_id") ?: "",
                                    tabbarEntry.title,
                                    service
                                )
                            ).also { repository = it }
                        }
                    ),
                    this
                )
            ).get(YLEcConnectSearchViewModel::class.java)
        }
        // Null when the activity or application was unavailable at first access.
        viewModel
    }
    // Either passed in by newInstance, which skips loadParamData, or filled later by the paramData
    // observer.
    private var paramResponse: GoodsParamsResponse? = null
    // Supplies the text colours for refine rows and is required by openSearchSelect; until it is
    // set, paramData updates are only stored, not drawn.
    internal var layoutData: YLEcConnectLayoutData? = null
    // Captured once in onActivityCreated: true when the parent's child back stack already had an
    // entry as this screen opened.
    private var hasChildFragments = false
    // Target Y offset for the close animation, read from a dimension resource in onCreateView.
    internal var startTransitionY = 0.toFloat()
    // Shared guard for closeSearchView and openSearchSelect, so a second close or open request
    // while one is running is ignored.
    internal var isClosing = false

    // Implemented by the screen that owns the result list.
    interface Callback {
        fun changeSearchParam(searchParam: YLEcConnectSearchParamData)
    }

    companion object {
        val TAG: String = YLEcConnectSearchFragment::class.java.simpleName
        /**
         * Only way the fields above get set; Android's no-argument recreation would leave
         * searchData uninitialized.
         */
        fun newInstance(repository: YLEcConnectRepository? = null,
                        searchData :YLEcConnectSearchParamData,
                        paramData: GoodsParamsResponse?,
                        callback: Callback? = null)
                : YLEcConnectSearchFragment {
            val fragment = YLEcConnectSearchFragment()
            fragment.repository = repository
            // The fragment edits searchData.copy() rather than the caller's instance, so the
            // caller sees changes only through changeSearchParam.
            fragment.searchData = searchData.copy()
            fragment.paramResponse = paramData
            fragment.callback = callback
            return fragment
        }
    }

    // Rebuilds the history chips from scratch on every call, one inflated cell per entry, in list
    // order.
    fun setSearchHistory(historyList: List<YLEcConnectSearchHistoryCell>) {
        Log.d(YLEcConnectSearchFragment.TAG, "[setSearchHistory] historyList=" + historyList)
        // Clearing first keeps repeated searchData emissions from stacking duplicate chips.
        binding.searchHistoryGroup.removeAllViews()

        if (historyList.isNotEmpty()) {
            for (cell in historyList) {
                val historyBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
                    R.layout.cell_ec_connect_search_history_item, binding.searchHistoryGroup, false
                ) as CellEcConnectSearchHistoryItemBinding

                historyBinding.history = cell
                // 画面幅から余白を除いた幅を一度だけ計算する
                if (maxWidth <= 0) {
                    // maxWidth, the field at the end of the class, starts at 0, meaning not yet
                    // measured, so the screen width minus the margin resource is read once and
                    // reused. For a 1080 px display and a 96 px margin, every chip is capped at
                    // 984 px.
                    activity?.windowManager?.defaultDisplay?.let { display ->
                        val point = Point()
                        display.getSize(point)
                        maxWidth = point.x - resources.getDimensionPixelSize(R.dimen.ec_connect_search_history_all_margin)
                    }
                }
                historyBinding.searchHistory.maxWidth = maxWidth

                binding.searchHistoryGroup.addView(historyBinding.root)
            }
        } else {
            // An empty list hides the whole group.
            binding.searchHistoryGroup.visibility = View.GONE
        }
    }

    // The view model reports history through this; it only forwards to setSearchHistory.
    override fun setKeywordHistory(history: List<YLEcConnectSearchHistoryCell>) {
        Log.d(YLEcConnectSearchFragment.TAG, "[setKeywordHistory] history=" + history)
        setSearchHistory(history)
    }

    // Keyword bar gained focus, so the history panel is animated open.
    override fun focusOn() {
        YLAnimationUtil.expand(binding.searchHistoryContainer)
    }

    // Hides the keyboard, drops focus from the search bar and collapses the history panel;
    // openSearchSelect calls this before leaving the screen.
    override fun focusOff() {
        // キーボードを非表示にする
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        binding.searchBar.clearFocus()
        // 履歴の表示を消す
        if (binding.searchHistoryContainer.visibility == View.VISIBLE) {
            // The visibility check keeps collapse from running on a panel that is already closed.
            YLAnimationUtil.collapse(binding.searchHistoryContainer)
        }
    }

    // Puts a tapped history entry into the search bar; the keyword observer then stores it into
    // searchData.
    override fun inputKeyword(history: String) {
        Log.d(YLEcConnectSearchFragment.TAG, "[inputKeyword] history=" + history)
        binding.searchBar.setText(history, TextView.BufferType.NORMAL)
    }

    // Wires the binding to the view model and registers the three observers with the fragment
    // itself as owner, which is why onDestroyView removes them by hand.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(YLEcConnectSearchFragment.TAG, "[onActivityCreated] savedInstanceState=$savedInstanceState")

        binding.lifecycleOwner = this
        binding.viewModel = this@YLEcConnectSearchFragment.viewModel

        viewModel?.let {
            // 検索データ変更前のデータを設定
            it.paramData.observe(this, Observer { response ->
                response?.let {
                    // The response is always stored, but drawing waits for layoutData so that the
                    // row colours are available.
                    paramResponse = it
                    if (layoutData != null) {
                        setSearchParamView(it)
                    }
                }
            })

            // 検索データ変更後のデータを設定
            it.searchData.observe(this, Observer { first ->
                first?.let {
                    // The first emission makes layoutData available, so a response that arrived
                    // earlier is drawn here instead.
                    layoutData = it.layoutData
                    setSearchHistory(it.keywords)
                    paramResponse?.let { response ->
                        setSearchParamView(response)
                    }
                }
            })

            // Keeps searchData's name in step with the text the view model exposes as keyword.
            it.keyword.observe(this@YLEcConnectSearchFragment, Observer { keyword ->
                keyword?.let{
                    searchData.setName(it)
                }
            })

            // A response given to newInstance skips the network load.
            if (paramResponse == null) {
                it.loadParamData()
            }
        }

        // Read after this fragment joined the parent's stack; isViewChild and onDetach compare
        // against it later.
        hasChildFragments = parentFragment?.childFragmentManager?.run {
            1 <= backStackEntryCount
        } ?: false
    }

    // Switches the main activity into full-screen search mode by hiding the bottom container and
    // navigation bar; onDetach undoes it.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(YLEcConnectSearchFragment.TAG, "[onAttach] context=$context")
        (activity as? YLMainActivity)?.apply {
            // The two true values are reset to false in onDetach only when hasChildFragments is
            // false.
            setContentAlignParentVertical(true, true)
            setBottomContainerVisibility(View.GONE)
            setNavigationBarVisibility(View.GONE)
        }
    }

    // Inflates the layout, installs the focus and key handling, and leaves the entry animation to
    // a pre-draw listener on the root.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        Log.d(YLEcConnectSearchFragment.TAG, "[onCreateView] inflater=" + inflater + ", container=" + container + ", savedInstanceState=" + savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_ec_connect_search, container, false)

        // リスナー
        binding.parentContainer.listener = (object : YLScrollViewWithListener.OnScrollChangeListener {
            // Any scroll of the content removes focus from the search bar.
            override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                binding.searchBar.clearFocus()
            }
        })

        // On the IME Done action the bar loses focus, which leads to focusOff.
        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.searchBar.clearFocus()
            }
            // Returning false lets the IME still handle the action itself.
            false
        }

        // Handles back on ACTION_DOWN only, so the matching ACTION_UP does not trigger a second
        // close.
        binding.searchBar.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_DOWN &&
                !isViewChild()) {
                // When a select screen is stacked above (isViewChild true) back is not consumed
                // here and normal handling applies.
                v.clearFocus()
                if (!isClosing) {
                    closeSearchView()
                }
                // Consumed even when a close is already running, so back never falls through
                // during the animation.
                true
            } else {
                false
            }
        }

        // Consumes every touch on the button area so it cannot reach views lying beneath it.
        binding.buttonArea.setOnTouchListener { _, _ -> true }

        // 画面外から出る際のY座標の再設定
        startTransitionY = resources.getDimension(R.dimen.search_transition_animationy)

        // ビューの初期処理
        val root = binding.root
        // The pre-draw listener gets both the binding and this fragment, so it runs after layout
        // but before the first frame.
        root.viewTreeObserver
            .addOnPreDrawListener(YLEcConnectSearchFragmentOnCreateViewInlinedApplyLambda4(binding, this))

        // ルートビューでキー入力を受け取る
        root.isFocusableInTouchMode = true
        // The root must be focusable in touch mode to hold focus and receive key events through
        // the listener set next.
        root.requestFocus()
        root.setOnKeyListener(YLEcConnectSearchFragmentOnCreateViewInlinedApplyLambda5(binding, this))

        return binding.root
    }

    // ViewModel.LiveDataからの解除
    override fun onDestroyView() {
        super.onDestroyView()
        // Observers were registered with the fragment as owner, which outlives the view, so
        // without this they would keep firing into a binding for a view that no longer exists.
        viewModel?.searchData?.removeObservers(this)
        viewModel?.paramData?.removeObservers(this)
        viewModel?.keyword?.removeObservers(this)
    }

    // Restores the bar and bottom container; the vertical alignment is left as is when this screen
    // opened above another child fragment.
    override fun onDetach() {
        super.onDetach()
        (activity as? YLMainActivity)?.apply {
            setBottomContainerVisibility(View.VISIBLE)
            setNavigationBarVisibility(View.VISIBLE)
            if (!hasChildFragments) {
                setContentAlignParentVertical(false, false)
            }
        }
    }

    // Asks the view model for fresh data each time the screen comes back to the front.
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    // Also called by changeParam after each edit, so the refine rows are redrawn from the view
    // model's next emission.
    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData()
    }

    // Resets every filter and the keyword but keeps the current sort.
    override fun clearSearchData() {
        // Inside apply, sort reads the old object, while the assignment replaces the fragment's
        // searchData with a new instance holding only that sort.
        searchData.apply {
            val currentSort = sort
            searchData = YLEcConnectSearchParamData(
                sort = currentSort
            )
        }
        // 検索条件を再表示する
        paramResponse?.also { setSearchParamView(it) }
        // 検索窓を初期化
        binding.searchBar.setText("", TextView.BufferType.NORMAL)
    }

    override fun startSearch() {
        // カテゴリのコードは一律で除外する
        searchData.categoryCode = ""

        // 色・種別の検索パラメータのコードを無効にする
        searchData.color?.apply {
            // Proto messages are immutable, so the colour is rebuilt through toBuilder with a code
            // whose enabled flag is false; a null colour is left null.
            searchData.color = this.toBuilder()
                .setCode(
                    GoodsParamOuterClass.GoodsParam.Item.Color.Code
                        .newBuilder()
                        .setEnabled(false)
                        .build()
                )
                .build()
        }
        // Type is rebuilt the same way, with its code's active flag set to false.
        searchData.type?.apply {
            searchData.type = this.toBuilder()
                .setCode(
                    Type.Code
                        .newBuilder()
                        .setActive(false)
                        .build()
                )
                .build()
        }
        // The callback receives the fragment's own searchData object, not a copy.
        callback?.changeSearchParam(searchData)

        // Closing runs even when no callback is set.
        closeSearchView()
    }

    // Single entry point for picks from the select screen; the runtime type of item decides which
    // filter of searchData changes.
    override fun changeParam(item: Any) {
        Log.d(YLEcConnectSearchFragment.TAG, "[changeParam] item=$item")
        when (item) {
            is Sort -> {
                searchData.apply {
                    setSort(item.param)
                }
            }

            is Category -> {
                (item.identifier.value == searchData.category?.identifier?.value
                        && searchData.category?.identifier != null).also {
                    // Colour and type lists depend on the chosen category, so choosing a different
                    // category, or one when none had an identifier, drops both.
                    if (!it) {
                        searchData.color = null
                        searchData.type = null
                    }
                }
                // Picking the entry whose identifier equals its first value stores null;
                // setSearchParamView then shows categoryList[0] with the all-category label.
                searchData.category = if (item.identifier.value == item.valuesList[0]) null else item
                searchData.categoryCode = ""
            }

            is GoodsParamOuterClass.GoodsParam.Item.Color -> searchData.setColor(item.id)

            is Type -> searchData.setType(item.id)

            is Price -> searchData.setPrice(item.min, item.max)

            is Sale -> searchData.setSale(item.status)

            is Stock -> searchData.setStock(item.status)

        }
        // Redraw goes through the view model rather than calling setSearchParamView directly.
        reloadData()
    }

    // Rebuilds all refine rows from the response and the current searchData. Each row's label is
    // the response entry matching searchData, or the not-selected string when nothing matches.
    private fun setSearchParamView(param: GoodsParamsResponse) {

        // Missing layoutData or keys fall back to colour 0.
        val textColor = layoutData?.getColorInt("tableviewcell-detailtext-color") ?: 0
        val accessoryTextColor = layoutData?.getColorInt("tableviewcell-accessorytext-color") ?: 0
        var defaultValue: Sort? = null

        // A sort matches on both item and order; if several match, the last one sets the label and
        // the default.
        param.sortList.forEach { sort ->
            if (sort.param.item == searchData.sort?.param?.item
                && sort.param.order == searchData.sort?.param?.order) {
                defaultValue = sort
                binding.sortType.text = sort.field
            }
        }

        // The listener captures defaultValue as the loop left it, for the select screen to
        // highlight.
        binding.sortTypeContainer.setOnClickListener {
            openSearchSelect(R.string.ec_connect_search_sort_label,
                defaultValue,
                param.sortList)
        }

        // Rows are appended below, so the old ones are removed first to avoid duplicates on
        // redraw.
        binding.searchFilterList.removeAllViews()

        // Restores the saved keyword into the bar on every redraw.
        this.searchData.name?.value?.text?.let {
            binding.searchBar.setText(it, TextView.BufferType.NORMAL)
        }

        // With no chosen category, the first category entry is shown, relabelled with the
        // all-category string.
        val category = searchData?.category ?: param.categoryList[0].toBuilder()
            .setLabel(resources.getString(R.string.ec_connect_search_all_category_label))
            .build()

        val categoryCell = YLEcConnectSearchCell(
            type = R.string.ec_connect_search_category_label,
            refineTypeColor = textColor,
            value = category.label,
            refineValueColor = accessoryTextColor,
            callback = YLEcConnectSearchFragmentSetSearchParamViewClosure4(this, category, param))

        addRefineCell(categoryCell)

        // 全カテゴリ以外で子カテゴリを持たない場合のみ種別・色を選択できる
        val isAllCategory = (category.identifier.value == category.valuesList[0] || category.childrenList.isNotEmpty()) == false

        // isAllCategory is true only when the category's identifier differs from its first value
        // and it has no children. Only then do type and colour get a placeholder that carries the
        // category identifier as quantity; otherwise their reference stays null.
        val selectType = AtomicReference<Type?>(if (isAllCategory) Type.getDefaultInstance().toBuilder()
            .setQuantity(category.identifier.value)
            .build() else null)
        // A type whose id number matches searchData's replaces the placeholder and supplies the
        // label.
        var typeString = resources.getString(R.string.ec_connect_search_not_select_label)
        searchData?.type?.let { type ->
            param.typeList.forEach{
                if (it.id.number == type.id.number) {
                    typeString = it.code
                    selectType.set(it)
                }
            }
        }
        // Only types whose quantity equals the category identifier are offered, so for category
        // value "10" only types with quantity "10" are listed.
        val typeItems = mutableListOf<Type>()
        param.typeList.forEach {
            if (it.quantity == category.identifier.value) {
                typeItems.add(it)
            }
        }

        // Disabled rows use the fixed grey for both texts, and the same flag decides clickability
        // in addRefineCellEnabled.
        val typeCell = YLEcConnectSearchCell(
            type = R.string.ec_connect_search_type_label,
            refineTypeColor = if (isAllCategory && !typeItems.isNullOrEmpty()) textColor else Color.parseColor("#66aaaaaa"),
            value = typeString,
            refineValueColor = if (isAllCategory && !typeItems.isNullOrEmpty()) accessoryTextColor else Color.parseColor("#66aaaaaa"),
            callback = SearchOptionClickListener(3, this, selectType, typeItems))

        // Enabled only when the category allows types and at least one type matches it.
        addRefineCellEnabled(typeCell, (isAllCategory && !typeItems.isNullOrEmpty()))

        // Colour follows the same placeholder, match and filter rules as type.
        val selectColor = AtomicReference<GoodsParamOuterClass.GoodsParam.Item.Color?>(if (isAllCategory) GoodsParamOuterClass.GoodsParam.Item.Color.getDefaultInstance().toBuilder()
            .setQuantity(category.identifier.value)
            .build() else null)
        var colortString = resources.getString(R.string.ec_connect_search_not_select_label)
        searchData?.color?.let { color ->
            param.colorList.forEach{
                if (it.id.number == color.id.number) {
                    colortString = it.text
                    selectColor.set(it)
                }
            }
        }
        val colorItems = mutableListOf<GoodsParamOuterClass.GoodsParam.Item.Color>()
        param.colorList.forEach {
            if (it.quantity == category.identifier.value) {
                colorItems.add(it)
            }
        }

        val colorCell = YLEcConnectSearchCell(
            type = R.string.ec_connect_search_color_label,
            refineTypeColor = if (isAllCategory && !colorItems.isNullOrEmpty()) textColor else Color.parseColor("#66aaaaaa"),
            value = colortString,
            refineValueColor = if (isAllCategory && !colorItems.isNullOrEmpty()) accessoryTextColor else Color.parseColor("#66aaaaaa"),
            callback = SearchOptionClickListener(4, this, selectColor, colorItems))

        addRefineCellEnabled(colorCell, (isAllCategory && !colorItems.isNullOrEmpty()))

        // Price, sale and stock get no placeholder and are offered the full response rather than a
        // filtered list.
        val defaultPrice = AtomicReference<Price?>(null)
        var priceString = resources.getString(R.string.ec_connect_search_not_select_label)

        // Price matches only when both min and max values are equal to the saved ones.
        searchData.price?.let { price ->
            param.priceList.forEach {
                if (it.min.value == price.min.value && it.max.value == price.max.value) {
                    priceString = it.label
                    defaultPrice.set(it)
                }
            }
        }

        val priceCell = YLEcConnectSearchCell(
            type = R.string.ec_connect_search_price_label,
            refineTypeColor = textColor,
            value = priceString,
            refineValueColor = accessoryTextColor,
            callback = SearchOptionClickListener(0, this, defaultPrice, param))

        addRefineCell(priceCell)

        val defaultSale = AtomicReference<Sale?>(null)
        var saleString = resources.getString(R.string.ec_connect_search_not_select_label)

        // Sale matches on the limited status flag alone.
        searchData?.sale?.let { sale ->
            param.saleList.forEach {
                if (it.status.limited == sale.status.limited) {
                    saleString = it.name
                    defaultSale.set(it)
                }
            }
        }

        val saleCell = YLEcConnectSearchCell(
            type = R.string.ec_connect_search_sale_label,
            refineTypeColor = textColor,
            value = saleString,
            refineValueColor = accessoryTextColor,
            callback = SearchOptionClickListener(1, this, defaultSale, param))

        addRefineCell(saleCell)

        val defaultStock = AtomicReference<Stock?>(null)
        var stockString = resources.getString(R.string.ec_connect_search_not_select_label)

        // Stock matches on the soldOut status flag alone.
        searchData?.stock?.let { stock ->
            param.stockList.forEach {
                if (it.status.soldOut == stock.status.soldOut) {
                    stockString = it.sku
                    defaultStock.set(it)
                }
            }
        }

        val stockCell = YLEcConnectSearchCell(
            type = R.string.ec_connect_search_stock_label,
            refineTypeColor = textColor,
            value = stockString,
            refineValueColor = accessoryTextColor,
            callback = SearchOptionClickListener(2, this, defaultStock, param))

        addRefineCell(stockCell)
    }

    // Always clickable when the cell has a callback; a null callback leaves the row with no click
    // listener.
    private fun addRefineCell(cell: YLEcConnectSearchCell) {
        val cellBinding =
            DataBindingUtil
                .inflate(layoutInflater, R.layout.cell_ec_connect_search_refine_item, binding.searchFilterList, false)
                as CellEcConnectSearchRefineItemBinding

        cellBinding.cell = cell
        // The cell's callback is wrapped in a click listener for the whole row.
        cellBinding.root.setOnClickListener(cell.callback?.let { YLEcConnectSearchFragmentSamAndroidViewViewOnClickListenerClosure0(it) })
        binding.searchFilterList.addView(cellBinding.root)

    }

    // Variant for rows that can be disabled; a disabled row gets no click listener and a
    // grey-tinted icon.
    private fun addRefineCellEnabled(cell: YLEcConnectSearchCell, isEnabled: Boolean) {
        val cellBinding =
            DataBindingUtil
                .inflate(layoutInflater, R.layout.cell_ec_connect_search_refine_item, binding.searchFilterList, false)
                as CellEcConnectSearchRefineItemBinding

        cellBinding.cell = cell
        val density = YLApplication.getDensity(cellBinding.root.context)
        // Indents the label by 16 dp, converted with the screen density: at density 2.0 that is 32
        // px.
        cellBinding.refineType.setPadding((16 * density).toInt(), 0, 0, 0)

        if (isEnabled) {
            cellBinding.root.setOnClickListener(cell.callback?.let { YLEcConnectSearchFragmentSamAndroidViewViewOnClickListenerClosure0(it) })
        } else {
            // SRC_IN replaces the icon's colours with the grey while keeping its shape.
            cellBinding.refineIcon.setColorFilter(Color.parseColor("#66aaaaaa"), PorterDuff.Mode.SRC_IN)
        }

        binding.searchFilterList.addView(cellBinding.root)

    }

    // Plays the bound animation resource on the given view.
    override fun boundAnimation(view: View) {
        Log.d(YLEcConnectSearchFragment.TAG, "[boundAnimation] view=" + view)
        // With no activity the context argument is null.
        view.startAnimation(AnimationUtils.loadAnimation(activity?.applicationContext
            ?: null, R.anim.bound_animation))
    }

    // Shown by the view model when a search finds nothing.
    override fun showErrorToast() {
        Toast.makeText(activity,R.string.no_data_found,Toast.LENGTH_LONG).show()
    }

    /**
     * 画面を閉じる
     */
    override fun closeSearchView() {
        // Makes close idempotent, so the back key, a search and other close calls during the
        // animation cannot stack animators or pop twice.
        if (isClosing) {
            return
        }
        isClosing = true

        // 通常の画面に戻すアニメーションを用意

        // 背景の透過を消すアニメーション
        val backgroundAnimator = ObjectAnimator.ofFloat(
            binding.backgroundView, View.ALPHA, 1.0.toFloat(), 0.0.toFloat()).apply {
            // The background fade starts 170 ms in and lasts 330 ms, ending at 500 ms.
            startDelay = 170
            duration = 330
            interpolator = PathInterpolatorCompat.create(0.83.toFloat(), 0.97.toFloat(), 0.17.toFloat(), 0.17.toFloat())
        }

        // メインのコンテンツを透過していくアニメーション
        val contentAlphaAnimator = ObjectAnimator.ofFloat(
            binding.parentContainer, View.ALPHA, 1.0.toFloat(), 0.0.toFloat()).apply {
            duration = 300
            // The back stack pop hangs off this 300 ms alpha animator, not the set, so it happens
            // before the background fade's 500 ms end.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                // Alpha is pinned to 0 so the content stays hidden whether the animator ends or is
                // cancelled; both paths pop.
                override fun onAnimationEnd(animation: Animator?) {
                    binding.parentContainer.alpha = 0.0.toFloat()
                    fragmentManager?.popBackStack()
                }
                override fun onAnimationCancel(animation: Animator?) {
                    binding.parentContainer.alpha = 0.0.toFloat()
                    fragmentManager?.popBackStack()
                }
                override fun onAnimationStart(animation: Animator?) {}
            })
        }
        // メインのコンテンツを画面外に流すアニメーション
        val contentTransYAnimator = ObjectAnimator.ofFloat(
            binding.parentContainer, View.TRANSLATION_Y, 0.0.toFloat(), startTransitionY).apply {
            // Slides the content from its rest position down to startTransitionY over the same 300
            // ms as the fade.
            duration = 300
            interpolator = PathInterpolatorCompat.create(0.1.toFloat(), 1.0.toFloat(), 0.03.toFloat(), 0.37.toFloat())
        }
        // All three animators start together; their own delays and durations set the timing.
        AnimatorSet().apply {
            playTogether(backgroundAnimator, contentAlphaAnimator, contentTransYAnimator)
            start()
        }
    }

    // Opens the select screen for one refine row, passing the row's label resource, its current
    // value and its options.
    internal fun openSearchSelect(searchTypeName: Int, defaultItem: Any?, paramList: List<Any>) {
        // The keyboard and history panel are closed before the guard check, so they close even
        // when the request is ignored.
        focusOff()

        // Shares isClosing with closeSearchView, so a tap during the close animation or a second
        // tap during the 200 ms delay opens nothing.
        if (isClosing) {
            return
        }
        isClosing = true

        parentFragment
            ?.let { parentFgm ->

                layoutData?.let { layoutData ->

                    val nextFragment = YLEcConnectSearchSelectFragment.newInstance(
                        selectedTypeName = resources.getString(searchTypeName),
                        defaultValue = defaultItem,
                        paramList = paramList,
                        layoutData = layoutData,
                        callback = this)

                    // Handler() binds to the calling thread's looper, here the main thread, and
                    // the posted task runs after 200 ms.
                    Handler().postDelayed(
                        YLEcConnectSearchFragmentOpenSearchSelectInlinedLetLambda1(parentFgm, nextFragment, this, searchTypeName, defaultItem, paramList),
                        200)

                }
            }
    }

    // True when a child screen sits above this one in the parent's child back stack; the search
    // bar's back handling skips closing then.
    internal fun isViewChild() : Boolean {
        val count = parentFragment?.childFragmentManager?.run {
            backStackEntryCount
        } ?: 0
        // With one entry already present at open time, a child above needs a count of 2 or more;
        // otherwise 1 is enough.
        return if (hasChildFragments) 2 <= count else 1 <= count
    }

    // 検索履歴の最大幅
    private var maxWidth = 0
}
