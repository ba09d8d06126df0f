/*
 * Click listener that runs the supplied action on each click, ignoring the clicked view.
 */
package li.yapp.sdk.view.activity

import android.view.View

class YLAuthActivityShowSnackBarClosure(private val action: () -> Unit, ) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
