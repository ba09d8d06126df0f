package li.yapp.sdk.view.custom

import android.view.View

/**
 * Click listeners of YLShopDetailCard, by index: 0 = the card, 1 = its scroll area.
 * Both tell the card's callback that the card was tapped.
 */
class IndexedClickListener(private val index: Int, private val card: YLShopDetailCard) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An index other than 0 or 1 is not rejected at construction. It throws on the first
        // click.
        when (index) {
            0, 1 -> card.callBack?.onCardClick()
            else -> throw IllegalArgumentException("unknown index $index")
        }
    }
}
