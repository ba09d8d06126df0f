/*
 * Click handler for a cell's favorite control. It first flips the cell's favorite flag, then
 * updates the adapter's shared favoriteSet with the cell's favoriteId. If the set is null, nothing
 * is updated.
 */
package li.yapp.sdk.view.fragment

import android.view.View

import li.yapp.sdk.model.data.YLEcConnectCell

class YLEcConnectListFragmentItemListAdapterOnBindViewHolderInlinedAlsoLambda1(private val cell: YLEcConnectCell, private val adapter: YLEcConnectListFragment.ItemListAdapter, position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        cell.changeFavoriteStatus()
        // This test sees the flag as changeFavoriteStatus has already left it, so the branch
        // follows the new state, not the old one.
        if (cell.isFavorite) {
            adapter.favoriteSet?.remove(cell.favoriteId)
        } else {
            adapter.favoriteSet?.add(cell.favoriteId)
        }
    }
}
