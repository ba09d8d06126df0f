/*
 * Glide bitmap target for the normal bio cell's one-time background image. While loading it shows
 * a blank bitmap sized from the image URL, on failure it clears the view, and when ready it shows
 * a cropped copy of the loaded bitmap.
 */
package li.yapp.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import li.yapp.sdk.databinding.CellBioNormalBinding
import li.yapp.sdk.model.data.YLBioNormalCell

class YLBioUtilYLBioViewHolderCompanionSetupNormalViewInlinedLetLambda1(private val mContext: Context, private val mCell: YLBioNormalCell, private val mBinding: CellBioNormalBinding) : SimpleTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        mBinding.backgroundImageOnce.setImageDrawable(null)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        // If the URL yields no size, no placeholder is set; ALPHA_8 uses one byte per pixel, so
        // the blank bitmap stays small.
        val size = YLImageUtil.parseImageUrlToSize(mContext, mCell.imageOnceUrl)
        size?.let {
            val placeholder =
                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ALPHA_8)
            mBinding.backgroundImageOnce.setImageDrawable(null)
            mBinding.backgroundImageOnce.setImageBitmap(placeholder)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Keeps the full width and the top height/autoFitRatio rows, e.g. a 1000 px tall image
        // with ratio 2.0 keeps the top 500 px.
        val bitmap = Bitmap.createBitmap(resource, 0, 0, resource.width, (resource.height / mCell.autoFitRatio).toInt())
        mBinding.backgroundImageOnce.setImageDrawable(null)
        mBinding.backgroundImageOnce.setImageBitmap(bitmap)
    }
}
