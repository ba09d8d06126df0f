/*
 * Shows one level of a category tree as a list: a header row for the parent category, followed by
 * one row per child category. newInstance fills the lateinit fields, and this must happen before
 * viewModel is first read, because the lazy factory captures categoryInfo, position, layoutData
 * and this fragment as the view model's callback. onActivityCreated connects the binding and
 * observes the view model's parentCategory and childCategory, pushing each non-null value into the
 * adapter. Each onResume runs reloadData, which copies selectCategory and lastCategory into the
 * view model and asks it to rebuild the children. Callbacks from the view model are forwarded
 * unchanged to the CategorySelectListener.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellEcConnectCategoryChildBinding
import li.yapp.sdk.databinding.CellEcConnectCategoryParentBinding
import li.yapp.sdk.databinding.FragmentEcConnectCategoryChildBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category

/**
 * カテゴリ子要素表示フラグメント
 */
class YLEcConnectCategoryChildFragment : YLBaseFragment(), YLEcConnectCategoryChildViewModel.Callback {

    /**
     * Read only by the lazy view model factory, so reading viewModel before newInstance has set
     * this throws UninitializedPropertyAccessException.
     */
    private lateinit var categoryInfo: Category

    private var position: Int = 0
    /**
     * showView only sets this flag; it is applied to the root view in onCreateView and reloadData,
     * so it can be called before the view exists.
     */
    private var visible: Boolean = false

    /**
     * The factory arguments matter only when the provider creates a new instance; if one already
     * exists for this fragment, it is returned unchanged.
     */
    private val viewModelDelegate: Lazy<YLEcConnectCategoryChildViewModel> = lazy {
        val viewModelFactory = YLEcConnectCategoryChildViewModel.Factory(categoryInfo, position, layoutData, this)
        ViewModelProviders.of(this, viewModelFactory).get(YLEcConnectCategoryChildViewModel::class.java)
    }

    val viewModel: YLEcConnectCategoryChildViewModel
        get() = viewModelDelegate.value

    /**
     * Public so the owner can change them; the new values reach the view model only on the next
     * reloadData.
     */
    lateinit var selectCategory: Category
    lateinit var lastCategory: Category

    private lateinit var layoutData: YLEcConnectLayoutData
    private lateinit var listener: CategorySelectListener

    private lateinit var binding: FragmentEcConnectCategoryChildBinding
    private lateinit var adapter: CategoryChildAdapter

    interface CategorySelectListener {
        fun closeCategory()
        fun backCategory(position: Int)
        /**
         * goChild defaults to true, and the override below inherits that default.
         */
        fun selectCategory(category: Category, goChild: Boolean = true)
    }

    companion object {
        private val logTag = YLEcConnectCategoryChildFragment::class.java.simpleName

        fun newInstance(
                selectCategory: Category,
                lastCategory: Category,
                categoryInfo: Category,
            position: Int,
                layoutData: YLEcConnectLayoutData,
            listener: CategorySelectListener): YLEcConnectCategoryChildFragment {
            return YLEcConnectCategoryChildFragment().apply {
                this.selectCategory = selectCategory
                this.lastCategory = lastCategory
                this.categoryInfo = categoryInfo
                this.position = position
                this.layoutData = layoutData
                this.listener = listener
            }
        }
    }

    override fun closeView() {
        listener.closeCategory()
    }

    override fun backCategory(position: Int) {
        Log.d(logTag, "[backCategory] position=$position")
        listener.backCategory(position)
    }

    override fun selectCategory(category: Category, goChild: Boolean) {
        Log.d(logTag, "[selectParentCategory] category=$category")
        listener.selectCategory(category, goChild)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category_child, container, false)

        // The adapter starts without a view model, and onActivityCreated supplies it, so header
        // rows bound before then get a null viewModel.
        adapter = CategoryChildAdapter(listener)
        binding.list.adapter = adapter

        // 背景色を設定
        binding.root.setBackgroundColor(layoutData.getColorInt("tableviewcell-background-color"))

