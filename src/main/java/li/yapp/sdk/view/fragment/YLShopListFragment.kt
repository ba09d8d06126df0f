/*
 * Shows a searchable, sectioned list of shops. newInstance stores three lists of shop cells and a
 * design config in the argument Bundle as JSON. onActivityCreated reads them back into the view
 * model, and each update of the view model's cells LiveData replaces the adapter's contents.
 * Search-bar edits go to the view model's filter, and starting a scroll hides the keyboard. Cell
 * clicks and cancel come from the view model through its CallBack and are passed on to the host's
 * callBack, while onResume asks the host to send screen tracking.
 */
package li.yapp.sdk.view.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.TintContextWrapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Types
import li.yapp.sdk.databinding.CellShopBinding
import li.yapp.sdk.databinding.CellShopSectionBinding
import li.yapp.sdk.databinding.FragmentShopListBinding
import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopData
import li.yapp.sdk.model.data.YLShopListCell
import li.yapp.sdk.model.data.YLShopSectionCell
import li.yapp.sdk.usecase.fragment.YLShopListUseCase
import li.yapp.sdk.util.YLMoshiUtil
import li.yapp.sdk.viewmodel.fragment.YLShopListViewModel

/**
 * 店舗一覧
 */
class YLShopListFragment : Fragment(), YLShopListViewModel.CallBack {
    /**
     * ViewModel
     */
    val viewModel: YLShopListViewModel? by lazy {
        // Evaluated once, on first access. If the fragment has no activity at that moment, the
        // value stays null for the fragment's lifetime, which is why every use goes through ?.
        activity?.application?.let { application ->
            val useCase = YLShopListUseCase(application)
            val factory = YLShopListViewModel.Factory(useCase)
            ViewModelProviders.of(this, factory).get(YLShopListViewModel::class.java).apply {
                // Registers this fragment as the view model's callback, so its click events reach
                // onShopCellClick and onCancelClick below.
                callback = this@YLShopListFragment
            }
        }
    }

    /**
     * Fragment通知用
     */
    var callBack: CallBack? = null

    /**
     * RecyclerView
     */
    private val adapter = YLShopAdapter()

    /**
     * Data Binding
     */
    private lateinit var binding: FragmentShopListBinding

    /**
     * 以下のイベントを要求
     */
    interface CallBack {
        /** 店舗アイテムがクリックされた */
        fun onShopCellClick(cell: YLShopListCell)
        /** [閉じる]ボタンがクリックされた */
        fun onCancelClick()
        /**
         * Called from onResume, so it fires on every resume, not only the first display.
         */
        fun sendScreenTrackingForShopSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment machinery adds the returned root
        // to the container itself.
        binding = FragmentShopListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needed so that LiveData used in the layout's binding expressions updates the views.
        binding.lifecycleOwner = this
        // RecyclerView
        binding.list.adapter = adapter
        // viewModelをbindingに割り当て
        binding.viewModel = viewModel
        // The observer is tied to the fragment's lifecycle, not the view's, so onDestroyView
        // removes it before a recreated view registers another one.
        viewModel?.cells?.observe(this, Observer {
            // TODO: DiffUtilを適用させる
            adapter.cells.clear()
            // A null emission clears the list. Every emission replaces all rows and redraws the
            // whole list.
            adapter.cells.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        })

