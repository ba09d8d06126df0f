/*
 * Observer of the shop cell list. A null list is ignored; otherwise the shop navigation bar is set
 * up only while the fragment is visible to the user, and the cells are passed with the model's
 * signature to the map fragment.
 */
package li.yapp.sdk.view.fragment

import androidx.lifecycle.Observer
import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.viewmodel.fragment.YLShopViewModel

class YLShopFragmentOnActivityCreatedInlinedLetLambda1(private val model: YLShopViewModel,
                          private val fragment: YLShopFragment) : Observer<List<YLShopCell>> {
    override fun onChanged(cells: List<YLShopCell>?) {
        cells?.let {
            if (fragment.userVisibleHint) {
                fragment.setupShopNavigationBar()
            }
            fragment.mapFragment.setCells(it, model.signature)
        }
    }
}
