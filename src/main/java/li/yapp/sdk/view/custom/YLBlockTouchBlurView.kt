/*
 * Shows an image view that takes every touch it receives and can display a blurred version of a
 * bitmap.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import jp.wasabeef.blurry.Blurry

/**
 * タッチ不可・ぼかし機能付きのImageView
 */
class YLBlockTouchBlurView : ImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors pass zero for the default style attribute and style resource, which
     * leaves the style to the layout attributes alone.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    // タッチの無効化
    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // The base handling still runs, but returning true marks the event as consumed, so it does
        // not pass to views behind this one.
        return true
    }

    /**
     * ぼかし設定を有効にする
     */
    fun setBlur(bitmap: Bitmap) {
        // The blur runs asynchronously with radius 25 and no downsampling. The result is placed
        // into this view when it is ready.
        Blurry.with(context)
            .radius(25)
            .sampling(1)
            .async()
            .from(bitmap)
            .into(this)
    }
}
