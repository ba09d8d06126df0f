/*
 * Glide request listener for a shop bio cell's image. On success it sets the image button
 * container's width from the bitmap width, the holder's density and a width ratio, and makes the
 * button fill that container. Both callbacks return false, so Glide still delivers the result or
 * failure to its target as usual.
 */
package li.yapp.sdk.view.custom

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import li.yapp.sdk.databinding.CellShopBioBinding
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.util.YLIOSCompatibility

class YLShopDetailCardShopBioViewHolderBindElseInlinedLetLambda1(
    private val binding: CellShopBioBinding,
    private val holder: YLShopDetailCard.ShopBioViewHolder,
    categoryAppearance: YLBioJSON.Entry.CategoryAppearance,
    view: View,
    entry: YLBioJSON.Entry
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        //画像取得失敗したらなにもしない
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The ratio comes from the holder's context and multiplies the width. For example, a 100px
        // bitmap at density 2.0 and ratio 1.5 gives a 300px container.
        val widthRatio: Float = YLIOSCompatibility.widthRatio(holder.context)

        // 画像をImageView全体のwidthにするためのwidthと高さに指定
        binding.imageButtonContainer.layoutParams.width = (resource.width * holder.density * widthRatio).toInt()
        // The button then stretches over the resized container in both directions.
        binding.imageButton.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.imageButton.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return false
    }
}
