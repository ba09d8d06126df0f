/*
 * Shows a category drill-down as a pager of child pages, where each page is one level of depth and
 * the pager cannot be swiped. newInstance fills the lateinit fields, and onCreateView uses them to
 * build the adapter and open the right page. The adapter hands the view model to every page as its
 * select listener. The fragment implements the view model's Callback, so goChild, backCategory,
 * changeParam and closeCategory are its navigation entry points. The isChanging flag blocks
 * overlapping close and back requests.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Slide
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentEcConnectCategoryBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryViewModel
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category

class YLEcConnectCategoryFragment: YLBaseFragment(),
    YLEcConnectCategoryViewModel.Callback {

    companion object {
        private val logTag = YLEcConnectCategoryFragment::class.java.simpleName

        /**
         * getCount returns this value, so the pager always has 20 pages whatever the depth of the
         * category tree.
         */
        const val CATEGORY_PAGE_MAX = 20

        /**
         * All four lateinit fields are set here, and they must be set before viewModel or
         * onCreateView is used.
         */
        fun newInstance(
            selectCategory: Category,
            categoryInfo: Category,
            layoutData: YLEcConnectLayoutData,
            listener: YLEcConnectSearchSelectFragment.SearchParamChangeListener
        ): YLEcConnectCategoryFragment {
            return YLEcConnectCategoryFragment().apply {
                enterTransition = Slide(Gravity.END)
                this.selectCategory = selectCategory
                this.categoryInfo = categoryInfo
                this.layoutData = layoutData
                this.listener = listener
            }
        }
    }

    /**
     * Built on first access, which is the adapter construction in onCreateView; the factory reads
     * selectCategory, so that field must already be set.
     */
    val viewModel: YLEcConnectCategoryViewModel by lazy {
        val factory = YLEcConnectCategoryViewModel.Factory(selectCategory, this)
        ViewModelProviders.of(this, factory).get(YLEcConnectCategoryViewModel::class.java)
    }

    lateinit var binding: FragmentEcConnectCategoryBinding
    lateinit var selectCategory: Category
    lateinit var categoryInfo: Category
    lateinit var layoutData: YLEcConnectLayoutData
    lateinit var listener: YLEcConnectSearchSelectFragment.SearchParamChangeListener

    /**
     * カテゴリ切り替え中判定フラグ
     */
    private var isChanging: Boolean = false

    /**
     * Stays null until onCreateView runs; every use goes through a null-safe call.
     */
    private var pagerAdapter: CategoryPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //バインド処理
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category, container, false)

        //カテゴリの掘り下げ処理のときにスワイプ出来ないようにする
        pagerAdapter = CategoryPagerAdapter(childFragmentManager, categoryInfo, layoutData, viewModel)
        binding.categoryPager.let {
            it.adapter = pagerAdapter?.apply {
                this.selectCategory = this@YLEcConnectCategoryFragment.selectCategory
                this.lastCategory = this@YLEcConnectCategoryFragment.selectCategory
            }
            // Example: with three values and children, the pager opens at page 2; a leaf with
            // three values opens at page 1; a leaf with one value gives -1, which is raised to 0.
            var pagerIndex = this.selectCategory.valuesList.size
            if (this.selectCategory.childrenList.isEmpty()) {
                // 最下位カテゴリの場合
                pagerIndex -= 2
            } else {
                // 選択時の表示段の一つ前を開く
                pagerIndex -= 1
            }
            pagerIndex = pagerIndex.coerceAtLeast(0)
            it.setCurrentItem(pagerIndex, false)
            it.setScrollable(false)
            // instantiateItem returns the page fragment for pagerIndex, creating it if needed, so
            // showView can run before the pager has laid the page out.
            pagerAdapter?.let { adapter ->
                (adapter.instantiateItem(it, pagerIndex) as? YLEcConnectCategoryChildFragment)?.showView()
            }
        }
        //バックボタン処理
        binding.root.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // If a change is in progress at page 0, the key is consumed and nothing
                        // happens; at any later page, it steps back one page; otherwise the
                        // fragment closes.
                        if (isChanging || binding.categoryPager.currentItem > 0) {
                            if (binding.categoryPager.currentItem > 0) {
                                backCategory(binding.categoryPager.currentItem - 1)
                            }
                        } else {
                            closeCategory()
                        }
                        // Only ACTION_DOWN is consumed, and ACTION_UP falls through to false.
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * isChanging is never reset here, so after a close, every later close or back request is
     * ignored.
     */
    override fun closeCategory() {
        if (isChanging) {
            return
        }
        isChanging = true
        val index = binding.categoryPager.currentItem
        // Hides the page before the current one, and then the fragment is popped.
        if (index > 0) {
            pagerAdapter?.let {
                (it.instantiateItem(binding.categoryPager, index - 1) as? YLEcConnectCategoryChildFragment)?.hideView()
            }
        }
        fragmentManager?.popBackStack()
    }

    //region Listener

    override fun goChild(select: Category, parent: Category) {
        pagerAdapter?.let {
            it.selectCategory = select
            it.lastCategory = parent
            binding.categoryPager.setCurrentItem(parent.valuesList.size - 1, true)
            (it.currentFragment)?.let { fragment ->
                fragment.showView()
                fragment.selectCategory = select
                fragment.lastCategory = parent
                fragment.reloadData()
            }
        }
    }

    /**
     * isChanging is true only for the length of this call, so it mainly makes this call a no-op
     * once closeCategory has run.
     */
    override fun backCategory(position: Int) {
        if (isChanging) {
            return
        }
        isChanging = true
        pagerAdapter?.let {
            (it.instantiateItem(binding.categoryPager, position) as? YLEcConnectCategoryChildFragment)?.apply {
                showView()
                reloadData()
            }
        }
        binding.categoryPager.setCurrentItem(position, true)
        isChanging = false
    }

    /**
     * Reports the chosen category to the search listener, then closes this fragment.
     */
    override fun changeParam(category: Category) {
        listener.changeParam(category)
        closeCategory()
    }

    //endregion

    class CategoryPagerAdapter(
        fm: FragmentManager,
        private val categoryInfo: Category,
        val layoutData: YLEcConnectLayoutData,
        val listener: YLEcConnectCategoryChildFragment.CategorySelectListener
    ): FragmentStatePagerAdapter(fm) {

        companion object {
            private val logTag = CategoryPagerAdapter::class.java.simpleName
        }

        /**
         * Updated on every setPrimaryItem call; it becomes null when the primary object is not a
         * child fragment.
         */
        var currentFragment: YLEcConnectCategoryChildFragment? = null
        /**
         * Empty until the fragment assigns the real selection in onCreateView or goChild.
         */
        var selectCategory: Category = Category.newBuilder().build()
        var lastCategory: Category = Category.newBuilder().build()

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            currentFragment = if (obj is YLEcConnectCategoryChildFragment) {
                obj
            } else null
            super.setPrimaryItem(container, position, obj)
        }

        /**
         * Reads selectCategory and lastCategory at creation time, so a page keeps whatever values
         * were current when it was first built.
         */
        override fun getItem(position: Int): YLEcConnectCategoryChildFragment {
            return YLEcConnectCategoryChildFragment.newInstance(
                selectCategory, lastCategory,
                categoryInfo, position, layoutData, listener
            )
        }

        override fun getCount(): Int {
            return CATEGORY_PAGE_MAX
        }
    }

}
