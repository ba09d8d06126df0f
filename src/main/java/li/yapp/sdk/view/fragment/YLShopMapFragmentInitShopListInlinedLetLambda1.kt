/*
 * Forwards the shop list's favorite clicks and card taps, with arguments unchanged, to the
 * fragment's matching methods.
 */
package li.yapp.sdk.view.fragment

class YLShopMapFragmentInitShopListInlinedLetLambda1(val fragment : YLShopMapFragment): YLShopMapFragment.CallBack {
    override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        fragment.favoriteClick(favoriteId, isFavorite, category, label)
    }

    override fun onCardTap() {
        fragment.onCardTap()
    }
}
