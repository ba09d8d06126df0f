/*
 * Provides a constraint layout that claims every touch reaching its own onTouchEvent. Touches that
 * its children do not handle are therefore not passed on to views behind it.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * タッチ不可のConstraintLayout
 */
class YLBlockTouchConstraintLayout : androidx.constraintlayout.widget.ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // タッチの無効化
    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // The base class still processes the event, but its result is ignored and true is
        // returned.
        return true
    }
}
