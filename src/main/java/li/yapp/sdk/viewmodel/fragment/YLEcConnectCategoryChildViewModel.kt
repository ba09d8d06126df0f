/*
 * Keeps the display state for one level of a category drill-down list, using LiveData for the
 * colors, the title, the parent category shown at the top and the child cells. After
 * selectCategory and lastCategory are set, updateChildCategory walks from the root categoryInfo
 * down the identifier path in lastCategory to find the category for this position, then builds one
 * cell per child. Back, parent, close and child-cell clicks go to Callback. The cells call
 * selectChildCategory because this class is their Callback. isClickingButton is shared by all four
 * click handlers, and this class only ever sets it to true.
 */
package li.yapp.sdk.viewmodel.fragment

import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category

class YLEcConnectCategoryChildViewModel(
    private val categoryInfo: Category,
    val position: Int,
    val layoutData: YLEcConnectLayoutData,
    val callback: Callback
) : ViewModel(),
    YLEcConnectCategoryChildCell.Callback {

    companion object {
        private val TAG = YLEcConnectCategoryChildViewModel::class.java.simpleName
    }

    // bgColor
    val bgColor = MutableLiveData<Int>()

    // iconColor
    val iconColor = MutableLiveData<Int>()

    // カテゴリーの見出し
    val categoryTitle = MutableLiveData<String>()

    // リスト上部に表示されている(子カテゴリの親)カテゴリ
    val parentCategory = MutableLiveData<Category>()

    // リストに表示されているカテゴリ
    val childCategory = MutableLiveData<List<YLEcConnectCategoryChildCell>>()

    // 選択しているカテゴリ
    var selectCategory: Category? = null
    // 最後に選択しているカテゴリ
    var lastCategory: Category? = null
    // ボタン操作中フラグ
    var isClickingButton = false

    /**
     * Sets the default colors: a white background and the same dark blue that marks the selected
     * cell's icon in updateChildCategory.
     */
    init {
        var color = Color.parseColor("#ffffff")
        bgColor.setValue(color)
        color = Color.parseColor("#001A60")
        iconColor.setValue(color)
    }

    /**
     * カテゴリを戻るボタン押下
     */
    fun onBackClick() {
        // Only the first click is forwarded; later clicks on any button in this view model are
        // dropped while the flag is set.
        if (!isClickingButton) {
            isClickingButton = true
            // The level above is position - 1, so at position 0 this passes -1, which
            // YLEcConnectCategoryViewModel.backCategory treats as a close.
            callback.backCategory(position - 1)
        }
    }

    /**
     * リスト上部に表示されている(子カテゴリの親)カテゴリ押下
     */
    fun onClickParentCategory() {
        if (!isClickingButton) {
            isClickingButton = true
            // parentCategory is read when the 200 ms delay ends, not at click time; if it is null
            // then, nothing is forwarded.
            Handler().postDelayed( {
                parentCategory.value?.let {
                    callback.selectCategory(it, false)
                }
            }, 200)
        }
    }

    /**
     * 右上の閉じるボタン押下
     */
    fun onCloseClick() {
        if (!isClickingButton) {
            isClickingButton = true
            callback.closeView()
        }
    }

    /**
     * 選択チェックアイコン表示有無
     */
    fun getIconVisibility(): Int {
        // Shows the check only when the parent at the top has the same identifier value as the
        // selection; a null parent always hides it.
        val parentId = parentCategory.value?.identifier?.value
        val selectId = selectCategory?.identifier?.value
        if (parentId != null && parentId == selectId) {
            return View.VISIBLE
        }
        return View.GONE
    }

    /**
     * カテゴリ選択
     */
    override fun selectChildCategory(category: Category) {
        if (!isClickingButton) {
            isClickingButton = true
            Handler().postDelayed( {
                // Passing true lets the receiver open a deeper level when this category has
                // children.
                callback.selectCategory(category, true)
            }, 200)
        }
    }

    /**
     * カテゴリを更新
     */
    fun updateChildCategory() {
        // lastCategory's valuesList is read as a path of identifier values, where index i holds
        // the id chosen at level i.
        val lastIds = lastCategory
        // With no lastCategory the path length is 0, so only position 0 gets a list.
        val maxPosition = if (lastIds != null) lastIds.valuesList.size else 0
        // child cateogry pair
        var (parentTitle, childCategory) =
            if (position == 0) {
                // ルートカテゴリの場合
                Pair("カテゴリ", categoryInfo)
            } else {
                // For example, with a path of size 3, positions 1 and 2 are rebuilt from the path,
                // and position 3 or higher gets an empty title and no cells.
                if (1 <= position && maxPosition > position) {
                    // 遡る場合
                    var parentCategory = categoryInfo
                    // At each level, takes the last child whose id matches path entry i; if none
                    // matches, it stays on the current node. Example: position 2 with path [r, a,
                    // b] finds a under the root, then b under a.
                    for (i in 1..position) {
                        val children = parentCategory.childrenList
                        lastIds?.valuesList?.get(i)?.let { id ->
                            children
                                .filter { it.identifier.value == id }
                                .lastOrNull()
                                ?.let { parentCategory = it }
                        }
                    }
                    Pair(parentCategory.name, parentCategory)
                } else {
                    // A null category leaves the cell list empty.
                    Pair("", null)
                }
            }

        categoryTitle.setValue(parentTitle)

        val itemList = mutableListOf<YLEcConnectCategoryChildCell>()
        if (childCategory != null) {
            for (category in childCategory.childrenList) {
                // With no selection, the root counts as selected, so a child is highlighted only
                // if its id equals the root's.
                val select = selectCategory ?: categoryInfo
                val textColor = layoutData.getColorInt("tableviewcell-detailtext-color")
                val iconColor =
                    if (category.identifier.value == select.identifier.value) {
                        Color.parseColor("#001A60")
                    } else {
                        layoutData.getColorInt("tableviewcell-accessorytext-color")
                    }
                val cell = YLEcConnectCategoryChildCell(
                    select,
                    category,
                    textColor,
                    iconColor,
                    this
                )
                itemList.add(cell)
            }
        }

        // アダプタに設定
        parentCategory.setValue(childCategory)
        // parentCategory has just been set to the same category, so a null here hides the check
        // icon and leaves onClickParentCategory with nothing to send.
        this.childCategory.setValue(itemList)
    }

    /**
     * Lets ViewModelProvider build this view model with its four constructor arguments.
     */
    class Factory(
        private val categoryInfo: Category,
        private val position: Int,
        private val layoutData: YLEcConnectLayoutData,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass === YLEcConnectCategoryChildViewModel::class.java) {
                try {
                    // Int::class.java is the primitive int type, which matches the Kotlin Int
                    // constructor parameter; reflection failures are wrapped in RuntimeException.
                    val constructor = modelClass.getConstructor(
                        Category::class.java,
                        Int::class.java,
                        YLEcConnectLayoutData::class.java,
                        Callback::class.java
                    )
                    constructor.newInstance(categoryInfo, position, layoutData, callback) as T
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            } else {
                // Any other class falls back to NewInstanceFactory's no-argument creation.
                super.create(modelClass)
            }
        }
    }

    /**
     * goChild in selectCategory is true for a child-cell tap and false for a tap on the parent at
     * the top.
     */
    interface Callback {
        /**
         * カテゴリ選択
         */
        fun selectCategory(category: Category, goChild: Boolean)

        /**
         * カテゴリ戻る
         */
        fun backCategory(position: Int)

        /**
         * ビューを閉じる
         */
        fun closeView()
    }
}
