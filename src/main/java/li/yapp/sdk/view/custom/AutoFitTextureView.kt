package li.yapp.sdk.view.custom

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.TextureView
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var aspectWidth: Int = 0
    private var aspectHeight: Int = 0
    var displaySize: Point = Point()

    companion object {
        private val TAG = YLPhotoFrameViewModel::class.java.simpleName
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        aspectWidth = width
        aspectHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (0 == aspectWidth || 0 == aspectHeight || 0 == displaySize.x) {
            setMeasuredDimension(width, width)
        } else {
            val heightAtWidthRatio = width * aspectHeight / aspectWidth
            val widthAtHeightRatio = aspectWidth * height / aspectHeight
            val finalWidth: Int
            val finalHeight: Int
            if (width < widthAtHeightRatio) {
                finalWidth = width
                finalHeight = heightAtWidthRatio
            } else {
                finalWidth = widthAtHeightRatio
                finalHeight = height
            }
            if (finalWidth != displaySize.x) {
                // Scale so that the width matches the display width
                val ratio = displaySize.x / finalWidth.toFloat()
                setMeasuredDimension((finalWidth * ratio).toInt(), (finalHeight * ratio).toInt())
            } else {
                setMeasuredDimension(finalWidth, finalHeight)
            }
        }
    }
}
