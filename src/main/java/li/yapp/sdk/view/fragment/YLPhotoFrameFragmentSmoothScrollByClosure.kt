/*
 * Scrolls the given RecyclerView horizontally by dx with animation when run, without moving it
 * vertically.
 */
package li.yapp.sdk.view.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView を横方向に指定量スクロールさせる
 */
class YLPhotoFrameFragmentSmoothScrollByClosure(
    val recyclerView: RecyclerView,
    val dx: Int
) : Runnable {

    override fun run() {
        recyclerView.smoothScrollBy(dx, 0)
    }
}
