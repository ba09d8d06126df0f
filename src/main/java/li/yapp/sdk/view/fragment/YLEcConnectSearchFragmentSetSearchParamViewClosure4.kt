/*
 * Click handler that opens category selection from the search fragment. It clears search bar
 * focus, sets isClosing to block repeat taps, builds a category fragment from the first category
 * in the response and posts a SearchCategoryRunnable after 200 ms, which clears isClosing 500 ms
 * after adding the screen.
 */
package li.yapp.sdk.view.fragment

import android.os.Handler
import android.view.View
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse

class YLEcConnectSearchFragmentSetSearchParamViewClosure4(
    val searchFragment: YLEcConnectSearchFragment,
    private val category: Category,
    private val response: GoodsParamsResponse
) : (View) -> Unit {

    override fun invoke(v: View) {
        searchFragment.binding.searchBar.clearFocus()

        if (!searchFragment.isClosing) {
            searchFragment.isClosing = true

            val fragment = searchFragment.parentFragment
            // When the parent fragment or layoutData is null nothing opens and isClosing stays
            // set; categoryList must be non-empty, since element 0 is read.
            if (fragment != null && searchFragment.layoutData != null) {
                // カテゴリ選択をするためのフラグメント
                YLEcConnectCategoryFragment.newInstance(
                    category,
                    response.categoryList[0],
                    searchFragment.layoutData!!,
                    searchFragment
                ).let {
                    // カテゴリ選択画面に遷移
                    Handler().postDelayed(SearchCategoryRunnable(fragment, it, this), 200)
                }
            }
        }
    }
}
