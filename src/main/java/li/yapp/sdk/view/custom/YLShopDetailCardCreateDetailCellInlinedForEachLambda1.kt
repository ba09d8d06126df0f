/*
 * A Glide bitmap target that tints the loaded image with a single color and shows the result in
 * the given ImageView.
 */
package li.yapp.sdk.view.custom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.atomic.AtomicReference
import li.yapp.sdk.model.remote.json.YLShopJSON

class YLShopDetailCardCreateDetailCellInlinedForEachLambda1(
    private val color: Int,
    private val card : YLShopDetailCard,
    private val imageView: ImageView,
    listener: AtomicReference<View.OnClickListener?>,
    detailCell: YLShopJSON.Entry
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Canvas needs a mutable bitmap, so drawing goes onto an ARGB_8888 copy rather than the
        // bitmap that Glide delivered.
        val mutableBitmap2= resource.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap2)
        val paint = Paint().apply {
            // SRC_ATOP keeps each pixel's alpha and replaces its color with the tint, so the
            // image's shape remains and only its color changes.
            colorFilter = PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        canvas.drawBitmap(mutableBitmap2, 0f, 0f, paint)
        val bitmapDrawable = BitmapDrawable(card.context.resources, mutableBitmap2)
        bitmapDrawable.setBounds(
            0,
            0,
            bitmapDrawable.intrinsicWidth,
            bitmapDrawable.intrinsicHeight
        )
        imageView.setImageBitmap(mutableBitmap2)
    }
}
