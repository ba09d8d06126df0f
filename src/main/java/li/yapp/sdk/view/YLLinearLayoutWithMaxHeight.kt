/*
 * A LinearLayout whose measured height is capped at maxHeight pixels when maxHeight is positive.
 * It rewrites the height MeasureSpec before the normal measure pass runs.
 */
package li.yapp.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

internal class YLLinearLayoutWithMaxHeight(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		var heightMeasureSpecNew = heightMeasureSpec
		// max Height が設定されていたら、
		if (maxHeight > 0) {
			// 制限値とビューのサイズ情報をもとに、MeasureSpecを作成
			val measureSize = MeasureSpec.getSize(heightMeasureSpec)
			when (MeasureSpec.getMode(heightMeasureSpec)) {
				// Example: AT_MOST 800 with maxHeight 500 measures against AT_MOST 500.
				MeasureSpec.AT_MOST -> heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(Math.min(measureSize, maxHeight), MeasureSpec.AT_MOST)
				// With no parent limit, the cap becomes an AT_MOST bound, so the layout can still
				// be shorter than maxHeight.
				MeasureSpec.UNSPECIFIED -> heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
				MeasureSpec.EXACTLY -> heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(Math.min(measureSize, maxHeight), MeasureSpec.EXACTLY)
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpecNew)
	}

	var maxHeight : Int = 0
}
