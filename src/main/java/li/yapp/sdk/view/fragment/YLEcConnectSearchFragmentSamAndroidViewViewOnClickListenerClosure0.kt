/*
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view on as non-null.
 */
package li.yapp.sdk.view.fragment

import android.view.View

class YLEcConnectSearchFragmentSamAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        function(v!!)
    }
}
