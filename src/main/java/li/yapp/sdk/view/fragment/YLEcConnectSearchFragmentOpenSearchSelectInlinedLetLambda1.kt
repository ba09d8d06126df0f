/*
 * Delayed task that adds the select fragment to the parent fragment's content container on the
 * back stack, then clears the search fragment's isClosing flag after 500 ms.
 */
package li.yapp.sdk.view.fragment

import android.os.Handler
import androidx.fragment.app.Fragment
import li.yapp.sdk.R

class YLEcConnectSearchFragmentOpenSearchSelectInlinedLetLambda1(
    private val fragment: Fragment,
    private val selectFragment: YLEcConnectSearchSelectFragment,
    private val searchFragment: YLEcConnectSearchFragment,
    label: Int,
    item: Any?,
    options: List<Any>
) : Runnable {

    override fun run() {
        fragment.childFragmentManager.beginTransaction().let {
            it.add(R.id.content_fragment, selectFragment)
            // Adding to the back stack lets a pop remove this select fragment again.
            it.addToBackStack("SearchParent")
            it.commit()
        }
        // フラグメント再度表示後にクリック可能に
        Handler().postDelayed({
            searchFragment.isClosing = false
        }, 500)
    }
}
