/*
 * A ScrollView that reports every scroll offset change to one optional listener. Its four
 * constructors pass their arguments straight to the matching ScrollView constructors, so it can be
 * built in code or inflated from layout XML.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class YLScrollViewWithListener : ScrollView {
    var listener: OnScrollChangeListener? = null
    interface OnScrollChangeListener{
        fun onScrollChanged(x:Int, y:Int, oldx:Int, oldy:Int)
    }
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle)

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyle, defStyleRes)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // This runs after super, so the base handling is finished first. While listener is null,
        // the change is simply not reported.
        listener?.onScrollChanged(l, t, oldl, oldt)
    }
}
