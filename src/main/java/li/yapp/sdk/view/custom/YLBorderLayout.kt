/*
 * Draws this frame layout's background as a LayerDrawable made from up to three optional layers,
 * in this order: a solid colour, an image scaled to the view's width, and a border stroke on top.
 * Padding is set to match the border widths, so children sit inside the border. setBorder and
 * setRepeatBackground store state and then call applyBackground, which rebuilds every layer.
 * onSizeChanged also rebuilds them, because the image layer depends on the view's size. A change
 * to backgroundColorInt appears only at the next rebuild.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.support.YLGlideSupport

class YLBorderLayout : FrameLayout {

    companion object {
        private val TAG = YLBorderLayout::class.java.simpleName
    }

    private var borderColor: Int = 0
    private var borderStart: Int = 0
    private var borderTop: Int = 0
    private var borderEnd: Int = 0
    private var borderBottom: Int = 0
    /**
     * Transparent, which is the default, adds no colour layer. Any other value becomes a solid
     * layer under the image.
     */
    var backgroundColorInt: Int = 0
    /**
     * The last bitmap that loaded, kept so the background can be rebuilt when the view's size
     * changes.
     */
    private var backgroundImage: Bitmap? = null
    private var repeatBackground: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyle,
            defStyleRes
    )

    private fun getBackgroundColorDrawable(): Drawable? {
        return if (backgroundColorInt == Color.TRANSPARENT) null else ColorDrawable(backgroundColorInt)
    }

    private fun getBackgroundDrawable(): Drawable? {

        // The view has zero size before layout, so no image layer is made. onSizeChanged rebuilds
        // the background once a size is known.
        return if(width <= 0 || height <= 0) {
            null
        } else
        backgroundImage?.let {
            val resources = resources ?: return null
            // Keeps the aspect ratio at the view's width. For example, a 200x100 image in a
            // 400-wide view gives 100*400/200 = 200. The multiplication happens first, and the
            // integer division drops any remainder.
            val scaledHeight = it.height * width / it.width
            val scaledBitmap = Bitmap.createScaledBitmap(it, width, scaledHeight, false)
            if (repeatBackground) {
                // Tiling applies only when the view is taller than the scaled image. The width
                // already matches, so the tiles stack vertically. For example, a scaled height of
                // 200 in a 500-high view gives tiles at 0, 200 and 400, and the last tile is cut
                // off.
                if (height > scaledHeight) {
                    val repeatDrawable =
                            BitmapDrawable(resources, scaledBitmap)
                    repeatDrawable.setBounds(0, 0, width, height)
                    repeatDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    return repeatDrawable
                } else {
                    // The image is drawn at the top-left of a bitmap the size of the view. Rows
                    // below the view's height are cut off.
                    val newBitmap = Bitmap.createBitmap(
                            width,
                            height,
                            Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(newBitmap)
                    canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null)
                    val bitmapDrawable =
                            BitmapDrawable(resources, newBitmap)
                    bitmapDrawable.setBounds(
                            0,
                            0,
                            width,
                            height
                    )
                    return bitmapDrawable
                }
            } else {
                // Without repeat, the image is drawn once from the top. Any height it does not
                // cover stays transparent, so the colour layer shows through there.
                val newBitmap = Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(newBitmap)
                canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null)
                val bitmapDrawable =
                        BitmapDrawable(resources, newBitmap)
                bitmapDrawable.setBounds(
                        0,
                        0,
                        width,
                        height
                )
                return bitmapDrawable
            }
        }
    }

    /**
     * GradientDrawable uses a single stroke width for all sides, so the widest side is used.
     * applyBackground trims the thinner sides with insets.
     */
    private fun getBorderDrawable(): Drawable? {
        if (maxBorderWidth == 0) {
            return null
        }
        val borderDrawable = GradientDrawable()
        borderDrawable.setStroke(maxBorderWidth, borderColor)
        return borderDrawable
    }

    private val maxBorderWidth: Int
        get() = intArrayOf(borderStart, borderTop, borderEnd, borderBottom).max() ?: 0

    fun applyBackground() {
        // Padding equal to each border width keeps children from covering the border.
        setPadding(borderStart, borderTop, borderEnd, borderBottom)
        val backgroundDrawables = ArrayList<Drawable>()
        getBackgroundColorDrawable()?.let { backgroundDrawables.add(it) }
        getBackgroundDrawable()?.let { backgroundDrawables.add(it) }
        // The border is added last, so it is drawn above the colour and image. Its index is -1
        // when there is no border.
        val borderDrawableIndex = getBorderDrawable()?.let {
            backgroundDrawables.add(it)
            backgroundDrawables.size - 1
        } ?: -1

        val finalDrawable = LayerDrawable(backgroundDrawables.toTypedArray())
        if (borderDrawableIndex >= 0) {
            // Each inset is that side's width minus the widest side, so it is zero or negative. A
            // negative inset pushes that side of the stroke outside the bounds. For example, with
            // start 2 and top 4 the stroke is 4 wide, the start inset is -2, and only 2 pixels of
            // the left edge remain visible.
            finalDrawable.setLayerInset(
                    borderDrawableIndex,
                    borderStart - maxBorderWidth,
                    borderTop - maxBorderWidth,
                    borderEnd - maxBorderWidth,
                    borderBottom - maxBorderWidth
            )
        }
        background = finalDrawable
    }

    /**
     * Rebuilds the background because the image layer is sized to the current width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyBackground()
    }

    /**
     * Sets the four border widths and the colour together, then rebuilds the background and
     * padding right away.
     */
    fun setBorder(start: Int, top: Int, end: Int, bottom: Int, color: Int) {
        borderStart = start
        borderTop = top
        borderEnd = end
        borderBottom = bottom
        borderColor = color
        applyBackground()
    }

    /**
     * An empty url removes the image at once. Otherwise the bitmap loads asynchronously and the
     * background is rebuilt when it arrives, so a new repeat setting shows only after that
     * rebuild. Nothing is done when context is null. A load that fails leaves the previous image
     * in place.
     */
    fun setRepeatBackground(url: String, repeatBackground: Boolean) {
        this.repeatBackground = repeatBackground
        context?.let {
            if (url.isEmpty()) {
                this.backgroundImage = null
                applyBackground()
            } else {
                YLGlideSupport.with(it)
                        .load(url, object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                            ) {
                                backgroundImage = resource
                                applyBackground()
                            }
                        })
            }
        }
    }
}
