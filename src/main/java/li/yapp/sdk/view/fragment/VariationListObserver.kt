/*
 * Shows a list of variation cells in the detail fragment, either in its color list (type 0) or its
 * type list (type 1). On each change, an empty list clears the cached cells and hides the label
 * and the list. While the fragment reports a variation change, the existing adapter gets the new
 * list and only rows that differ from the cached cells are notified. Otherwise the cache is
 * refilled and a new adapter is attached. The cached cell lists on the fragment are compared on
 * the next change, and each non-empty update ends by scrolling to the selected cell.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import androidx.lifecycle.Observer
import li.yapp.sdk.model.data.YLEcConnectVariationCell

/**
 * The fragment is cast to YLEcConnectDetailFragment in both branches, so it must be one when
 * variationType is 0 or 1.
 */
class VariationListObserver<T : Any?>(
    private val variationType: Int,
    private val fragment: Any
) : Observer<T> {
  /**
   * A null value skips the let block, so the views keep their previous state; any variationType
   * other than 0 or 1 throws NullPointerException.
   */
  override fun onChanged(it: T?) {
    when (variationType) {
      0 -> {
        val list = it as List<YLEcConnectVariationCell>?
        list?.let { variations ->
          val fragment = this.fragment as YLEcConnectDetailFragment
          when {
            variations.isEmpty() -> {
              fragment.colorVariationCells.clear()
              fragment.binding.colorVariationLabel.visibility = View.GONE
              fragment.binding.colorVariationList.visibility = View.GONE
              // Returning from let here also skips the scroll step below, so an empty list never
              // calls scrollToPosition.
              return@let
            }
            // If the list's adapter is not a ColorVariationItemAdapter, the safe cast gives null,
            // and neither notification nor cache update happens.
            fragment.isChangingVariation -> {
              (fragment.binding.colorVariationList.adapter as? YLEcConnectDetailFragment.ColorVariationItemAdapter)
                  ?.let { adapter ->
                    adapter.variationList = variations
                    // The loop reads the old cache before it is replaced. Example: the cache holds
                    // 2 cells and the new list has 3. Index 2 is notified because 2 <= 2, and
                    // indices 0 and 1 are notified only if variation or isSelected differs.
                    variations.forEachIndexed { index, productImageCell ->
                      if (fragment.colorVariationCells.size <= index
                          || fragment.colorVariationCells[index].variation != productImageCell.variation
                          || fragment.colorVariationCells[index].isSelected != productImageCell.isSelected) {
                        adapter.notifyItemChanged(index)
                      }
                    }
                    // 常に更新
                    fragment.colorVariationCells.clear()
                    fragment.colorVariationCells.addAll(variations)
                  }
            }
            else -> {
              // A full rebuild is used on first display or whenever no variation change is in
              // progress.
              fragment.colorVariationCells.run {
                clear()
                addAll(variations)
              }
              fragment.binding.colorVariationLabel.visibility = View.VISIBLE
              fragment.binding.colorVariationList.visibility = View.VISIBLE
              val colorVariationAdapter = YLEcConnectDetailFragment.ColorVariationItemAdapter(variations)
              fragment.binding.colorVariationList.adapter = colorVariationAdapter
            }
          }
          // The last selected cell wins, and with none selected the list scrolls to 0. For
          // example, selected cells at 1 and 3 give 3.
          var selectedIndex = 0;
          variations.forEachIndexed { index, variationCell ->
            if (variationCell.isSelected) {
              selectedIndex = index
            }
          }
          fragment.binding.colorVariationList.scrollToPosition(selectedIndex)
        }
      }
      // Same steps as type 0, applied to the type label, the type list, typeVariationCells and
      // TypeVariationItemAdapter.
      1 -> {
        val list = it as List<YLEcConnectVariationCell>?
        list?.let { variations ->
          val fragment = this.fragment as YLEcConnectDetailFragment
          when {
            variations.isEmpty() -> {
              fragment.typeVariationCells.clear()
              fragment.binding.typeVariationLabel.visibility = View.GONE
              fragment.binding.typeVariationList.visibility = View.GONE
              return@let
            }
            fragment.isChangingVariation -> {
              (fragment.binding.typeVariationList.adapter as? YLEcConnectDetailFragment.TypeVariationItemAdapter)
                  ?.let { adapter ->
                    adapter.variationList = variations
                    variations.forEachIndexed { index, productImageCell ->
                      if (fragment.typeVariationCells.size <= index
                          || fragment.typeVariationCells[index].variation != productImageCell.variation
                          || fragment.typeVariationCells[index].isSelected != productImageCell.isSelected) {
                        adapter.notifyItemChanged(index)
                      }
                    }
                    // 常に更新
                    fragment.typeVariationCells.clear()
                    fragment.typeVariationCells.addAll(variations)
                  }
            }
            else -> {
              fragment.typeVariationCells.run {
                clear()
                addAll(variations)
              }
              fragment.binding.typeVariationLabel.visibility = View.VISIBLE
              fragment.binding.typeVariationList.visibility = View.VISIBLE
              val typeVariationAdapter = YLEcConnectDetailFragment.TypeVariationItemAdapter(variations)
              fragment.binding.typeVariationList.adapter = typeVariationAdapter
            }
          }
          var selectedIndex = 0;
          variations.forEachIndexed { index, variationCell ->
            if (variationCell.isSelected) {
              selectedIndex = index
            }
          }
          fragment.binding.typeVariationList.scrollToPosition(selectedIndex)
        }
      }
      else -> throw NullPointerException()
    }
  }
}
