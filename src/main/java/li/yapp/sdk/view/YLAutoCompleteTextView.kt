/*
 * An autocomplete field that shows suggestions even when empty and sizes its dropdown by the
 * number of matches. enoughToFilter always returns true and threshold is 0, so any input filters.
 * onFilterComplete then sets the dropdown height. A touch down reopens the list once a caller has
 * set defaultDropDownHeight above zero.
 */
package li.yapp.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AutoCompleteTextView
import li.yapp.sdk.R

internal class YLAutoCompleteTextView : AutoCompleteTextView {
	companion object {
		const val MAX_ROW_NUMBER = 3
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		cellHeight = this.context.resources.getDimension(R.dimen.search_bar_history_cell_height)
		threshold = 0
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		cellHeight = this.context.resources.getDimension(R.dimen.search_bar_history_cell_height)
		threshold = 0
	}

	constructor(context: Context) : super(context) {
		cellHeight = this.context.resources.getDimension(R.dimen.search_bar_history_cell_height)
		threshold = 0
	}

	public override fun onFilterComplete(count : Int) {
		super.onFilterComplete(count)
		when {
			// 未入力なら、設定されているリスト高さを設定
			text.isEmpty() -> dropDownHeight = defaultDropDownHeight
			else -> {
				// Rows cap at MAX_ROW_NUMBER. Five matches with cellHeight 48.0 give 3 × 48 = 144
				// pixels, and zero matches give a height of 0.
				val rowCount : Int = when {
					count >= MAX_ROW_NUMBER -> MAX_ROW_NUMBER
					else -> count
				}
				dropDownHeight = (rowCount.toFloat() * cellHeight).toInt()
			}
		}

	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (event.action == MotionEvent.ACTION_DOWN && defaultDropDownHeight > 0) {
			showDropDown()
		}
		return super.onTouchEvent(event)
	}

	/**
	 * 入力が空でも常に候補を表示する
	 */
	override fun enoughToFilter(): Boolean {
		return true
	}

	val cellHeight : Float
	var defaultDropDownHeight : Int = 0
}
