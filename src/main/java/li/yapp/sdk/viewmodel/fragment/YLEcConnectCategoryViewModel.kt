/*
 * Routes events from the category lists to a host Callback. It decides whether a chosen category
 * opens a deeper level or is applied as the parameter, and whether back returns a level or closes.
 * The selectCategory given at construction is passed unchanged with every goChild call.
 */
package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.view.fragment.YLEcConnectCategoryChildFragment
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category

class YLEcConnectCategoryViewModel(
    private val selectCategory: Category,
    private val callback: Callback
) : ViewModel(), YLEcConnectCategoryChildFragment.CategorySelectListener {

    companion object {
        private val TAG = YLEcConnectCategoryViewModel::class.java.simpleName
    }

    override fun selectCategory(category: Category, goChild: Boolean) {
        // A tapped child that has children opens the next level. A leaf, or the parent header
        // (goChild false), is applied through changeParam.
        if (goChild && category.childrenList.isNotEmpty()) {
            callback.goChild(selectCategory, category)
        } else {
            callback.changeParam(category)
        }
    }

    override fun backCategory(position: Int) {
        // A negative position comes from pressing back on the root level (0 - 1 = -1), so the
        // whole category view closes instead.
        if (position < 0) {
            callback.closeCategory()
        } else {
            callback.backCategory(position)
        }
    }

    override fun closeCategory() {
        callback.closeCategory()
    }

    class Factory(
        private val selectCategory: Category,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        /**
         * Uses the same reflective pattern as the child factory, with the constructor looked up by
         * the exact types Category and Callback.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass === YLEcConnectCategoryViewModel::class.java) {
                try {
                    val constructor = modelClass.getConstructor(
                        Category::class.java,
                        Callback::class.java
                    )
                    constructor.newInstance(selectCategory, callback) as T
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
                super.create(modelClass)
            }
        }
    }

    /**
     * Host-side actions: goChild gets the current selection and the new parent to list, and
     * backCategory gets the target level, which is always zero or more.
     */
    interface Callback {
        fun goChild(select: Category, parent: Category)
        fun backCategory(position: Int)
        fun changeParam(category: Category)
        fun closeCategory()
    }
}
