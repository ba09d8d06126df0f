/*
 * Models a carousel cell in the bio layout: a list of pages, each a list of child cells, plus
 * layout, background, looping, paging and auto-scroll settings. Its scroll listener records the
 * last scroll position and offset of the bound RecyclerView, and stops auto-scroll once the user
 * drags. Setting the callback pushes it down to every child cell, including nested carousels.
 */
package li.yapp.sdk.model.data

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLBioUtil

class YLBioCarouselCell(
        override var widthFraction: Float,
        override var verticalAlignment: Int,
        var height: Int,
        val backgroundColor: Int,
        val backgroundImageUrl: String,
        val isBackgroundImageRepeat: Boolean,
        cells: List<List<YLBioCell>>,
        val isLoop: Boolean,
        val isPaging: Boolean,
        var isAutoScroll: Boolean,
        val autoScrollTimeInterval: Int
) : YLBioCell() {
    companion object {
        val TAG: String = YLBioCarouselCell::class.java.simpleName
    }
    val cells: List<List<YLBioCell>> = cells
    var adapter: YLBioUtil.YLBioAdapter? = null
    var scrollPosition: Int = 0
    var scrollOffset: Int = 0

    interface YLBioCarouselViewModelCallback: YLBioCallback {
        fun redirect(link: YLLink)
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // A user drag switches auto-scroll off and disposes the auto-scroll subscription
                // if it is still live.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    isAutoScroll = false
                    autoScrollDisposable?.let {
                        if(!it.isDisposed) it.dispose()
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val scrollPosition = layoutManager.findFirstVisibleItemPosition()
                // The offset is the first visible child's left edge measured from the left
                // padding, e.g. left 10 with paddingLeft 16 gives -6; with no children it is 0.
                val offSet = (if (recyclerView.childCount > 0) recyclerView.getChildAt(0) else null)?.let {
                    it.left - recyclerView.paddingLeft
                } ?: 0
                // Nothing is stored while the list sits exactly at its start, so position 0 with
                // offset 0 leaves the earlier saved values untouched.
                if (scrollPosition > 0 || (scrollPosition == 0 && offSet != 0)) {
                    this@YLBioCarouselCell.scrollPosition = scrollPosition
                    this@YLBioCarouselCell.scrollOffset = offSet
                }
            }
        }
    }

    var autoScrollDisposable: Disposable? = null

    var callback: YLBioCarouselViewModelCallback? = null
        set(value) {
            field = value
            // Each child gets the same object cast to its own callback interface, and nested
            // carousels pass it on through this same setter; a non-null value that lacks one of
            // those interfaces makes the cast throw.
            cells.flatten().forEach { cell ->
                when (cell) {
                    is YLBioNormalCell -> {
                        cell.callback = value as YLBioNormalCell.YLBioNormalViewModelCallback?
                    }
                    is YLBioDividedCell -> {
                        cell.callback = value as YLBioDividedCell.YLBioDividedViewModelCallback?
                    }
                    is YLBioSearchBarCell -> {
                        cell.callback = value as YLBioSearchBarCell.YLBioSearchBarViewModelCallback?
                    }
                    is YLBioCarouselCell -> {
                        cell.callback = value as YLBioCarouselCell.YLBioCarouselViewModelCallback?
                    }
                }
            }
        }
}
