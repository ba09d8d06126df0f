/*
 * Click handler for a bio row of a shop detail card: it passes the entry's link to the card's
 * row-click callback, but only when the link is non-null and non-empty.
 */
package li.yapp.sdk.view.custom

import android.view.View
import li.yapp.sdk.model.remote.json.YLShopJSON

class YLShopDetailCardCreateBioCellClosure(
    private val card: YLShopDetailCard,
    private val entry: YLShopJSON.Entry
) : View.OnClickListener {

    override fun onClick(view: View) {
        val urlLink = this.entry.urlLink
        if(urlLink != null && urlLink.isNotEmpty()) {
            card.callBack?.onRowClick(urlLink)
        }
    }
}
