/*
 * Loads a bitmap from a URL, scales it to the view's width while keeping its aspect ratio, and
 * draws it into a bitmap the size of the view, stacking copies downward when repeat is set.
 * setRepeatImage stores the repeat flag and, once the image arrives, the bitmap in
 * backgroundImage. tileBackground reads both fields and rebuilds the drawable, and onSizeChanged
 * calls it again. An image that loads before the view has a size is therefore shown only after the
 * next size change.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.support.YLGlideSupport

class YLRepeatImageView : ImageView {
    companion object {
        val TAG = YLRepeatImageView::class.java.simpleName
    }
    private var backgroundImage: Bitmap? = null
    private var repeat: Boolean = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet? ) : super(context, attributeSet)
    constructor(context: Context?, attributeSet: AttributeSet? , defStyle: Int) : super(context, attributeSet, defStyle)
    constructor(context: Context?, attributeSet: AttributeSet? , defStyle: Int, defStyleRes: Int) : super(context, attributeSet, defStyle, defStyleRes)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var message = "[onSizeChanged] "
        message += "w=$w"
        message += ", h=$h"
        message += ", oldw=$oldw"
        message += ", oldh=$oldh"
        // The tiled bitmap is exactly the view's size, so it is rebuilt after every size change.
        tileBackground()
    }

    /**
     * Tiles the background image, so that it fits the view.
     */
    private fun tileBackground() {
        // Each zero check guards a later step: a zero image width would divide by zero in the
        // height calculation, and a zero view size cannot back a bitmap. In every other case the
        // drawable is cleared.
        if (width != 0 && height != 0 && backgroundImage != null && backgroundImage!!.width != 0 && backgroundImage!!.height != 0) {
            // 画面の横幅と画像のアスペクト比を保ったサイズにリサイズ
            val width = width
            // Integer math keeps the aspect ratio: a 200x100 image in a 1080-wide view becomes
            // 1080x540, and any fraction is truncated.
            val height = backgroundImage!!.height * width / backgroundImage!!.width
            val scaledBitmap = Bitmap.createScaledBitmap(backgroundImage!!, width, height, false)

            // 背景画像描画用ビットマップの生成
            val backgroundBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888)
            // One tile is always drawn, and repeat adds floor(viewHeight / tileHeight) more. With
            // a view height of 1920 and a tile height of 540 that gives 1 + 3 = 4 tiles, and the
            // canvas clips the last one at the bottom.
            val repeatCount = 1 + if (repeat) backgroundBitmap.height / scaledBitmap.height else 0 // 下までタイリングする

            // 背景画像描画用Canvasの生成
            val canvas = Canvas(backgroundBitmap)

            // タイリング
            for (tileIndex in 0 until repeatCount) {
                // Tiles share x = 0 and are stacked edge to edge, with tile n at y = n *
                // tileHeight.
                canvas.drawBitmap(scaledBitmap, 0f, (tileIndex * scaledBitmap.height).toFloat(), null)
            }

            // 背景の設定
            val bitmapDrawable = BitmapDrawable(resources, backgroundBitmap)
            setImageDrawable(bitmapDrawable)
        } else {
            setImageDrawable(null)
        }
    }

    /**
     * repeat is stored before the load starts, so the callback uses the latest flag. An empty URL
     * clears the image at once, and otherwise the load runs asynchronously and retiles when the
     * bitmap is ready. A null context skips both paths but still keeps the new flag.
     */
    fun setRepeatImage(url: String,repeat: Boolean) {
        this.repeat = repeat
        val context = context
        if (context != null) {
            if(url.isEmpty()){
                backgroundImage = null
                tileBackground()
            }else{
                YLGlideSupport.with(context).load(url, object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        backgroundImage = resource
                        tileBackground()
                    }
                })
            }
        }
    }
}
