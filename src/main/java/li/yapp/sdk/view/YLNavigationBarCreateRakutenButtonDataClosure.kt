/*
 * Click listener that asks YLRakutenPointCard for a barcode intent and starts it from the
 * navigation bar's activity. A null intent makes the click do nothing.
 */
package li.yapp.sdk.view

import android.content.Intent
import android.view.View
import li.yapp.sdk.support.YLRakutenPointCard

internal class YLNavigationBarCreateRakutenButtonDataClosure(val navigationBar: YLNavigationBar) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent: Intent? = YLRakutenPointCard.newBarcodeIntent(navigationBar.activity)
        if (intent != null) {
            navigationBar.activity.startActivity(intent)
        }
    }
}
