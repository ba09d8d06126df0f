/*
 * Handles a back key press only while isViewChild is false, closing the search view unless
 * isClosing is already set.
 */
package li.yapp.sdk.view.fragment

import android.view.KeyEvent
import android.view.View
import li.yapp.sdk.databinding.FragmentEcConnectSearchBinding

class YLEcConnectSearchFragmentOnCreateViewInlinedApplyLambda5(
    binding: FragmentEcConnectSearchBinding,
    private val fragment: YLEcConnectSearchFragment
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (
            keyCode == KeyEvent.KEYCODE_BACK &&
            event!!.action == KeyEvent.ACTION_DOWN &&
            !fragment.isViewChild()
        ) {
            if (!fragment.isClosing) {
                fragment.closeSearchView()
            }
            // The key is consumed even while a close is in progress, so back presses during it do
            // nothing.
            true
        } else {
            false
        }
    }
}
