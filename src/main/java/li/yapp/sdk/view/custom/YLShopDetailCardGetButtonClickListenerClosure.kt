/*
 * Click handler that hands its shop entry to the card's button-click callback; it does nothing
 * while the callback is null.
 */
package li.yapp.sdk.view.custom

import android.view.View
import li.yapp.sdk.model.remote.json.YLShopJSON

class YLShopDetailCardGetButtonClickListenerClosure(
    val card: YLShopDetailCard,
    val entry: YLShopJSON.Entry
) : View.OnClickListener {
    override fun onClick(view: View) {
        card.callBack?.onButtonClick(entry)
    }
}