        // Arguments are set by newInstance. Without them, neither the design config nor any cells
        // reach the view model.
        arguments?.let{
            it.getString(ARGS_DESIGN_CONFIG)?.let {
                // If parsing returns null, setDesignConfig is skipped and the view model keeps
                // whatever config it already had.
                YLMoshiUtil.fromJson(it, YLShopData.DesignConfig::class.java)?.let{
                    viewModel?.setDesignConfig(it)
                }
            }

            // Moshi needs the parameterized List<YLShopCell> type to decode a generic list. It
            // must match the type used for encoding in newInstance.
            val type = Types.newParameterizedType(List::class.java, YLShopCell::class.java)
            val favoriteCells: List<YLShopCell>? =
                it.getString(ARGS_FAVORITE_SECTION_CELLS)?.let {
                    YLMoshiUtil.fromJson(it, type)
                }
            val nearestCells: List<YLShopCell>? =
                it.getString(ARGS_NEAREST_SECTION_CELLS)?.let {
                    YLMoshiUtil.fromJson(it, type)
                }
            val prefCells: List<YLShopCell>? =
                it.getString(ARGS_PREF_SECTION_CELLS)?.let {
                    YLMoshiUtil.fromJson(it, type)
                }
            // Each list is null when its key is missing or its JSON fails to parse, and is passed
            // to the view model unchanged.
            viewModel?.setCells(favoriteCells,nearestCells,prefCells)
        }

