/*
 * Observes the view model's cell list. When a non-null list arrives, it uses model.totalCount to
 * choose between the list and the empty layout. It then hands the cells to the adapter and sends
 * range notifications, so only the changed part of the list is redrawn.
 */
package li.yapp.sdk.view.fragment

import android.view.View

import androidx.lifecycle.Observer

import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel

class YLEcConnectListFragmentOnActivityCreatedInlinedLetLambda1(private val model: YLEcConnectListViewModel, private val fragment: YLEcConnectListFragment) : Observer<List<YLEcConnectCell>> {
    override fun onChanged(ylEcConnectCells: List<YLEcConnectCell>?) {
        ylEcConnectCells?.let {
            fragment.headerBinding?.totalCount?.visibility = View.VISIBLE
            // A total of zero or less shows the empty layout instead of the list.
            if (0L < model.totalCount) {
                fragment.binding.refreshLayout.visibility = View.VISIBLE
                fragment.binding.emptyRefreshLayout.visibility = View.GONE
                fragment.adapter?.let {
                    // The old count has to be read before it is overwritten, because the range
                    // notifications below are computed from both counts.
                    val oldCount = it.totalCount
                    it.totalCount = model.totalCount
                    // On the first load there is nothing to compare against, so the whole list is
                    // redrawn.
                    if (it.itemList.isNullOrEmpty()) {
                        it.itemList = ylEcConnectCells
                        it.notifyDataSetChanged()
                    } else {
                        // The old rows are copied before the list is swapped, so the per-row
                        // comparison below still has them.
                        val oldList = it.itemList.toMutableList()
                        it.itemList = ylEcConnectCells
                        if (oldCount > it.totalCount) {
                            // Example: old 30, new 20 removes 10 rows starting at position 20.
                            it.notifyItemRangeRemoved(it.totalCount.toInt(), (oldCount - it.totalCount).toInt())
                        } else if (oldCount < it.totalCount) {
                            // Example: old 20, new 30 inserts 10 rows starting at position 20.
                            it.notifyItemRangeInserted(oldCount.toInt(), (it.totalCount - oldCount).toInt())
                        }

                        // Only refresh rows whose cell differs from the previous list
                        it.itemList.forEachIndexed { i, cell ->
                            if (oldList.size <= i || oldList[i] != cell) {
                                it.notifyItemChanged(i)
                            }
                        }
                    }
                }
            } else {
                fragment.binding.refreshLayout.visibility = View.GONE
                fragment.binding.emptyRefreshLayout.visibility = View.VISIBLE
            }
        }
    }
}
