/*
 * Ties the list's scrolling to the app bar, the bottom container, the snackbar base and the
 * upwards arrow. onScrolled moves the bars step by step with each scroll delta.
 * onScrollStateChanged fades the arrow and snaps half-hidden bars fully in or out. The fragment's
 * scrollingToTop flag, cleared at idle, stops the arrow from reappearing during a scroll to the
 * top.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import li.yapp.sdk.databinding.FragmentEcConnectListBinding
import li.yapp.sdk.util.YLAnimationUtil

class YLEcConnectListFragmentOnCreateViewInlinedApplyLambda1(private val binding: FragmentEcConnectListBinding, private val fragment: YLEcConnectListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // When a drag starts, the arrow fades out over 200 ms and is set to GONE once the fade
        // ends.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (binding.upwardsArrow.visibility == View.VISIBLE) {
                YLAnimationUtil.fadeOut(binding.upwardsArrow, object : YLAnimationUtil.AnimationEndListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.upwardsArrow.visibility = View.GONE
                    }
                }, 200L)
            }
        } else {
            if (binding.upwardsArrow.visibility != View.VISIBLE) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // The arrow returns only when the first fully visible item is past position 0 and
                // no scroll to the top is running.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0 && !fragment.scrollingToTop) {
                    YLAnimationUtil.fadeIn(binding.upwardsArrow, object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                        override fun onAnimationEnd(animation: Animation?) {
                        }
                        override fun onAnimationStart(animation: Animation?) {
                            // Visibility is set when the fade starts, so the arrow can be seen
                            // while it fades in.
                            binding.upwardsArrow.visibility = View.VISIBLE
                        }
                    }, 200L)
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.scrollingToTop = false
            }
            fragment.appBar?.let {
                // スクロール終了時、上部メニューが途中まで隠れている場合
                val translationY = it.translationY
                if (-it.height < translationY && translationY < 0) {
                    // Example: height 100 gives a threshold of -50. At -40 both bars snap back
                    // into view. At -70 the app bar moves to -100 and the bottom views slide down
                    // by the container's height.
                    if (-it.height / 2 <= translationY) {
                        // 1/2以上見えてる場合
                        YLAnimationUtil.move(it, 0f, 0f)
                        fragment.bottomContainer?.let {
                            YLAnimationUtil.move(it, 0f, 0f)
                            YLAnimationUtil.move(binding.snackBarBaseLayout, 0f, 0f)
                            YLAnimationUtil.move(binding.upwardsArrow, 0f, 0f)
                        }
                    } else {
                        YLAnimationUtil.move(it, 0f, -it.height.toFloat())
                        fragment.bottomContainer?.let {
                            YLAnimationUtil.move(it, 0f, it.height.toFloat())
                            YLAnimationUtil.move(binding.snackBarBaseLayout, 0f, it.height.toFloat())
                            YLAnimationUtil.move(binding.upwardsArrow, 0f, it.height.toFloat())
                        }
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // スクロールに応じて上と下のメニューをアニメーションさせる
        fragment.appBar?.let {
            // Clamps the app bar between fully hidden and fully shown. Example: height 100, y -30
            // and dy 40 give max(-70, -100) = -70. At y -30 with dy -50 the result is min(20, 0) =
            // 0.
            val offset = if(dy > 0) maxOf(it.y.toInt() - dy, -it.height)
            else minOf(it.y.toInt() - dy, 0)
            it.translationY = offset.toFloat()
        }
        fragment.bottomContainer?.let {
            // scrollRange is the root height minus the container height, and y minus scrollRange
            // is used as the container's downward offset. Example: root 1000 and container 100
            // give 900. At y 900 with dy 40 the offset is min(40, 100) = 40.
            val scrollRange = binding.root.height - it.height
            val offset = if(dy > 0) minOf(it.y.toInt() - scrollRange + dy, it.height).toFloat()
            else maxOf(it.y.toInt() - scrollRange + dy, 0).toFloat()
            it.translationY = offset
            // The snackbar base and the arrow get the same offset, so they stay aligned with the
            // bottom container.
            fragment.binding.snackBarBaseLayout.translationY = offset
            fragment.binding.upwardsArrow.translationY = offset
        }

        (fragment.parentFragment as? YLRootFragment)?.onChildScroll()

        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        // This position is RecyclerView.NO_POSITION (-1) when no item is fully visible, and it is
        // passed on unchanged.
        var position = layoutManager.findFirstCompletelyVisibleItemPosition()
        binding.viewModel?.addSearch(position.toLong())
    }
}
