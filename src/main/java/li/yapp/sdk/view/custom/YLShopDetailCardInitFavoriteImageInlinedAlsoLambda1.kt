/*
 * Click handler that asks the card's callback to flip the favorite state. It sends the shop id,
 * the negation of the current isFavorite, and the analytics category and label (or null). It does
 * not change viewModel itself.
 */
package li.yapp.sdk.view.custom

import android.view.View

class YLShopDetailCardInitFavoriteImageInlinedAlsoLambda1(val card: YLShopDetailCard) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if(card.callBack != null) {
            card.callBack!!.favoriteClick(
                card.viewModel.shopId,
                !card.viewModel.isFavorite,
                card.viewModel.analyticsEvent?.category,
                card.viewModel.analyticsEvent?.label
            )
        }
    }
}