        binding.searchBarText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every character change. Null text is turned into an empty string, so the
                // filter always receives a non-null query.
                viewModel?.filter((s ?: "").toString())
            }
        })
        // Local state captured by the listener, holding the last scroll state it saw.
        var scrollState = RecyclerView.SCROLL_STATE_IDLE
        binding.list.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (scrollState != newState) {
                    // Acts only when leaving IDLE. For example, IDLE to DRAGGING hides the
                    // keyboard, but DRAGGING to SETTLING does not repeat it.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val editText = binding.searchBarText
                        if (editText.isFocusable()) {
                            // Pulls focus off the search bar. This works only because the root is
                            // made focusable in touch mode at the end of this method.
                            binding.root.requestFocus()
                            hideSoftwareKeyboard(editText)
                        }
                    }
                    scrollState = newState
                }
            }
        })

        // ルートビューにフォーカスを移せるようにする
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true

    }
    fun hideSoftwareKeyboard(view: View) {
        // Unwraps a single TintContextWrapper layer to reach the Activity. Any other non-Activity
        // context means nothing is hidden.
        val context = when (view.context) {
            is TintContextWrapper -> (view.context as TintContextWrapper).baseContext
            else -> view.context
        }
        if (context is Activity) {
            val inputManager = (context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
            // The second call, with the application window token, runs only if the first call
            // reports that it hid the keyboard.
            if (inputManager.hideSoftInputFromWindow(view.windowToken, 0)) {
                inputManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            }
        }
    }
    /**
     * Invoked by the view model through YLShopListViewModel.CallBack. It does nothing if the host
     * set no callBack.
     */
    override fun onShopCellClick(cell: YLShopListCell) {
        callBack?.onShopCellClick(cell)
    }

    override fun onCancelClick() {
        callBack?.onCancelClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevents observers from piling up, since onActivityCreated registers a new one each time
        // the view is recreated.
        viewModel?.cells?.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including a return from another screen.
        callBack?.sendScreenTrackingForShopSearch()
    }
    /**
     * RecyclerView アダプタ
     */
    class YLShopAdapter : RecyclerView.Adapter<YLShopViewHolder>() {
        companion object {
            private val TAG = YLShopAdapter::class.java.simpleName
        }
        /** セルビューのタイプ */
        enum class ViewType(val value: Int) {
            /** セクション */
            SECTION(0),
            /** 店舗リスト */
            CONTENTS(1)
        }
        /**
         * セル（店舗リスト）
         */
        val cells = mutableListOf<Any>()

        override fun getItemCount(): Int {
            return cells.size
        }

        override fun getItemViewType(position: Int): Int {
            // Any element that is not a section cell, including unexpected types, uses the shop
            // layout.
            return when (cells[position]) {
                is YLShopSectionCell -> ViewType.SECTION.value
                is YLShopCell -> ViewType.CONTENTS.value
                else -> ViewType.CONTENTS.value
            }
        }
        /**
         * onCreateViewHolderで生成したviewHolderにデータを紐づけます
         */
        override fun onBindViewHolder(holder: YLShopViewHolder, position: Int) {
            val obj = cells[position]
            // Objects that are neither YLShopSectionCell nor YLShopListCell leave the holder
            // unbound.
            if(obj is YLShopSectionCell) {
                holder.setSection(obj)
            }else if(obj is YLShopListCell) {
                holder.setShop(obj)
            }
        }

        /**
         * viewHolderを生成します。
         * 状況に応じてlayout fileを切り替えます
         * 今回は以下のように切り替えを行い、処理を分けています
         * - viewTypeがsectionの場合、[セクション]
         * - viewTypeがcontentsの場合、[店舗リスト]
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLShopViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Unknown view types fall back to the shop layout, matching getItemViewType's default.
            val binding = when (viewType) {
                // セクション
                ViewType.SECTION.value -> {
                    CellShopSectionBinding.inflate(inflater, parent, false)
                }
                // 店舗リスト
                ViewType.CONTENTS.value -> {
                    CellShopBinding.inflate(inflater, parent, false)
                }
                else -> {
                    CellShopBinding.inflate(inflater, parent, false)
                }
            }
            return YLShopViewHolder(binding)
        }
    }

    /**
     * Holds either cell binding as a plain ViewDataBinding. Each setter checks the concrete type
     * and ignores a mismatch.
     */
    class YLShopViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            private val TAG = YLShopViewHolder::class.java.simpleName
        }

        fun setSection(cell: YLShopSectionCell) {
            // If a shop-layout holder receives a section cell, it silently keeps its old content.
            if (binding !is CellShopSectionBinding) { return }
            binding.cell = cell
        }
        fun setShop(cell:YLShopListCell) {
            if (binding !is CellShopBinding) { return }
            val context = binding.root.context
            // The owner is the context itself, or the base of a single ContextWrapper layer. If
            // neither is a LifecycleOwner, the method returns before the cell is bound.
            val owner = when (context) {
                null -> null
                is LifecycleOwner -> context
                is ContextWrapper -> {
                    if (context.baseContext is LifecycleOwner) context.baseContext as LifecycleOwner
                    else null
                }
                else -> null
            } ?: return
            binding.lifecycleOwner = owner
            binding.cell = cell
            (cell.designConfig.listFavoriteColor.value ?: return).let {
                binding.favorite.setColorFilter(it, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    companion object {
        private val TAG = YLShopListFragment::class.java.simpleName
        private const val ARGS_FAVORITE_SECTION_CELLS = "ARGS_FAVORITE_SECTION_CELLS"
        private const val ARGS_NEAREST_SECTION_CELLS = "ARGS_NEAREST_SECTION_CELLS"
        private const val ARGS_PREF_SECTION_CELLS = "ARGS_PREF_SECTION_CELLS"
        private const val ARGS_DESIGN_CONFIG = "ARGS_DESIGN_CONFIG"

        /**
         * Bundles cannot hold these objects directly, so each one is stored as a JSON string. The
         * keys and the list type must match the ones read in onActivityCreated.
         */
        fun newInstance(
                favoriteSectionCells: List<YLShopCell>,
                nearestSectionCells: List<YLShopCell>,
                prefSectionCells: List<YLShopCell>,
                designConfig: YLShopData.DesignConfig): YLShopListFragment {
            return YLShopListFragment().apply {
                val args = Bundle()
                val type = Types.newParameterizedType(List::class.java, YLShopCell::class.java)
                args.putString(ARGS_FAVORITE_SECTION_CELLS, YLMoshiUtil.toJson(favoriteSectionCells, type))
                args.putString(ARGS_NEAREST_SECTION_CELLS, YLMoshiUtil.toJson(nearestSectionCells, type))
                args.putString(ARGS_PREF_SECTION_CELLS, YLMoshiUtil.toJson(prefSectionCells, type))
                args.putString(ARGS_DESIGN_CONFIG, YLMoshiUtil.toJson(designConfig, YLShopData.DesignConfig::class.java))
                arguments = args
            }
        }
    }
}
