/*
 * Delayed task that adds the given category fragment to the parent fragment's content container on
 * the back stack, then clears the search fragment's isClosing flag half a second later.
 */
package li.yapp.sdk.view.fragment

import android.os.Handler
import androidx.fragment.app.Fragment
import li.yapp.sdk.R

class SearchCategoryRunnable(
    private val fragment: Fragment,
    private val categoryFragment: YLEcConnectCategoryFragment,
    private val owner: YLEcConnectSearchFragmentSetSearchParamViewClosure4
) : Runnable {

    override fun run() {
        // カテゴリ選択画面に遷移
        fragment.childFragmentManager.beginTransaction().let {
            it.add(R.id.content_fragment, categoryFragment)
            it.addToBackStack("SearchParent")
            it.commit()
        }

        // フラグメント再度表示後にクリック可能に
        Handler().postDelayed({
            // This reopens the guard that the owner closure sets before it opens the category
            // screen.
            owner.searchFragment.isClosing = false
        }, 500)
    }
}
