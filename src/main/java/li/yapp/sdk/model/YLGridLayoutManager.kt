/*
 * A grid layout manager whose smooth scrolls use YLLinearSmoothScroller. The first time the target
 * is not yet laid out, the scroll toward it is lengthened and accelerated, and any later such
 * callback jumps straight to the target.
 */
package li.yapp.sdk.model

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class YLGridLayoutManager: GridLayoutManager {
	constructor(context: Context?, spanCount: Int) : super(context, spanCount)
	constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
	constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)

	class YLLinearSmoothScroller(val recyclerView: RecyclerView): LinearSmoothScroller(recyclerView.context) {

		// This flag belongs to one scroller instance. A new scroller is made for each
		// smoothScrollToPosition call, so each request gets one accelerated phase.
		private var isScrolled = false
		override fun updateActionForInterimTarget(action: Action) {
			if (isScrolled) {
				action.jumpTo(targetPosition)
				return
			}
			super.updateActionForInterimTarget(action)
			// First interim scroll runs twice as long and accelerates
			val scrollDuration = 2 * action.duration
			action.duration = scrollDuration
			action.interpolator = AccelerateInterpolator(1.5f)
			isScrolled = true
		}
	}

	override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
		val linearSmoothScroller: LinearSmoothScroller = YLLinearSmoothScroller(recyclerView)
		linearSmoothScroller.targetPosition = position
		linearSmoothScroller.let { startSmoothScroll(it) }
	}

}