        // Applies a showView call made before the view was inflated; otherwise the layout's own
        // visibility is left as it is.
        if (visible) {
            binding.root.visibility = View.VISIBLE
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Log.d(logTag, "[onActivityCreated] savedInstanceState=$savedInstanceState")

        // Without a lifecycle owner, the binding would not update from the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        adapter.viewModel = viewModel

        // 親カテゴリーの変更を監視して反映
        viewModel.parentCategory.observe(this, Observer {
            // Null values are ignored, so the adapter keeps its previous parent, and the whole
            // list is redrawn because the header row depends on it.
            if (null != it) {
                var parent: Category = it
                adapter.parent = parent
                adapter.notifyDataSetChanged()
            }
        })

        // 子カテゴリーの変更を監視して反映
        viewModel.childCategory.observe(this, Observer {
            if (null != it) {
                var child: List<YLEcConnectCategoryChildCell> = it
                adapter.childList = child
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        Log.d(logTag, "[onResume] position=$position")
        // Runs on every resume, so changes made to selectCategory or lastCategory while paused
        // reach the view model.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()

        Log.d(logTag, "[reloadData] position=$position")

        if (visible) {
            binding.root.visibility = View.VISIBLE
            // The click guard is cleared only while the fragment is marked visible.
            viewModel.isClickingButton = false
        }


        viewModel.selectCategory = selectCategory
        viewModel.lastCategory = lastCategory
        viewModel.updateChildCategory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showView(){
        visible = true
    }

    fun hideView() {
        visible = false
        // Unlike showView, this touches binding directly, so it needs onCreateView to have run
        // first.
        binding.root.visibility = View.GONE
    }

    /**
     * カテゴリ表示adapter
     */
    class CategoryChildAdapter(val listener: CategorySelectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            private val tag = CategoryChildAdapter::class.java.simpleName

            private const val PARENT_CATEGORY = 0
            private const val CHILD_CATEGORY = 1
        }
        var viewModel: YLEcConnectCategoryChildViewModel? = null
        var parent: Category? = null
        var childList: List<YLEcConnectCategoryChildCell> = listOf()

        /**
         * Row 0 is always the parent header; every later row is a child.
         */
        override fun getItemViewType(position: Int): Int {
            Log.d(tag, "[getItemViewType] position=$position")
            if(position == 0){
                return PARENT_CATEGORY
            }else{
                return CHILD_CATEGORY
            }
        }

        /**
         * An empty child list hides the header too. For example, three children give four rows.
         */
        override fun getItemCount(): Int = if (childList.isEmpty()) 0 else childList.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            Log.d(tag, "[onCreateViewHolder] parent=$parent, viewType=$viewType")
            return when (viewType) {
                PARENT_CATEGORY -> {
                    // 親カテゴリ
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_category_parent, parent, false)
                    CategoryParentViewHolder(view)
                }
                else ->{
                    // 子カテゴリ
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_category_child, parent, false)
                    CategoryChildViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Log.d(tag, "[onBindViewHolder] holder=$holder, position=$position")
            if(holder is CategoryChildViewHolder) {
                // 子カテゴリ
                holder.binding?.child = childList[position - 1]
            }else if(holder is CategoryParentViewHolder){
                // Until a parent arrives, the header row stays unbound.
                if(null != parent) {
                    holder.binding?.apply {
                        viewModel = this@CategoryChildAdapter.viewModel

                        val parentName: String
                        // A parent with exactly one value equal to its identifier's value is
                        // treated as the all-categories root and gets a generic label instead of
                        // its name.
                        if(parent!!.valuesList.size == 1 && parent!!.identifier.value == parent!!.valuesList[0]){
                            // 全カテゴリー
                            parentName = "カテゴリー"
                        }else{
                            parentName = parent!!.name
                        }

                        // The chosen name is inserted into the ec_connect_search_select_prefix
                        // format string.
                        this.parentName.text =  root.resources.getString(R.string.ec_connect_search_select_prefix,parentName)
                    }
                }
            }
        }
    }

    /**
     * カテゴリ親要素表示ViewHolder
     */
    class CategoryParentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind can return null, so both holder bindings are nullable and are used
         * with safe calls.
         */
        val binding: CellEcConnectCategoryParentBinding? = DataBindingUtil.bind(view)
    }

    /**
     * カテゴリ子要素表示ViewHolder
     */
    class CategoryChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CellEcConnectCategoryChildBinding? = DataBindingUtil.bind(view)
    }
}
