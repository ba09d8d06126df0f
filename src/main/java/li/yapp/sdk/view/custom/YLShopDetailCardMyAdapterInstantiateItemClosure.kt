/*
 * Glide target that puts a loaded bitmap straight into the given ImageView once the load finishes;
 * load failure and clearing keep SimpleTarget's default handling.
 */
package li.yapp.sdk.view.custom

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class YLShopDetailCardMyAdapterInstantiateItemClosure(
    private val imageView: ImageView
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }
}
