/*
 * Observes the shop detail list. A non-null list is put into the adapter, which then restores the
 * current page and, in Map mode, the current cell's marker. After that it shows the map or removes
 * the progress indicator.
 */
package li.yapp.sdk.view.fragment

import androidx.lifecycle.Observer
import li.yapp.sdk.model.data.YLShopDetailData

class YLShopMapFragmentSetViewModelObserveClosure<T>(private val fragment : YLShopMapFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as List<YLShopDetailData>?)?.run list@{

            fragment.adapter?.run {
                listItems = this@list
                notifyDataSetChanged()
                fragment.binding.shopList.run {
                    setCurrentItem(fragment.viewModel.currentIndex)
                }
                fragment.viewModel.currentCell?.run {
                    if (fragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
                        fragment.initMarker(this.id)
                    }
                }
            }
        }
        fragment.run {
            // This runs even for a null list or missing adapter; without both a map fragment and a
            // map, only the progress is removed.
            if (mapFragment != null && googleMap != null) {
                fragment.showMap()
            } else {
                removeProgress()
            }
        }
    }
}
